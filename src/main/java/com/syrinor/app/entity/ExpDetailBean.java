package com.syrinor.app.entity;

/**
 * One entry of a team's points (经验) history; point is negative for a deduction.
 */
public class ExpDetailBean {
    private String remark;
    private String add_time;
    private int point;

    public String getRemark() {
        return remark;
    }

    public String getAdd_time() {
        return add_time;
    }

    public int getPoint() {
        return point;
    }
}
