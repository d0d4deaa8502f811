/*
 * Plain data holder for a user profile: 28 private fields of String, int, boolean and List types,
 * each with a getter and setter that only store and return the value.
 */
package com.syrinor.app.entity;

import java.util.List;

public class UserInfo {
        /**
         * uname, price, distance, birthday and the other text fields are Strings, so values such
         * as price and distance are never parsed or compared as numbers here; each is null until
         * set.
         */
        private String uname;
        
        private String nickname;
        
        private String servicename;
        
        private String price;
        
        private String unit;
        
        private String birthday;
        
        private String sex;
        
        private String headimg;
        
        private String distance;
        
        private String labels;
        
        /**
         * is_vip, real_cer, is_service and is_ads are ints rather than booleans, so any rule about
         * nonzero values lives in the caller; an unset int reads as 0, the same as an explicit 0.
         */
        private int is_vip;

        private int real_cer;

        private int is_service;
        
        private int is_ads;
        
        private int chuanbo;

        private int bangzhucount;
        
        /**
         * userid is an int, unlike the String id in AngelSummary, so a caller moving ids between
         * the two must convert.
         */
        private int userid;
    
        private int points;
    
        private int ordercount;
    
        /**
         * is_fav is the only boolean field and defaults to false; its getter uses the get prefix
         * like the others.
         */
        private boolean is_fav;

        /**
         * lastcheckintime is kept as a String, so no date parsing or time-zone handling happens in
         * this class.
         */
        private String lastcheckintime;
    
        private int level;
    
        private String diaoling;
    
        private String honor;

        private String city;

        private String url;
        
        private int serviceinfotype;
        
        /**
         * Declared with the full java.util.List name although List is imported; the list is stored
         * and returned by reference, so a change made through either side shows in the other, and
         * it is null until set.
         */
        private java.util.List<String> angel_photolist;

    /**
     * Accessors run in alphabetical order, getters first and then setters, each keeping the
     * field's underscore spelling, such as getReal_cer.
     */
    public List<String> getAngel_photolist() {
        return angel_photolist;
    }

    public int getBangzhucount() {
        return bangzhucount;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getChuanbo() {
        return chuanbo;
    }

    public String getCity() {
        return city;
    }

    public String getDiaoling() {
        return diaoling;
    }

    public String getDistance() {
        return distance;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getHonor() {
        return honor;
    }

    public int getIs_ads() {
        return is_ads;
    }

    public boolean getIs_fav() {
        return is_fav;
    }

    public int getIs_service() {
        return is_service;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public String getLabels() {
        return labels;
    }

    public String getLastcheckintime() {
        return lastcheckintime;
    }

    public int getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    public int getOrdercount() {
        return ordercount;
    }

    public int getPoints() {
        return points;
    }

    public String getPrice() {
        return price;
    }

    public int getReal_cer() {
        return real_cer;
    }

    public int getServiceinfotype() {
        return serviceinfotype;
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

    public String getUrl() {
        return url;
    }

    public int getUserid() {
        return userid;
    }

    public void setAngel_photolist(List<String> angel_photolist) {
        this.angel_photolist = angel_photolist;
    }

    public void setBangzhucount(int bangzhucount) {
        this.bangzhucount = bangzhucount;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setChuanbo(int chuanbo) {
        this.chuanbo = chuanbo;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDiaoling(String diaoling) {
        this.diaoling = diaoling;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setHonor(String honor) {
        this.honor = honor;
    }

    public void setIs_ads(int is_ads) {
        this.is_ads = is_ads;
    }

    public void setIs_fav(boolean is_fav) {
        this.is_fav = is_fav;
    }

    public void setIs_service(int is_service) {
        this.is_service = is_service;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public void setLastcheckintime(String lastcheckintime) {
        this.lastcheckintime = lastcheckintime;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOrdercount(int ordercount) {
        this.ordercount = ordercount;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setReal_cer(int real_cer) {
        this.real_cer = real_cer;
    }

    public void setServiceinfotype(int serviceinfotype) {
        this.serviceinfotype = serviceinfotype;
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

    public void setUserid(int userid) {
        this.userid = userid;
    }
}
