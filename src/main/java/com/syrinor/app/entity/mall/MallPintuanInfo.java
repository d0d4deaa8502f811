/*
 * Holds a short record of five fields with plain accessors and no logic. end_time and url_help are
 * raw strings, and price is a float stored as given.
 */
package com.syrinor.app.entity.mall;

import java.io.Serializable;

/**
 * 拼团团购 简略 数据
 */

public class MallPintuanInfo implements Serializable {
    private String end_time;
    /**
     * An int that reads 0 when never set; no minimum is enforced here.
     */
    private int limit_number;
    private int pintuan_id;
    private float price;
    private String url_help;

    public String getEnd_time() {
        return end_time;
    }

    public int getLimit_number() {
        return limit_number;
    }

    public int getPintuan_id() {
        return pintuan_id;
    }

    public float getPrice() {
        return price;
    }

    public String getUrl_help() {
        return url_help;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setLimit_number(int limit_number) {
        this.limit_number = limit_number;
    }

    public void setPintuan_id(int pintuan_id) {
        this.pintuan_id = pintuan_id;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setUrl_help(String url_help) {
        this.url_help = url_help;
    }
}
