/*
 * Holds one cart line as a mutable set of values: the product's identifiers (car_id, goods_id,
 * product_id, products_no), display text and image, several float amounts, int flag fields and two
 * extra fields, useBaohufuNum and chooseStatues. Each getter returns its field unchanged and each
 * setter overwrites it without checks, so any value, including negatives or nulls, is kept exactly
 * as given. The class is Serializable, so instances can be written to and read back from Java
 * object streams.
 */
package com.syrinor.app.entity.mall;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure; adding,
 * removing or retyping a field changes it, and streams written before such a change then fail to
 * read with InvalidClassException.
 */
public class CartItem  implements Serializable {

    /**
     * enable_deduct, is_cuxiao and is_delivery_fee are ints rather than booleans; left unset they
     * read as 0, and the class puts no limit on which values they may hold.
     */
    private int enable_deduct;
    private float hongyun_pct;
    private int car_id;
    private int goods_id;
    private int goods_nums;
    private String img;
    private String name;
    private String products_no;
    private int product_id;
    /**
     * product_sell_price and sell_price are separate fields with no link in this class; setting
     * one never updates the other.
     */
    private float product_sell_price;
    private int is_cuxiao;
    /**
     * max_baohufu and product_max_baohufu are independent ints; nothing here keeps one within the
     * other.
     */
    private int max_baohufu;
    private float sell_price;
    private float sell_quan;
    private String value_str;
    /**
     * Amounts are float, so a price such as 19.9 is held as the nearest binary value,
     * 19.899999618530273, and sums built from these fields can show stray digits.
     */
    private float dikou_price;
    private float vip_dikou_price;
    private String deduct_1;
    private int product_max_baohufu;
    private float quan;
    private int is_delivery_fee;

    /**
     * useBaohufuNum and chooseStatues are camelCase, unlike the other fields, and start at 0 and
     * false on a new instance until a setter changes them.
     */
    private int useBaohufuNum;

    /**
     * This boolean's accessor is isChooseStatues(), the is-prefixed form, while every other field
     * here uses a get-prefixed getter.
     */
    private boolean chooseStatues;

    public int getCar_id() {
        return car_id;
    }

    /**
     * deduct_1 is a String here but a float in GoodsInfo, so moving a value between the two
     * classes needs parsing or formatting.
     */
    public String getDeduct_1() {
        return deduct_1;
    }

    public float getDikou_price() {
        return dikou_price;
    }

    public int getEnable_deduct() {
        return enable_deduct;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public int getGoods_nums() {
        return goods_nums;
    }

    public float getHongyun_pct() {
        return hongyun_pct;
    }

    /**
     * Reads hy_id, which is declared at the bottom of the class; Java lets methods use a field
     * declared later in the source, so that placement changes nothing.
     */
    public int getHy_id() {
        return hy_id;
    }

    public String getImg() {
        return img;
    }

    public int getIs_cuxiao() {
        return is_cuxiao;
    }

    public int getIs_delivery_fee() {
        return is_delivery_fee;
    }

    public String getIssue_num() {
        return issue_num;
    }

    public int getMax_baohufu() {
        return max_baohufu;
    }

    public String getName() {
        return name;
    }

    public int getProduct_id() {
        return product_id;
    }

    public int getProduct_max_baohufu() {
        return product_max_baohufu;
    }

    public float getProduct_sell_price() {
        return product_sell_price;
    }

    public String getProducts_no() {
        return products_no;
    }

    public float getQuan() {
        return quan;
    }

    public float getSell_price() {
        return sell_price;
    }

    public float getSell_quan() {
        return sell_quan;
    }

    public int getUseBaohufuNum() {
        return useBaohufuNum;
    }

    public String getValue_str() {
        return value_str;
    }

    public float getVip_dikou_price() {
        return vip_dikou_price;
    }

    public boolean isChooseStatues() {
        return chooseStatues;
    }

    public void setCar_id(int car_id) {
        this.car_id = car_id;
    }

    public void setChooseStatues(boolean chooseStatues) {
        this.chooseStatues = chooseStatues;
    }

    public void setDeduct_1(String deduct_1) {
        this.deduct_1 = deduct_1;
    }

    public void setDikou_price(float dikou_price) {
        this.dikou_price = dikou_price;
    }

    public void setEnable_deduct(int enable_deduct) {
        this.enable_deduct = enable_deduct;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    /**
     * Any count is stored as given; zero or negative goods_nums values are not rejected here.
     */
    public void setGoods_nums(int goods_nums) {
        this.goods_nums = goods_nums;
    }

    public void setHongyun_pct(float hongyun_pct) {
        this.hongyun_pct = hongyun_pct;
    }

    public void setHy_id(int hy_id) {
        this.hy_id = hy_id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIs_cuxiao(int is_cuxiao) {
        this.is_cuxiao = is_cuxiao;
    }

    public void setIs_delivery_fee(int is_delivery_fee) {
        this.is_delivery_fee = is_delivery_fee;
    }

    public void setIssue_num(String issue_num) {
        this.issue_num = issue_num;
    }

    public void setMax_baohufu(int max_baohufu) {
        this.max_baohufu = max_baohufu;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public void setProduct_max_baohufu(int product_max_baohufu) {
        this.product_max_baohufu = product_max_baohufu;
    }

    public void setProduct_sell_price(float product_sell_price) {
        this.product_sell_price = product_sell_price;
    }

    public void setProducts_no(String products_no) {
        this.products_no = products_no;
    }

    public void setQuan(float quan) {
        this.quan = quan;
    }

    public void setSell_price(float sell_price) {
        this.sell_price = sell_price;
    }

    public void setSell_quan(float sell_quan) {
        this.sell_quan = sell_quan;
    }

    public void setUseBaohufuNum(int useBaohufuNum) {
        this.useBaohufuNum = useBaohufuNum;
    }

    public void setValue_str(String value_str) {
        this.value_str = value_str;
    }

    public void setVip_dikou_price(float vip_dikou_price) {
        this.vip_dikou_price = vip_dikou_price;
    }

    private String issue_num;
    private int hy_id;
}
