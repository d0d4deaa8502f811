/*
 * Holds seven fields of one comment entry, nickname through create_time, each behind a getter and
 * a setter that store and return the value unchanged.
 */
package com.syrinor.app.entity.award;

/**
 * 中奖评论
 */
public class Comment {

    private String nickname;
    private String headimg;
    /**
     * is_vip and level are bare ints with no range check; both read 0 until set.
     */
    private int is_vip;
    private int level;
    private String content;
    /**
     * img is a single string, so an entry carries at most one image reference here.
     */
    private String img;
    private String create_time;

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimg() {
        return headimg;
    }

    public int getLevel() {
        return level;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
