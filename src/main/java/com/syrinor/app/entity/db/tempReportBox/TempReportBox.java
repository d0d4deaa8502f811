/*
 * Holds one locally stored record, either a report or a fishing-catch entry as selected by type,
 * as mutable fields with getters and setters. TempReportBoxDao builds instances through the
 * all-arguments constructor when it reads rows. It reads instances back through the getters when
 * it binds inserts and updates, so the field set and the constructor's parameter order are tied to
 * that table layout.
 */
package com.syrinor.app.entity.db.tempReportBox;

public class TempReportBox {

    /**
     * Leaves id null, every int at 0 and isChooseTeam false, so a fresh instance already has type
     * 0, the same value as TYPE_REPORT, and counts as having no key for the DAO.
     */
    public TempReportBox() {
    }

    /**
     * Values for type; nothing in this class checks that type holds one of them, and setType
     * accepts any int.
     */
    public static final int TYPE_REPORT = 0;
    public static final int TYPE_FISH_OBTAIN = 1;


    /**
     * Boxed so it can be null: a null id makes the DAO leave _id unbound on insert so the database
     * assigns one, after which the DAO writes the new row id back here.
     */
    private Long id;//主键

    private String time;//时间戳

    /**
     * Primitive, so it is never null and reads as 0 until set.
     */
    private int tid;//后台标识的id

    private String title;//标题
    private String fishDate;//钓获时间
    private String fishLocation;//垂钓地点

    private String fieldName;//垂场名称
    private int fieldId;//垂场id

    private String weather;//天气
    private String air_press;//气压
    private String temperature;//温度
    private String humidity;//湿度

    private String fishTools;//渔具
    private String lineGroup;//线组
    private String bait;//饵料

    /**
     * Three free-text slots stored in CONTENT1 to CONTENT3; each may be null.
     */
    private String content1;
    private String content2;
    private String content3;

    private int teamId;//参与战队id
    private String teamName;//参与战队名称
    /**
     * Its accessors are getIsChooseTeam and setIsChooseTeam, the names the DAO calls; it is stored
     * as 1 or 0.
     */
    private boolean isChooseTeam;//是否选择参与计分战队


    /**
     * Kept as a single String; the DAO stores it as-is in PICSTR and this class applies no parsing
     * to it.
     */
    private String picStr;//图片地址String

    private String videoStr;//视频地址String

    private int type;//0是举报，1是钓鱼获取收益

    /**
     * Parameters follow the table's column order 0 to 23 exactly, and the DAO passes cursor
     * columns positionally in that order; because many neighbouring parameters are Strings,
     * swapping two would still compile but fill the wrong fields.
     */
    public TempReportBox(Long id, String time, int tid, String title,
            String fishDate, String fishLocation, String fieldName, int fieldId,
            String weather, String air_press, String temperature, String humidity,
            String fishTools, String lineGroup, String bait, String content1,
            String content2, String content3, int teamId, String teamName,
            boolean isChooseTeam, String picStr, String videoStr, int type) {
        this.id = id;
        this.time = time;
        this.tid = tid;
        this.title = title;
        this.fishDate = fishDate;
        this.fishLocation = fishLocation;
        this.fieldName = fieldName;
        this.fieldId = fieldId;
        this.weather = weather;
        this.air_press = air_press;
        this.temperature = temperature;
        this.humidity = humidity;
        this.fishTools = fishTools;
        this.lineGroup = lineGroup;
        this.bait = bait;
        this.content1 = content1;
        this.content2 = content2;
        this.content3 = content3;
        this.teamId = teamId;
        this.teamName = teamName;
        this.isChooseTeam = isChooseTeam;
        this.picStr = picStr;
        this.videoStr = videoStr;
        this.type = type;
    }

    public String getAir_press() {
        return this.air_press;
    }

    public String getBait() {
        return this.bait;
    }

    public String getContent1() {
        return this.content1;
    }

    public String getContent2() {
        return this.content2;
    }

    public String getContent3() {
        return this.content3;
    }

    public int getFieldId() {
        return this.fieldId;
    }

    public String getFieldName() {
        return this.fieldName;
    }

    public String getFishDate() {
        return this.fishDate;
    }

    public String getFishLocation() {
        return this.fishLocation;
    }

    public String getFishTools() {
        return this.fishTools;
    }

    public String getHumidity() {
        return this.humidity;
    }

    public Long getId() {
        return this.id;
    }

    public boolean getIsChooseTeam() {
        return this.isChooseTeam;
    }

    public String getLineGroup() {
        return this.lineGroup;
    }

    public String getPicStr() {
        return this.picStr;
    }

    public int getTeamId() {
        return this.teamId;
    }

    public String getTeamName() {
        return this.teamName;
    }

    public String getTemperature() {
        return this.temperature;
    }

    public int getTid() {
        return this.tid;
    }

    public String getTime() {
        return this.time;
    }

    public String getTitle() {
        return this.title;
    }

    public int getType() {
        return this.type;
    }

    public String getVideoStr() {
        return this.videoStr;
    }

    public String getWeather() {
        return this.weather;
    }

    public void setAir_press(String air_press) {
        this.air_press = air_press;
    }

    public void setBait(String bait) {
        this.bait = bait;
    }

    public void setContent1(String content1) {
        this.content1 = content1;
    }

    public void setContent2(String content2) {
        this.content2 = content2;
    }

    public void setContent3(String content3) {
        this.content3 = content3;
    }

    public void setFieldId(int fieldId) {
        this.fieldId = fieldId;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setFishDate(String fishDate) {
        this.fishDate = fishDate;
    }

    public void setFishLocation(String fishLocation) {
        this.fishLocation = fishLocation;
    }

    public void setFishTools(String fishTools) {
        this.fishTools = fishTools;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsChooseTeam(boolean isChooseTeam) {
        this.isChooseTeam = isChooseTeam;
    }

    public void setLineGroup(String lineGroup) {
        this.lineGroup = lineGroup;
    }

    public void setPicStr(String picStr) {
        this.picStr = picStr;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * No range check: any int is stored, not only TYPE_REPORT or TYPE_FISH_OBTAIN.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setVideoStr(String videoStr) {
        this.videoStr = videoStr;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }
}
