/*
 * Holds one list entry on a MultiContentItem subtype as eight private fields, each with a getter
 * that returns the stored value and a setter that overwrites it with no check. Nothing in the
 * class links one field to another, so the caller decides which values count as valid.
 */
package com.syrinor.app.entity.award;

import com.syrinor.app.entity.MultiContentItem;

import java.util.List;

/**
 * 鸿运竞猜item
 */

public class AwardBean extends MultiContentItem {

    private int hy_id;
    private String issue_num;
    private int tou_type;
    private int buy_count;
    /**
     * No check ties buy_count to max_count, so a setter call can leave buy_count above it, for
     * example 12 against 10.
     */
    private int max_count;
    private String yu_open_time;
    private int info_type;
    /**
     * Null until setGoods runs; the getter returns this same list object, so a change made to it
     * shows in this bean.
     */
    private List<AwardGoods> goods;

    public int getHy_id() {
        return hy_id;
    }

    public String getIssue_num() {
        return issue_num;
    }

    public int getTou_type() {
        return tou_type;
    }

    public int getBuy_count() {
        return buy_count;
    }

    public int getMax_count() {
        return max_count;
    }

    public String getYu_open_time() {
        return yu_open_time;
    }

    public int getInfo_type() {
        return info_type;
    }

    public List<AwardGoods> getGoods() {
        return goods;
    }

    public void setHy_id(int hy_id) {
        this.hy_id = hy_id;
    }

    public void setIssue_num(String issue_num) {
        this.issue_num = issue_num;
    }

    public void setTou_type(int tou_type) {
        this.tou_type = tou_type;
    }

    public void setBuy_count(int buy_count) {
        this.buy_count = buy_count;
    }

    public void setMax_count(int max_count) {
        this.max_count = max_count;
    }

    public void setYu_open_time(String yu_open_time) {
        this.yu_open_time = yu_open_time;
    }

    public void setInfo_type(int info_type) {
        this.info_type = info_type;
    }

    public void setGoods(List<AwardGoods> goods) {
        this.goods = goods;
    }

}
