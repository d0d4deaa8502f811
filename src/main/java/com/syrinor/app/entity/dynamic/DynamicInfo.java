/*
 * Holds the body of one post as a plain Serializable bean, with post fields much like
 * DynamicFeedItem's but as a separate class, adding mode, video_img and is_manage and storing the
 * video size as int. It reuses DynamicFeedItem's nested ExtInfo, TopicInfo and TeamInfo types
 * instead of declaring its own. Data moves in and out only through setters and getters, and the
 * public topic field is read and written directly. No method here derives or checks a value, so
 * every field holds what was last set, or 0, false or null.
 */
package com.syrinor.app.entity.dynamic;

import com.syrinor.app.entity.FisherInfoBean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so every reachable object, including the DynamicFeedItem inner-class instances in
 * ext_info, teaminfo and topic, must be serializable, and writing one of those also writes its
 * enclosing DynamicFeedItem.
 */
public class DynamicInfo implements Serializable {
    private boolean u_is_buy;
    private String video;
    /**
     * Stored as int, unlike DynamicFeedItem's float video_width and video_height; values copied
     * across convert from int to float without loss only up to 2^24.
     */
    private int video_width;
    private int video_height;
    /**
     * An image string for the video that has no counterpart field in DynamicFeedItem.
     */
    private String video_img;
    private int baohufu_received;
    private String add_time;
    private int ask_id;
    private int click;
    private int coin;
    private String content;
    private int d_count;
    /**
     * The elements are DynamicFeedItem.ExtInfo, a non-static inner class, so code that builds them
     * needs a DynamicFeedItem to create them from.
     */
    private List<DynamicFeedItem.ExtInfo> ext_info;
    private int fishing_id;
    private String fishing_name;
    private String headimg;
    private int infotype;
    private int is_d;
    private int is_debate;
    private int is_end;
    private int is_favorite;
    private int is_privacy;
    private int is_top;
    private int is_vip;
    private int is_y;
    private String jinghua_img;
    private String location_address;
    /**
     * Present only in this class; nothing here gives its allowed values, and it stays 0 until
     * setMode is called.
     */
    private int mode;
    private String msg;
    private String nickname;
    private int number;
    private List<String> photolist;
    private int replycount;
    /**
     * The same ShareInfo type DynamicFeedItem uses for share_in_json.
     */
    private ShareInfo share_in_json;
    /**
     * Public with no getter or setter in this class, so callers reach it only through the field
     * itself.
     */
    public DynamicFeedItem.TopicInfo topic;
    private DynamicFeedItem.TeamInfo teaminfo;
    private int star;
    private int status;
    private int u_is_d;
    private int u_is_y;
    private int user_age;
    private String user_sex;
    private int userid;
    private FisherInfoBean userinfo;
    private int y_count;
    /**
     * Present only in this class and false until set.
     */
    private boolean is_manage;

    /**
     * Uses a get prefix for a boolean, as getU_is_buy does, where DynamicFeedItem uses isU_is_buy.
     */
    public boolean getIs_manage() {
        return is_manage;
    }

    public void setIs_manage(boolean is_manage) {
        this.is_manage = is_manage;
    }



    public boolean getU_is_buy() {
        return u_is_buy;
    }

    public void setU_is_buy(boolean u_is_buy) {
        this.u_is_buy = u_is_buy;
    }


    /**
     * Null until setVideo is called; no check here ties it to video_width, video_height or
     * video_img.
     */
    public String getVideo() {
        return video;
    }

    public int getVideo_width() {
        return video_width;
    }

    public int getVideo_height() {
        return video_height;
    }

    public String getVideo_img() {
        return video_img;
    }

    public int getBaohufu_received() {
        return baohufu_received;
    }

    public String getAdd_time() {
        return add_time;
    }

    public int getAsk_id() {
        return ask_id;
    }

    public int getClick() {
        return click;
    }

    public int getCoin() {
        return coin;
    }

    public String getContent() {
        return content;
    }

    public int getD_count() {
        return d_count;
    }

    /**
     * Returns the stored list itself, null until set; a caller's changes to it show up in this
     * object.
     */
    public List<DynamicFeedItem.ExtInfo> getExt_info() {
        return ext_info;
    }

    public int getFishing_id() {
        return fishing_id;
    }

    public String getFishing_name() {
        return fishing_name;
    }

    public String getHeadimg() {
        return headimg;
    }

    public int getInfotype() {
        return infotype;
    }

    public int getIs_d() {
        return is_d;
    }

    public int getIs_debate() {
        return is_debate;
    }

    public int getIs_end() {
        return is_end;
    }

    public int getIs_favorite() {
        return is_favorite;
    }

    public int getIs_privacy() {
        return is_privacy;
    }

    public int getIs_top() {
        return is_top;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public int getIs_y() {
        return is_y;
    }

    public String getJinghua_img() {
        return jinghua_img;
    }

    public String getLocation_address() {
        return location_address;
    }

    public int getMode() {
        return mode;
    }

    public String getMsg() {
        return msg;
    }

    public String getNickname() {
        return nickname;
    }

    public int getNumber() {
        return number;
    }

    /**
     * Returns the stored reference, not a copy; null until setPhotolist is called.
     */
    public List<String> getPhotolist() {
        return photolist;
    }

    public int getReplycount() {
        return replycount;
    }

    public ShareInfo getShare_in_json() {
        return share_in_json;
    }

    public int getStar() {
        return star;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns the shared DynamicFeedItem.TeamInfo object that was set, so edits through it are
     * seen by every holder of that reference.
     */
    public DynamicFeedItem.TeamInfo getTeaminfo() {
        return teaminfo;
    }

    public int getU_is_d() {
        return u_is_d;
    }

    public int getU_is_y() {
        return u_is_y;
    }

    public int getUser_age() {
        return user_age;
    }

    public String getUser_sex() {
        return user_sex;
    }

    public int getUserid() {
        return userid;
    }

    public FisherInfoBean getUserinfo() {
        return userinfo;
    }

    /**
     * Like every int field here, this reads 0 until its setter is called.
     */
    public int getY_count() {
        return y_count;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setAsk_id(int ask_id) {
        this.ask_id = ask_id;
    }

    public void setBaohufu_received(int baohufu_received) {
        this.baohufu_received = baohufu_received;
    }

    public void setClick(int click) {
        this.click = click;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setD_count(int d_count) {
        this.d_count = d_count;
    }

    public void setExt_info(List<DynamicFeedItem.ExtInfo> ext_info) {
        this.ext_info = ext_info;
    }

    public void setFishing_id(int fishing_id) {
        this.fishing_id = fishing_id;
    }

    public void setFishing_name(String fishing_name) {
        this.fishing_name = fishing_name;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setInfotype(int infotype) {
        this.infotype = infotype;
    }

    public void setIs_d(int is_d) {
        this.is_d = is_d;
    }

    public void setIs_debate(int is_debate) {
        this.is_debate = is_debate;
    }

    public void setIs_end(int is_end) {
        this.is_end = is_end;
    }

    public void setIs_favorite(int is_favorite) {
        this.is_favorite = is_favorite;
    }

    public void setIs_privacy(int is_privacy) {
        this.is_privacy = is_privacy;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setIs_y(int is_y) {
        this.is_y = is_y;
    }

    public void setJinghua_img(String jinghua_img) {
        this.jinghua_img = jinghua_img;
    }

    public void setLocation_address(String location_address) {
        this.location_address = location_address;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPhotolist(List<String> photolist) {
        this.photolist = photolist;
    }

    public void setReplycount(int replycount) {
        this.replycount = replycount;
    }

    public void setShare_in_json(ShareInfo share_in_json) {
        this.share_in_json = share_in_json;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTeaminfo(DynamicFeedItem.TeamInfo teaminfo) {
        this.teaminfo = teaminfo;
    }

    public void setU_is_d(int u_is_d) {
        this.u_is_d = u_is_d;
    }

    public void setU_is_y(int u_is_y) {
        this.u_is_y = u_is_y;
    }

    public void setUser_age(int user_age) {
        this.user_age = user_age;
    }

    public void setUser_sex(String user_sex) {
        this.user_sex = user_sex;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setUserinfo(FisherInfoBean userinfo) {
        this.userinfo = userinfo;
    }

    /**
     * The video setters sit at the end of the class but write the same fields the getters near the
     * top read.
     */
    public void setVideo(String video) {
        this.video = video;
    }

    public void setVideo_height(int video_height) {
        this.video_height = video_height;
    }

    public void setVideo_img(String video_img) {
        this.video_img = video_img;
    }

    /**
     * Takes int, matching the int field; a float width from DynamicFeedItem must be cast before it
     * is passed here.
     */
    public void setVideo_width(int video_width) {
        this.video_width = video_width;
    }

    public void setY_count(int y_count) {
        this.y_count = y_count;
    }


}
