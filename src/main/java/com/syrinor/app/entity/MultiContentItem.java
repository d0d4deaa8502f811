/*
 * Text item whose itemtype tells a BaseRecyclerViewAdapterHelper adapter which of the MULIT_
 * layouts to use.
 */
package com.syrinor.app.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class MultiContentItem implements MultiItemEntity, Serializable{
    private String content;


    private int  itemtype;

    @Override public int getItemType() {
        return itemtype;
    }

    /**
     * The constants run from 0 to 5. Because itemtype defaults to 0, an item never given a type
     * reports MULIT_A, and setItemtype accepts any int, even outside this range.
     */
    public static final int MULIT_A=0;
    public static final int MULIT_B=1;
    public static final int MULIT_C=2;
    public static final int MULIT_D=3;
    public static final int MULIT_E=4;
    public static final int MULIT_F=5;


    public void setItemtype(int itemtype) {
        this.itemtype = itemtype;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
