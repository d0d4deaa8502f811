/*
 * Generic response holder where T types the single objects (share, info, weather, body,
 * last_alipay_info) and the list elements (category, shoplist, city, data). The remaining fields
 * are fixed-type scalars and strings. It extends BaseBean with the same type argument.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

import java.util.List;

public class BaseEntity<T> extends BaseBean<T> {

    public int points;
    public String server_time;

    public T share;
    public T info;
    public String       order_no;
    public String       orderid;
    public String       url;
    public T            last_alipay_info;
    public int          pay_status;
    public T weather;
    public int          order_id;
    /** 支付宝支付信息 */
    public String alipaybody;
    public List<String> img_list;

    public boolean show_hot;
    /**
     * These lists are not initialized and stay null when no value is assigned.
     */
    public List<T> category;
    public List<T> shoplist;
    public List<T> city;
    public List<T> data;
    public T body;
    public  int ask_id ;
    public float no_delivery_price;
    public float order_amount;
    public int allcount;
    public String html;
    public int infoid;
}
