/*
 * Holds one user-profile record as plain mutable state: scalar fields on the outer class, lists of
 * nested item types, and one share object whose type is nested in InitInfoBean. Nothing here
 * computes, checks or converts. Every setter stores its argument and every getter returns the
 * stored value, so the object reads back exactly what was last written. No field is derived from
 * another, so callers may fill the fields in any order before reading them.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Inherits from BaseBean, so whatever state BaseBean declares travels with each instance. None of
 * the methods in this class read or write inherited members.
 */
public class FisherDetailBean extends BaseBean {

    /**
     * Int fields such as this start at 0 and keep any int a setter passes, negatives included.
     * Because no range is enforced, a reader cannot tell an unset field from one explicitly set to
     * 0.
     */
    private int ask_star;
    private int bangzhucount;
    private int baohufu_received;
    /**
     * String fields like this one are stored unparsed, with no format check. They stay null until
     * a setter runs.
     */
    private String birthday;
    /**
     * The element type is the nested CertItem, so each entry carries its own infotype and status
     * pair. The list itself is null until setCer is called.
     */
    private List<CertItem> cer;
    private int chuanbo;
    private String city;
    private List<String> classlist;
    private String cover_img;
    private String danweizuida;
    private String detail;
    private String diaoling;
    private String diaoyupinci;
    private int fanscount;
    /**
     * Its elements are InfoTypeCount, a class defined elsewhere. The other list fields instead use
     * types nested in this file, or String.
     */
    private List<InfoTypeCount> gift;
    private String headimg;
    private String honor;
    private int is_blocks;
    private int is_service;
    private int is_top;
    private int is_vip;
    private int isfriend;
    private String labels;
    private String lastcheckintime;
    private int level;
    private String nickname;
    private int ordercount;
    private List<String> photolist;
    private int points;
    private List<PriceItem> pricelist;
    private int quan_count;
    private List<String> quanlist;
    private int rank;
    private int real_cer;
    private String sex;
    /**
     * This field reuses the nested type InitInfoBean.InitData.InitShareInfo rather than a class of
     * its own. Any change to that type therefore changes what this field can hold.
     */
    private InitInfoBean.InitData.InitShareInfo share;
    private List<String> shoplist;
    /**
     * Elements are the nested TeamInfo, each only a logo string and an int team_id.
     */
    private List<TeamInfo> team_list;
    private String uname;
    /**
     * The outer userid is separate from the userid inside each ViewerItem of viewuserlist. This
     * class never compares or copies one into the other.
     */
    private int userid;
    private int views;
    /**
     * Entries are nested ViewerItem records, each pairing a headimg string with an int userid.
     */
    private List<ViewerItem> viewuserlist;
    private int y_count;
    private String zuijiayuhuo;

    public int getAsk_star() {
        return ask_star;
    }

    public int getBangzhucount() {
        return bangzhucount;
    }

    public int getBaohufu_received() {
        return baohufu_received;
    }

    public String getBirthday() {
        return birthday;
    }

    /**
     * Returns the stored list reference itself, not a copy. Adding or removing entries through the
     * result alters this bean's list, and the same holds for every list getter in this class.
     */
    public List<CertItem> getCer() {
        return cer;
    }

    public int getChuanbo() {
        return chuanbo;
    }

    public String getCity() {
        return city;
    }

    public List<String> getClasslist() {
        return classlist;
    }

    public String getCover_img() {
        return cover_img;
    }

    public String getDanweizuida() {
        return danweizuida;
    }

    public String getDetail() {
        return detail;
    }

    public String getDiaoling() {
        return diaoling;
    }

    public String getDiaoyupinci() {
        return diaoyupinci;
    }

    public int getFanscount() {
        return fanscount;
    }

    public List<InfoTypeCount> getGift() {
        return gift;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getHonor() {
        return honor;
    }

    public int getIs_blocks() {
        return is_blocks;
    }

    public int getIs_service() {
        return is_service;
    }

    public int getIs_top() {
        return is_top;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public int getIsfriend() {
        return isfriend;
    }

    public String getLabels() {
        return labels;
    }

    public String getLastcheckintime() {
        return lastcheckintime;
    }

    public int getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    public int getOrdercount() {
        return ordercount;
    }

    public List<String> getPhotolist() {
        return photolist;
    }

    public int getPoints() {
        return points;
    }

    public List<PriceItem> getPricelist() {
        return pricelist;
    }

    public int getQuan_count() {
        return quan_count;
    }

    public List<String> getQuanlist() {
        return quanlist;
    }

    public int getRank() {
        return rank;
    }

    public int getReal_cer() {
        return real_cer;
    }

    public String getSex() {
        return sex;
    }

    public InitInfoBean.InitData.InitShareInfo getShare() {
        return share;
    }

    public List<String> getShoplist() {
        return shoplist;
    }

    public List<TeamInfo> getTeam_list() {
        return team_list;
    }

    public String getUname() {
        return uname;
    }

    public int getUserid() {
        return userid;
    }

    public int getViews() {
        return views;
    }

    public List<ViewerItem> getViewuserlist() {
        return viewuserlist;
    }

    public int getY_count() {
        return y_count;
    }

    public String getZuijiayuhuo() {
        return zuijiayuhuo;
    }

    /**
     * Setters assign without validation or side effects. Calling one affects no field other than
     * its own.
     */
    public void setAsk_star(int ask_star) {
        this.ask_star = ask_star;
    }

    public void setBangzhucount(int bangzhucount) {
        this.bangzhucount = bangzhucount;
    }

    public void setBaohufu_received(int baohufu_received) {
        this.baohufu_received = baohufu_received;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * Keeps the caller's list reference rather than copying it, so later changes the caller makes
     * to that list show up here. Passing null clears the field.
     */
    public void setCer(List<CertItem> cer) {
        this.cer = cer;
    }

    public void setChuanbo(int chuanbo) {
        this.chuanbo = chuanbo;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClasslist(List<String> classlist) {
        this.classlist = classlist;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public void setDanweizuida(String danweizuida) {
        this.danweizuida = danweizuida;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDiaoling(String diaoling) {
        this.diaoling = diaoling;
    }

    public void setDiaoyupinci(String diaoyupinci) {
        this.diaoyupinci = diaoyupinci;
    }

    public void setFanscount(int fanscount) {
        this.fanscount = fanscount;
    }

    public void setGift(List<InfoTypeCount> gift) {
        this.gift = gift;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setHonor(String honor) {
        this.honor = honor;
    }

    public void setIs_blocks(int is_blocks) {
        this.is_blocks = is_blocks;
    }

    public void setIs_service(int is_service) {
        this.is_service = is_service;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setIsfriend(int isfriend) {
        this.isfriend = isfriend;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public void setLastcheckintime(String lastcheckintime) {
        this.lastcheckintime = lastcheckintime;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOrdercount(int ordercount) {
        this.ordercount = ordercount;
    }

    public void setPhotolist(List<String> photolist) {
        this.photolist = photolist;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setPricelist(List<PriceItem> pricelist) {
        this.pricelist = pricelist;
    }

    public void setQuan_count(int quan_count) {
        this.quan_count = quan_count;
    }

    public void setQuanlist(List<String> quanlist) {
        this.quanlist = quanlist;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setReal_cer(int real_cer) {
        this.real_cer = real_cer;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Passing null clears the share object; no default object is substituted.
     */
    public void setShare(InitInfoBean.InitData.InitShareInfo share) {
        this.share = share;
    }

    public void setShoplist(List<String> shoplist) {
        this.shoplist = shoplist;
    }

    public void setTeam_list(List<TeamInfo> team_list) {
        this.team_list = team_list;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public void setViewuserlist(List<ViewerItem> viewuserlist) {
        this.viewuserlist = viewuserlist;
    }

    public void setY_count(int y_count) {
        this.y_count = y_count;
    }

    public void setZuijiayuhuo(String zuijiayuhuo) {
        this.zuijiayuhuo = zuijiayuhuo;
    }

    /**
     * One entry of the cer list: two independent ints, with no rule tying them together. Both
     * fields are primitive ints, so Java serialization of an entry needs nothing beyond the
     * Serializable marker.
     */
    public static class CertItem implements Serializable{
        private int infotype;

        private int status;

        public int getInfotype() {
            return infotype;
        }

        public int getStatus() {
            return status;
        }

        public void setInfotype(int infotype) {
            this.infotype = infotype;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }


    /**
     * One entry of pricelist. coin, rate and times are separate ints, and nothing here derives one
     * from another. For example, an entry with coin 10 and times 3 still reports exactly 10 and 3;
     * any combined figure must be computed by the caller.
     */
    public static class PriceItem implements Serializable{
        private int coin;

        private int id;

        private int infotype;

        private int rate;

        private int times;

        /**
         * title and unit are the only String fields of a price entry and read null until set.
         */
        private String title;

        private String unit;

        public int getCoin() {
            return coin;
        }

        public int getId() {
            return id;
        }

        public int getInfotype() {
            return infotype;
        }

        public int getRate() {
            return rate;
        }

        public int getTimes() {
            return times;
        }

        public String getTitle() {
            return title;
        }

        public String getUnit() {
            return unit;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInfotype(int infotype) {
            this.infotype = infotype;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public void setTimes(int times) {
            this.times = times;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }

    /**
     * Element type of team_list. Its logo and team_id are set independently, and neither is
     * checked.
     */
    public static class TeamInfo{
        private String logo;
        private int team_id;

        public String getLogo() {
            return logo;
        }

        public int getTeam_id() {
            return team_id;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setTeam_id(int team_id) {
            this.team_id = team_id;
        }
    }

    /**
     * Element type of viewuserlist, holding only the viewer's headimg and userid as set by the
     * caller.
     */
    public static class ViewerItem implements Serializable{
        private String headimg;

        private int userid;

        public String getHeadimg() {
            return headimg;
        }

        public int getUserid() {
            return userid;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }
    }
}
