/*
 * Plain data holder for a person summary: fourteen String fields, each with a getter and setter
 * that store and return the value as is, with no parsing, checks or defaults.
 */
package com.syrinor.app.entity;

public class AngelSummary {

    /**
     * Every field, including id, is_angel, angel_level and angel_star, is a String, so any numeric
     * or yes/no meaning must be parsed by the caller; each reads as null until its setter runs.
     */
    private String id;
    private String nickname;
    private String name;
    private String sex;
    private String pro;
    private String angel_label;
    private String company;
    private String headimg;
    private String is_angel;
    private String angel_intro;
    private String angel_level;
    private String angel_star;
    private String fid;
    /**
     * sortLetters is the one camel-case field; like the others it is only stored here and is never
     * computed from nickname or name.
     */
    private String sortLetters;
    /**
     * Getters and setters keep the underscore spellings of the fields, such as getAngel_intro, so
     * code that binds by property name must use those exact names.
     */
    public String getAngel_intro() {
        return angel_intro;
    }

    public String getAngel_label() {
        return angel_label;
    }

    public String getAngel_level() {
        return angel_level;
    }

    public String getAngel_star() {
        return angel_star;
    }

    public String getCompany() {
        return company;
    }

    public String getFid() {
        return fid;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getId() {
        return id;
    }

    public String getIs_angel() {
        return is_angel;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPro() {
        return pro;
    }

    public String getSex() {
        return sex;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setAngel_intro(String angel_intro) {
        this.angel_intro = angel_intro;
    }

    public void setAngel_label(String angel_label) {
        this.angel_label = angel_label;
    }

    public void setAngel_level(String angel_level) {
        this.angel_level = angel_level;
    }

    public void setAngel_star(String angel_star) {
        this.angel_star = angel_star;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_angel(String is_angel) {
        this.is_angel = is_angel;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPro(String pro) {
        this.pro = pro;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
