/*
 * Holds one question record as plain fields, read and written only through getters and setters,
 * with no logic of its own. Text, times and media references are Strings, counts and flags are
 * ints, and labels and photos are lists of Strings. It implements Serializable, so an instance can
 * go through Java serialization as long as the lists it holds are serializable too. Every setter
 * stores its argument as given, with no checks for null, range or format.
 */
package com.syrinor.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 牛人问答
 */
public class AskQuestion implements Serializable {

    /**
     * add_time, meet_time and days are kept as raw text, and nothing here parses or checks their
     * format.
     */
    private String add_time;
    /**
     * coin, like every int field in this class, reads 0 until it is set, so a 0 cannot tell an
     * unset value from a real zero.
     */
    private int coin;
    private String days;
    private String headimg;
    /**
     * user_sex and the later sex field are separate Strings with their own accessor pairs, so
     * setting one leaves the other unchanged.
     */
    private String user_sex;
    /**
     * The is_ fields (is_privacy, is_huida, is_angel, is_anwei, is_end) are ints rather than
     * booleans, so readers compare them to numbers, and an unset flag reads as 0.
     */
    private int is_privacy;
    private String title;
    private int is_huida;
    private int is_angel;
    private String content;
    private int is_anwei;
    /**
     * replycount and goodcount are stored as given, and nothing here derives or updates them.
     */
    private int replycount;
    private String address;
    private int userid;
    private int goodcount;
    private String meet_time;
    private int is_end;
    private String msg;
    private String infotype;
    private String user_age;
    private String nickname;
    /**
     * labellist and photolist stay null until set, so readers must handle null as well as an empty
     * list.
     */
    private List<String> labellist;

    /**
     * number is a String, unlike the int ids ask_id and userid, so leading zeros or non-digit
     * characters survive.
     */
    private String number;
    private int ask_id;
    private int status;
    private String sound;
    private String sex;
    private List<String> photolist;

    public String getAdd_time() {
        return add_time;
    }

    public String getAddress() {
        return address;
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

    public String getDays() {
        return days;
    }

    public int getGoodcount() {
        return goodcount;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getInfotype() {
        return infotype;
    }

    public int getIs_angel() {
        return is_angel;
    }

    public int getIs_anwei() {
        return is_anwei;
    }

    public int getIs_end() {
        return is_end;
    }

    public int getIs_huida() {
        return is_huida;
    }

    public int getIs_privacy() {
        return is_privacy;
    }

    public List<String> getLabellist() {
        return labellist;
    }

    public String getMeet_time() {
        return meet_time;
    }

    public String getMsg() {
        return msg;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNumber() {
        return number;
    }

    public List<String> getPhotolist() {
        return photolist;
    }

    public int getReplycount() {
        return replycount;
    }

    public String getSex() {
        return sex;
    }

    public String getSound() {
        return sound;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUser_age() {
        return user_age;
    }

    public String getUser_sex() {
        return user_sex;
    }

    public int getUserid() {
        return userid;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public void setDays(String days) {
        this.days = days;
    }

    public void setGoodcount(int goodcount) {
        this.goodcount = goodcount;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setInfotype(String infotype) {
        this.infotype = infotype;
    }

    public void setIs_angel(int is_angel) {
        this.is_angel = is_angel;
    }

    public void setIs_anwei(int is_anwei) {
        this.is_anwei = is_anwei;
    }

    public void setIs_end(int is_end) {
        this.is_end = is_end;
    }

    public void setIs_huida(int is_huida) {
        this.is_huida = is_huida;
    }

    public void setIs_privacy(int is_privacy) {
        this.is_privacy = is_privacy;
    }

    /**
     * The list is stored by reference, so later changes the caller makes to it show through
     * getLabellist.
     */
    public void setLabellist(List<String> labellist) {
        this.labellist = labellist;
    }

    public void setMeet_time(String meet_time) {
        this.meet_time = meet_time;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Like setLabellist, this keeps the caller's list itself rather than a copy.
     */
    public void setPhotolist(List<String> photolist) {
        this.photolist = photolist;
    }

    public void setReplycount(int replycount) {
        this.replycount = replycount;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser_age(String user_age) {
        this.user_age = user_age;
    }

    public void setUser_sex(String user_sex) {
        this.user_sex = user_sex;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }
}
