/*
 * Holds an int kan_id and a float kan_price, each with a plain getter and setter; kan_id reads 0
 * until it is set.
 */
package com.syrinor.app.entity.mall;

import com.syrinor.app.bean.BaseBean;

public class CutPriceResultBean extends BaseBean {
    private int kan_id;
    private float kan_price;

    public int getKan_id() {
        return kan_id;
    }

    public float getKan_price() {
        return kan_price;
    }

    public void setKan_id(int kan_id) {
        this.kan_id = kan_id;
    }

    public void setKan_price(float kan_price) {
        this.kan_price = kan_price;
    }
}
