/*
 * Flat holder for one record with twenty text and integer fields, each exposed through a getter
 * and setter pair with no checks or conversions. It extends BaseBean with itself as the type
 * argument, as MergeTypeManageBean does, while most other holders in this package extend the raw
 * type. No method depends on another, so fields may be set in any order.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

public class MergeJoinListBean extends BaseBean<MergeJoinListBean> {
    private int admin_userid;
    private String end_time;
    private int fishing_id;
    /**
     * hours is an int here, whereas PinTypeInfo in MergeLaunchInfoBean stores hours as a String,
     * so copying between them needs a conversion such as "3" to 3.
     */
    private int hours;
    private int infotype;
    private String location_address;
    private String name;
    private String nickname;
    private int number;
    private String orderid;
    /**
     * pay_status is an int while status below is a String, so the two cannot be compared directly;
     * pay_status also reads 0 before any set.
     */
    private int pay_status;
    private int pin_number;
    /**
     * price, zk_price and zk_rate are held as text, so sums or discounts need parsing first, and a
     * null or non-numeric string must be handled at that point.
     */
    private String price;
    private String status;
    private String tese;
    /**
     * zd_date, zd_start_time and zd_end_time are stored separately and never combined here;
     * building one timestamp from them is up to the reader.
     */
    private String zd_date;
    private String zd_end_time;
    private String zd_start_time;
    private String zk_price;
    private String zk_rate;

    public int getAdmin_userid() {
        return admin_userid;
    }

    public String getEnd_time() {
        return end_time;
    }

    public int getFishing_id() {
        return fishing_id;
    }

    public int getHours() {
        return hours;
    }

    public int getInfotype() {
        return infotype;
    }

    public String getLocation_address() {
        return location_address;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public int getNumber() {
        return number;
    }

    public String getOrderid() {
        return orderid;
    }

    public int getPay_status() {
        return pay_status;
    }

    public int getPin_number() {
        return pin_number;
    }

    public String getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }

    public String getTese() {
        return tese;
    }

    public String getZd_date() {
        return zd_date;
    }

    public String getZd_end_time() {
        return zd_end_time;
    }

    public String getZd_start_time() {
        return zd_start_time;
    }

    public String getZk_price() {
        return zk_price;
    }

    public String getZk_rate() {
        return zk_rate;
    }

    public void setAdmin_userid(int admin_userid) {
        this.admin_userid = admin_userid;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setFishing_id(int fishing_id) {
        this.fishing_id = fishing_id;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public void setInfotype(int infotype) {
        this.infotype = infotype;
    }

    public void setLocation_address(String location_address) {
        this.location_address = location_address;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public void setPin_number(int pin_number) {
        this.pin_number = pin_number;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTese(String tese) {
        this.tese = tese;
    }

    public void setZd_date(String zd_date) {
        this.zd_date = zd_date;
    }

    public void setZd_end_time(String zd_end_time) {
        this.zd_end_time = zd_end_time;
    }

    public void setZd_start_time(String zd_start_time) {
        this.zd_start_time = zd_start_time;
    }

    public void setZk_price(String zk_price) {
        this.zk_price = zk_price;
    }

    public void setZk_rate(String zk_rate) {
        this.zk_rate = zk_rate;
    }
}
