/*
 * Holds one message's userid, headurl, imgurl, text value, sounds, int type and two boolean flags,
 * each behind a plain accessor.
 */
package com.syrinor.app.entity;

import java.io.Serializable;

public class ChatMessageInfo implements Serializable {

    private String headurl;
    private String imgurl;
    /**
     * Both flags default to false until their setters run.
     */
    private boolean is_privacy;
    private boolean is_ask;
    private String sounds;
    /**
     * Defaults to 0, and nothing here restricts which ints are stored.
     */
    private int type;
    private int userid;
    private String value;

    public String getHeadurl() {
        return headurl;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getSounds() {
        return sounds;
    }

    public int getType() {
        return type;
    }

    public int getUserid() {
        return userid;
    }

    public String getValue() {
        return value;
    }

    /**
     * The boolean accessors are named is_ask() and is_privacy(), not getIs_ask or isIs_ask, so
     * callers must use these exact names; they do not follow the get/is pattern the setters
     * suggest.
     */
    public boolean is_ask() {
        return is_ask;
    }

    public boolean is_privacy() {
        return is_privacy;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setIs_ask(boolean is_ask) {
        this.is_ask = is_ask;
    }

    public void setIs_privacy(boolean is_privacy) {
        this.is_privacy = is_privacy;
    }

    public void setSounds(String sounds) {
        this.sounds = sounds;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
