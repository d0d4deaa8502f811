/*
 * Holds one submitted message and its reply, each text paired with a time string, plus a boolean
 * flag, all stored and returned as given.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

public class FeedBackDate extends BaseBean {
    private String add_time;
    private String content;
    /**
     * This field stays null until setReply_content runs.
     */
    private String reply_content;
    private String reply_time;
    /**
     * The flag starts false; this capitalized field is read by getTag() and written by
     * setTag(boolean).
     */
    private boolean Tag = false;

    public String getAdd_time() {
        return add_time;
    }

    public String getContent() {
        return content;
    }

    public String getReply_content() {
        return reply_content;
    }

    public String getReply_time() {
        return reply_time;
    }

    public boolean getTag() {return Tag;}

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setReply_content(String reply_content) {
        this.reply_content = reply_content;
    }

    public void setReply_time(String reply_time) {
        this.reply_time = reply_time;
    }

    public void setTag(boolean tag) {
        Tag = tag;
    }
}
