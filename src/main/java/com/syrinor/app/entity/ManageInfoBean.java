/*
 * Holds three values: an int type code, a list of id/name items, and a nested block of int
 * counters, display strings, a boolean and a list of FieldLiveBean entries. Getters and setters
 * store and return values unchanged, and nothing is computed, checked or shared between instances.
 * The accessors can be called in any order.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class ManageInfoBean extends BaseBean {


    /**
     * Only a getter is declared for this field, and no method in this class assigns it. It stays
     * null unless it is filled by means other than these accessors.
     */
    private ManageFishingInfo fishing_info;
    /**
     * setInfo keeps the caller's list object itself, so changes the caller makes to that list
     * later show through getInfo. It is null until set.
     */
    private List<ManageInfoItem> info;
    /**
     * Reads 0 when never set, and the class places no range or fixed set of values on it.
     */
    private int infotype;

    public ManageFishingInfo getFishing_info() {
        return fishing_info;
    }

    public List<ManageInfoItem> getInfo() {
        return info;
    }

    public int getInfotype() {
        return infotype;
    }

    public void setInfo(List<ManageInfoItem> info) {
        this.info = info;
    }

    public void setInfotype(int infotype) {
        this.infotype = infotype;
    }

    /**
     * Implements Serializable, so Java serialization of an instance also writes the live list.
     * That only succeeds if every FieldLiveBean in the list is serializable too; otherwise
     * NotSerializableException is thrown.
     */
    public static class ManageFishingInfo implements Serializable{
        /**
         * Like the other int counters here, it reads 0 when never assigned, so a missing count
         * looks the same as a count of zero.
         */
        private int ask_count;
        private int comment_count;
        private String cover;
        private int favorites;
        private int fishing_id;
        private boolean is_live;
        private int is_tehui;
        private List<FieldLiveBean> live;
        private String name;
        private int qiandao;
        private int schedule_count;
        private String tips_title;
        private String tips_url;
        private int views;

        public int getAsk_count() {
            return ask_count;
        }

        public int getComment_count() {
            return comment_count;
        }

        public String getCover() {
            return cover;
        }

        public int getFavorites() {
            return favorites;
        }

        public int getFishing_id() {
            return fishing_id;
        }

        public int getIs_tehui() {
            return is_tehui;
        }

        public List<FieldLiveBean> getLive() {
            return live;
        }

        public String getName() {
            return name;
        }

        public int getQiandao() {
            return qiandao;
        }

        public int getSchedule_count() {
            return schedule_count;
        }

        public String getTips_title() {
            return tips_title;
        }

        public String getTips_url() {
            return tips_url;
        }

        public int getViews() {
            return views;
        }

        /**
         * The boolean is read through is_live() rather than a get-prefixed name, and written
         * through setIs_live. It is false until set.
         */
        public boolean is_live() {
            return is_live;
        }

        public void setAsk_count(int ask_count) {
            this.ask_count = ask_count;
        }

        public void setComment_count(int comment_count) {
            this.comment_count = comment_count;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setFavorites(int favorites) {
            this.favorites = favorites;
        }

        public void setFishing_id(int fishing_id) {
            this.fishing_id = fishing_id;
        }

        public void setIs_live(boolean is_live) {
            this.is_live = is_live;
        }

        public void setIs_tehui(int is_tehui) {
            this.is_tehui = is_tehui;
        }

        public void setLive(List<FieldLiveBean> live) {
            this.live = live;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setQiandao(int qiandao) {
            this.qiandao = qiandao;
        }

        public void setSchedule_count(int schedule_count) {
            this.schedule_count = schedule_count;
        }

        public void setTips_title(String tips_title) {
            this.tips_title = tips_title;
        }

        public void setTips_url(String tips_url) {
            this.tips_url = tips_url;
        }

        public void setViews(int views) {
            this.views = views;
        }

    }

    /**
     * A minimal id/name pair that implements Serializable. Its only fields are an int and a
     * String, so instances serialize with no further requirements.
     */
    public static class ManageInfoItem implements Serializable{
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
