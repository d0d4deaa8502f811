/*
 * Holds one flat record: counts and ids as ints, and prices, rates, a nickname, a date and
 * start/end times as Strings. It only stores and returns what its setters were given. No value is
 * parsed, checked or derived from another, and nothing is shared between instances.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

public class MergeBossManageBean extends BaseBean {
    /**
     * Stored as an int here, whereas FieldDetailInfo, FieldInfoPin and HomeFieldPinType hold hours
     * as a String, so moving a value between them needs an explicit conversion.
     */
    private int hours;
    private int infotype;
    private String nickname;
    private int number;
    private int pin_id;
    private int pin_number;
    /**
     * price, total_price, zk_price and zk_rate are Strings, so no arithmetic happens here.
     * total_price is not computed from price and number; each field holds exactly what was set, or
     * null.
     */
    private String price;
    /**
     * Reads 0 when unset, and the class gives the int codes status and infotype no fixed set of
     * values.
     */
    private int status;
    private String total_price;
    private String zd_date;
    private String zd_end_time;
    private int zd_number;
    private String zd_start_time;
    private String zk_price;
    private String zk_rate;

    public int getHours() {
        return hours;
    }

    public int getInfotype() {
        return infotype;
    }

    public String getNickname() {
        return nickname;
    }

    public int getNumber() {
        return number;
    }

    public int getPin_id() {
        return pin_id;
    }

    public int getPin_number() {
        return pin_number;
    }

    public String getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getZd_date() {
        return zd_date;
    }

    public String getZd_end_time() {
        return zd_end_time;
    }

    public int getZd_number() {
        return zd_number;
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

    public void setHours(int hours) {
        this.hours = hours;
    }

    public void setInfotype(int infotype) {
        this.infotype = infotype;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPin_id(int pin_id) {
        this.pin_id = pin_id;
    }

    public void setPin_number(int pin_number) {
        this.pin_number = pin_number;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public void setZd_date(String zd_date) {
        this.zd_date = zd_date;
    }

    public void setZd_end_time(String zd_end_time) {
        this.zd_end_time = zd_end_time;
    }

    public void setZd_number(int zd_number) {
        this.zd_number = zd_number;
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
