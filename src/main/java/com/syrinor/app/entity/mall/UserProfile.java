/*
 * Holds a user's profile as five Strings: add_time, headimg, nickname, user_id and weixin. Every
 * value, including user_id and add_time, is text, so numeric comparison or time handling needs
 * parsing first. PintuanMember stores user_id as an int, so matching a member to a profile needs a
 * conversion.
 */
package com.syrinor.app.entity.mall;

public class UserProfile {

    private String add_time;
    private String headimg;
    private String nickname;
    private String user_id;
    private String weixin;

    public String getAdd_time() {
        return add_time;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }
}
