/*
 * Holds payment parameters as public Strings, all null until assigned; timestamp and noncestr are
 * text, not numbers.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

/**
 * @描述：微信支付
 **/
public class WXPayBean extends BaseBean{

    public String appid;
    public String noncestr;
    public String order_no;
    public String orderid;
    public String package_value;
    public String partnerid;
    public String prepayid;
    public String sign;
    public String timestamp;
    public String signtype;

    public String extdata;
}
