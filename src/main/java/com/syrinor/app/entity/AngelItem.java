/*
 * Holds one profile-style record made of user, angel, service and statistics data, with lists of
 * prices, photos, experience entries, viewers, gifts and certificates. Most fields are public and
 * are read or written either directly or through get and set pairs that return or assign the same
 * field. Two private fields, is_ads and url, can only be reached through their accessors. The
 * record is Serializable, and the int-argument constructor sets an itemtype field that the class
 * inherits, since it does not declare one.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.FisherDetailBean.CertItem;
import com.syrinor.app.entity.FisherDetailBean.PriceItem;
import com.syrinor.app.entity.FisherDetailBean.ViewerItem;

import java.io.Serializable;
import java.util.List;

public class AngelItem extends BaseBean implements Serializable{

    /**
     * Not initialized, so it stays null until assigned. It has no accessor, so it is reached only
     * as a public field.
     */
    public List<PriceItem> pricelist;

    /**
     * Leaves every field at its Java default: ints are 0 and strings and lists are null.
     */
    public AngelItem() {}

    @Override
    public String toString() {
        // Builds the text by concatenation, so null strings print as null and lists print through
        // their own toString. String fields are wrapped in single quotes while numbers and lists
        // are not. The private is_ads and url fields are left out.
        return "AngelItem{" +
                "pricelist=" + pricelist +
                ", fanscount=" + fanscount +
                ", income='" + income + '\'' +
                ", height='" + height + '\'' +
                ", weight='" + weight + '\'' +
                ", is_blocks=" + is_blocks +
                ", y_count=" + y_count +
                ", photolist=" + photolist +
                ", classlist=" + classlist +
                ", quanlist=" + quanlist +
                ", chuanbo=" + chuanbo +
                ", ordercount=" + ordercount +
                ", serviceinfotype=" + serviceinfotype +
                ", user_istop=" + user_istop +
                ", tops=" + tops +
                ", userid=" + userid +
                ", uname='" + uname + '\'' +
                ", nickname='" + nickname + '\'' +
                ", birthday='" + birthday + '\'' +
                ", sex='" + sex + '\'' +
                ", headimg='" + headimg + '\'' +
                ", angel_level=" + angel_level +
                ", angel_msg='" + angel_msg + '\'' +
                ", angel_label='" + angel_label + '\'' +
                ", angel_intro='" + angel_intro + '\'' +
                ", angel_photolist=" + angel_photolist +
                ", angel_hello='" + angel_hello + '\'' +
                ", angel_star=" + angel_star +
                ", angel_id=" + angel_id +
                ", isfriend=" + isfriend +
                ", price=" + price +
                ", unit='" + unit + '\'' +
                ", points=" + points +
                ", bangzhucount=" + bangzhucount +
                ", friendCount=" + friendCount +
                ", is_angel=" + is_angel +
                ", qq='" + qq + '\'' +
                ", angel_detail='" + angel_detail + '\'' +
                ", good=" + good +
                ", is_service=" + is_service +
                ", pro='" + pro + '\'' +
                ", servicename='" + servicename + '\'' +
                ", company='" + company + '\'' +
                ", views=" + views +
                ", worklist=" + worklist +
                ", viewuserlist=" + viewuserlist +
                ", edulist=" + edulist +
                ", gift=" + gift +
                ", rank=" + rank +
                ", lastcheckintime='" + lastcheckintime + '\'' +
                ", city='" + city + '\'' +
                ", is_vip=" + is_vip +
                ", infoid='" + infoid + '\'' +
                ", detail='" + detail + '\'' +
                ", add_time='" + add_time + '\'' +
                ", infotype='" + infotype + '\'' +
                ", album_list=" + album_list +
                ", cer=" + cer +
                '}';
    }

    /**
     * An int field read from absent data cannot be told apart from an explicit 0, because both
     * read as 0.
     */
    public int    fanscount;
    public String income;
    public String height;
    public String weight;
    public int is_blocks;
    public int y_count;
    public List<String> photolist;
    public List<String> classlist;
    public List<String> quanlist;
    /**
     * These counts and flags, along with fanscount through y_count and tops, have no get or set
     * methods here, so callers use the public fields directly.
     */
    public int chuanbo;
    public int ordercount;
    public int serviceinfotype;
    public int user_istop;
    public int tops;
    public int userid;
    public String uname;
    public String nickname;
    public String birthday;
    public String sex;
    public String headimg;
    public int angel_level;
    public String angel_msg;
    public String angel_label;
    public String angel_intro;
    public List<String> angel_photolist;
    public String angel_hello;
    public int angel_star;
    public int angel_id;
    public int isfriend;
    /**
     * price is kept as a String, not a number, so any arithmetic needs parsing by the caller. unit
     * is a separate String.
     */
    public String price;
    public String unit;
    public int points;
    public int bangzhucount;
    public int friendCount;
    public int is_angel;
    public String qq;
    public String angel_detail;
    public int good;
    public int is_service;
    public String pro;
    public String servicename;
    public String company;
    public int views;
    /**
     * worklist and edulist share the ExperienceItem element type, and viewuserlist uses the nested
     * ViewerItem from FisherDetailBean. All three start null.
     */
    public List<ExperienceItem> worklist;
    public List<ViewerItem> viewuserlist;
    public List<ExperienceItem> edulist;
    /**
     * gift holds InfoTypeCount entries. Like infoid, detail, add_time and infotype below, it has
     * no accessor.
     */
    public List<InfoTypeCount> gift;
    public int rank;
    public String lastcheckintime;
    public String city;
    public int is_vip;
    public String infoid;
    public String detail;
    public String add_time;
    public String infotype;
    /**
     * Private, unlike the fields above it. It is read through is_ads() and written through
     * setIs_ads, and defaults to 0.
     */
    private int is_ads;

    /**
     * album_list and cer start null. cer uses the nested CertItem type and has get and set
     * methods, while album_list is reached only as a field.
     */
    public List<String> album_list;
    public List<CertItem> cer;

    /**
     * An inner class with no instance state, only three int constants. Because the constants are
     * static final, they are reached as AngelItem.LoadState.NORMAL and so on without creating any
     * instance.
     */
    public class LoadState implements Serializable{
        public static final int NORMAL = 0;
        public static final int LOADING = 1;
        public static final int NONET = 2;
    }

    /**
     * Each getter below returns its field as stored. Lists are returned by reference, so changes a
     * caller makes to them show up in this object.
     */
    public String getAngel_detail() {
        return angel_detail;
    }

    public String getAngel_hello() {
        return angel_hello;
    }

    public int getAngel_id() {
        return angel_id;
    }

    public String getAngel_intro() {
        return angel_intro;
    }

    public String getAngel_label() {
        return angel_label;
    }

    public int getAngel_level() {
        return angel_level;
    }

    public String getAngel_msg() {
        return angel_msg;
    }

    public List<String> getAngel_photolist() {
        return angel_photolist;
    }

    public int getAngel_star() {
        return angel_star;
    }

    public int getBangzhucount() {
        return bangzhucount;
    }

    public String getBirthday() {
        return birthday;
    }

    public List<CertItem> getCer() {
        return cer;
    }

    public String getCity() {
        return city;
    }

    public String getCompany() {
        return company;
    }

    public List<ExperienceItem> getEdulist() {
        return edulist;
    }

    public int getFriendCount() {
        return friendCount;
    }

    public int getGood() {
        return good;
    }

    public String getHeadimg() {
        return headimg;
    }

    /**
     * Reads the is_vip field even though the method name capitalizes Vip differently from the
     * field.
     */
    public int getIs_Vip() {
        return is_vip;
    }

    /**
     * The only way to read the private is_ads field.
     */
    public int is_ads() {
        return is_ads;
    }

    public int getIs_angel() {
        return is_angel;
    }

    public int getIs_service() {
        return is_service;
    }

    public int getIsfriend() {
        return isfriend;
    }

    public String getLastcheckintime() {
        return lastcheckintime;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPoints() {
        return points;
    }

    public String getPrice() {
        return price;
    }

    public String getPro() {
        return pro;
    }

    public String getQq() {
        return qq;
    }

    public int getRank() {
        return rank;
    }

    public String getServicename() {
        return servicename;
    }

    public String getSex() {
        return sex;
    }

    public String getUname() {
        return uname;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * Returns the private url field declared just below. It is null until setUrl is called.
     */
    public String getUrl() {
        return url;
    }

    public int getUserid() {
        return userid;
    }

    public int getViews() {
        return views;
    }

    public List<ViewerItem> getViewuserlist() {
        return viewuserlist;
    }

    public List<ExperienceItem> getWorklist() {
        return worklist;
    }

    /**
     * Declared between the getters and setters, but it is an ordinary private instance field, and
     * only getUrl and setUrl reach it.
     */
    private String url;

    /**
     * Each setter assigns its argument directly, with no null check or copy, so list arguments
     * stay shared with the caller.
     */
    public void setAngel_detail(String angel_detail) {
        this.angel_detail = angel_detail;
    }

    public void setAngel_hello(String angel_hello) {
        this.angel_hello = angel_hello;
    }

    public void setAngel_id(int angel_id) {
        this.angel_id = angel_id;
    }

    public void setAngel_intro(String angel_intro) {
        this.angel_intro = angel_intro;
    }

    public void setAngel_label(String angel_label) {
        this.angel_label = angel_label;
    }

    public void setAngel_level(int angel_level) {
        this.angel_level = angel_level;
    }

    public void setAngel_msg(String angel_msg) {
        this.angel_msg = angel_msg;
    }

    public void setAngel_photolist(List<String> angel_photolist) {
        this.angel_photolist = angel_photolist;
    }

    public void setAngel_star(int angel_star) {
        this.angel_star = angel_star;
    }

    public void setBangzhucount(int bangzhucount) {
        this.bangzhucount = bangzhucount;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCer(List<CertItem> cer) {
        this.cer = cer;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setEdulist(List<ExperienceItem> edulist) {
        this.edulist = edulist;
    }

    public void setFriendCount(int friendCount) {
        this.friendCount = friendCount;
    }

    public void setGood(int good) {
        this.good = good;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    /**
     * Writes is_vip. It pairs with getIs_Vip.
     */
    public void setIs_Vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setIs_ads(int is_ads) {
        this.is_ads = is_ads;
    }

    public void setIs_angel(int is_angel) {
        this.is_angel = is_angel;
    }

    public void setIs_service(int is_service) {
        this.is_service = is_service;
    }

    public void setIsfriend(int isfriend) {
        this.isfriend = isfriend;
    }

    public void setLastcheckintime(String lastcheckintime) {
        this.lastcheckintime = lastcheckintime;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPro(String pro) {
        this.pro = pro;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setServicename(String servicename) {
        this.servicename = servicename;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public void setViewuserlist(List<ViewerItem> viewuserlist) {
        this.viewuserlist = viewuserlist;
    }

    public void setWorklist(List<ExperienceItem> worklist) {
        this.worklist = worklist;
    }

    /**
     * Only itemtype is set. All fields declared in this class keep their defaults, as with the
     * no-argument constructor.
     */
    public AngelItem(int itemtype){
        this.itemtype = itemtype;
    }
}
