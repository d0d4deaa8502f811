/*
 * Holds the core record of one product: identifiers (goods_id, goods_no), text content and promo,
 * float price amounts, int fields such as sale, visit and favorite, state and type codes, and the
 * selected spec as one String. There is no behaviour beyond one get/set pair per field, and each
 * setter replaces the value without validation. Because the class is Serializable and declares no
 * serialVersionUID, its field set defines its default serialized form, and changing any field
 * makes streams written earlier unreadable.
 */
package com.syrinor.app.entity.mall;

import java.io.Serializable;

public class GoodsInfo implements Serializable {

    private String content;
    /**
     * deduct_1 is a float here but a String in CartItem, so the two classes cannot share the value
     * without converting it.
     */
    private float deduct_1;
    /**
     * delivery_price sits beside is_delivery_fee, an int flag; the class does not keep them
     * consistent, so a nonzero price can coexist with any flag value.
     */
    private float delivery_price;
    private int enable_deduct;
    private int favorite;
    private int goods_id;
    private String goods_no;
    private int goods_type;
    private String img;
    private int is_delivery_fee;
    private float market_price;
    private int max_baohufu;
    private String name;
    private int point;
    private String promo;
    private float quan;
    /**
     * quan_pct and referral_pct are plain floats, and nothing here fixes whether they hold
     * fractions such as 0.05 or whole percents such as 5, so any arithmetic with them depends on
     * the scale used by whatever fills them.
     */
    private float quan_pct;
    private float referral_pct;
    private int sale;
    private float sell_price;
    private float sell_quan;
    /***
     * 选择的规格
     */
    private String spec_array;
    /**
     * state and goods_type are int codes that read 0 when unset; this class defines no named
     * constants for them.
     */
    private int state;
    private String unit;
    private int visit;
    /**
     * weight is a float with no unit recorded here.
     */
    private float weight;

    public String getContent() {
        return content;
    }

    public float getDeduct_1() {
        return deduct_1;
    }

    public float getDelivery_price() {
        return delivery_price;
    }

    public int getEnable_deduct() {
        return enable_deduct;
    }

    public int getFavorite() {
        return favorite;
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

    public int getIs_delivery_fee() {
        return is_delivery_fee;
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

    public int getPoint() {
        return point;
    }

    public String getPromo() {
        return promo;
    }

    public float getQuan() {
        return quan;
    }

    public float getQuan_pct() {
        return quan_pct;
    }

    public float getReferral_pct() {
        return referral_pct;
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

    public String getSpec_array() {
        return spec_array;
    }

    public int getState() {
        return state;
    }

    public String getUnit() {
        return unit;
    }

    public int getVisit() {
        return visit;
    }

    public float getWeight() {
        return weight;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDeduct_1(float deduct_1) {
        this.deduct_1 = deduct_1;
    }

    public void setDelivery_price(float delivery_price) {
        this.delivery_price = delivery_price;
    }

    public void setEnable_deduct(int enable_deduct) {
        this.enable_deduct = enable_deduct;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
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

    public void setIs_delivery_fee(int is_delivery_fee) {
        this.is_delivery_fee = is_delivery_fee;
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

    public void setPoint(int point) {
        this.point = point;
    }

    public void setPromo(String promo) {
        this.promo = promo;
    }

    public void setQuan(float quan) {
        this.quan = quan;
    }

    public void setQuan_pct(float quan_pct) {
        this.quan_pct = quan_pct;
    }

    public void setReferral_pct(float referral_pct) {
        this.referral_pct = referral_pct;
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

    /**
     * The spec is stored as a single String; no parsing happens here, so any structure inside it
     * is left to the code that reads it.
     */
    public void setSpec_array(String spec_array) {
        this.spec_array = spec_array;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setVisit(int visit) {
        this.visit = visit;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }
}
