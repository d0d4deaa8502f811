/*
 * Holds a sign-in log result: an int state, a day count, and a list of SignPointsBean per day, all
 * private with plain get and set methods. daylist is null until set, and the setter keeps the
 * caller's list reference.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

import java.util.List;

public class ContinueSignLogBean extends BaseBean{

    private int state;
    private int days;
    private List<SignPointsBean> daylist;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public List<SignPointsBean> getDaylist() {
        return daylist;
    }

    public void setDaylist(List<SignPointsBean> daylist) {
        this.daylist = daylist;
    }

}
