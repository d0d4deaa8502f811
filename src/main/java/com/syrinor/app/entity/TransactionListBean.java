/*
 * Holds one order in public fields, with nested TransactionUserInfo for user data and OrderMsg for
 * two message strings; it adds no methods to BaseBean.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

/**
 * @描述：订单
 **/
public class TransactionListBean extends BaseBean<TransactionListBean> {
    public String address;
    public int buy_count;
    public String comments;
    public String desc;
    public String end_time;
    public String meet_time;
    public String orderid;
    /**
     * price, unit_price and buy_count are separate ints; nothing here derives price from
     * unit_price times buy_count.
     */
    public int price;
    public String remark;
    public String times_txt;
    public int unit_price;
    public String unit_txt;
    public int pay_status;      //支付、退款状态：1等待支付；2已支付等待确认；3已付待上钩；4现场已上钩；5已成交；9买家撤销；10卖家手动退款；0卖家未处理
    public int is_comments;

    public String add_time;             //下单时间
    public int order_status;               //状态
    public int is_timing;               // 渔获定制： 1为渔获定制
    public int act;                       // 操作
    public int onoff_line;                // 线上约钓 or  线下约钓
    public TransactionUserInfo userinfo;
    /**
     * order_msg's type is nested inside TransactionUserInfo but the field sits on the order
     * itself, so it is set independently of userinfo.
     */
    public TransactionUserInfo.OrderMsg order_msg;
    public static class TransactionUserInfo {        // 约钓者

        public String headimg;
        public String nickname;
        public String pro;
        public String company;
        public String uname;
        public int userid;

        public static class OrderMsg {
            public String msg;
            public String msg1;
        }
    }
}
