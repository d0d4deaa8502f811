/*
 * Holds two counts, create and favorite, as ints that stay 0 until set.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

public class SmallCircleNumBean extends BaseBean {

    private int create;
    private int favorite;

    public int getCreate() {
        return create;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setCreate(int create) {
        this.create = create;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }
}
