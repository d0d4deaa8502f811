/*
 * Holds a String id and title as public fields, and since there are getters but no setters,
 * writers assign the fields directly.
 */
package com.syrinor.app.entity;

import java.io.Serializable;

/**
 * 通用类
 */
public class IdTitleItem implements Serializable{
    public String id;
    public String title;
    public String getId() {
        return id;
    }
    public String getTitle() {
        return title;
    }
}
