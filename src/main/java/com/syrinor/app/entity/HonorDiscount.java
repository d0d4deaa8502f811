/*
 * Pairs an honor id with zk_rate, a float rate. Both default to 0 and are stored as given, with no
 * range checks.
 */
package com.syrinor.app.entity;

/**
 * 折扣
 */
public class HonorDiscount {

    private int honorid;
    private float zk_rate;

    public int getHonorid() {
        return honorid;
    }

    public float getZk_rate() {
        return zk_rate;
    }

    public void setHonorid(int honorid) {
        this.honorid = honorid;
    }

    public void setZk_rate(float zk_rate) {
        this.zk_rate = zk_rate;
    }
}
