/*
 * Holds one record of ten fields: nine Strings and times, an int. Each field has a getter and
 * setter that store and return values unchanged, with no cross-field rule.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

public class IncomeRecordsBean extends BaseBean {

    private String act;
    private String add_time;
    private String buy_uid;
    /**
     * coin and ratecoin are kept as Strings, so any sum or comparison needs the caller to parse
     * them and to handle null when unset. is_income is likewise a String and is compared as text.
     */
    private String coin;
    private String desc;
    private String is_income;
    private String otherinfo;
    private String ratecoin;
    private String state;
    /**
     * times is the only int field and reads 0 until set.
     */
    private int times;

    public String getAct() {
        return act;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getBuy_uid() {
        return buy_uid;
    }

    public String getCoin() {
        return coin;
    }

    public String getDesc() {
        return desc;
    }

    public String getIs_income() {
        return is_income;
    }

    public String getOtherinfo() {
        return otherinfo;
    }

    public String getRatecoin() {
        return ratecoin;
    }

    public String getState() {
        return state;
    }

    public int getTimes() {
        return times;
    }

    public void setAct(String act) {
        this.act = act;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setBuy_uid(String buy_uid) {
        this.buy_uid = buy_uid;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIs_income(String is_income) {
        this.is_income = is_income;
    }

    public void setOtherinfo(String otherinfo) {
        this.otherinfo = otherinfo;
    }

    public void setRatecoin(String ratecoin) {
        this.ratecoin = ratecoin;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTimes(int times) {
        this.times = times;
    }
}
