/*
 * Records one order: its id, several amounts, status, user id, an add time and a fan_time. All
 * amounts and times are strings, so callers parse them before doing math or date comparison.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

public class TaobaoOrderBean extends BaseBean {

    private String vip_price;
    /**
     * A raw int status; no constants here define its values.
     */
    private int status;
    private int userid;
    /**
     * The order id is a string, unlike the int userid, so leading zeros or long values are kept
     * exactly as given.
     */
    private String orderid;
    private String dashi_price;
    private String fan_time;
    private String price;
    private String add_time;

    public String getVip_price() {
        return vip_price;
    }

    public int getStatus() {
        return status;
    }

    public int getUserid() {
        return userid;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getDashi_price() {
        return dashi_price;
    }

    public String getFan_time() {
        return fan_time;
    }

    public String getPrice() {
        return price;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setVip_price(String vip_price) {
        this.vip_price = vip_price;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setDashi_price(String dashi_price) {
        this.dashi_price = dashi_price;
    }

    public void setFan_time(String fan_time) {
        this.fan_time = fan_time;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}
