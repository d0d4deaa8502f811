/*
 * Holds two float amounts, no_delivery_price and price_to_baohufu; both read 0.0 until set,
 * neither is computed from the other, and the code does not tie them to GoodsDetail's own
 * price_to_baohufu field.
 */
package com.syrinor.app.entity.mall;

public class PriceSummary {

    private float no_delivery_price;
    private float price_to_baohufu;

    public float getNo_delivery_price() {
        return no_delivery_price;
    }

    public float getPrice_to_baohufu() {
        return price_to_baohufu;
    }

    public void setNo_delivery_price(float no_delivery_price) {
        this.no_delivery_price = no_delivery_price;
    }

    public void setPrice_to_baohufu(float price_to_baohufu) {
        this.price_to_baohufu = price_to_baohufu;
    }
}
