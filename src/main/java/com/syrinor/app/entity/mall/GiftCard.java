/*
 * Holds one gift card record as a mutable bean: private fields reached only through matching
 * getters and setters, with no validation or derived values. Its share field points to a nested
 * CardShare, a second plain holder of strings. A card and its share details are therefore filled
 * in separately, and share stays null until setShare is called. Unset int fields read as 0 and
 * unset strings as null.
 */
package com.syrinor.app.entity.mall;

public class GiftCard {

    private int card_id;
    //卡券编号
    private String card_no;
    private String card_desc;
    /**
     * Kept as text; nothing in this class parses it or compares it as a date.
     */
    private String end_date;
    /**
     * An int, not a boolean, and any value is accepted; callers decide which numbers they test
     * for.
     */
    private int is_donee;

    /**
     * Null until setShare is called, so callers must check it before reading share details.
     */
    private CardShare share;
    private String donee_userheadimg;
    private int donee_userid;

    /**
     * Any int is stored; no allowed range is enforced here.
     */
    private int state;
    private int userid;

    public String getCard_desc() {
        return card_desc;
    }

    public int getCard_id() {
        return card_id;
    }

    public String getCard_no() {
        return card_no;
    }

    public String getDonee_userheadimg() {
        return donee_userheadimg;
    }

    public int getDonee_userid() {
        return donee_userid;
    }

    public String getEnd_date() {
        return end_date;
    }

    public int getIs_donee() {
        return is_donee;
    }

    public CardShare getShare() {
        return share;
    }

    public int getState() {
        return state;
    }

    public int getUserid() {
        return userid;
    }

    public void setCard_desc(String card_desc) {
        this.card_desc = card_desc;
    }

    public void setCard_id(int card_id) {
        this.card_id = card_id;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public void setDonee_userheadimg(String donee_userheadimg) {
        this.donee_userheadimg = donee_userheadimg;
    }

    public void setDonee_userid(int donee_userid) {
        this.donee_userid = donee_userid;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setIs_donee(int is_donee) {
        this.is_donee = is_donee;
    }

    public void setShare(CardShare share) {
        this.share = share;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    /**
     * Static nested, so an instance needs no enclosing GiftCard and can be created and reused on
     * its own; every field is a string that stays null until set.
     */
    public static class CardShare {
        private String miniweixin_appid;
        private String miniweixin_url;
        private String url;
        private String title;
        private String text;
        private String img;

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
}
