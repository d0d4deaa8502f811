/*
 * Carries a flat set of values for one user record: string ids, nickname, headimg, angel_hello, an
 * errcode/errmsg pair and several int flags. Each value sits in a private field behind a getter
 * and setter that store and return it unchanged. Int fields default to 0 and strings to null until
 * set, so a value that was never set reads the same as an explicit 0.
 */
package com.syrinor.app.entity;

import java.io.Serializable;

/**
 * Implements Serializable with no explicit serialVersionUID, so the runtime derives one from the
 * class shape. Adding, removing or retyping a field changes that value, and instances written
 * earlier then fail to deserialize with InvalidClassException.
 */
public class AngelUserInfo implements Serializable {

    private String angel_hello;
    private String chat_id;
    /**
     * Nothing in this class links errcode to errmsg or checks either value.
     */
    private int errcode;
    private String errmsg;
    private String headimg;
    private int is_angel;
    private int is_getred;
    private int is_service;
    private int isfriend;
    private String nickname;
    private int team_id;
    private int times;
    private int user_is_angel;
    private String userid;
    /**
     * Unlike is_angel, isfriend and the other int fields, istiming is a String, so it accepts any
     * text, including null or an empty string, and needs parsing before any numeric use.
     */
    private String  istiming;

    public String getAngel_hello() {
        return angel_hello;
    }

    public String getChat_id() {
        return chat_id;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public String getHeadimg() {
        return headimg;
    }

    public int getIs_angel() {
        return is_angel;
    }

    public int getIs_getred() {
        return is_getred;
    }

    public int getIs_service() {
        return is_service;
    }

    public int getIsfriend() {
        return isfriend;
    }

    public String getNickname() {
        return nickname;
    }

    public int getTeam_id() {
        return team_id;
    }

    public int getTimes() {
        return times;
    }

    public int getUser_is_angel() {
        return user_is_angel;
    }

    public String getUserid() {
        return userid;
    }

    public void setAngel_hello(String angel_hello) {
        this.angel_hello = angel_hello;
    }

    public void setChat_id(String chat_id) {
        this.chat_id = chat_id;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setIs_angel(int is_angel) {
        this.is_angel = is_angel;
    }

    public void setIs_getred(int is_getred) {
        this.is_getred = is_getred;
    }

    public void setIs_service(int is_service) {
        this.is_service = is_service;
    }

    public void setIsfriend(int isfriend) {
        this.isfriend = isfriend;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setTeam_id(int team_id) {
        this.team_id = team_id;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public void setUser_is_angel(int user_is_angel) {
        this.user_is_angel = user_is_angel;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * These accessors sit apart from the rest but behave the same way, with no conversion or
     * validation.
     */
    public String getIstiming() {
        return istiming;
    }

    public void setIstiming(String istiming) {
        this.istiming = istiming;
    }
}
