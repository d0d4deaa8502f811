package com.syrinor.app.entity;

import java.util.List;

/**
 * Draft of a shop comment, kept as JSON under "temp_publish_comment" in SP_SAVE_PUBLISH_INFO.
 */
public class TempCommentBean {
    private String content;
    private String score;
    private boolean anonymous;
    private List<FileUploadPair> picList;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public List<FileUploadPair> getPicList() {
        return picList;
    }

    public void setPicList(List<FileUploadPair> picList) {
        this.picList = picList;
    }
}
