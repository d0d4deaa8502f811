/*
 * Holds a compact record in eight fields, each with a plain getter and setter. Unlike
 * AwardDetailBean, it extends no base class.
 */
package com.syrinor.app.entity.award;

public class AwardSummary {

    private int hy_id;
    private String tou_goods_img;
    private String yu_open_time;
    private String issue_num;
    /**
     * buy_count and max_count are not checked against each other, and state and star take any int,
     * so a new instance reports 0 for each of them.
     */
    private int buy_count;
    private int state;
    private int star;
    private int max_count;

    /**
     * Getters come first, in alphabetical order of field, then the setters in the same order.
     */
    public int getBuy_count() {
        return buy_count;
    }

    public int getHy_id() {
        return hy_id;
    }

    public String getIssue_num() {
        return issue_num;
    }

    public int getMax_count() {
        return max_count;
    }

    public int getStar() {
        return star;
    }

    public int getState() {
        return state;
    }

    public String getTou_goods_img() {
        return tou_goods_img;
    }

    public String getYu_open_time() {
        return yu_open_time;
    }

    public void setBuy_count(int buy_count) {
        this.buy_count = buy_count;
    }

    public void setHy_id(int hy_id) {
        this.hy_id = hy_id;
    }

    public void setIssue_num(String issue_num) {
        this.issue_num = issue_num;
    }

    public void setMax_count(int max_count) {
        this.max_count = max_count;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTou_goods_img(String tou_goods_img) {
        this.tou_goods_img = tou_goods_img;
    }

    public void setYu_open_time(String yu_open_time) {
        this.yu_open_time = yu_open_time;
    }
}
