/*
 * Wraps two independent parts: a ShareContent made of three strings, and a ShopDetail holding the
 * item's fields. The outer bean only stores references to these two objects, so either may be null
 * until set, and callers must check before reaching into it. Both nested types are plain holders
 * whose setters store values unchanged, with no derived or validated field.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Adds only the two references below to what BaseBean declares. None of its methods use inherited
 * state.
 */
public class GoodsDetailBean extends BaseBean {
    private ShareContent share;

    private ShopDetail shop;

    public ShareContent getShare() {
        return share;
    }

    public ShopDetail getShop() {
        return shop;
    }

    public void setShare(ShareContent share) {
        this.share = share;
    }

    public void setShop(ShopDetail shop) {
        this.shop = shop;
    }

    /**
     * Has only desc, img and title, all Strings. None gets a default, so each reads null until its
     * setter runs.
     */
    public static class ShareContent{
        private String desc;

        private String img;

        private String title;

        public String getDesc() {
            return desc;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Mixes ints and Strings: cid, click, userid and the counts are ints, while shop_id, price and
     * orig_price are Strings. Numeric work on the prices needs parsing by the caller, and an unset
     * price reads null rather than 0.
     */
    public static class ShopDetail implements Serializable{
        private int cid;

        private int click;

        private String cname;

        private String content;

        private int grass_count;

        private int grass_status;

        private String headimg;

        private int is_dianping;

        private int is_favorites;

        private String labels;

        private String nickname;

        /**
         * orig_price and price are separate strings that nothing here compares. Any difference
         * must be computed by the caller after parsing both; for example, "80" and "100" parse to
         * 80 and 100, a difference of 20.
         */
        private String orig_price;

        /**
         * The list reference is held directly, and getPhotolist returns that same list. Changes
         * made through the returned list affect this bean.
         */
        private List<String> photolist;

        private String price;

        private int replycount;

        private String shop_id;

        private int status;

        /**
         * tel is an unparsed String with no format or length check.
         */
        private String tel;
        private String title;
        private String uname;
        private int userid;

        public int getCid() {
            return cid;
        }

        public int getClick() {
            return click;
        }

        public String getCname() {
            return cname;
        }

        public String getContent() {
            return content;
        }

        public int getGrass_count() {
            return grass_count;
        }

        public int getGrass_status() {
            return grass_status;
        }

        public String getHeadimg() {
            return headimg;
        }

        public int getIs_dianping() {
            return is_dianping;
        }

        public int getIs_favorites() {
            return is_favorites;
        }

        public String getLabels() {
            return labels;
        }

        public String getNickname() {
            return nickname;
        }

        public String getOrig_price() {
            return orig_price;
        }

        public List<String> getPhotolist() {
            return photolist;
        }

        public String getPrice() {
            return price;
        }

        public int getReplycount() {
            return replycount;
        }

        public String getShop_id() {
            return shop_id;
        }

        public int getStatus() {
            return status;
        }

        public String getTel() {
            return tel;
        }

        public String getTitle() {
            return title;
        }

        public String getUname() {
            return uname;
        }

        public int getUserid() {
            return userid;
        }

        /**
         * Every ShopDetail setter accepts any value, including negative ints and null strings, and
         * the setters may be called in any order.
         */
        public void setCid(int cid) {
            this.cid = cid;
        }

        public void setClick(int click) {
            this.click = click;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setGrass_count(int grass_count) {
            this.grass_count = grass_count;
        }

        public void setGrass_status(int grass_status) {
            this.grass_status = grass_status;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public void setIs_dianping(int is_dianping) {
            this.is_dianping = is_dianping;
        }

        public void setIs_favorites(int is_favorites) {
            this.is_favorites = is_favorites;
        }

        public void setLabels(String labels) {
            this.labels = labels;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setOrig_price(String orig_price) {
            this.orig_price = orig_price;
        }

        public void setPhotolist(List<String> photolist) {
            this.photolist = photolist;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setReplycount(int replycount) {
            this.replycount = replycount;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }
    }
}
