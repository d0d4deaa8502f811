/*
 * Holds ids, author fields, text, sound, photo and label lists, counters and status ints as
 * private fields behind pass-through getters and setters. The two lists are held by reference.
 * Several ids and flags use different types here than in sibling entities.
 */
package com.syrinor.app.entity;

import java.util.List;

/**
 * Description: 问答详情页需要数据
 */
public class QuestionDetail {

    private String add_time;
    private int ask_id;
    /**
     * coin, goodcount and replycount default to 0, and the setters accept any int, including
     * negatives.
     */
    private int coin;
    private String content;
    private int goodcount;
    private String headimg;
    /**
     * is_angel is a String here, while AngelUserInfo and AskCommentInfo keep it as an int, so
     * comparisons across these types need explicit conversion.
     */
    private String is_angel;
    /**
     * is_end, is_privacy and status default to 0, and nothing here restricts them to particular
     * values.
     */
    private int is_end;
    private int is_privacy;
    /**
     * Both lists start null and stay null until set, so callers must null-check before iterating.
     */
    private List<String> labellist;
    private String nickname;
    private List<String> photolist;
    private int replycount;
    private String sound;
    private int status;
    /**
     * userid is a String here but an int in AskCommentInfo, ChatMessageInfo, StarReviewInfo and
     * UserBriefInfo.
     */
    private String userid;

    public String getAdd_time() {
        return add_time;
    }

    public int getAsk_id() {
        return ask_id;
    }

    public int getCoin() {
        return coin;
    }

    public String getContent() {
        return content;
    }

    public int getGoodcount() {
        return goodcount;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getIs_angel() {
        return is_angel;
    }

    public int getIs_end() {
        return is_end;
    }

    public int getIs_privacy() {
        return is_privacy;
    }

    public List<String> getLabellist() {
        return labellist;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Returns the stored list itself, not a copy, so later changes by whoever passed it in appear
     * here too.
     */
    public List<String> getPhotolist() {
        return photolist;
    }

    public int getReplycount() {
        return replycount;
    }

    public String getSound() {
        return sound;
    }

    public int getStatus() {
        return status;
    }

    public String getUserid() {
        return userid;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setAsk_id(int ask_id) {
        this.ask_id = ask_id;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGoodcount(int goodcount) {
        this.goodcount = goodcount;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setIs_angel(String is_angel) {
        this.is_angel = is_angel;
    }

    public void setIs_end(int is_end) {
        this.is_end = is_end;
    }

    public void setIs_privacy(int is_privacy) {
        this.is_privacy = is_privacy;
    }

    public void setLabellist(List<String> labellist) {
        this.labellist = labellist;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhotolist(List<String> photolist) {
        this.photolist = photolist;
    }

    public void setReplycount(int replycount) {
        this.replycount = replycount;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

}
