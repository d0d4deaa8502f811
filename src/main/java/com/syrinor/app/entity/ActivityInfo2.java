/*
 * Plain data holder for one activity record: ten private fields, each with a matching getter and
 * setter that store and return the value unchanged, with no validation or derived values.
 */
package com.syrinor.app.entity;

public class ActivityInfo2 {

    /**
     * The int fields id, act_type, fishing_id and status read as 0 until set, and the String
     * fields read as null, so a caller cannot tell an unset number from a real 0.
     */
    private int id;
    private String title;
    private String errmsg;
    private String nickname;
    private String add_time;
    private String detail;
    private int act_type;
    private String fy_date;
    private int fishing_id;
    private int status;

    /**
     * Accessor names keep the underscores of the field names, as in getAct_type, so any mapping by
     * property name sees those exact spellings.
     */
    public int getAct_type() {
        return act_type;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getDetail() {
        return detail;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getFishing_id() {
        return fishing_id;
    }

    public String getFy_date() {
        return fy_date;
    }

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setAct_type(int act_type) {
        this.act_type = act_type;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setFishing_id(int fishing_id) {
        this.fishing_id = fishing_id;
    }

    public void setFy_date(String fy_date) {
        this.fy_date = fy_date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
