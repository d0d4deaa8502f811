/*
 * Holds one award entry's details as a mutable, Java-serializable bean: six int values, two float
 * prices and nine strings, each read and written through a plain getter/setter pair with no checks
 * or conversion. Numbers that were never set read as 0 and strings as null, so callers must treat
 * those as having no value.
 */
package com.syrinor.app.entity.award;

import java.io.Serializable;

public class AwardDetail implements Serializable{
    private int baohufu, buy_count, hy_id, info_type, is_vip, star;
    /**
     * Prices are floats, so amounts with cents may not be exact; compare or sum them with that in
     * mind.
     */
    private float price, tou_price;
    /**
     * create_time, open_time, hy_nums and issue_num are kept as raw strings. Nothing here parses
     * or validates them, so any format rules belong to whoever fills them in.
     */
    private String city, create_time, headimg, hy_nums, issue_num, name, nickname, open_time, tou_goods_img;

    public int getBaohufu() {
        return baohufu;
    }

    public int getBuy_count() {
        return buy_count;
    }

    public String getCity() {
        return city;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getHeadimg() {
        return headimg;
    }

    public int getHy_id() {
        return hy_id;
    }

    public String getHy_nums() {
        return hy_nums;
    }

    /**
     * The accessor pair for info_type is spelled getInfotype/setInfotype. Bean-style tools that go
     * through accessors therefore see a property named infotype, while field-based mappers see
     * info_type.
     */
    public int getInfotype() {
        return info_type;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public String getIssue_num() {
        return issue_num;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpen_time() {
        return open_time;
    }

    public float getPrice() {
        return price;
    }

    public int getStar() {
        return star;
    }

    public String getTou_goods_img() {
        return tou_goods_img;
    }

    public float getTou_price() {
        return tou_price;
    }

    public void setBaohufu(int baohufu) {
        this.baohufu = baohufu;
    }

    public void setBuy_count(int buy_count) {
        this.buy_count = buy_count;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setHy_id(int hy_id) {
        this.hy_id = hy_id;
    }

    public void setHy_nums(String hy_nums) {
        this.hy_nums = hy_nums;
    }

    public void setInfotype(int info_type) {
        this.info_type = info_type;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setIssue_num(String issue_num) {
        this.issue_num = issue_num;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public void setTou_goods_img(String tou_goods_img) {
        this.tou_goods_img = tou_goods_img;
    }

    public void setTou_price(float tou_price) {
        this.tou_price = tou_price;
    }
}
