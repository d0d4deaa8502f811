package com.syrinor.app.entity;

public class FieldActivityBean {
}
