/*
 * Holds eight float balances with plain accessors that store values as given; each reads 0.0 until
 * set.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

public class WalletInfoBean extends BaseBean {

    /**
     * float keeps 24 bits of precision, so values above 16777216 lose whole units: setting
     * 16777217 stores 16777216, and decimal fractions such as 0.1 are held only approximately.
     */
    private float coin;
    private float fanli;
    private float fishing_in;
    private float fishing_out;
    /**
     * None of the getters computes one balance from another; for example, nothing here sums the
     * others into ketixian.
     */
    private float ketixian;
    private float quan;
    private float service;
    private float tuiguang;

    public float getCoin() {
        return coin;
    }

    public float getFanli() {
        return fanli;
    }

    public float getFishing_in() {
        return fishing_in;
    }

    public float getFishing_out() {
        return fishing_out;
    }

    public float getKetixian() {
        return ketixian;
    }

    public float getQuan() {
        return quan;
    }

    public float getService() {
        return service;
    }

    public float getTuiguang() {
        return tuiguang;
    }

    public void setCoin(float coin) {
        this.coin = coin;
    }

    public void setFanli(float fanli) {
        this.fanli = fanli;
    }

    public void setFishing_in(float fishing_in) {
        this.fishing_in = fishing_in;
    }

    public void setFishing_out(float fishing_out) {
        this.fishing_out = fishing_out;
    }

    public void setKetixian(float ketixian) {
        this.ketixian = ketixian;
    }

    public void setQuan(float quan) {
        this.quan = quan;
    }

    public void setService(float service) {
        this.service = service;
    }

    public void setTuiguang(float tuiguang) {
        this.tuiguang = tuiguang;
    }
}
