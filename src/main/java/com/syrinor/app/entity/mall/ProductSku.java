/*
 * Holds one SKU of a product as a mutable bean: stock count, prices, weight, and an attribute id
 * and value id, each reached only through a plain getter and setter. Nothing links two ProductSku
 * objects or checks that sell_price, market_price and store_nums agree.
 */
package com.syrinor.app.entity.mall;

public class ProductSku {

    /**
     * An int, while skuid and products_no are strings; setting one never updates the others.
     */
    private int product_id;
    private String skuid;
    private String products_no;
    /**
     * Float holds these prices inexactly, for example 0.1f is stored as about 0.100000001, so
     * compare them with a tolerance.
     */
    private float market_price;
    private float sell_price;
    /**
     * No lower bound is enforced, so a negative value is stored as given.
     */
    private int store_nums;
    private int attribute_id;
    private int value_id;
    private float weight;
    private int max_baohufu;

    public int getAttribute_id() {
        return attribute_id;
    }

    public float getMarket_price() {
        return market_price;
    }

    public int getMax_baohufu() {
        return max_baohufu;
    }

    public int getProduct_id() {
        return product_id;
    }

    public String getProducts_no() {
        return products_no;
    }

    public float getSell_price() {
        return sell_price;
    }

    public String getSkuid() {
        return skuid;
    }

    public int getStore_nums() {
        return store_nums;
    }

    public int getValue_id() {
        return value_id;
    }

    public float getWeight() {
        return weight;
    }

    public void setAttribute_id(int attribute_id) {
        this.attribute_id = attribute_id;
    }

    public void setMarket_price(float market_price) {
        this.market_price = market_price;
    }

    public void setMax_baohufu(int max_baohufu) {
        this.max_baohufu = max_baohufu;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public void setProducts_no(String products_no) {
        this.products_no = products_no;
    }

    public void setSell_price(float sell_price) {
        this.sell_price = sell_price;
    }

    public void setSkuid(String skuid) {
        this.skuid = skuid;
    }

    public void setStore_nums(int store_nums) {
        this.store_nums = store_nums;
    }

    public void setValue_id(int value_id) {
        this.value_id = value_id;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }
}
