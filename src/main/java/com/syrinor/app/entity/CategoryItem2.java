package com.syrinor.app.entity;

import java.io.Serializable;

/**
 * Category with a numeric id, e.g. the fisher types cached under "Fisher_TYPE"; id 0 is "全部".
 */
public class CategoryItem2 implements Serializable {
    private int id;
    private String title;

    public CategoryItem2(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
