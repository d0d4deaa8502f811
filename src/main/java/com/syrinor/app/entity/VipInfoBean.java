/*
 * Holds VIP state as an int is_vip, an int vip_level and a String vip_end_time, through plain
 * accessors; the end time is text, so comparing it with a date needs parsing first.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

public class VipInfoBean extends BaseBean {

    private int is_vip;
    private String vip_end_time;
    private int vip_level;

    public int getIs_vip() {
        return is_vip;
    }

    public String getVip_end_time() {
        return vip_end_time;
    }

    public int getVip_level() {
        return vip_level;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setVip_end_time(String vip_end_time) {
        this.vip_end_time = vip_end_time;
    }

    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
    }
}
