/*
 * Holds one topic's header data, namely counts, images, owner fields and share data, in private
 * fields with plain accessors that check nothing. Unset Strings and share read null, and unset
 * ints read 0.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

public class TopicTopBean extends  BaseBean{

    /**
     * ask_count and view_count are plain ints stored as set; nothing here updates them.
     */
    private int ask_count;
    private String description;
    private String headimg;
    private int id;
    private String img;
    /**
     * is_home and isfav are int flags, not booleans, so they are tested by comparing to a number.
     */
    private int is_home;
    private int isfav;
    private String name;
    private String nickname;
    /**
     * ShareInfo here is the top-level type of this package, not TeamDetailBean's nested ShareInfo,
     * since no import brings the nested class into scope; the two are not interchangeable.
     */
    private ShareInfo share;
    private String url;
    /**
     * userid, nickname and headimg sit beside the topic's own id, so id and userid are separate
     * numbers.
     */
    private int userid;
    private int view_count;

    public int getAsk_count() {
        return ask_count;
    }

    public String getDescription() {
        return description;
    }

    public String getHeadimg() {
        return headimg;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getIs_home() {
        return is_home;
    }

    public int getIsfav() {
        return isfav;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public ShareInfo getShare() {
        return share;
    }

    public String getUrl() {
        return url;
    }

    public int getUserid() {
        return userid;
    }

    public int getView_count() {
        return view_count;
    }

    public void setAsk_count(int ask_count) {
        this.ask_count = ask_count;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIs_home(int is_home) {
        this.is_home = is_home;
    }

    public void setIsfav(int isfav) {
        this.isfav = isfav;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setShare(ShareInfo share) {
        this.share = share;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setView_count(int view_count) {
        this.view_count = view_count;
    }
}
