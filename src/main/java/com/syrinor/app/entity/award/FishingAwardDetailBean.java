/*
 * Holds a detail record that shares eighteen field names with AwardDetailBean, adds star, and
 * lacks max_buy_count, user_list, skus, sku_price, pop_msg and tips. It borrows
 * AwardDetailBean.HongyunWinner for user_hongyun but takes ShareInfo from the entity package.
 * Every method only reads or replaces one field, so calls may come in any order.
 */
package com.syrinor.app.entity.award;

import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ShareInfo;

import java.util.List;

/**
 * 钓鱼竞猜详情
 * */
public class FishingAwardDetailBean extends BaseBean {

    private int hy_id;
    private String issue_num;
    private int tou_type;
    private int buy_count;
    /**
     * max_count and min_count are stored independently, so a min_count above max_count, say 10
     * against 4, is accepted.
     */
    private int max_count;
    private int min_count;
    private int state;//1- 待售，2-预售，3-正常，4-售卖完毕，5-公布结果，6-过期下架
    /**
     * create_time, open_time, end_time and yu_open_time are plain strings that this class never
     * parses.
     */
    private String create_time;
    private String open_time;
    private String end_time;
    /**
     * Typed as the nested AwardDetailBean.HongyunWinner, so a change to that class changes this
     * field too.
     */
    private AwardDetailBean.HongyunWinner user_hongyun;
    private List<AwardUser> user_hongyun_other;
    private String hy_nums;
    private int baohufu;
    /**
     * An int with no range check; a new instance reads 0.
     */
    private int star;
    /**
     * This ShareInfo is com.syrinor.app.entity.ShareInfo, not AwardDetailBean.ShareInfo, and
     * values cannot be passed between the two.
     */
    private ShareInfo share;
    private List<AwardGoods> goods;
    private String yu_open_time;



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

    public int getState() {
        return state;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getOpen_time() {
        return open_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public AwardDetailBean.HongyunWinner getUser_hongyun() {
        return user_hongyun;
    }

    public List<AwardUser> getUser_hongyun_other() {
        return user_hongyun_other;
    }

    public String getHy_nums() {
        return hy_nums;
    }

    public int getBaohufu() {
        return baohufu;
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

    public void setState(int state) {
        this.state = state;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setUser_hongyun(AwardDetailBean.HongyunWinner user_hongyun) {
        this.user_hongyun = user_hongyun;
    }

    public void setUser_hongyun_other(List<AwardUser> user_hongyun_other) {
        this.user_hongyun_other = user_hongyun_other;
    }

    public void setHy_nums(String hy_nums) {
        this.hy_nums = hy_nums;
    }

    public void setBaohufu(int baohufu) {
        this.baohufu = baohufu;
    }



    public ShareInfo getShare() {
        return share;
    }

    public void setShare(ShareInfo share) {
        this.share = share;
    }



    public List<AwardGoods> getGoods() {
        return goods;
    }

    /**
     * Keeps the caller's list object itself, so later edits to that list show through getGoods.
     */
    public void setGoods(List<AwardGoods> goods) {
        this.goods = goods;
    }

    /**
     * info_type is declared further down, which Java allows because a field is in scope across the
     * whole class body.
     */
    public int getInfo_type() {
        return info_type;
    }

    public void setInfo_type(int info_type) {
        this.info_type = info_type;
    }
    public String getYu_open_time() {
        return yu_open_time;
    }

    public void setYu_open_time(String yu_open_time) {
        this.yu_open_time = yu_open_time;
    }

    /**
     * Declared after the methods that use it. Moving it up changes nothing, since field order
     * matters only for initializers and this field has none.
     */
    private int info_type;


    public int getMin_count() {
        return min_count;
    }

    public void setMin_count(int min_count) {
        this.min_count = min_count;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }
}
