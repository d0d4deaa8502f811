/*
 * Pairs a WithdrawAmountInfo holding three int values with an AlipayAccountInfo holding an email
 * and a name. Both are nested static classes with plain accessors. The outer bean only holds the
 * two references, each null until set, so getInfo().getAlipay() throws NullPointerException on a
 * fresh instance.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

public class WithdrawTypeBean extends BaseBean {

    private WithdrawAmountInfo info;
    private AlipayAccountInfo last_alipay_info;

    public WithdrawAmountInfo getInfo() {
        return info;
    }

    public AlipayAccountInfo getLast_alipay_info() {
        return last_alipay_info;
    }

    public void setInfo(WithdrawAmountInfo info) {
        this.info = info;
    }

    public void setLast_alipay_info(AlipayAccountInfo last_alipay_info) {
        this.last_alipay_info = last_alipay_info;
    }

    public static class WithdrawAmountInfo {

        /**
         * alipay, lediaopay and tenpay are ints, so fractional values cannot be held here; each
         * reads 0 when unset.
         */
        private int alipay;
        private int lediaopay;
        private int tenpay;

        public int getAlipay() {
            return alipay;
        }

        public int getLediaopay() {
            return lediaopay;
        }

        public int getTenpay() {
            return tenpay;
        }

        public void setAlipay(int alipay) {
            this.alipay = alipay;
        }

        public void setLediaopay(int lediaopay) {
            this.lediaopay = lediaopay;
        }

        public void setTenpay(int tenpay) {
            this.tenpay = tenpay;
        }
    }

    public static class AlipayAccountInfo {

        /**
         * Both fields are Strings stored as given, with no format check on alipay_email.
         */
        private String alipay_email;
        private String alipay_name;

        public String getAlipay_email() {
            return alipay_email;
        }

        public String getAlipay_name() {
            return alipay_name;
        }

        public void setAlipay_email(String alipay_email) {
            this.alipay_email = alipay_email;
        }

        public void setAlipay_name(String alipay_name) {
            this.alipay_name = alipay_name;
        }
    }
}
