/*
 * Holds one income record with a creation time, goods id, name, count and image, a nickname and
 * headimg, an order goods id, real price, referral amount, a referral_user as a FisherInfoBean,
 * spend_baohufu, a status and a user id. Each field has one plain getter and setter, nothing is
 * computed, and every int reads 0 until it is set.
 */
package com.syrinor.app.entity.mall;

import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.FisherInfoBean;

public class MallIncomeInfoBean extends BaseBean {


    private String create_time;

    /**
     * One string, left for callers to parse if it holds structured data.
     */
    private String goods_array;

    private int goods_id;
    private String goods_name;

    private int goods_nums;

    private String headimg;
    private String img;

    /**
     * An int rather than a boolean, so values other than 0 and 1 can be stored and no check here
     * limits it.
     */
    private int is_send;

    private String nickname;

    private int order_goods_id;

    /**
     * real_price and referral_amount are floats, so they hold decimals only approximately; nothing
     * here derives one from the other or from goods_nums.
     */
    private float real_price;

    private float referral_amount;

    /**
     * A nested object that stays null until set; its contents are separate from this record's own
     * headimg, nickname and user_id.
     */
    private FisherInfoBean referral_user;

    private int spend_baohufu;

    private int status;

    private int user_id;

    public String getCreate_time() {
        return create_time;
    }

    public String getGoods_array() {
        return goods_array;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public int getGoods_nums() {
        return goods_nums;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getImg() {
        return img;
    }

    public int getIs_send() {
        return is_send;
    }

    public String getNickname() {
        return nickname;
    }

    public int getOrder_goods_id() {
        return order_goods_id;
    }

    public float getReal_price() {
        return real_price;
    }

    public float getReferral_amount() {
        return referral_amount;
    }

    public FisherInfoBean getReferral_user() {
        return referral_user;
    }

    public int getSpend_baohufu() {
        return spend_baohufu;
    }

    public int getStatus() {
        return status;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setGoods_array(String goods_array) {
        this.goods_array = goods_array;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_nums(int goods_nums) {
        this.goods_nums = goods_nums;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIs_send(int is_send) {
        this.is_send = is_send;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOrder_goods_id(int order_goods_id) {
        this.order_goods_id = order_goods_id;
    }

    public void setReal_price(float real_price) {
        this.real_price = real_price;
    }

    public void setReferral_amount(float referral_amount) {
        this.referral_amount = referral_amount;
    }

    public void setReferral_user(FisherInfoBean referral_user) {
        this.referral_user = referral_user;
    }

    public void setSpend_baohufu(int spend_baohufu) {
        this.spend_baohufu = spend_baohufu;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
