/*
 * Describes one product listing with its click link, picture, shop title, location, prices, sales
 * volume, a user type code and two fanli amounts. Prices are kept as strings while the fanli
 * values are floats, so any calculation mixing them needs the strings parsed first.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

public class TaobaoListBean extends BaseBean {

    private String click_url;
    /**
     * Floats hold these values with binary rounding; for example, 0.1f is not exact, so compare or
     * display them with a tolerance or formatting.
     */
    private float fanli_dashi;
    private float fanli_vip;
    /**
     * Stored as a long, so values past the int limit of 2147483647 fit without overflow.
     */
    private long num_iid;
    private String pict_url;
    private String provcity;
    private String reserve_price;
    private String shop_title;
    private String title;
    /**
     * A raw int code; nothing here names its values.
     */
    private int user_type;
    private int volume;
    /**
     * Both reserve_price and zk_final_price are strings; a missing value stays null rather than 0.
     */
    private String zk_final_price;

    public String getClick_url() {
        return click_url;
    }

    public float getFanli_dashi() {
        return fanli_dashi;
    }

    public float getFanli_vip() {
        return fanli_vip;
    }

    public long getNum_iid() {
        return num_iid;
    }

    public String getPict_url() {
        return pict_url;
    }

    public String getProvcity() {
        return provcity;
    }

    public String getReserve_price() {
        return reserve_price;
    }

    public String getShop_title() {
        return shop_title;
    }

    public String getTitle() {
        return title;
    }

    public int getUser_type() {
        return user_type;
    }

    public int getVolume() {
        return volume;
    }

    public String getZk_final_price() {
        return zk_final_price;
    }

    public void setClick_url(String click_url) {
        this.click_url = click_url;
    }

    public void setFanli_dashi(float fanli_dashi) {
        this.fanli_dashi = fanli_dashi;
    }

    public void setFanli_vip(float fanli_vip) {
        this.fanli_vip = fanli_vip;
    }

    public void setNum_iid(long num_iid) {
        this.num_iid = num_iid;
    }

    public void setPict_url(String pict_url) {
        this.pict_url = pict_url;
    }

    public void setProvcity(String provcity) {
        this.provcity = provcity;
    }

    public void setReserve_price(String reserve_price) {
        this.reserve_price = reserve_price;
    }

    public void setShop_title(String shop_title) {
        this.shop_title = shop_title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setZk_final_price(String zk_final_price) {
        this.zk_final_price = zk_final_price;
    }
}
