/*
 * Holds one message entry: sender details, content, text timestamps and several int flags, each
 * through a getter and setter that pass values straight through. No field depends on another and
 * nothing is validated, so a null string or a 0 flag may mean the value was never set.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

public class MsgCommentBean extends BaseBean {
    private String add_time;
    private String content;
    private String form_headimg;
    private String form_nickname;
    private int form_userid;
    /**
     * from_is_vip, is_privacy and is_read are ints holding flags; any int is accepted, and each
     * reads 0 before it is set.
     */
    private int from_is_vip;
    private String info_img;
    /**
     * The field is named infoid, but its accessors are getInfo_id and setInfo_id, so under
     * JavaBeans naming the property is info_id, not infoid.
     */
    private int infoid;
    private int infotype;
    private int is_privacy;
    private int is_read;
    private String subtitle;
    private String title;

    public String getAdd_time() {
        return add_time;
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

    public int getFrom_is_vip() {
        return from_is_vip;
    }

    public int getInfo_id() {
        return infoid;
    }

    public String getInfo_img() {
        return info_img;
    }

    public int getInfotype() {
        return infotype;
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

    public void setFrom_is_vip(int from_is_vip) {
        this.from_is_vip = from_is_vip;
    }

    public void setInfo_id(int infoid) {
        this.infoid = infoid;
    }

    public void setInfo_img(String info_img) {
        this.info_img = info_img;
    }

    public void setInfotype(int infotype) {
        this.infotype = infotype;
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
