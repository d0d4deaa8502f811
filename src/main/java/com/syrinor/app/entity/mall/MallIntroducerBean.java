/*
 * Groups two nested holders under one object that extends BaseBean: an info object of five strings
 * and two ints, and a share object of six strings. Neither holder checks or converts what it is
 * given, because each setter stores its argument and each getter returns it. Unset strings read as
 * null and unset ints as 0. The outer class exposes share through accessors but leaves info as a
 * bare public field.
 */
package com.syrinor.app.entity.mall;

import com.syrinor.app.bean.BaseBean;

import java.io.Serializable;

/**
 * 商城推介人 数据解析
 */

public class MallIntroducerBean extends BaseBean {
    /**
     * Public with no getter or setter, so callers read and write it directly; it stays null until
     * something assigns it.
     */
    public MallIntroducerInfo info;
    public MallIntroducerShare share;

    public MallIntroducerShare getShare() {
        return share;
    }

    public void setShare(MallIntroducerShare share) {
        this.share = share;
    }

    /**
     * Six String fields with plain accessors and no logic. It is Serializable and holds only
     * strings, and being a static nested class it keeps no reference to the outer object, so
     * serializing it does not pull the outer bean along.
     */
    public static class MallIntroducerShare implements Serializable {

        private String img;
        private String miniweixin_appid;
        private String miniweixin_url;
        private String text;
        private String title;
        private String url;

        public String getImg() {
            return img;
        }

        public String getMiniweixin_appid() {
            return miniweixin_appid;
        }

        public String getMiniweixin_url() {
            return miniweixin_url;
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

        public void setMiniweixin_appid(String miniweixin_appid) {
            this.miniweixin_appid = miniweixin_appid;
        }

        public void setMiniweixin_url(String miniweixin_url) {
            this.miniweixin_url = miniweixin_url;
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

    /**
     * Holds five strings and two ints, and is Serializable like its sibling. An int left unset
     * reads as 0, which a caller cannot tell apart from an explicit 0.
     */
    public static class MallIntroducerInfo implements Serializable {
        private String address;
        private String end_date;
        private String headimg;
        private String nickname;
        private int referral_id;
        private String uname;
        private int userid;

        public String getAddress() {
            return address;
        }

        public String getEnd_date() {
            return end_date;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getNickname() {
            return nickname;
        }

        public int getReferral_id() {
            return referral_id;
        }

        public String getUname() {
            return uname;
        }

        public int getUserid() {
            return userid;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setReferral_id(int referral_id) {
            this.referral_id = referral_id;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }
    }
}
