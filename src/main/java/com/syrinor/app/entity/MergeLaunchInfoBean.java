/*
 * Groups the data for one launch form: a list of date strings, a single FishingInfo, and two lists
 * of option records, PinTypeInfo and TuanTypeInfo. The outer class only stores the references it
 * is given and leaves each null until its setter runs. Each of the three nested classes is a
 * static holder that implements Serializable and holds only String and int fields, so it can be
 * serialized on its own. No method validates the lists or links them to each other.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class MergeLaunchInfoBean extends BaseBean {
    /**
     * Each entry is plain text; the holder neither sorts nor removes repeats, so order and
     * duplicates are exactly what the setter was given.
     */
    private List<String> dates_list;
    /**
     * Null until setFishing_info runs; readers must check before calling its getters.
     */
    private FishingInfo fishing_info;
    private List<PinTypeInfo> pin_type;
    private List<TuanTypeInfo> tuan_type;

    public List<String> getDates_list() {
        return dates_list;
    }

    public FishingInfo getFishing_info() {
        return fishing_info;
    }

    public List<PinTypeInfo> getPin_type() {
        return pin_type;
    }

    public List<TuanTypeInfo> getTuan_type() {
        return tuan_type;
    }

    public void setDates_list(List<String> dates_list) {
        this.dates_list = dates_list;
    }

    public void setFishing_info(FishingInfo fishing_info) {
        this.fishing_info = fishing_info;
    }

    public void setPin_type(List<PinTypeInfo> pin_type) {
        this.pin_type = pin_type;
    }

    public void setTuan_type(List<TuanTypeInfo> tuan_type) {
        this.tuan_type = tuan_type;
    }

    public static class FishingInfo implements Serializable {
        private int fishing_id;
        private String location_address;
        private String name;
        private String price;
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

        public void setTese(String tese) {
            this.tese = tese;
        }
    }

    /**
     * Describes one option row; pin_type_id is its int key, and like every int field here it reads
     * 0 when never set.
     */
    public static class PinTypeInfo implements Serializable {
        /**
         * hours is a String in this class but an int in MergeJoinListBean and
         * MergeSuccessBean.OrderInfo, so values moved between them need parsing, for example "3"
         * to 3.
         */
        private String hours;
        private int infotype;
        private int pin_type_id;
        private String price;
        /**
         * zd_dates is a single String, unlike the List<String> in dates_list, so one cannot be
         * assigned to the other without conversion.
         */
        private String zd_dates;
        private String zd_end_time;
        private String zd_start_time;

        public String getHours() {
            return hours;
        }

        public int getInfotype() {
            return infotype;
        }

        public int getPin_type_id() {
            return pin_type_id;
        }

        public String getPrice() {
            return price;
        }

        public String getZd_dates() {
            return zd_dates;
        }

        public String getZd_end_time() {
            return zd_end_time;
        }

        public String getZd_start_time() {
            return zd_start_time;
        }

        public void setHours(String hours) {
            this.hours = hours;
        }

        public void setInfotype(int infotype) {
            this.infotype = infotype;
        }

        public void setPin_type_id(int pin_type_id) {
            this.pin_type_id = pin_type_id;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setZd_dates(String zd_dates) {
            this.zd_dates = zd_dates;
        }

        public void setZd_end_time(String zd_end_time) {
            this.zd_end_time = zd_end_time;
        }

        public void setZd_start_time(String zd_start_time) {
            this.zd_start_time = zd_start_time;
        }
    }

    /**
     * Pairs an int count with a text rate; the rate stays a String, so using it in arithmetic
     * needs parsing, which fails on null or non-numeric text.
     */
    public static class TuanTypeInfo implements Serializable {
        private int number;
        private String zk_rate;

        public int getNumber() {
            return number;
        }

        public String getZk_rate() {
            return zk_rate;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setZk_rate(String zk_rate) {
            this.zk_rate = zk_rate;
        }
    }

}
