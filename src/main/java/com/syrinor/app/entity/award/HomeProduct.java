/*
 * Holds one image string and two float amounts, each read and replaced through a plain accessor;
 * the amounts are binary floats, so 0.1 is not stored exactly.
 */
package com.syrinor.app.entity.award;

/**
 * 首页鸿运竞猜商品
 */

public class HomeProduct {

    private String home_img;
    private float pt_price;
    private float tou_price;

    public String getHome_img() {
        return home_img;
    }

    public float getPt_price() {
        return pt_price;
    }

    public float getTou_price() {
        return tou_price;
    }

    public void setHome_img(String home_img) {
        this.home_img = home_img;
    }

    public void setPt_price(float pt_price) {
        this.pt_price = pt_price;
    }

    public void setTou_price(float tou_price) {
        this.tou_price = tou_price;
    }
}
