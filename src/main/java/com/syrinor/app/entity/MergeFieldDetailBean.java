/*
 * Holds a detailed record made of three parts plus some top-level fields. The parts are a
 * fishing-info block with an album list, video strings and a nested share block; an info block of
 * counts, prices and time strings; and a list of users. The top-level fields are an int flag, an
 * order id and a server time string. Every nested class implements Serializable and holds only
 * primitives, Strings, lists and other nested types of this class, so the nested parts can go
 * through Java serialization provided the List objects used are serializable. Values pass through
 * setters and getters unchanged.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class MergeFieldDetailBean extends BaseBean {

    private FieldDetailFishingInfo fishing_info;
    private FieldDetailInfo info;
    /**
     * An int flag that reads 0 when unset; the class does not restrict it to 0 or 1.
     */
    private int is_canpin;
    /**
     * Held as a String rather than a number, so it is compared and passed on as text. It is null
     * until set.
     */
    private String orderid;
    /**
     * An unparsed String. Comparing it with end_time or the zd_ times in info needs parsing first,
     * and nothing here does that.
     */
    private String server_time;
    private List<FieldDetailUser> user_list;

    public FieldDetailFishingInfo getFishing_info() {
        return fishing_info;
    }

    public FieldDetailInfo getInfo() {
        return info;
    }

    public int getIs_canpin() {
        return is_canpin;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getServer_time() {
        return server_time;
    }

    public List<FieldDetailUser> getUser_list() {
        return user_list;
    }

    public void setFishing_info(FieldDetailFishingInfo fishing_info) {
        this.fishing_info = fishing_info;
    }

    public void setInfo(FieldDetailInfo info) {
        this.info = info;
    }

    public void setIs_canpin(int is_canpin) {
        this.is_canpin = is_canpin;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setServer_time(String server_time) {
        this.server_time = server_time;
    }

    public void setUser_list(List<FieldDetailUser> user_list) {
        this.user_list = user_list;
    }

    /**
     * Adds album, share, video and video_img to the four fields BossManageFishingInfo has. album
     * is a list of Strings kept by reference as set, and may be null or empty.
     */
    public static class FieldDetailFishingInfo implements Serializable{
        private List<String> album;
        private int fishing_id;
        private String location_address;
        private String name;
        /**
         * The share block is its own Serializable class, which lets Java serialization of this
         * object reach into it. A non-serializable type here would make serialization fail with
         * NotSerializableException.
         */
        private FieldDetailShare share;
        private String tese;
        private String video;
        private String video_img;

        public List<String> getAlbum() {
            return album;
        }

        public int getFishing_id() {
            return fishing_id;
        }

        public String getLocation_address() {
            return location_address;
        }

        public String getName() {
            return name;
        }

        public FieldDetailShare getShare() {
            return share;
        }

        public String getTese() {
            return tese;
        }

        public String getVideo() {
            return video;
        }

        public String getVideo_img() {
            return video_img;
        }

        public void setAlbum(List<String> album) {
            this.album = album;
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

        public void setShare(FieldDetailShare share) {
            this.share = share;
        }

        public void setTese(String tese) {
            this.tese = tese;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public void setVideo_img(String video_img) {
            this.video_img = video_img;
        }

        /**
         * Has the same four String fields as FieldInfoShare in MergeFieldInfoBean but is a
         * distinct type, so values must be copied field by field between the two.
         */
        public static class FieldDetailShare implements Serializable{
            private String img;
            private String text;
            private String title;
            private String url;

            public String getImg() {
                return img;
            }

            public String getText() {
                return text;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setText(String text) {
                this.text = text;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }

    /**
     * A slimmer user entry than BossManageUser: it has headimg, is_faqi and userid, with no
     * nickname, add_time or zd_status.
     */
    public static class FieldDetailUser implements Serializable{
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

    /**
     * Has the same fields as BossManageInfo plus note, except that hours is a String here rather
     * than an int. A value such as "3" must therefore be parsed before it is used as a number.
     */
    public static class FieldDetailInfo implements Serializable{
        private String end_time;
        /**
         * Holds hours as text exactly as set. Integer.parseInt(getHours()) throws
         * NumberFormatException for null or non-numeric text, so code converting it has to handle
         * that case.
         */
        private String hours;
        private int infotype;
        private String note;
        /**
         * number and pin_number are independent ints; nothing here checks one against the other or
         * keeps either one non-negative.
         */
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

        public String getHours() {
            return hours;
        }

        public int getInfotype() {
            return infotype;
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

        public void setHours(String hours) {
            this.hours = hours;
        }

        public void setInfotype(int infotype) {
            this.infotype = infotype;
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

}
