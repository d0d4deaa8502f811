/*
 * Holds one FieldListBean list behind getFishing and setFishing; the reference is stored as given
 * and is null until set.
 */
package com.syrinor.app.entity;

import java.util.List;

public class FishingListWrapper {
    private List<FieldListBean> list;

    public List<FieldListBean> getFishing() {
        return list;
    }

    public void setFishing(List<FieldListBean> list) {
        this.list = list;
    }

}
