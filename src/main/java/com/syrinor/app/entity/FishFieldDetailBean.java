/*
 * Holds one detail record as a tree of plain data holders: the top-level bean groups counters, an
 * info block and several lists of related items. Its static nested classes describe the info block
 * with its base data and share data, activities, ask entries and ask_pingce entries. Nothing here
 * computes or validates; each accessor reads or writes one field, so unset references stay null
 * and unset numbers stay 0 or false. Setters store the list they are given rather than a copy, so
 * later changes by the caller show through the getters. FishFieldInfoBean nests
 * FishFieldBaseInfoBean and FishFieldShareBean, and those three, plus the activity and ask_pingce
 * holders, implement Serializable.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.bean.YujuShopDetailBean;
import com.syrinor.app.entity.dynamic.DynamicFeedItem;

import java.io.Serializable;
import java.util.List;

/**
 * Extends BaseBean, so whatever BaseBean declares comes along with these fields. There is no
 * explicit constructor, so the implicit no-argument one leaves every list and object field null
 * until a setter runs.
 */
public class FishFieldDetailBean extends BaseBean {
    
    /**
     * The counts in ArticleStats are held apart from the plain int counters further down; nothing
     * here keeps the two in step.
     */
    private ArticleStats counts;
    private FishFieldInfoBean info;
    /**
     * The element type is a nested class of YujuShopDetailBean, not FishFieldActivityBean declared
     * below, so a list of FishFieldActivityBean cannot be stored here.
     */
    private List<YujuShopDetailBean.Activity2> activities;
    /**
     * Comment elements also come from YujuShopDetailBean; comments_count is a separate int that is
     * not derived from this list.
     */
    private List<YujuShopDetailBean.CommentsBean> comments;
    private List<FieldLiveBean> live;
    /**
     * ask and baogao share the element type DynamicFeedItem. FishFieldAskBean below is not the
     * element type of ask.
     */
    private List<DynamicFeedItem> ask;
    private List<NearbyShopListBean> nearyujudian;
    /**
     * Elements are the nested FishFieldAskPingceBean, which carries only an ask_id and a title.
     */
    private List<FishFieldAskPingceBean> ask_pingce;
    /**
     * Declared public, unlike its neighbours, so callers can read or replace the list directly or
     * through getBaogao and setBaogao; both routes touch the same field.
     */
    public List<DynamicFeedItem> baogao;
    private FisherInfoBean publisher;
    private List<FieldListBean> nearfishing;
    /**
     * The element type is the nested ViewerItem of FisherDetailBean.
     */
    private List<FisherDetailBean.ViewerItem> userlist;
    
    /**
     * Kept apart from the ask list, so it need not equal ask.size(). For example, a count of 12
     * can be set while ask holds 3 items, and nothing here recomputes either value.
     */
    private int ask_count;
    
    /**
     * baogao_count against baogao and comments_count against comments work the same way: each
     * number is set on its own and never derived from its list.
     */
    private int baogao_count;
    private int comments_count;
    /**
     * A primitive boolean, so an unset flag reads false rather than null.
     */
    private boolean is_activities_new;
    
    public ArticleStats getCounts() {
        return counts;
    }
    
    public void setCounts(ArticleStats counts) {
        this.counts = counts;
    }
    
    public FishFieldInfoBean getInfo() {
        return info;
    }
    
    public void setInfo(FishFieldInfoBean info) {
        this.info = info;
    }
    
    public List<YujuShopDetailBean.Activity2> getActivities() {
        return activities;
    }
    
    /**
     * Keeps the caller's list object itself, so adding to that list afterwards also changes what
     * getActivities returns.
     */
    public void setActivities(List<YujuShopDetailBean.Activity2> activities) {
        this.activities = activities;
    }
    
    public List<YujuShopDetailBean.CommentsBean> getComments() {
        return comments;
    }
    
    public void setComments(List<YujuShopDetailBean.CommentsBean> comments) {
        this.comments = comments;
    }
    
    public List<FieldLiveBean> getLive() {
        return live;
    }
    
    public void setLive(List<FieldLiveBean> live) {
        this.live = live;
    }
    
    public List<DynamicFeedItem> getAsk() {
        return ask;
    }
    
    public void setAsk(List<DynamicFeedItem> ask) {
        this.ask = ask;
    }
    
    /**
     * Returns the same object that a direct read of the public baogao field gives.
     */
    public List<DynamicFeedItem> getBaogao() {
        return baogao;
    }
    
    public void setBaogao(List<DynamicFeedItem> baogao) {
        this.baogao = baogao;
    }
    
    public List<NearbyShopListBean> getNearyujudian() {
        return nearyujudian;
    }
    
    public void setNearyujudian(List<NearbyShopListBean> nearyujudian) {
        this.nearyujudian = nearyujudian;
    }
    
    public List<FishFieldAskPingceBean> getAsk_pingce() {
        return ask_pingce;
    }
    
    public void setAsk_pingce(List<FishFieldAskPingceBean> ask_pingce) {
        this.ask_pingce = ask_pingce;
    }
    
    public FisherInfoBean getPublisher() {
        return publisher;
    }
    
    public void setPublisher(FisherInfoBean publisher) {
        this.publisher = publisher;
    }
    
    /**
     * Returns 0 when the value was never set, which cannot be told apart from an explicit zero.
     */
    public int getAsk_count() {
        return ask_count;
    }
    
    public void setAsk_count(int ask_count) {
        this.ask_count = ask_count;
    }
    
    public int getBaogao_count() {
        return baogao_count;
    }
    
    public void setBaogao_count(int baogao_count) {
        this.baogao_count = baogao_count;
    }
    
    public int getComments_count() {
        return comments_count;
    }
    
    public void setComments_count(int comments_count) {
        this.comments_count = comments_count;
    }
    
    /**
     * Named exactly like the field, with no get or is prefix. Callers must use this exact name,
     * while the matching setter follows the setIs_activities_new form.
     */
    public boolean is_activities_new() {
        return is_activities_new;
    }
    
    public void setIs_activities_new(boolean is_activities_new) {
        this.is_activities_new = is_activities_new;
    }
    
    public List<FieldListBean> getNearfishing() {
        return nearfishing;
    }
    
    public void setNearfishing(List<FieldListBean> nearfishing) {
        this.nearfishing = nearfishing;
    }
    
    public List<FisherDetailBean.ViewerItem> getUserlist() {
        return userlist;
    }
    
    public void setUserlist(List<FisherDetailBean.ViewerItem> userlist) {
        this.userlist = userlist;
    }
    
    /**
     * Holds the info block: base data, video text values, an album, two share blocks and several
     * int flags. It implements Serializable, so an instance can be written with Java serialization
     * as long as the album list object it holds is serializable too.
     */
    public static class FishFieldInfoBean implements Serializable {
        
        /**
         * An int code, not a boolean. The values it may take are not defined here, and an unset
         * record holds 0.
         */
        private int canyu_state;
        private FishFieldBaseInfoBean baseinfo;
        private String video;
        private String video_img;
        /**
         * share and share_join use the same FishFieldShareBean type but are independent fields, so
         * setting one leaves the other untouched.
         */
        private FishFieldShareBean share;
        /**
         * Entries are stored as given. The list may be null if never set, so callers check it
         * before iterating.
         */
        private List<String> album;
        private FishFieldShareBean share_join;
        private int is_qiandao;
        private int is_pin;
        private int is_charge;
        /**
         * The is_ flags in this class are ints rather than booleans, so any int can be stored.
         * is_favorite here is an int, while FishTeamListBean keeps its is_favorite as a boolean,
         * so the two values are not interchangeable.
         */
        private int is_favorite;
        
        public int getIs_favorite() {
            return is_favorite;
        }
        
        public void setIs_favorite(int is_favorite) {
            this.is_favorite = is_favorite;
        }
        
        public int getIs_charge() {
            return is_charge;
        }
        
        public void setIs_charge(int is_charge) {
            this.is_charge = is_charge;
        }
        
        public int getCanyu_state() {
            return canyu_state;
        }
        
        public void setCanyu_state(int canyu_state) {
            this.canyu_state = canyu_state;
        }
        
        public FishFieldBaseInfoBean getBaseinfo() {
            return baseinfo;
        }
        
        public void setBaseinfo(FishFieldBaseInfoBean baseinfo) {
            this.baseinfo = baseinfo;
        }
        
        public String getVideo() {
            return video;
        }
        
        public void setVideo(String video) {
            this.video = video;
        }
        
        public String getVideo_img() {
            return video_img;
        }
        
        public void setVideo_img(String video_img) {
            this.video_img = video_img;
        }
        
        public FishFieldShareBean getShare() {
            return share;
        }
        
        public void setShare(FishFieldShareBean share) {
            this.share = share;
        }
        
        public FishFieldShareBean getShare_join() {
            return share_join;
        }
        
        public void setShare_join(FishFieldShareBean share_join) {
            this.share_join = share_join;
        }
        
        public List<String> getAlbum() {
            return album;
        }
        
        /**
         * Stores the caller's list reference, so edits the caller makes to that list later are
         * seen through getAlbum.
         */
        public void setAlbum(List<String> album) {
            this.album = album;
        }
        
        public int getIs_qiandao() {
            return is_qiandao;
        }
        
        public void setIs_qiandao(int is_qiandao) {
            this.is_qiandao = is_qiandao;
        }
        
        public int getIs_pin() {
            return is_pin;
        }
        
        public void setIs_pin(int is_pin) {
            this.is_pin = is_pin;
        }
        
        /**
         * A flat record of base data that mixes text fields, int counters, int flags and one
         * float. It implements Serializable and holds only strings and primitives, so serializing
         * it needs nothing else.
         */
        public static class FishFieldBaseInfoBean implements Serializable {
            
            private String fishs;
            private int is_yediao;
            /**
             * score is a float, so it defaults to 0.0f and, unlike the text fields, cannot be
             * null.
             */
            private float score;
            private String diaowei;
            private int fishing_type;
            private int count_haixiangqu;
            private int is_pay;
            /**
             * Kept as text, so no date parsing happens here and any format is stored unchanged.
             */
            private String update_time;
            private int is_tehui;
            private String address;
            private int is_feitang;
            private int status;
            private String name;
            private String priceunit;
            private int price_type;
            /**
             * address and location_address are separate fields with separate accessors; neither
             * setter writes the other.
             */
            private String location_address;
            private String mianji;
            private String admin_uname;
            private int admin_id;
            /**
             * price is a String, not a number, so any arithmetic means parsing it first. A value
             * such as "12.50" keeps its exact formatting as set; priceunit and price_type are set
             * apart from it.
             */
            private String price;
            private String detail;
            private String tel;
            private int id;
            private int is_huiyu;
            private int is_fengtang;
            private String diaofa;
            private String shuizhi;
            private String shuishen;
            private String tese;
            private String canying;
            private String guize;
            /**
             * count_xiangqu, count_buxiangzaiqu and count_haixiangqu are three independent
             * counters; no sum or ratio is derived from them here.
             */
            private int count_xiangqu;
            private int count_buxiangzaiqu;
            /**
             * Coordinates are held as strings. Converting them, for example with
             * Double.parseDouble on each, is left to callers, and that call throws
             * NumberFormatException on text that is not a number.
             */
            private String location_lat;
            private String location_lng;
            private int is_jindiao;
            
            /**
             * is_jindiao, is_feitang and is_fengtang have getters but no setters in this class. An
             * instance filled only through the default constructor and the setters reads 0 for all
             * three.
             */
            public int getIs_jindiao() {
                return is_jindiao;
            }
            
            public String getFishs() {
                return fishs;
            }
            
            public void setFishs(String fishs) {
                this.fishs = fishs;
            }
            
            public int getIs_yediao() {
                return is_yediao;
            }
            
            public void setIs_yediao(int is_yediao) {
                this.is_yediao = is_yediao;
            }
            
            public float getScore() {
                return score;
            }
            
            public void setScore(float score) {
                this.score = score;
            }
            
            public String getDiaowei() {
                return diaowei;
            }
            
            public void setDiaowei(String diaowei) {
                this.diaowei = diaowei;
            }
            
            public int getFishing_type() {
                return fishing_type;
            }
            
            public void setFishing_type(int fishing_type) {
                this.fishing_type = fishing_type;
            }
            
            public int getCount_haixiangqu() {
                return count_haixiangqu;
            }
            
            public void setCount_haixiangqu(int count_haixiangqu) {
                this.count_haixiangqu = count_haixiangqu;
            }
            
            public int getIs_pay() {
                return is_pay;
            }
            
            public void setIs_pay(int is_pay) {
                this.is_pay = is_pay;
            }
            
            public String getUpdate_time() {
                return update_time;
            }
            
            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }
            
            public int getIs_tehui() {
                return is_tehui;
            }
            
            public void setIs_tehui(int is_tehui) {
                this.is_tehui = is_tehui;
            }
            
            public String getAddress() {
                return address;
            }
            
            public void setAddress(String address) {
                this.address = address;
            }
            
            public int getIs_feitang() {
                return is_feitang;
            }
            
            public int getStatus() {
                return status;
            }
            
            public void setStatus(int status) {
                this.status = status;
            }
            
            public String getName() {
                return name;
            }
            
            public void setName(String name) {
                this.name = name;
            }
            
            public String getPriceunit() {
                return priceunit;
            }
            
            public void setPriceunit(String priceunit) {
                this.priceunit = priceunit;
            }
            
            public int getPrice_type() {
                return price_type;
            }
            
            public void setPrice_type(int price_type) {
                this.price_type = price_type;
            }
            
            public String getLocation_address() {
                return location_address;
            }
            
            public void setLocation_address(String location_address) {
                this.location_address = location_address;
            }
            
            public String getMianji() {
                return mianji;
            }
            
            public void setMianji(String mianji) {
                this.mianji = mianji;
            }
            
            public String getAdmin_uname() {
                return admin_uname;
            }
            
            public void setAdmin_uname(String admin_uname) {
                this.admin_uname = admin_uname;
            }
            
            public int getAdmin_id() {
                return admin_id;
            }
            
            public void setAdmin_id(int admin_id) {
                this.admin_id = admin_id;
            }
            
            public String getPrice() {
                return price;
            }
            
            public void setPrice(String price) {
                this.price = price;
            }
            
            public String getDetail() {
                return detail;
            }
            
            public void setDetail(String detail) {
                this.detail = detail;
            }
            
            public String getTel() {
                return tel;
            }
            
            public void setTel(String tel) {
                this.tel = tel;
            }
            
            public int getId() {
                return id;
            }
            
            public void setId(int id) {
                this.id = id;
            }
            
            public int getIs_huiyu() {
                return is_huiyu;
            }
            
            public void setIs_huiyu(int is_huiyu) {
                this.is_huiyu = is_huiyu;
            }
            
            public int getIs_fengtang() {
                return is_fengtang;
            }
            
            public String getDiaofa() {
                return diaofa;
            }
            
            public void setDiaofa(String diaofa) {
                this.diaofa = diaofa;
            }
            
            public String getShuizhi() {
                return shuizhi;
            }
            
            public void setShuizhi(String shuizhi) {
                this.shuizhi = shuizhi;
            }
            
            public String getShuishen() {
                return shuishen;
            }
            
            public void setShuishen(String shuishen) {
                this.shuishen = shuishen;
            }
            
            public String getTese() {
                return tese;
            }
            
            public void setTese(String tese) {
                this.tese = tese;
            }
            
            public String getCanying() {
                return canying;
            }
            
            public void setCanying(String canying) {
                this.canying = canying;
            }
            
            public String getGuize() {
                return guize;
            }
            
            public void setGuize(String guize) {
                this.guize = guize;
            }
            
            public int getCount_xiangqu() {
                return count_xiangqu;
            }
            
            public void setCount_xiangqu(int count_xiangqu) {
                this.count_xiangqu = count_xiangqu;
            }
            
            public int getCount_buxiangzaiqu() {
                return count_buxiangzaiqu;
            }
            
            public void setCount_buxiangzaiqu(int count_buxiangzaiqu) {
                this.count_buxiangzaiqu = count_buxiangzaiqu;
            }
            
            public String getLocation_lat() {
                return location_lat;
            }
            
            public void setLocation_lat(String location_lat) {
                this.location_lat = location_lat;
            }
            
            public String getLocation_lng() {
                return location_lng;
            }
            
            public void setLocation_lng(String location_lng) {
                this.location_lng = location_lng;
            }
        }
        
        /**
         * Four text values used for both share and share_join in the info block; they are
         * independent strings, and any of them may be null.
         */
        public static class FishFieldShareBean implements Serializable {
            
            private String text;
            private String img;
            private String url;
            private String title;
            
            public String getText() {
                return text;
            }
            
            public void setText(String text) {
                this.text = text;
            }
            
            public String getImg() {
                return img;
            }
            
            public void setImg(String img) {
                this.img = img;
            }
            
            public String getUrl() {
                return url;
            }
            
            public void setUrl(String url) {
                this.url = url;
            }
            
            public String getTitle() {
                return title;
            }
            
            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
    
    /**
     * An activity record with a type code, id, title, detail and add_time text. The activities
     * list above holds YujuShopDetailBean.Activity2 instead, so this type is not the element type
     * of that list.
     */
    public static class FishFieldActivityBean implements Serializable {
        
        /**
         * An int code with no meaning assigned here; an unset record reads 0.
         */
        private int act_type;
        private int id;
        private String title;
        private String detail;
        private String add_time;
        
        public int getAct_type() {
            return act_type;
        }
        
        public void setAct_type(int act_type) {
            this.act_type = act_type;
        }
        
        public String getTitle() {
            return title;
        }
        
        public void setTitle(String title) {
            this.title = title;
        }
        
        public String getDetail() {
            return detail;
        }
        
        public void setDetail(String detail) {
            this.detail = detail;
        }
        
        public String getAdd_time() {
            return add_time;
        }
        
        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }
        
        public int getId() {
            return id;
        }
        
        public void setId(int id) {
            this.id = id;
        }
    }
    
    /**
     * An ask entry with author data, counters, flags, a photo list and an author FisherInfoBean.
     * Unlike the other nested holders it does not implement Serializable. All getters come first
     * and all setters after, with two fields declared between them.
     */
    public static class FishFieldAskBean {
        
        private int userid;
        private int coin;
        private String add_time;
        private int ask_id;
        private int fishing_id;
        private int replycount;
        private int status;
        private String fishing_name;
        private String content;
        private String location_address;
        private int is_privacy;
        /**
         * Typed as Object, so any value can be stored. Callers must check its runtime type before
         * casting, since a wrong cast throws ClassCastException.
         */
        private Object topic;
        private int is_ads;
        /**
         * d_count, u_is_d, y_count and u_is_y are four separate ints. No accessor here ties a
         * count to its flag, so updating one leaves the others as they were.
         */
        private int d_count;
        private int u_is_d;
        private int y_count;
        private int u_is_y;
        private String user_sex;
        private String msg;
        /**
         * Stored by reference like the other lists, and null until set.
         */
        private List<String> photolist;
        private FisherInfoBean userinfo;
        private int click;
        private int is_debate;
        private int is_end;
        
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

        public int getFishing_id() {
            return fishing_id;
        }

        public String getFishing_name() {
            return fishing_name;
        }

        public int getIs_ads() {
            return is_ads;
        }

        /**
         * is_d is declared further down, after the getters. Java lets methods use fields declared
         * later in the class body, so this order has no effect.
         */
        public int getIs_d() {
            return is_d;
        }

        public int getIs_debate() {
            return is_debate;
        }

        public int getIs_end() {
            return is_end;
        }

        public int getIs_privacy() {
            return is_privacy;
        }

        public int getIs_y() {
            return is_y;
        }

        public String getLocation_address() {
            return location_address;
        }

        public String getMsg() {
            return msg;
        }

        public List<String> getPhotolist() {
            return photolist;
        }

        public int getReplycount() {
            return replycount;
        }

        public int getStatus() {
            return status;
        }

        public Object getTopic() {
            return topic;
        }

        public int getU_is_d() {
            return u_is_d;
        }

        public int getU_is_y() {
            return u_is_y;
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

        /**
         * Declared after the getters that return them; their place in the class body does not
         * change their default of 0.
         */
        private int is_d;
        private int is_y;
        
        
        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public void setAsk_id(int ask_id) {
            this.ask_id = ask_id;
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

        public void setFishing_id(int fishing_id) {
            this.fishing_id = fishing_id;
        }

        public void setFishing_name(String fishing_name) {
            this.fishing_name = fishing_name;
        }

        public void setIs_ads(int is_ads) {
            this.is_ads = is_ads;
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

        public void setIs_privacy(int is_privacy) {
            this.is_privacy = is_privacy;
        }

        public void setIs_y(int is_y) {
            this.is_y = is_y;
        }

        public void setLocation_address(String location_address) {
            this.location_address = location_address;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setPhotolist(List<String> photolist) {
            this.photolist = photolist;
        }

        public void setReplycount(int replycount) {
            this.replycount = replycount;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Accepts any object, including null, with no type check.
         */
        public void setTopic(Object topic) {
            this.topic = topic;
        }

        public void setU_is_d(int u_is_d) {
            this.u_is_d = u_is_d;
        }

        public void setU_is_y(int u_is_y) {
            this.u_is_y = u_is_y;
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
    
        
    }
    
    /**
     * ask_id refers to an ask entry by number only; nothing here checks that such an entry exists
     * in ask or anywhere else.
     */
    public static class FishFieldAskPingceBean implements Serializable {
        
        private int ask_id;
        private String title;
        
        public int getAsk_id() {
            return ask_id;
        }
        
        public void setAsk_id(int ask_id) {
            this.ask_id = ask_id;
        }
        
        public String getTitle() {
            return title;
        }
        
        public void setTitle(String title) {
            this.title = title;
        }
    }
}
