/*
 * Holds an OrderInfo record plus three lists: mall order goods, AwardGoods, and plain strings in
 * hy_goods. OrderInfo is a nested static type with seventeen fields, each set and read through its
 * own accessor pair, and no field is computed from another. The outer class extends the raw
 * BaseBean and only stores and returns references.
 */
package com.syrinor.app.entity.award;

import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.mall.MallOrderInfoBean;

import java.util.List;

public class AwardOrderDetailBean extends BaseBean {

    /**
     * The qualified name AwardOrderDetailBean.OrderInfo refers to the same nested class that
     * getInfo and setInfo use unqualified.
     */
    private AwardOrderDetailBean.OrderInfo info;
    /**
     * The three goods lists are kept apart: goods_list uses the mall package type, goods uses
     * AwardGoods and hy_goods holds strings. None of them is built from another here.
     */
    private List<MallOrderInfoBean.MallOrderGoods> goods_list;
    private List<AwardGoods> goods;
    private List<String> hy_goods;

    public List<MallOrderInfoBean.MallOrderGoods> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<MallOrderInfoBean.MallOrderGoods> goods_list) {
        this.goods_list = goods_list;
    }

    public List<String> getHy_goods() {
        return hy_goods;
    }

    public void setHy_goods(List<String> hy_goods) {
        this.hy_goods = hy_goods;
    }

    public OrderInfo getInfo() {
        return info;
    }

    public void setInfo(OrderInfo info) {
        this.info = info;
    }

    public List<AwardGoods> getGoods() {
        return goods;
    }

    public void setGoods(List<AwardGoods> goods) {
        this.goods = goods;
    }

    public static class OrderInfo {
        /**
         * order_id and order_goods_id are strings while hy_id is an int, so comparing ids across
         * these fields needs a conversion first.
         */
        private String order_id;
        private String order_goods_id;
        /**
         * address, mobile and accept_name are stored exactly as set, with no format check.
         */
        private String address;
        private String mobile;
        private String issue_num;
        private int hy_id;
        private int tou_type;
        private int state;
        private String create_time;
        private String accept_name;
        private String mergername;
        /**
         * max_count and buy_count are independent ints; nothing here stops buy_count from
         * exceeding max_count, for example 8 against 5.
         */
        private int max_count;
        private String postscript;
        /**
         * is_send is an int, not a boolean, so any value, not only 0 and 1, is kept as given.
         */
        private int is_send;
        private String nums;
        /**
         * goods_array is one String, not a list, so any structure inside it has to be parsed by
         * whatever reads it.
         */
        private String goods_array;
        private int buy_count;

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_goods_id() {
            return order_goods_id;
        }

        public String getAddress() {
            return address;
        }

        public String getMobile() {
            return mobile;
        }

        public String getIssue_num() {
            return issue_num;
        }

        public int getHy_id() {
            return hy_id;
        }

        public int getTou_type() {
            return tou_type;
        }

        public int getState() {
            return state;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getAccept_name() {
            return accept_name;
        }

        public String getMergername() {
            return mergername;
        }

        public int getMax_count() {
            return max_count;
        }

        public String getPostscript() {
            return postscript;
        }

        public int getIs_send() {
            return is_send;
        }

        public String getNums() {
            return nums;
        }

        public String getGoods_array() {
            return goods_array;
        }

        public int getBuy_count() {
            return buy_count;
        }

        /**
         * The setters below mirror the getters above, one per field, each replacing the field with
         * its argument.
         */
        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setOrder_goods_id(String order_goods_id) {
            this.order_goods_id = order_goods_id;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setIssue_num(String issue_num) {
            this.issue_num = issue_num;
        }

        public void setHy_id(int hy_id) {
            this.hy_id = hy_id;
        }

        public void setTou_type(int tou_type) {
            this.tou_type = tou_type;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setAccept_name(String accept_name) {
            this.accept_name = accept_name;
        }

        public void setMergername(String mergername) {
            this.mergername = mergername;
        }

        public void setMax_count(int max_count) {
            this.max_count = max_count;
        }

        public void setPostscript(String postscript) {
            this.postscript = postscript;
        }

        public void setIs_send(int is_send) {
            this.is_send = is_send;
        }

        public void setNums(String nums) {
            this.nums = nums;
        }

        public void setGoods_array(String goods_array) {
            this.goods_array = goods_array;
        }

        public void setBuy_count(int buy_count) {
            this.buy_count = buy_count;
        }
    }

}
