/*
 * Holds five float amounts, sheng, yesterday, expect, today and total, each with a plain getter
 * and setter. No relation between them is computed or checked, so total is whatever was set rather
 * than a sum of today and yesterday, and any unset field reads as 0.0.
 */
package com.syrinor.app.entity.mall;

public class IncomeStats {
    private float sheng;

    private float yesterday;

    private float expect;
    private float today;
    private float total;

    public float getExpect() {
        return expect;
    }

    public float getSheng() {
        return sheng;
    }

    public float getToday() {
        return today;
    }

    public float getTotal() {
        return total;
    }

    public float getYesterday() {
        return yesterday;
    }

    public void setExpect(float expect) {
        this.expect = expect;
    }

    public void setSheng(float sheng) {
        this.sheng = sheng;
    }

    public void setToday(float today) {
        this.today = today;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    public void setYesterday(float yesterday) {
        this.yesterday = yesterday;
    }
}
