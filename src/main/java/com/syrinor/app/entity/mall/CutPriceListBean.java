/*
 * Holds one listing record with an end time, goods and kan ids, prices, a sale count, two SKU
 * lists and a state, all set and read through matching getters and setters. Apart from state,
 * every field keeps the Java default until its setter runs.
 */
package com.syrinor.app.entity.mall;

import com.syrinor.app.bean.BaseBean;

import java.util.List;

public class CutPriceListBean extends BaseBean {




    private String end_time;

    private int goods_id;

    private String img;

    private int kan_id;

    private int kan_list_id;

    private float kan_price;

    private float min_price;

    private String name;

    private float price;

    private int sale;

    /**
     * skus and skus_price are separate lists of different types; nothing in this class keeps their
     * sizes or order matched, so callers pairing them by index must check both.
     */
    private List<SkuAttribute> skus;
    private List<GoodsDetail.SkuPrice> skus_price;

    /**
     * Starts at -1 rather than the int default 0, so getState returns -1 until setState is called,
     * which lets a 0 set on purpose be told apart from no value.
     */
    private int state=-1;

    private float zk_rate;





    public String getEnd_time() {
        return end_time;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public String getImg() {
        return img;
    }

    public int getKan_id() {
        return kan_id;
    }

    public int getKan_list_id() {
        return kan_list_id;
    }

    public float getKan_price() {
        return kan_price;
    }

    public float getMin_price() {
        return min_price;
    }

    public String getName() {
        return name;
    }

    public float getPrice() {
        return price;
    }

    public int getSale() {
        return sale;
    }

    public List<SkuAttribute> getSkus() {
        return skus;
    }

    public List<GoodsDetail.SkuPrice> getSkus_price() {
        return skus_price;
    }

    public int getState() {
        return state;
    }

    public float getZk_rate() {
        return zk_rate;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setKan_id(int kan_id) {
        this.kan_id = kan_id;
    }

    public void setKan_list_id(int kan_list_id) {
        this.kan_list_id = kan_list_id;
    }

    public void setKan_price(float kan_price) {
        this.kan_price = kan_price;
    }

    public void setMin_price(float min_price) {
        this.min_price = min_price;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setSale(int sale) {
        this.sale = sale;
    }

    public void setSkus(List<SkuAttribute> skus) {
        this.skus = skus;
    }

    public void setSkus_price(List<GoodsDetail.SkuPrice> skus_price) {
        this.skus_price = skus_price;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setZk_rate(float zk_rate) {
        this.zk_rate = zk_rate;
    }
}
