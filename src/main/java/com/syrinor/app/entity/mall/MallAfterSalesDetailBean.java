/*
 * Holds an after-sales detail made of an order goods record, an AfterSalesInfo block and a status
 * title string. The goods type is MallOrderInfoBean.MallOrderGoods, so changes to that class
 * change what this bean carries. AfterSalesInfo is a static nested record of contact, order,
 * refund and delivery fields with one getter and one setter each, and no method here checks or
 * derives any value.
 */
package com.syrinor.app.entity.mall;

import com.syrinor.app.bean.BaseBean;

public class MallAfterSalesDetailBean extends BaseBean {


    private MallOrderInfoBean.MallOrderGoods goods;

    private AfterSalesInfo info;

    /**
     * Stored as given text; nothing in this bean maps it from or to a numeric status.
     */
    private String status_title;

    public MallOrderInfoBean.MallOrderGoods getGoods() {
        return goods;
    }

    public AfterSalesInfo getInfo() {
        return info;
    }

    public String getStatus_title() {
        return status_title;
    }

    public void setGoods(MallOrderInfoBean.MallOrderGoods goods) {
        this.goods = goods;
    }

    public void setInfo(AfterSalesInfo info) {
        this.info = info;
    }

    public void setStatus_title(String status_title) {
        this.status_title = status_title;
    }

    /**
     * Its int fields read 0 and its strings null until set, so a caller cannot tell an unset id or
     * count from a real 0.
     */
    public static class AfterSalesInfo {

        private String accept_name;

        private String address;

        /**
         * amount, rate_amount, referral_amount and refund_quan are floats, so each holds its
         * decimal value only approximately and totals built from them may need rounding before
         * display.
         */
        private float amount;

        /**
         * Held as an int, unlike the float amounts around it, so it carries no fraction.
         */
        private int baohufu;

        private String content;

        private String dispose_idea;

        private String dispose_time;

        private int goods_nums;
        private int id;
        /**
         * A single string, not a list; splitting it into separate images is left to the caller.
         */
        private String img_list;

        /**
         * mobile, postcode and telphone are strings, which keeps leading zeros and symbols that a
         * numeric type would drop.
         */
        private String mobile;

        private int order_goods_id;

        /**
         * An int here, while CutPriceBuyBean and MallCommitOrderBean hold order_id as a String, so
         * moving an id between them needs a conversion.
         */
        private int order_id;

        private String order_no;

        /**
         * pay_status and refund_type are plain ints; no constants or checks here limit them to
         * particular codes.
         */
        private int pay_status;

        private String postcode;

        private float rate_amount;

        private float referral_amount;

        private String refund_no;

        private float refund_quan;

        private int refund_type;

        private String telphone;

        /**
         * time, dispose_time and user_send_time are strings, so ordering them or measuring spans
         * between them needs parsing by the caller.
         */
        private String time;
        private String user_delivery_code;

        /**
         * user_freight_id and user_freight_name are set separately; nothing ties the name to the
         * id.
         */
        private int user_freight_id;

        private String user_freight_name;
        private String user_send_time;


        public String getAccept_name() {
            return accept_name;
        }

        public String getAddress() {
            return address;
        }

        public float getAmount() {
            return amount;
        }

        public int getBaohufu() {
            return baohufu;
        }

        public String getContent() {
            return content;
        }

        public String getDispose_idea() {
            return dispose_idea;
        }

        public String getDispose_time() {
            return dispose_time;
        }

        public int getGoods_nums() {
            return goods_nums;
        }

        public int getId() {
            return id;
        }

        public String getImg_list() {
            return img_list;
        }

        public String getMobile() {
            return mobile;
        }

        public int getOrder_goods_id() {
            return order_goods_id;
        }

        public int getOrder_id() {
            return order_id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public int getPay_status() {
            return pay_status;
        }

        public String getPostcode() {
            return postcode;
        }

        public float getRate_amount() {
            return rate_amount;
        }

        public float getReferral_amount() {
            return referral_amount;
        }

        public String getRefund_no() {
            return refund_no;
        }

        public float getRefund_quan() {
            return refund_quan;
        }

        public int getRefund_type() {
            return refund_type;
        }

        public String getTelphone() {
            return telphone;
        }

        public String getTime() {
            return time;
        }

        public String getUser_delivery_code() {
            return user_delivery_code;
        }

        public int getUser_freight_id() {
            return user_freight_id;
        }

        public String getUser_freight_name() {
            return user_freight_name;
        }

        public String getUser_send_time() {
            return user_send_time;
        }

        public void setAccept_name(String accept_name) {
            this.accept_name = accept_name;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAmount(float amount) {
            this.amount = amount;
        }

        public void setBaohufu(int baohufu) {
            this.baohufu = baohufu;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDispose_idea(String dispose_idea) {
            this.dispose_idea = dispose_idea;
        }

        public void setDispose_time(String dispose_time) {
            this.dispose_time = dispose_time;
        }

        public void setGoods_nums(int goods_nums) {
            this.goods_nums = goods_nums;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImg_list(String img_list) {
            this.img_list = img_list;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setOrder_goods_id(int order_goods_id) {
            this.order_goods_id = order_goods_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }

        public void setPostcode(String postcode) {
            this.postcode = postcode;
        }

        public void setRate_amount(float rate_amount) {
            this.rate_amount = rate_amount;
        }

        public void setReferral_amount(float referral_amount) {
            this.referral_amount = referral_amount;
        }

        public void setRefund_no(String refund_no) {
            this.refund_no = refund_no;
        }

        public void setRefund_quan(float refund_quan) {
            this.refund_quan = refund_quan;
        }

        public void setRefund_type(int refund_type) {
            this.refund_type = refund_type;
        }

        public void setTelphone(String telphone) {
            this.telphone = telphone;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setUser_delivery_code(String user_delivery_code) {
            this.user_delivery_code = user_delivery_code;
        }

        public void setUser_freight_id(int user_freight_id) {
            this.user_freight_id = user_freight_id;
        }

        public void setUser_freight_name(String user_freight_name) {
            this.user_freight_name = user_freight_name;
        }

        public void setUser_send_time(String user_send_time) {
            this.user_send_time = user_send_time;
        }
    }


}
