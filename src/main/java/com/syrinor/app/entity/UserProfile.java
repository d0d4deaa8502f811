/*
 * Holds one user's profile summary as a mutable bean: display data such as head image, nickname,
 * honor and labels, demographic fields, and int markers for level, verification, reach and VIP
 * status. The header comment leaves out level, id and tag. Values are stored as given, with no
 * checks.
 */
package com.syrinor.app.entity;

public class UserProfile {
    //headimg 头像 userid 用户id nickname 昵称 honor 荣誉 labels 标签 age 年龄 sex 性别 real_cer 是否实名认证
    // chuanbo 传播力 is_vip 是否vip diaoling 钓龄
    private int level;
    private String headimg;
    /**
     * userid and id are separate int fields with their own accessors, and nothing links them, so
     * code must pick the right one.
     */
    private int userid;
    private String nickname;
    private String honor;
    /**
     * labels is a single String rather than a list, and any splitting into separate labels is left
     * to the reader.
     */
    private String labels;
    /**
     * age is an int that reads 0 when unset, while sex is text.
     */
    private int age;
    private String sex;
    /**
     * real_cer and is_vip are ints rather than booleans, and they read 0 until set.
     */
    private int real_cer;
    private int chuanbo;
    private int id;
    private int is_vip;
    /**
     * tag is the only boolean and defaults to false, so false cannot tell an unset flag from a
     * real false.
     */
    private boolean tag;
    /**
     * diaoling is kept as a String, so any numeric use needs a parse first.
     */
    private String diaoling;

    public int getAge() {
        return age;
    }

    public int getChuanbo() {
        return chuanbo;
    }

    public String getDiaoling() {
        return diaoling;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getHonor() {
        return honor;
    }

    public int getId() {
        return id;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public String getLabels() {
        return labels;
    }

    public int getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    public int getReal_cer() {
        return real_cer;
    }

    public String getSex() {
        return sex;
    }

    public boolean isTag() {
        return tag;
    }

    public int getUserid() {
        return userid;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setChuanbo(int chuanbo) {
        this.chuanbo = chuanbo;
    }

    public void setDiaoling(String diaoling) {
        this.diaoling = diaoling;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setHonor(String honor) {
        this.honor = honor;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setReal_cer(int real_cer) {
        this.real_cer = real_cer;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTag(boolean tag) {
        this.tag = tag;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }
}
