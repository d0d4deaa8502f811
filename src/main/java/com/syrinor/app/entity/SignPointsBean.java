/*
 * Holds three integers returned together, points, baohufu and a type code, with plain accessors
 * and no checks.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

public class SignPointsBean extends BaseBean {

    private int points;
    private int baohufu;
    /**
     * No constants here name its values.
     */
    private int type;

    public int getPoints() {
        return points;
    }

    public int getBaohufu() {
        return baohufu;
    }

    public int getType() {
        return type;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setBaohufu(int baohufu) {
        this.baohufu = baohufu;
    }

    public void setType(int type) {
        this.type = type;
    }
}
