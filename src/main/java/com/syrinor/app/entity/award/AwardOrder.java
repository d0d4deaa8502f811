/*
 * Carries one award order's state as a mutable, Java-serializable bean. It holds int codes and
 * ids, a float price, string identifiers and an end time, plus two lists: hy_goods as strings and
 * goods as AwardGoods objects. The accessors only store and return values, with no validation.
 */
package com.syrinor.app.entity.award;

import java.io.Serializable;
import java.util.List;

public class AwardOrder implements Serializable {
    private int dm_state, hy_id, hy_order_id, info_type, max_count, state, tou_type;
    private float price;
    private String end_time, issue_num, order_id;
    /**
     * Both list setters keep the caller's list reference, and the getters hand that same list
     * back. Changes made through either side therefore show up in this order, and null is accepted
     * and returned unchanged.
     */
    private List<String> hy_goods;

    public List<AwardGoods> getGoods() {
        return goods;
    }

    public void setGoods(List<AwardGoods> goods) {
        this.goods = goods;
    }

    /**
     * This field is declared after its accessors, which has no effect in Java. Java serialization
     * writes this list too, so the list and its elements must be serializable for writing to
     * succeed.
     */
    private List<AwardGoods> goods;

    public int getDm_state() {
        return dm_state;
    }

    public String getEnd_time() {
        return end_time;
    }

    public List<String> getHy_goods() {
        return hy_goods;
    }

    public int getHy_id() {
        return hy_id;
    }

    public int getHy_order_id() {
        return hy_order_id;
    }

    public int getInfo_type() {
        return info_type;
    }

    public String getIssue_num() {
        return issue_num;
    }

    public int getMax_count() {
        return max_count;
    }

    public String getOrder_id() {
        return order_id;
    }

    public float getPrice() {
        return price;
    }

    public int getState() {
        return state;
    }

    public int getTou_type() {
        return tou_type;
    }

    public void setDm_state(int dm_state) {
        this.dm_state = dm_state;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setHy_goods(List<String> hy_goods) {
        this.hy_goods = hy_goods;
    }

    public void setHy_id(int hy_id) {
        this.hy_id = hy_id;
    }

    public void setHy_order_id(int hy_order_id) {
        this.hy_order_id = hy_order_id;
    }

    public void setInfo_type(int info_type) {
        this.info_type = info_type;
    }

    public void setIssue_num(String issue_num) {
        this.issue_num = issue_num;
    }

    public void setMax_count(int max_count) {
        this.max_count = max_count;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTou_type(int tou_type) {
        this.tou_type = tou_type;
    }
}
