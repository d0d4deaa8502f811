package com.syrinor.app.entity;

/**
 * A Taobao favourites group: tab title (name) and the value its goods list is loaded with.
 */
public class TaobaoTitleBean {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
