/*
 * Minimal user record with headimg, nickname, an int userid and an isfirst int, each behind a
 * pass-through getter and setter. Unlike several sibling entities, it is not Serializable.
 */
package com.syrinor.app.entity;

public class UserBriefInfo {

    private String headimg;
    private String nickname;
    private int userid;

    /**
     * Defaults to 0 until set and accepts any int; nothing here limits it to 0 or 1.
     */
    private int isfirst ;

    public String getHeadimg() {
        return headimg;
    }

    public String getNickname() {
        return nickname;
    }

    public int getUserid() {
        return userid;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getIsfirst() {
        return isfirst;
    }

    public void setIsfirst(int isfirst) {
        this.isfirst = isfirst;
    }
}
