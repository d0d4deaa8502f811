/*
 * Holds one entry of a feed list: post text and counts, author data, media, share data and nested
 * sub-objects. It implements MultiItemEntity from BaseRecyclerViewAdapterHelper, so a multi-type
 * list adapter tells rows apart by getItemType, which returns the itemtype field. ItemTypes lists
 * the values; the int constructor sets itemtype and the no-arg constructor leaves it 0, equal to
 * ItemTypes.NORMAL. Most fields are private behind getters and setters, while a few are public and
 * are read or written directly. No method derives or checks a value.
 */
package com.syrinor.app.entity.dynamic;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syrinor.app.entity.FisherInfoBean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so Java serialization writes every non-transient field, and each object reachable
 * from an item, such as list elements and nested objects, must be serializable too or writeObject
 * throws NotSerializableException.
 */
public class DynamicFeedItem implements Serializable, MultiItemEntity {

    /**
     * Public with no accessor, so callers read and write it directly; 0 until assigned.
     */
    public int id;

    private boolean u_is_buy;
    private String video;
    /**
     * Width and height are float here but int in DynamicInfo, so copying from this class to that
     * one needs a cast that drops the fraction, e.g. 720.6f becomes 720.
     */
    public float video_width;
    public float video_height;

    private int baohufu_received;
    private String add_time;
    private int ask_id;
    private int click;
    private int coin;
    private String content;
    private int d_count;
    /**
     * Null until set; the getter returns this same list, so a caller that changes the returned
     * list changes the item.
     */
    private List<ExtInfo> ext_info;
    private int fishing_id;
    private String fishing_name;
    private String headimg;
    /**
     * The is_ flags and counts are plain ints that start at 0; no constants here give their
     * allowed values.
     */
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
    private String msg;
    private String nickname;
    private int number;
    /**
     * Null until set; getPhotolist returns the stored list, not a copy.
     */
    private List<String> photolist;
    private int replycount;
    /**
     * A separate object from the public share field below; setting one leaves the other as it was.
     */
    private ShareInfo share_in_json;
    /**
     * Public, yet also reached through getTopic and setTopic; both routes use this one field.
     */
    public TopicInfo topic;
    private TeamInfo teaminfo;
    private int star;
    private int status;
    private int u_is_d;
    private int u_is_y;
    private int user_age;
    private String user_sex;
    private int userid;
    private FisherInfoBean userinfo;
    private int y_count;

    private int hy_state;
    private int hy_id;
    public int ask_count;
    public String name;
    public String img;
    private String url;
    public int view_count;
    public String description;

    /**
     * Public flag with no accessor and no use in this class; false unless assigned.
     */
    public boolean isJYQ;

    /**
     * Reports the public itemtype field, so writing itemtype directly or through setItemtype
     * changes what is reported; e.g. new DynamicFeedItem(ItemTypes.LOADING) reports 1.
     */
    @Override
    public int getItemType() {
        return itemtype;
    }

    public void setItemtype(int itemtype) {
        this.itemtype = itemtype;
    }

    /**
     * Starts at 0, which matches ItemTypes.NORMAL when neither constructor argument nor setter
     * changes it.
     */
    public int itemtype ;

    //广告专用
    private int is_ads;

    public int getIs_ads() {
        return is_ads;
    }

    public void setIs_ads(int is_ads) {
        this.is_ads = is_ads;
    }

    /**
     * Uses the isX accessor form for this boolean, while DynamicInfo names the matching accessor
     * getU_is_buy.
     */
    public boolean isU_is_buy() {
        return u_is_buy;
    }

    public void setU_is_buy(boolean u_is_buy) {
        this.u_is_buy = u_is_buy;
    }

    public String getVideo() {
        return video;
    }

    public int getHy_state() {
        return hy_state;
    }

    public void setHy_state(int hy_state) {
        this.hy_state = hy_state;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public int getHy_id() {
        return hy_id;
    }

    public void setHy_id(int hy_id) {
        this.hy_id = hy_id;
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

    public List<ExtInfo> getExt_info() {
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


    public String getMsg() {
        return msg;
    }

    public String getNickname() {
        return nickname;
    }

    public int getNumber() {
        return number;
    }

    public List<String> getPhotolist() {
        return photolist;
    }

    public int getReplycount() {
        return replycount;
    }


    public ShareInfo getShare_in_json() {
        return share_in_json;
    }

    public TopicInfo getTopic() {
        return topic;
    }

    public int getStar() {
        return star;
    }

    public int getStatus() {
        return status;
    }

    public TeamInfo getTeaminfo() {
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


    public int getY_count() {
        return y_count;
    }


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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

    public void setExt_info(List<ExtInfo> ext_info) {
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

    public void setTeaminfo(TeamInfo teaminfo) {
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


    public void setY_count(int y_count) {
        this.y_count = y_count;
    }

    public void setTopic(TopicInfo topic) {
        this.topic = topic;
    }


    /**
     * Non-static inner class: each instance holds a reference to an enclosing DynamicFeedItem, so
     * code must build it as item.new ShareContent(), and Java serialization writes that enclosing
     * item along with it.
     */
    public class ShareContent implements Serializable {
        public String url;
        public String img;
        public String desc;
        public String title;

    }

    /**
     * Public share data kept apart from share_in_json, with no accessor.
     */
    public ShareContent share;

    /**
     * Also a non-static inner class; DynamicInfo uses this same type for its topic field.
     */
    public class TopicInfo implements Serializable {
        public int tid;
        public String name;

    }

    /**
     * Name, title and value strings for one extra entry; DynamicInfo uses this type for its
     * ext_info list too, and as an inner class each element needs an enclosing DynamicFeedItem.
     */
    public class ExtInfo implements Serializable {
        private String ext_name;
        private String ext_title;
        private String ext_value;

        public String getExt_name() {
            return ext_name;
        }

        public String getExt_title() {
            return ext_title;
        }

        public String getExt_value() {
            return ext_value;
        }

        public void setExt_name(String ext_name) {
            this.ext_name = ext_name;
        }

        public void setExt_title(String ext_title) {
            this.ext_title = ext_title;
        }

        public void setExt_value(String ext_value) {
            this.ext_value = ext_value;
        }

    }

    /**
     * Team level, logo, name and id, shared with DynamicInfo's teaminfo field.
     */
    public class TeamInfo implements Serializable {
        private int level;
        private String logo;
        private String name;
        private int team_id;

        public int getLevel() {
            return level;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public int getTeam_id() {
            return team_id;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTeam_id(int team_id) {
            this.team_id = team_id;
        }
    }

    /**
     * Its fields are static compile-time constants, read as DynamicFeedItem.ItemTypes.NORMAL with
     * no instance needed; the values are not contiguous (0 to 2, 10 to 14, 20).
     */
    public class ItemTypes {
        public static final int NORMAL = 0;//普通条目
        public static final int LOADING = 1;//加载更多
        public static final int NONET = 2;//无网络的时候
        public static final int TYPE_ONE = 10;
        public static final int TYPE_TWO = 11;
        public static final int TYPE_THREE = 12;
        public static final int TYPE_FOUR = 13;
        public static final int TYPE_FIVE = 14;
        //广告
        public static final int TYPE_ADS = 20;
    }


    /**
     * Leaves every field at its default: itemtype 0, strings and lists null, flags 0, isJYQ false.
     */
    public DynamicFeedItem() {
    }

    /**
     * Sets only the row kind; all post fields stay at their defaults until the setters fill them.
     */
    public DynamicFeedItem(int itemType) {
        this.itemtype = itemType;
    }



}
