package com.syrinor.app.entity.passfree;

public class PassFreeQuestionBean {
}
