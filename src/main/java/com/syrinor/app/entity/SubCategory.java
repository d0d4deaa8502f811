package com.syrinor.app.entity;

/**
 * Second-level goods category inside CategoryItem.sublist; passed between screens as the
 * "category" extra.
 */
public class SubCategory extends IdTitleItem {
    private String img_url;

    public String getImg_url() {
        return img_url;
    }
}
