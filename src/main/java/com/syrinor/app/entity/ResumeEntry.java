/*
 * Holds one resume entry: title, pro, desc, education and start and end times, all Strings behind
 * getters and setters. It is Serializable and has no logic, so nothing checks that start_time
 * comes before end_time or parses either value.
 */
package com.syrinor.app.entity;

import java.io.Serializable;

/**
 * 个人主页简历
 */
public class ResumeEntry implements Serializable{

    private String title;
    private String pro;
    private String desc;
    private String start_time;
    private String education;
    /**
     * end_time is null until set, so code that shows a period must handle a missing end.
     */
    private String end_time;

    public String getTitle() {
        return title;
    }

    public String getPro() {
        return pro;
    }

    public String getDesc() {
        return desc;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEducation() {
        return education;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPro(String pro) {
        this.pro = pro;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
