/*
 * Represents one product card in a multi-type list: it implements MultiItemEntity from
 * BaseRecyclerViewAdapterHelper, so a multi-item adapter calls getItemType() to choose the layout
 * that renders it. The remaining fields are listing data, set and read through plain accessors
 * with no checks or derived values.
 */
package com.syrinor.app.entity.mall;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GoodsItem implements MultiItemEntity {

    private int       goods_id;
    private String    img;
    private String    name;
    private int         sale;
    private int    goods_type;
    private String    big_img;
    private float market_price;

    private float sell_price;

    /**
     * sell_quan, quan, quan_pct and dikou_price are independent floats; none is computed from
     * sell_price or market_price here.
     */
    private float sell_quan;
    private float       quan;
    private float       quan_pct;
    private float  dikou_price;
    private boolean is_referral;
    private int         max_baohufu;
    private String      deduct_txt;
    /**
     * itemType starts at 0 and changes only through setItemType, so an item added without setting
     * it is treated as view type 0.
     */
    private int itemType;
    private String       goods_no;

    public String getBig_img() {
        return big_img;
    }

    public String getDeduct_txt() {
        return deduct_txt;
    }

    public float getDikou_price() {
        return dikou_price;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public String getGoods_no() {
        return goods_no;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public String getImg() {
        return img;
    }

    /**
     * Returns the stored itemType unchanged; the adapter reads it per position, so a change made
     * after the list is shown takes effect only when that position is bound again.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public float getMarket_price() {
        return market_price;
    }

    public int getMax_baohufu() {
        return max_baohufu;
    }

    public String getName() {
        return name;
    }

    public float getQuan() {
        return quan;
    }

    public float getQuan_pct() {
        return quan_pct;
    }

    public int getSale() {
        return sale;
    }

    public float getSell_price() {
        return sell_price;
    }

    public float getSell_quan() {
        return sell_quan;
    }

    /**
     * Like GoodsDetail, pairs is_referral() with setIs_referral rather than a get-prefixed getter.
     */
    public boolean is_referral() {
        return is_referral;
    }

    public void setBig_img(String big_img) {
        this.big_img = big_img;
    }

    public void setDeduct_txt(String deduct_txt) {
        this.deduct_txt = deduct_txt;
    }

    public void setDikou_price(float dikou_price) {
        this.dikou_price = dikou_price;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_no(String goods_no) {
        this.goods_no = goods_no;
    }

    public void setGoods_type(int goods_type) {
        this.goods_type = goods_type;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIs_referral(boolean is_referral) {
        this.is_referral = is_referral;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setMarket_price(float market_price) {
        this.market_price = market_price;
    }

    public void setMax_baohufu(int max_baohufu) {
        this.max_baohufu = max_baohufu;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuan(float quan) {
        this.quan = quan;
    }

    public void setQuan_pct(float quan_pct) {
        this.quan_pct = quan_pct;
    }

    public void setSale(int sale) {
        this.sale = sale;
    }

    public void setSell_price(float sell_price) {
        this.sell_price = sell_price;
    }

    public void setSell_quan(float sell_quan) {
        this.sell_quan = sell_quan;
    }
}
