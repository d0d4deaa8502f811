package com.syrinor.app.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope of every API response: errcode (200 = OK) and errmsg, plus the page of list items and
 * its pageindex. itemtype is the row type when a bean is shown in a multi-type list.
 */
public class BaseBean<T> implements MultiItemEntity, Serializable {
    public int errcode;
    public String errmsg;
    public List<T> list;
    public int pageindex;
    public int itemtype;
    public String tagData;

    @Override
    public int getItemType() {
        return itemtype;
    }

    public List<T> getList() {
        return list;
    }

    public void setItemtype(int itemtype) {
        this.itemtype = itemtype;
    }
}
