/*
 * Holds one draft record as a plain mutable object with a field, getter and setter for each value;
 * TempBoxDao copies these fields into a row of the TEMP_BOX table and rebuilds objects from its
 * rows.
 */
package com.syrinor.app.entity.db.tempbox;

/**
 * 草稿箱缓存
 */
public class TempBox {
    /**
     * Row key; it stays null until the object is inserted, when TempBoxDao.updateKeyAfterInsert
     * sets it to the new row id, so a null id means the draft has no row yet.
     */
    private Long id;
    private String time;
    /**
     * The int fields are primitives, so an unset value reads back as 0 rather than null, which
     * matches the NOT NULL integer columns they are stored in.
     */
    private int tid;
    private int topicType;
    private String topicTitle;
    private String content;
    private String picstr;
    private String videoPath;
    private String coin;

    private int fieldid;
    private int teamid;
    private String teamName;
    /**
     * Stored as INTEGER 1 or 0; both getTeamIsChecked and isTeamIsChecked return this field, and
     * the DAO uses getTeamIsChecked.
     */
    boolean teamIsChecked;
    private String fieldTitle;
    /**
     * Parameter order is the column order of TEMP_BOX, which TempBoxDao.readEntity relies on when
     * it builds an object straight from a cursor row.
     */
    public TempBox(Long id, String time, int tid, int topicType,
            String topicTitle, String content, String picstr, String videoPath,
            String coin, int fieldid, int teamid, String teamName,
            boolean teamIsChecked, String fieldTitle) {
        this.id = id;
        this.time = time;
        this.tid = tid;
        this.topicType = topicType;
        this.topicTitle = topicTitle;
        this.content = content;
        this.picstr = picstr;
        this.videoPath = videoPath;
        this.coin = coin;
        this.fieldid = fieldid;
        this.teamid = teamid;
        this.teamName = teamName;
        this.teamIsChecked = teamIsChecked;
        this.fieldTitle = fieldTitle;
    }
    /**
     * Empty object for filling through setters, as the readEntity overload that takes an existing
     * entity does.
     */
    public TempBox() {
    }
    public String getCoin() {
        return this.coin;
    }
    public String getContent() {
        return this.content;
    }
    public String getFieldTitle() {
        return this.fieldTitle;
    }
    public int getFieldid() {
        return this.fieldid;
    }
    public Long getId() {
        return this.id;
    }
    public String getPicstr() {
        return this.picstr;
    }
    public boolean getTeamIsChecked() {
        return this.teamIsChecked;
    }
    public String getTeamName() {
        return this.teamName;
    }
    public int getTeamid() {
        return this.teamid;
    }
    public int getTid() {
        return this.tid;
    }
    public String getTime() {
        return this.time;
    }
    public String getTopicTitle() {
        return this.topicTitle;
    }
    public int getTopicType() {
        return this.topicType;
    }
    public String getVideoPath() {
        return this.videoPath;
    }
    public boolean isTeamIsChecked() {
        return this.teamIsChecked;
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
    public void setId(Long id) {
        this.id = id;
    }
    public void setPicstr(String picstr) {
        this.picstr = picstr;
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
    public void setTime(String time) {
        this.time = time;
    }
    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }
    public void setTopicType(int topicType) {
        this.topicType = topicType;
    }
    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

}
