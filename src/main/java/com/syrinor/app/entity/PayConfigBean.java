/*
 * Carries the partner, private_key and seller Strings through plain getters and setters that
 * neither check nor transform them; each reads null until set.
 */
package com.syrinor.app.entity;

/**
 * 用户支付宝信息
 */
public class PayConfigBean {
    private String partner;
    private String private_key;
    private String seller;

    public String getPartner() {
        return partner;
    }

    public String getPrivate_key() {
        return private_key;
    }

    public String getSeller() {
        return seller;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public void setPrivate_key(String private_key) {
        this.private_key = private_key;
    }

    public void setSeller(String seller) {
        this.seller = seller;
    }
}
