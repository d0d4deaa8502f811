/*
 * Holds one result made of top-level text and int fields, a FishingDetail, an OrderInfo and a list
 * of UserItem records. Each of the three static nested classes is a plain holder, and
 * FishingDetail reuses a nested type from MergeFieldInfoBean for its share field rather than
 * declaring its own. The outer object stores references exactly as given, so the nested objects
 * and the list stay null until their setters run. No method computes or checks anything.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

import java.util.List;

public class MergeSuccessBean extends BaseBean {
    private String add_time;
    private FishingDetail fishing_info;
    private OrderInfo info;
    /**
     * pay_status and zd_status are separate ints; each reads 0 before being set, and nothing here
     * ties one to the other.
     */
    private int pay_status;
    private String pin_headimg;
    private String pin_nickname;
    /**
     * pin_userid, pin_nickname and pin_headimg describe a single user alongside user_list; nothing
     * here checks that this user also appears in the list.
     */
    private int pin_userid;
    /**
     * Null until set; the list reference is stored as given, so later changes to that list by its
     * owner show through this getter.
     */
    private List<UserItem> user_list;
    private String zd_code;
    private int zd_status;

    public String getAdd_time() {
        return add_time;
    }

    public FishingDetail getFishing_info() {
        return fishing_info;
    }

    public OrderInfo getInfo() {
        return info;
    }

    public int getPay_status() {
        return pay_status;
    }

    public String getPin_headimg() {
        return pin_headimg;
    }

    public String getPin_nickname() {
        return pin_nickname;
    }

    public int getPin_userid() {
        return pin_userid;
    }

    public List<UserItem> getUser_list() {
        return user_list;
    }

    public String getZd_code() {
        return zd_code;
    }

    public int getZd_status() {
        return zd_status;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setFishing_info(FishingDetail fishing_info) {
        this.fishing_info = fishing_info;
    }

    public void setInfo(OrderInfo info) {
        this.info = info;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public void setPin_headimg(String pin_headimg) {
        this.pin_headimg = pin_headimg;
    }

    public void setPin_nickname(String pin_nickname) {
        this.pin_nickname = pin_nickname;
    }

    public void setPin_userid(int pin_userid) {
        this.pin_userid = pin_userid;
    }

    public void setUser_list(List<UserItem> user_list) {
        this.user_list = user_list;
    }

    public void setZd_code(String zd_code) {
        this.zd_code = zd_code;
    }

    public void setZd_status(int zd_status) {
        this.zd_status = zd_status;
    }

    /**
     * Has the same five fields as MergeLaunchInfoBean.FishingInfo plus share, but the two are
     * unrelated types, so one cannot be assigned to the other without copying field by field.
     */
    public static class FishingDetail {
        private int fishing_id;
        private String location_address;
        private String name;
        private String price;
        /**
         * Typed as a class nested two levels inside MergeFieldInfoBean, so renaming or moving
         * FieldInfoShare there breaks this field, its getter and its setter.
         */
        private MergeFieldInfoBean.FieldInfoFishingInfo.FieldInfoShare share;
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

        public String getPrice() {
            return price;
        }

        public MergeFieldInfoBean.FieldInfoFishingInfo.FieldInfoShare getShare() {
            return share;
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

        public void setPrice(String price) {
            this.price = price;
        }

        public void setShare(MergeFieldInfoBean.FieldInfoFishingInfo.FieldInfoShare share) {
            this.share = share;
        }

        public void setTese(String tese) {
            this.tese = tese;
        }
    }

    /**
     * Money and rate values here are Strings while counts and ids are ints, so a missing count
     * reads 0 but a missing price reads null.
     */
    public static class OrderInfo {
        private String end_time;
        private int hours;
        private int infotype;
        private int number;
        private int pin_id;
        private int pin_number;
        private String price;
        /**
         * status is an int here but a String in MergeJoinListBean, so the same field name needs a
         * conversion when values move between the two.
         */
        private int status;
        private String zd_date;
        private String zd_end_time;
        /**
         * zd_number sits beside number and pin_number; all three are independent ints with no
         * relation enforced here.
         */
        private int zd_number;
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

        public int getStatus() {
            return status;
        }

        public String getZd_date() {
            return zd_date;
        }

        public String getZd_end_time() {
            return zd_end_time;
        }

        public int getZd_number() {
            return zd_number;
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

        public void setStatus(int status) {
            this.status = status;
        }

        public void setZd_date(String zd_date) {
            this.zd_date = zd_date;
        }

        public void setZd_end_time(String zd_end_time) {
            this.zd_end_time = zd_end_time;
        }

        public void setZd_number(int zd_number) {
            this.zd_number = zd_number;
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
     * One member of user_list; is_faqi is an int that reads 0 when never set, and nothing limits
     * it to particular values.
     */
    public static class UserItem {
        private String headimg;
        private int is_faqi;
        private int userid;

        public String getHeadimg() {
            return headimg;
        }

        public int getIs_faqi() {
            return is_faqi;
        }

        public int getUserid() {
            return userid;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public void setIs_faqi(int is_faqi) {
            this.is_faqi = is_faqi;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }
    }

}
