/*
 * Holds a list of pin entries plus a server time string, with plain getters and setters and no
 * other logic. The outer object keeps the reference to whatever list it is given, and each
 * PinEntry is a separate holder of text and integer fields. Nothing here parses, checks or orders
 * the values.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

import java.util.List;

public class MergeHomeFieldListJoiningBean extends BaseBean {
    /**
     * Null until setPin_list runs, so readers must handle a null list as well as an empty one; the
     * setter stores the reference it receives, so later changes to that list show through the
     * getter.
     */
    private List<PinEntry> pin_list;
    /**
     * Kept as raw text with no format enforced here, so any date parsing, and handling when it
     * fails, belongs to the caller.
     */
    private String server_time;

    public List<PinEntry> getPin_list() {
        return pin_list;
    }

    public String getServer_time() {
        return server_time;
    }

    public void setPin_list(List<PinEntry> pin_list) {
        this.pin_list = pin_list;
    }

    public void setServer_time(String server_time) {
        this.server_time = server_time;
    }

    /**
     * Static nested class, so entries can be created without an outer instance; every String field
     * starts null and every int field starts 0 until set.
     */
    public static class PinEntry {
        private String end_time;
        private String headimg;
        private String name;
        private String nickname;
        private String note;
        /**
         * The int fields number, pin_id, pin_number and userid default to 0, so a 0 read back
         * cannot be told apart from a value that was never set.
         */
        private int number;
        private int pin_id;
        private int pin_number;
        private String thumb;
        private int userid;
        private String zd_date;
        private String zk_rate;

        public String getEnd_time() {
            return end_time;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getName() {
            return name;
        }

        public String getNickname() {
            return nickname;
        }

        public String getNote() {
            return note;
        }

        public int getNumber() {
            return number;
        }

        public int getPin_id() {
            return pin_id;
        }

        public int getPin_number() {
            return pin_number;
        }

        public String getThumb() {
            return thumb;
        }

        public int getUserid() {
            return userid;
        }

        public String getZd_date() {
            return zd_date;
        }

        public String getZk_rate() {
            return zk_rate;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setPin_id(int pin_id) {
            this.pin_id = pin_id;
        }

        public void setPin_number(int pin_number) {
            this.pin_number = pin_number;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public void setZd_date(String zd_date) {
            this.zd_date = zd_date;
        }

        public void setZk_rate(String zk_rate) {
            this.zk_rate = zk_rate;
        }
    }

}
