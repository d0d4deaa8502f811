/*
 * Holds one record of eight fields with a getter and setter for each: a goods id, a name, an image
 * and an end time, plus four float price or rate fields. It extends BaseEntity and adds no logic,
 * so nothing ties the four floats to one another, and any derived value must be computed by the
 * caller.
 */
package com.syrinor.app.entity.mall;

import com.syrinor.app.entity.BaseEntity;

/**
 * 限时秒杀
 */

public class MallLimitSaleBean extends BaseEntity {

    /**
     * Kept as a raw String; no parsing or format check happens here, so an unreadable value is
     * stored as given.
     */
    private String end_time;
    private int goods_id;
    private float hd_price;
    private String img;
    private float market_price;
    private String name;
    private float sell_price;
    private float zk_rate;

    public String getEnd_time() {
        return end_time;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public float getHd_price() {
        return hd_price;
    }

    public String getImg() {
        return img;
    }

    public float getMarket_price() {
        return market_price;
    }

    public String getName() {
        return name;
    }

    public float getSell_price() {
        return sell_price;
    }

    public float getZk_rate() {
        return zk_rate;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public void setHd_price(float hd_price) {
        this.hd_price = hd_price;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setMarket_price(float market_price) {
        this.market_price = market_price;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSell_price(float sell_price) {
        this.sell_price = sell_price;
    }

    public void setZk_rate(float zk_rate) {
        this.zk_rate = zk_rate;
    }
}
