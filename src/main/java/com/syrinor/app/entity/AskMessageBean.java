/*
 * Holds one question-and-answer message as private fields with plain getters and setters, none of
 * which checks or converts its input. It implements Serializable, and every field is a String or
 * an int, so a whole instance can be written out and read back by Java serialization. Unset String
 * fields read as null and unset int fields read as 0.
 */
package com.syrinor.app.entity;

import java.io.Serializable;

//问答信息
public class AskMessageBean implements Serializable{

    /**
     * add_time is kept as text, so any date ordering or arithmetic must parse it first.
     */
    private String add_time;
    private int ask_id;
    private String content;
    private String form_headimg;
    private String form_nickname;
    private int form_userid;
    private int is_privacy;//是否私信，1是私信，0不是
    /**
     * is_read is an int rather than a boolean, so callers compare it to a number; a fresh instance
     * reads 0.
     */
    private int is_read;
    private String subtitle;
    private String title;

    public String getAdd_time() {
        return add_time;
    }

    public int getAsk_id() {
        return ask_id;
    }

    public String getContent() {
        return content;
    }

    public String getForm_headimg() {
        return form_headimg;
    }

    public String getForm_nickname() {
        return form_nickname;
    }

    public int getForm_userid() {
        return form_userid;
    }

    public int getIs_privacy() {
        return is_privacy;
    }

    public int getIs_read() {
        return is_read;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setAsk_id(int ask_id) {
        this.ask_id = ask_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setForm_headimg(String form_headimg) {
        this.form_headimg = form_headimg;
    }

    public void setForm_nickname(String form_nickname) {
        this.form_nickname = form_nickname;
    }

    public void setForm_userid(int form_userid) {
        this.form_userid = form_userid;
    }

    public void setIs_privacy(int is_privacy) {
        this.is_privacy = is_privacy;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
