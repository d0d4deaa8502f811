package com.syrinor.app.entity.db.tempFishPutBox;

/**
 * 放鱼草稿: one locally saved fish-put draft, stored through TempFishPutBoxDao.
 */
public class TempFishPutBox {

    private Long id;//主键
    private String time;//保存时间
    private String title;//标题
    private String fieldName;//钓场名称
    private int fieldId;//钓场id
    private String content;//正文
    private String picStr;//图片地址,逗号分隔
    private String videoStr;//视频地址

    public TempFishPutBox() {
    }

    /**
     * Parameter order is the column order that TempFishPutBoxDao.readEntity passes.
     */
    public TempFishPutBox(Long id, String time, String title, String fieldName, int fieldId,
            String content, String picStr, String videoStr) {
        this.id = id;
        this.time = time;
        this.title = title;
        this.fieldName = fieldName;
        this.fieldId = fieldId;
        this.content = content;
        this.picStr = picStr;
        this.videoStr = videoStr;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public int getFieldId() {
        return fieldId;
    }

    public void setFieldId(int fieldId) {
        this.fieldId = fieldId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPicStr() {
        return picStr;
    }

    public void setPicStr(String picStr) {
        this.picStr = picStr;
    }

    public String getVideoStr() {
        return videoStr;
    }

    public void setVideoStr(String videoStr) {
        this.videoStr = videoStr;
    }
}
