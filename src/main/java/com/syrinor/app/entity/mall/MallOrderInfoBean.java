/*
 * Holds one order's data as a tree. The outer object extends BaseBean and carries an order-level
 * info object and a list of goods entries. Each goods entry may carry its own refund object and a
 * list of button objects, and the info object may carry a MallPintuanGroup. Every class here is a
 * plain holder: setters store arguments unchanged and getters return them, so no total is checked
 * or recomputed. Unset numbers read as 0, and unset strings and objects read as null.
 */
package com.syrinor.app.entity.mall;

import com.syrinor.app.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 商城 订单 Info 数据解析
 */

public class MallOrderInfoBean extends BaseBean {
    /**
     * Null until set, which callers must tell apart from an empty list.
     */
    private List<MallOrderGoods> goods_list;
    /**
     * Order-level values live here and per-item values live in each MallOrderGoods. Names such as
     * fan_quan, honor_zk and yong_quan appear at both levels, but nothing here links an order
     * value to the sum of its item values.
     */
    private MallOrderInfo order_info;

    public List<MallOrderGoods> getGoods_list() {
        return goods_list;
    }

    public MallOrderInfo getOrder_info() {
        return order_info;
    }

    /**
     * Keeps the caller's list reference, so changes the caller makes afterwards show through
     * getGoods_list.
     */
    public void setGoods_list(List<MallOrderGoods> goods_list) {
        this.goods_list = goods_list;
    }

    public void setOrder_info(MallOrderInfo order_info) {
        this.order_info = order_info;
    }

    /**
     * Three strings with no behavior. btn_type and color stay raw text and are never parsed into a
     * type or a color value here. It is Serializable, so it can travel inside a serialized
     * MallOrderGoods.
     */
    public static class MallOrderButton implements Serializable {

        private String btn_type;
        private String color;
        private String text;

        public String getBtn_type() {
            return btn_type;
        }

        public String getColor() {
            return color;
        }

        public String getText() {
            return text;
        }

        public void setBtn_type(String btn_type) {
            this.btn_type = btn_type;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * A flat holder of 24 fields that mixes strings, ints and floats. It is Serializable and
     * contains only primitives and strings, so standard Java serialization writes all of it.
     */
    public static class MallOrderRefund implements Serializable {

        private String accept_name;
        private String address;
        /**
         * Stored as a float, so an amount such as 19.99 is held as the nearest float value;
         * display or comparison code has to round instead of testing exact equality.
         */
        private float amount;
        private int baohufu;
        /**
         * content and dispose_idea are free text, stored as given.
         */
        private String content;
        private String dispose_idea;
        private String dispose_time;
        private int goods_nums;
        private int id;
        /**
         * Held as a single String rather than a list; any splitting into parts is left to the
         * caller.
         */
        private String img_list;
        private String mobile;
        /**
         * order_goods_id and order_id are ints here, while MallOrderInfo stores order_id as a
         * String, so comparing them needs a conversion on one side.
         */
        private int order_goods_id;
        private int order_id;
        private String order_no;
        private int pay_status;
        private String postcode;
        /**
         * Kept apart from amount; nothing here derives one from the other.
         */
        private float referral_amount;
        private String refund_no;
        /**
         * refund_type and pay_status are raw ints with no named constants here, and a never-set
         * value reads as 0.
         */
        private int refund_type;
        private String telphone;
        /**
         * time, dispose_time and user_send_time are unparsed strings.
         */
        private String time;
        private String user_delivery_code;
        /**
         * user_freight_id is an int while user_delivery_code is a String; each is stored as given.
         */
        private int user_freight_id;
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

        public float getReferral_amount() {
            return referral_amount;
        }

        public String getRefund_no() {
            return refund_no;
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

        public void setReferral_amount(float referral_amount) {
            this.referral_amount = referral_amount;
        }

        public void setRefund_no(String refund_no) {
            this.refund_no = refund_no;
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

        public void setUser_send_time(String user_send_time) {
            this.user_send_time = user_send_time;
        }
    }

    /**
     * One line item of an order, with 18 fields; refund_info and button_list are null until set.
     * It is Serializable, and so are its nested refund and button types. Serializing a goods entry
     * therefore writes them too, provided the List object held in button_list is itself
     * serializable.
     */
    public static class MallOrderGoods implements Serializable {

        /**
         * fan_quan, honor_zk and yong_quan are floats, while spend_baohufu is an int and so holds
         * whole numbers only, meaning a value like 2.5 cannot be stored in it.
         */
        private float fan_quan;
        /**
         * Kept as one String; nothing here parses it.
         */
        private String goods_array;
        private int goods_id;
        private String goods_name;
        /**
         * An int with no lower bound, so 0 or a negative count is stored as given.
         */
        private int goods_nums;
        /**
         * goods_price and real_price are separate stored floats. No method here derives one from
         * the other or from goods_nums, so a line total such as 3 × 12.5 = 37.5 has to be computed
         * by the caller.
         */
        private float goods_price;
        /**
         * Stored as given; no unit conversion happens here.
         */
        private float goods_weight;
        private float honor_zk;
        private int id;
        private String img;
        /**
         * An int rather than a boolean; it reads 0 when unset.
         */
        private int is_send;
        /**
         * Together with goods_id this forms the same pair MallGoodsKey holds, so a key can be
         * built from getGoods_id and getProduct_id.
         */
        private int product_id;
        private float real_price;
        private float referral_promotions;
        /**
         * Null when no refund data was set, so callers must check before reading its fields.
         */
        private MallOrderRefund refund_info;
        private int spend_baohufu;
        private float yong_quan;

        /**
         * Returned by reference, so changes made through getButton_list affect this entry.
         */
        private List<MallOrderButton> button_list;

        public List<MallOrderButton> getButton_list() {
            return button_list;
        }

        public float getFan_quan() {
            return fan_quan;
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

        public float getGoods_price() {
            return goods_price;
        }

        public float getGoods_weight() {
            return goods_weight;
        }

        public float getHonor_zk() {
            return honor_zk;
        }

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public int getIs_send() {
            return is_send;
        }

        public int getProduct_id() {
            return product_id;
        }

        public float getReal_price() {
            return real_price;
        }

        public float getReferral_promotions() {
            return referral_promotions;
        }

        public MallOrderRefund getRefund_info() {
            return refund_info;
        }

        public int getSpend_baohufu() {
            return spend_baohufu;
        }

        public float getYong_quan() {
            return yong_quan;
        }

        /**
         * Stores the caller's list itself, so later changes to that list show through
         * getButton_list.
         */
        public void setButton_list(List<MallOrderButton> button_list) {
            this.button_list = button_list;
        }

        public void setFan_quan(float fan_quan) {
            this.fan_quan = fan_quan;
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

        public void setGoods_price(float goods_price) {
            this.goods_price = goods_price;
        }

        public void setGoods_weight(float goods_weight) {
            this.goods_weight = goods_weight;
        }

        public void setHonor_zk(float honor_zk) {
            this.honor_zk = honor_zk;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setIs_send(int is_send) {
            this.is_send = is_send;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public void setReal_price(float real_price) {
            this.real_price = real_price;
        }

        public void setReferral_promotions(float referral_promotions) {
            this.referral_promotions = referral_promotions;
        }

        public void setRefund_info(MallOrderRefund refund_info) {
            this.refund_info = refund_info;
        }

        public void setSpend_baohufu(int spend_baohufu) {
            this.spend_baohufu = spend_baohufu;
        }

        public void setYong_quan(float yong_quan) {
            this.yong_quan = yong_quan;
        }
    }

    /**
     * Order-level holder with 30 fields, including a nested MallPintuanGroup. Unlike the other
     * three nested classes in this file it does not implement Serializable, so passing a
     * MallOrderInfo instance straight to standard Java serialization throws
     * NotSerializableException.
     */
    public static class MallOrderInfo {

        private String accept_name;
        private String address;
        private String create_time;
        /**
         * distribution_status, pay_status, miandan_status and status are separate raw ints, and
         * nothing here keeps them consistent with one another.
         */
        private int distribution_status;
        private float fan_quan;
        /**
         * honor_id is an int while honor_zk is a float, and the two are stored separately.
         */
        private int honor_id;
        private float honor_zk;
        /**
         * An int rather than a boolean; it is 0 when unset.
         */
        private int is_vipcard;
        private float miandan_amount;
        private int miandan_status;
        private String mobile;
        /**
         * order_amount, payable_amount, real_amount, real_freight and promotions are each stored
         * on their own. For example, setting order_amount to 100 and promotions to 10 leaves
         * payable_amount at whatever it held before, or 0 if it was never set.
         */
        private float order_amount;
        /**
         * A String here, whereas MallOrderRefund.order_id is an int.
         */
        private String order_id;
        private String order_no;
        /**
         * A raw string; nothing here loads it or checks it.
         */
        private String order_tip_img;
        /**
         * A String while the status fields are ints; no mapping between them happens here.
         */
        private String order_type;
        private int pay_status;
        private float payable_amount;
        /**
         * Null unless set, so callers must check before calling its getters.
         */
        private MallPintuanGroup pintuan;
        /**
         * Free text, null when unset.
         */
        private String postscript;
        private float promotions;
        private float real_amount;
        private float real_freight;
        private float referral_promotions;
        /**
         * A float with no range check; nothing here limits it to 0–1 or to 0–100.
         */
        private float refund_percentage;
        private int spend_baohufu;
        private int status;
        /**
         * status_title and status_subtitle are stored text, not derived from status.
         */
        private String status_subtitle;
        private String status_title;
        private float yong_quan;

        public String getAccept_name() {
            return accept_name;
        }

        public String getAddress() {
            return address;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getDistribution_status() {
            return distribution_status;
        }

        public float getFan_quan() {
            return fan_quan;
        }

        public int getHonor_id() {
            return honor_id;
        }

        public float getHonor_zk() {
            return honor_zk;
        }

        public int getIs_vipcard() {
            return is_vipcard;
        }

        public float getMiandan_amount() {
            return miandan_amount;
        }

        public int getMiandan_status() {
            return miandan_status;
        }

        public String getMobile() {
            return mobile;
        }

        public float getOrder_amount() {
            return order_amount;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getOrder_tip_img() {
            return order_tip_img;
        }

        public String getOrder_type() {
            return order_type;
        }

        public int getPay_status() {
            return pay_status;
        }

        public float getPayable_amount() {
            return payable_amount;
        }

        public MallPintuanGroup getPintuan() {
            return pintuan;
        }

        public String getPostscript() {
            return postscript;
        }

        public float getPromotions() {
            return promotions;
        }

        public float getReal_amount() {
            return real_amount;
        }

        public float getReal_freight() {
            return real_freight;
        }

        public float getReferral_promotions() {
            return referral_promotions;
        }

        public float getRefund_percentage() {
            return refund_percentage;
        }

        public int getSpend_baohufu() {
            return spend_baohufu;
        }

        public int getStatus() {
            return status;
        }

        public String getStatus_subtitle() {
            return status_subtitle;
        }

        public String getStatus_title() {
            return status_title;
        }

        public float getYong_quan() {
            return yong_quan;
        }

        public void setAccept_name(String accept_name) {
            this.accept_name = accept_name;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setDistribution_status(int distribution_status) {
            this.distribution_status = distribution_status;
        }

        public void setFan_quan(float fan_quan) {
            this.fan_quan = fan_quan;
        }

        public void setHonor_id(int honor_id) {
            this.honor_id = honor_id;
        }

        public void setHonor_zk(float honor_zk) {
            this.honor_zk = honor_zk;
        }

        public void setIs_vipcard(int is_vipcard) {
            this.is_vipcard = is_vipcard;
        }

        public void setMiandan_amount(float miandan_amount) {
            this.miandan_amount = miandan_amount;
        }

        public void setMiandan_status(int miandan_status) {
            this.miandan_status = miandan_status;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setOrder_amount(float order_amount) {
            this.order_amount = order_amount;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public void setOrder_tip_img(String order_tip_img) {
            this.order_tip_img = order_tip_img;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }

        public void setPayable_amount(float payable_amount) {
            this.payable_amount = payable_amount;
        }

        public void setPintuan(MallPintuanGroup pintuan) {
            this.pintuan = pintuan;
        }

        public void setPostscript(String postscript) {
            this.postscript = postscript;
        }

        public void setPromotions(float promotions) {
            this.promotions = promotions;
        }

        public void setReal_amount(float real_amount) {
            this.real_amount = real_amount;
        }

        public void setReal_freight(float real_freight) {
            this.real_freight = real_freight;
        }

        public void setReferral_promotions(float referral_promotions) {
            this.referral_promotions = referral_promotions;
        }

        public void setRefund_percentage(float refund_percentage) {
            this.refund_percentage = refund_percentage;
        }

        public void setSpend_baohufu(int spend_baohufu) {
            this.spend_baohufu = spend_baohufu;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatus_subtitle(String status_subtitle) {
            this.status_subtitle = status_subtitle;
        }

        public void setStatus_title(String status_title) {
            this.status_title = status_title;
        }

        public void setYong_quan(float yong_quan) {
            this.yong_quan = yong_quan;
        }
    }
}
