/*
 * Describes one shop listing: its title, labels, file path, prices, status and add time, the
 * owner's nickname and headimg, a grass count, and a checked flag. Values are set and read through
 * plain accessors with no validation or conversion.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

public class ShopListBean extends BaseBean {

    private String add_time;
    private String file_path;
    private int grass_count;
    private String headimg;
    private String labels;
    private String msg;
    private String nickname;
    /**
     * Both prices are strings, so comparing or summing them needs parsing first, and an unparsable
     * value will fail there rather than here.
     */
    private String orig_price;
    private String price;
    private int shop_id;
    /**
     * A raw int; no named values for it exist in this class.
     */
    private int status;
    private String title;
    private int userid;

    /**
     * Starts false; its accessors follow the isChecked/setChecked naming pattern instead of
     * get/set.
     */
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Writes the field through its bare name because the parameter is named checked, so no this
     * qualifier is needed.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getFile_path() {
        return file_path;
    }

    public int getGrass_count() {
        return grass_count;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getLabels() {
        return labels;
    }

    public String getMsg() {
        return msg;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOrig_price() {
        return orig_price;
    }

    public String getPrice() {
        return price;
    }

    public int getShop_id() {
        return shop_id;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getUserid() {
        return userid;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public void setGrass_count(int grass_count) {
        this.grass_count = grass_count;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOrig_price(String orig_price) {
        this.orig_price = orig_price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }
}
