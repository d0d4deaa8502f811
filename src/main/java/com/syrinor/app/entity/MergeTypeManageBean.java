/*
 * Holds one option record and extends BaseBean with itself as the type argument. Besides its own
 * fields it reads and writes errmsg, which is not declared here, so it relies on that field being
 * visible from BaseBean. Each accessor is a direct read or write with no logic linking them.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

public class MergeTypeManageBean extends BaseBean<MergeTypeManageBean> {
    private String add_time;
    private int fishing_id;
    private int hours;
    private int infotype;
    private int pin_type_id;
    /**
     * price is an int in this class, whereas PinTypeInfo in MergeLaunchInfoBean holds price as a
     * String, so a value like "12.50" must be converted, losing its fraction, before it fits here.
     */
    private int price;
    private int status;
    /**
     * zd_dates is a single String, as in MergeLaunchInfoBean.PinTypeInfo, so values can move
     * between the two without conversion.
     */
    private String zd_dates;
    private String zd_end_time;
    private String zd_start_time;

    public String getAdd_time() {
        return add_time;
    }

    /**
     * Returns the inherited errmsg field under the name getErrmsgX, without any conversion.
     */
    public String getErrmsgX() {
        return errmsg;
    }

    public int getFishing_id() {
        return fishing_id;
    }

    public int getHours() {
        return hours;
    }

    public int getInfotype() {
        return infotype;
    }

    public int getPin_type_id() {
        return pin_type_id;
    }

    public int getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    public String getZd_dates() {
        return zd_dates;
    }

    public String getZd_end_time() {
        return zd_end_time;
    }

    public String getZd_start_time() {
        return zd_start_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    /**
     * Writes the same inherited errmsg field that getErrmsgX reads.
     */
    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setFishing_id(int fishing_id) {
        this.fishing_id = fishing_id;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public void setInfotype(int infotype) {
        this.infotype = infotype;
    }

    public void setPin_type_id(int pin_type_id) {
        this.pin_type_id = pin_type_id;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setZd_dates(String zd_dates) {
        this.zd_dates = zd_dates;
    }

    public void setZd_end_time(String zd_end_time) {
        this.zd_end_time = zd_end_time;
    }

    public void setZd_start_time(String zd_start_time) {
        this.zd_start_time = zd_start_time;
    }
}
