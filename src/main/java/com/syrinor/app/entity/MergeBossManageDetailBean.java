/*
 * Groups one detailed record from a fishing-info block, an info block with counts, prices and time
 * strings, a list of user entries, and two top-level price strings. Callers fill each part through
 * setters and read it back unchanged. No part refers to another, so the parts can be set in any
 * order and any of them may be null. None of the nested classes is declared Serializable.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

import java.util.List;

public class MergeBossManageDetailBean extends BaseBean {


    private BossManageFishingInfo fishing_info;
    private BossManageInfo info;
    /**
     * The setter keeps the given list object itself, so edits the caller makes to it afterwards
     * are seen through getUser_list.
     */
    private List<BossManageUser> user_list;
    /**
     * Both top-level price values are Strings kept as given; neither is computed from the user
     * list or from the info block.
     */
    private String yingshou_price;
    private String yishou_price;

    public BossManageFishingInfo getFishing_info() {
        return fishing_info;
    }

    public BossManageInfo getInfo() {
        return info;
    }

    public List<BossManageUser> getUser_list() {
        return user_list;
    }

    public String getYingshou_price() {
        return yingshou_price;
    }

    public String getYishou_price() {
        return yishou_price;
    }

    public void setFishing_info(BossManageFishingInfo fishing_info) {
        this.fishing_info = fishing_info;
    }

    public void setInfo(BossManageInfo info) {
        this.info = info;
    }

    public void setUser_list(List<BossManageUser> user_list) {
        this.user_list = user_list;
    }

    public void setYingshou_price(String yingshou_price) {
        this.yingshou_price = yingshou_price;
    }

    public void setYishou_price(String yishou_price) {
        this.yishou_price = yishou_price;
    }

    /**
     * Carries fishing_id, location_address, name and tese, which are also fields of
     * FieldDetailFishingInfo. It is a separate type, so values move between the two only by
     * copying field by field.
     */
    public static class BossManageFishingInfo {
        private int fishing_id;
        private String location_address;
        private String name;
        private String tese;

        public int getFishing_id() {
            return fishing_id;
        }

        public String getLocation_address() {
            return location_address;
        }

        public String getName() {
            return name;
        }

        public String getTese() {
            return tese;
        }

        public void setFishing_id(int fishing_id) {
            this.fishing_id = fishing_id;
        }

        public void setLocation_address(String location_address) {
            this.location_address = location_address;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTese(String tese) {
            this.tese = tese;
        }
    }

    /**
     * Mirrors most of MergeBossManageBean's fields and adds end_time. It lacks nickname, status,
     * total_price and zd_number, and hours is an int here as in that class.
     */
    public static class BossManageInfo {
        /**
         * end_time and the zd_ date and time fields are plain Strings. Nothing here parses them or
         * checks that an end comes after a start.
         */
        private String end_time;
        private int hours;
        private int infotype;
        private int number;
        private int pin_id;
        private int pin_number;
        private String price;
        private String zd_date;
        private String zd_end_time;
        private String zd_start_time;
        private String zk_price;
        private String zk_rate;

        public String getEnd_time() {
            return end_time;
        }

        public int getHours() {
            return hours;
        }

        public int getInfotype() {
            return infotype;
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

        public String getPrice() {
            return price;
        }

        public String getZd_date() {
            return zd_date;
        }

        public String getZd_end_time() {
            return zd_end_time;
        }

        public String getZd_start_time() {
            return zd_start_time;
        }

        public String getZk_price() {
            return zk_price;
        }

        public String getZk_rate() {
            return zk_rate;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setHours(int hours) {
            this.hours = hours;
        }

        public void setInfotype(int infotype) {
            this.infotype = infotype;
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

        public void setPrice(String price) {
            this.price = price;
        }

        public void setZd_date(String zd_date) {
            this.zd_date = zd_date;
        }

        public void setZd_end_time(String zd_end_time) {
            this.zd_end_time = zd_end_time;
        }

        public void setZd_start_time(String zd_start_time) {
            this.zd_start_time = zd_start_time;
        }

        public void setZk_price(String zk_price) {
            this.zk_price = zk_price;
        }

        public void setZk_rate(String zk_rate) {
            this.zk_rate = zk_rate;
        }
    }

    /**
     * One user entry. The int flags is_faqi and zd_status read 0 when unset, and the class does
     * not limit them to particular values.
     */
    public static class BossManageUser {
        /**
         * Kept as an unparsed String, so any ordering or time arithmetic on it has to parse it
         * first.
         */
        private String add_time;
        private String headimg;
        private int is_faqi;
        private String nickname;
        /**
         * Defaults to 0 when not set, so this class alone cannot tell 0 apart from a missing id.
         */
        private int userid;
        private int zd_status;

        public String getAdd_time() {
            return add_time;
        }

        public String getHeadimg() {
            return headimg;
        }

        public int getIs_faqi() {
            return is_faqi;
        }

        public String getNickname() {
            return nickname;
        }

        public int getUserid() {
            return userid;
        }

        public int getZd_status() {
            return zd_status;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public void setIs_faqi(int is_faqi) {
            this.is_faqi = is_faqi;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public void setZd_status(int zd_status) {
            this.zd_status = zd_status;
        }
    }
}
