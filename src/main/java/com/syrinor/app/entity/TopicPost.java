/*
 * Collects the inputs for one topic post: field and team choice, topic type and title, text
 * content, a coin amount, picture uploads, a video cover and some boolean options. The fields have
 * package access, so classes in this package can read them directly as well as through the
 * accessors. It only stores values; nothing validates them or keeps fieldid in step with
 * fieldTitle, or teamid with teamName.
 */
package com.syrinor.app.entity;

import java.util.List;

public class TopicPost {

    String fieldTitle;
    String teamName;
    int fieldid;
    int tid;
    int teamid;
    int topicType;
    /**
     * picList stays null until setPicList is called, and the setter keeps the caller's list, not a
     * copy.
     */
    List<FileUploadPair> picList;
    String topicTitle;
    /**
     * coin is a String, unlike the int ids, so it must be parsed before any numeric use.
     */
    String coin;
    /**
     * The accessors isPk/setPk and isAnonymous/setAnonymous give bean properties pk and anonymous,
     * while the fields keep the is prefix, so field-based and accessor-based mapping see different
     * names.
     */
    boolean isPk;
    boolean teamIsChecked;
    boolean isAnonymous;
    String content;
    String videoCoverPic;

    public String getCoin() {
        return coin;
    }

    public String getContent() {
        return content;
    }

    public String getFieldTitle() {
        return fieldTitle;
    }

    public int getFieldid() {
        return fieldid;
    }

    public List<FileUploadPair> getPicList() {
        return picList;
    }

    public String getTeamName() {
        return teamName;
    }

    public int getTeamid() {
        return teamid;
    }

    public int getTid() {
        return tid;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public int getTopicType() {
        return topicType;
    }

    public boolean isAnonymous() {
        return isAnonymous;
    }

    public boolean isPk() {
        return isPk;
    }

    public boolean isTeamIsChecked() {
        return teamIsChecked;
    }

    public void setAnonymous(boolean anonymous) {
        isAnonymous = anonymous;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFieldTitle(String fieldTitle) {
        this.fieldTitle = fieldTitle;
    }

    public void setFieldid(int fieldid) {
        this.fieldid = fieldid;
    }

    public void setPicList(List<FileUploadPair> picList) {
        this.picList = picList;
    }

    public void setPk(boolean pk) {
        isPk = pk;
    }

    public void setTeamIsChecked(boolean teamIsChecked) {
        this.teamIsChecked = teamIsChecked;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setTeamid(int teamid) {
        this.teamid = teamid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public void setTopicType(int topicType) {
        this.topicType = topicType;
    }

    public String getVideoCoverPic() {
        return videoCoverPic;
    }

    public void setVideoCoverPic(String videoCoverPic) {
        this.videoCoverPic = videoCoverPic;
    }
}
