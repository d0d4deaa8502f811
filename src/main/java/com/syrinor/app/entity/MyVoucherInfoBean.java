/*
 * Pairs a VoucherInfo with a MallOrderTotal, each a static nested holder of float amounts, with
 * VoucherInfo also holding int ids. The outer class stores the two references as given and leaves
 * both null until set.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

public class MyVoucherInfoBean extends BaseBean {
    private VoucherInfo info;
    private MallOrderTotal mall_order_total;

    public VoucherInfo getInfo() {
        return info;
    }

    public MallOrderTotal getMall_order_total() {
        return mall_order_total;
    }

    public void setInfo(VoucherInfo info) {
        this.info = info;
    }

    public void setMall_order_total(MallOrderTotal mall_order_total) {
        this.mall_order_total = mall_order_total;
    }

    /**
     * Both totals are float, which keeps about seven significant digits, so amounts are
     * approximate: 0.1f is stored as roughly 0.100000001.
     */
    public static class MallOrderTotal {
        /**
         * 待入账
         */
        private float dairuzhang;
        /**
         * 已入账
         */
        private float yiruzhang;

        public float getDairuzhang() {
            return dairuzhang;
        }

        public float getYiruzhang() {
            return yiruzhang;
        }

        public void setDairuzhang(float dairuzhang) {
            this.dairuzhang = dairuzhang;
        }

        public void setYiruzhang(float yiruzhang) {
            this.yiruzhang = yiruzhang;
        }
    }

    public static class VoucherInfo {
        /**
         * balance, received and sendout are floats, so the same approximation applies, and each
         * reads 0.0 before it is set.
         */
        private float balance;
        private int id;
        private float received;
        private float sendout;
        private int userid;

        public float getBalance() {
            return balance;
        }

        public int getId() {
            return id;
        }

        public float getReceived() {
            return received;
        }

        public float getSendout() {
            return sendout;
        }

        public int getUserid() {
            return userid;
        }

        public void setBalance(float balance) {
            this.balance = balance;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setReceived(float received) {
            this.received = received;
        }

        public void setSendout(float sendout) {
            this.sendout = sendout;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }
    }

}
