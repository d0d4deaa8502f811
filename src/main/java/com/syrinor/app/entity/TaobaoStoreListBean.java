/*
 * Describes one store: its picture, seller nickname, shop title, type, link and the seller's
 * numeric id, all held through plain accessors.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

public class TaobaoStoreListBean extends BaseBean {

    private String pict_url;
    private String seller_nick;
    private String shop_title;
    /**
     * shop_type is a string, not an int code, so it must be compared with equals, not ==.
     */
    private String shop_type;
    private String shop_url;
    /**
     * A long, unlike the int userid fields in other beans here, so it cannot be copied into those
     * without a narrowing cast.
     */
    private long user_id;

    public String getPict_url() {
        return pict_url;
    }

    public String getSeller_nick() {
        return seller_nick;
    }

    public String getShop_title() {
        return shop_title;
    }

    public String getShop_type() {
        return shop_type;
    }

    public String getShop_url() {
        return shop_url;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setPict_url(String pict_url) {
        this.pict_url = pict_url;
    }

    public void setSeller_nick(String seller_nick) {
        this.seller_nick = seller_nick;
    }

    public void setShop_title(String shop_title) {
        this.shop_title = shop_title;
    }

    public void setShop_type(String shop_type) {
        this.shop_type = shop_type;
    }

    public void setShop_url(String shop_url) {
        this.shop_url = shop_url;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }
}
