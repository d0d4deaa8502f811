/*
 * Holds one record's add_time and arrival_time strings, a detail text, an int number and a nested
 * userinfo object, all behind pass-through getters and setters. A static nested class,
 * FisherProfile, declares its own set of user fields with the same accessor pattern.
 */
package com.syrinor.app.entity;

public class CatchRecord {

    private String add_time;
    private String arrival_time;
    private String detail;
    /**
     * Defaults to 0, and the setter accepts any int, including negatives.
     */
    private int number;
    private FisherInfoBean userinfo;

    public String getAdd_time() {
        return add_time;
    }

    public String getArrival_time() {
        return arrival_time;
    }

    public String getDetail() {
        return detail;
    }

    public int getNumber() {
        return number;
    }

    /**
     * Returns the stored FisherInfoBean reference itself, so changes made through it show up in
     * this record.
     */
    public FisherInfoBean getUserinfo() {
        return userinfo;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setArrival_time(String arrival_time) {
        this.arrival_time = arrival_time;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setUserinfo(FisherInfoBean userinfo) {
        this.userinfo = userinfo;
    }

    /**
     * Static, so it needs no enclosing CatchRecord, holds no reference to one and can be created
     * and filled on its own.
     */
    public static class FisherProfile {

        private int age;
        private String headimg;
        private String honor;
        /**
         * is_vip, real_cer, level and status default to 0 until set, and nothing here limits their
         * range.
         */
        private int is_vip;
        private int level;
        private String nickname;
        private int real_cer;
        /**
         * sex is a String while the neighbouring status-like fields are ints, so it carries
         * whatever text was set and is null by default.
         */
        private String sex;
        private int status;
        private int userid;

        public int getAge() {
            return age;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getHonor() {
            return honor;
        }

        public int getIs_vip() {
            return is_vip;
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

        public int getStatus() {
            return status;
        }

        public int getUserid() {
            return userid;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public void setHonor(String honor) {
            this.honor = honor;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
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

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }
    }
}
