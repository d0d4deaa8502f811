package com.syrinor.app.entity;

import java.io.Serializable;

/**
 * Share card of a detail page: link, title, text and image, plus the WeChat mini-program to open
 * instead where one is set.
 */
public class ShareInfo implements Serializable {
    private String url;
    private String title;
    private String text;
    private String img;
    private String miniweixin_appid;
    private String miniweixin_url;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getImg() {
        return img;
    }

    public String getMiniweixin_appid() {
        return miniweixin_appid;
    }

    public String getMiniweixin_url() {
        return miniweixin_url;
    }
}
