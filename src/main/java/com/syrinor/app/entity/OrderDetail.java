/*
 * Holds one order's details as public fields. Buyer data sits in the nested OrderUserInfo, and a
 * pair of message strings sits in OrderMessage, which is nested inside OrderUserInfo and
 * referenced by order_msg. There are no accessors, so code reads and writes the fields directly.
 */
package com.syrinor.app.entity;

public class OrderDetail {
    public String address;
    public int pay_status;
    public String times_txt;
    public int order_status;
    public String remark;
    public int is_timing;//是否计时
    public String desc;
    public int is_comments;
    public String comments;
    public String add_time;
    public String meet_time;
    public int price;
    public int unit_price;//单价
    public String unit_txt;
    public OrderUserInfo userinfo;
    public int onoff_line;//线上或线下
    public String orderid;
    public int act;
    public OrderUserInfo.OrderMessage order_msg;
    public int buy_count;
    public String end_time;

    public static class OrderUserInfo{

        public int userid;
        public String uname;
        public String nickname;
        public String headimg;
        public String company;
        public String pro;

        public static class OrderMessage {

            public String msg;
            public String msg1;
        }
    }
}
