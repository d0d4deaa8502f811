/*
 * Carries an order id string and an int pin_id through getters and setters that store and return
 * them unchanged; pin_id reads 0 until set.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

public class MergePayBean extends BaseBean {
    private String orderid;
    private int pin_id;

    public String getOrderid() {
        return orderid;
    }

    public int getPin_id() {
        return pin_id;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setPin_id(int pin_id) {
        this.pin_id = pin_id;
    }
}
