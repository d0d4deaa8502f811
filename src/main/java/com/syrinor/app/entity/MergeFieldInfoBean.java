/*
 * Holds a fishing-info block, a list of pin entries and a server time string. The fishing-info
 * block carries an album list, a price, video strings and a nested share block. Each pin entry
 * combines a user's headimg, nickname and userid with counts, prices, a note and time strings.
 * Values only go in through setters and come back out through getters unchanged, and none of the
 * nested classes is declared Serializable.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

import java.util.List;

public class MergeFieldInfoBean extends BaseBean {

    private FieldInfoFishingInfo fishing_info;
    /**
     * setPin_list keeps the given list object. Iterating a null list throws NullPointerException,
     * while an empty list simply yields no entries.
     */
    private List<FieldInfoPin> pin_list;
    /**
     * An unparsed String, as in MergeFieldDetailBean; it is not compared with any pin's times
     * here.
     */
    private String server_time;

    public FieldInfoFishingInfo getFishing_info() {
        return fishing_info;
    }

    public List<FieldInfoPin> getPin_list() {
        return pin_list;
    }

    public String getServer_time() {
        return server_time;
    }

    public void setFishing_info(FieldInfoFishingInfo fishing_info) {
        this.fishing_info = fishing_info;
    }

    public void setPin_list(List<FieldInfoPin> pin_list) {
        this.pin_list = pin_list;
    }

    public void setServer_time(String server_time) {
        this.server_time = server_time;
    }

    /**
     * Has the same fields as FieldDetailFishingInfo plus price, but it is a separate type that is
     * not Serializable, so the two cannot stand in for each other.
     */
    public static class FieldInfoFishingInfo {
        private List<String> album;
        private int fishing_id;
        private String location_address;
        private String name;
        /**
         * Kept as text, so a value like "12.50" needs parsing before any arithmetic.
         */
        private String price;
        private FieldInfoShare share;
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

        public String getPrice() {
            return price;
        }

        public FieldInfoShare getShare() {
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

        public void setPrice(String price) {
            this.price = price;
        }

        public void setShare(FieldInfoShare share) {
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
         * A plain holder of four Strings, each null until set.
         */
        public static class FieldInfoShare {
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
     * Has every field of FieldDetailInfo, with hours likewise a String, plus headimg, nickname and
     * userid. One entry therefore pairs a user with a FieldDetailInfo-shaped record.
     */
    public static class FieldInfoPin {
        private String end_time;
        private String headimg;
        /**
         * Text here as well. Converting it with Integer.parseInt throws NumberFormatException on
         * null or non-digit input such as "2h".
         */
        private String hours;
        private int infotype;
        private String nickname;
        private String note;
        private int number;
        /**
         * Defaults to 0 when unset. Nothing here checks that it is unique across pin_list, so
         * duplicate entries are kept as given.
         */
        private int pin_id;
        private int pin_number;
        private String price;
        /**
         * An int that reads 0 when unset. The class keeps no link between it and nickname or
         * headimg beyond storing them side by side.
         */
        private int userid;
        /**
         * The zd_ date and start/end fields and end_time are separate Strings; no check ties them
         * together or orders a start before an end.
         */
        private String zd_date;
        private String zd_end_time;
        private String zd_start_time;
        /**
         * zk_price and zk_rate are Strings independent of price; nothing here computes one from
         * the others.
         */
        private String zk_price;
        private String zk_rate;

        public String getEnd_time() {
            return end_time;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getHours() {
            return hours;
        }

        public int getInfotype() {
            return infotype;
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

        public String getPrice() {
            return price;
        }

        public int getUserid() {
            return userid;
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

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public void setHours(String hours) {
            this.hours = hours;
        }

        public void setInfotype(int infotype) {
            this.infotype = infotype;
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

        public void setPrice(String price) {
            this.price = price;
        }

        public void setUserid(int userid) {
            this.userid = userid;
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
