/*
 * Holds one admire entry: time, amount, user id, nickname, avatar and VIP flag, all private with
 * getters and setters that read and assign the fields unchanged. add_time is kept as a String, not
 * parsed. The ints default to 0 and the strings to null.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

public class DynamicAdmireListBean extends BaseBean{

    private String add_time;
    /**
     * An int, so any fractional amount is not representable here.
     */
    private int amount;
    private String headimg;
    private int is_vip;
    private String nickname;
    private int userid;

    public String getAdd_time() {
        return add_time;
    }

    public int getAmount() {
        return amount;
    }

    public String getHeadimg() {
        return headimg;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public String getNickname() {
        return nickname;
    }

    public int getUserid() {
        return userid;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    /**
     * Stores the value as given, with no check that it is 0 or 1.
     */
    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }
}
