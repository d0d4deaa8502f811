package com.syrinor.app.entity.dynamic;

/**
 * Share card of a dynamic (feed post): link, title, description and image.
 */
public class ShareDetail {
    private String url;
    private String title;
    private String desc;
    private String img;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImg() {
        return img;
    }
}
