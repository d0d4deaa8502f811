package com.syrinor.app.entity;

public class SearchclubBean {
}
