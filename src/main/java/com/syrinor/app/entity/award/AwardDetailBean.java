/*
 * Holds one detail record: counts and limits, a status code, time strings, a HongyunWinner,
 * AwardUser entries, participants, share data, SKU lists and goods. Three nested static types,
 * ShareInfo, Participant and HongyunWinner, carry the grouped parts, and the outer class keeps
 * references to them and to lists of types from the mall package. Every accessor only reads or
 * replaces one field, so calls may come in any order and no field is derived from another. The
 * class extends the raw BaseBean type.
 */
package com.syrinor.app.entity.award;

import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.mall.GoodsDetail;
import com.syrinor.app.entity.mall.SkuAttribute;

import java.util.List;

public class AwardDetailBean extends BaseBean {

    private int hy_id;
    private String issue_num;
    private int tou_type;
    private int buy_count;
    /**
     * max_buy_count, max_count and min_count are separate values with no relation enforced here;
     * setting min_count to 5 and max_count to 3 is accepted as it is.
     */
    private int max_buy_count;
    private int max_count;
    private int min_count;
    /**
     * A bare int with no constants and no range check: a value outside the commented codes, such
     * as the 0 a new instance holds before any setter runs, is stored and returned unchanged.
     */
    private int state;//1- 待售，2-预售，3-正常，4-售卖完毕，5-公布结果，6-过期下架
    /**
     * The time fields are kept as strings and never parsed in this class, so their format is
     * whatever the setter receives.
     */
    private String create_time;
    private String open_time;
    private String end_time;
    /**
     * A single HongyunWinner object, kept apart from user_hongyun_other, which holds AwardUser
     * entries of a different type.
     */
    private HongyunWinner user_hongyun;
    private List<AwardUser> user_hongyun_other;
    private String hy_nums;
    private int baohufu;
    /**
     * Participant rows; null until setUser_list runs, and the getter returns this same list, not a
     * copy.
     */
    private List<Participant> user_list;

    /**
     *  1是自动开始
     *  2是预售
     * */
    private int info_type;
    /**
     * The simple name resolves to the nested ShareInfo below, because this file imports no other
     * ShareInfo.
     */
    private ShareInfo share;
    private List<SkuAttribute> skus;
    /**
     * Prices reuse GoodsDetail.SkuPrice from the mall package, while skus holds SkuAttribute
     * entries; this class does not match entries between the two lists.
     */
    private List<GoodsDetail.SkuPrice> sku_price;
    private List<AwardGoods> goods;

    /**
     * Kept apart from open_time with its own accessors; the two are never compared or copied into
     * each other here.
     */
    private String yu_open_time;

    /**
     * pop_msg and tips are public and have no accessors, so other code reads and writes them
     * directly as fields.
     */
    public String pop_msg;// 弹窗标题
    public String tips; // 页内小标题

    /**
     * This is a different type from com.syrinor.app.entity.ShareInfo, which
     * FishingAwardDetailBean uses, and the two cannot stand in for each other.
     */
    public static class ShareInfo {
        /**
         * Six string fields, each with a getter and a setter that only pass the reference along;
         * each one is null until set.
         */
        private String title;
        private String text;
        private String img;
        private String url;
        /**
         * The two miniweixin fields use one-line accessors but work like the others, storing and
         * returning the string as it is.
         */
        private String miniweixin_url;
        private String miniweixin_appid;

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
        public String getMiniweixin_url() { return this.miniweixin_url; }

        public String getMiniweixin_appid() { return this.miniweixin_appid; }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setMiniweixin_url(String miniweixin_url) { this.miniweixin_url = miniweixin_url; }

        public void setMiniweixin_appid(String miniweixin_appid) { this.miniweixin_appid = miniweixin_appid; }
    }

    /**
     * One row of user_list; isFold is the only field that starts with a value other than the Java
     * default.
     */
    public static class Participant {
        private int user_id;
        /**
         * buy_count is an int but nums is a string, so any arithmetic on nums has to parse it
         * first.
         */
        private int buy_count;
        private String nickname;
        private String headimg;
        private String city;
        /**
         * create_ms and create_time are both strings and are set separately; nothing here keeps
         * them in step.
         */
        private String create_ms;
        private String create_time;
        private String nums;//花费鱼币
        private int hy_level;//0-没等级，1-鱼棠元老，2-天使达人，3-时尚达人，4-萌萌达人 level 1-青铜 2-白银 3-黄金 4-白金 5-钻石
        private int state;//1-等待中  4-开奖成功
        /**
         * Starts true for every new Participant; isFold and setFold follow the JavaBean naming for
         * booleans, so the property name is fold.
         */
        private boolean isFold=true;
        private int is_vip;//0-普通会员，1-水晶会员

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public boolean isFold() {
            return isFold;
        }

        public void setFold(boolean fold) {
            isFold = fold;
        }

        public String getNums() {
            return nums;
        }

        public void setNums(String nums) {
            this.nums = nums;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getBuy_count() {
            return buy_count;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getCity() {
            return city;
        }

        public String getCreate_ms() {
            return create_ms;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getHy_level() {
            return hy_level;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setBuy_count(int buy_count) {
            this.buy_count = buy_count;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCreate_ms(String create_ms) {
            this.create_ms = create_ms;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setHy_level(int hy_level) {
            this.hy_level = hy_level;
        }
    }

    /**
     * Holds six fields, all of which also appear in Participant with the same name and type, and
     * none of Participant's other six; FishingAwardDetailBean also uses this nested type for its
     * user_hongyun.
     */
    public static class HongyunWinner {

        private int user_id;
        private String nickname;
        private String headimg;
        private String city;
        private String create_time;
        private int is_vip;//0-普通会员，1-水晶会员

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getCity() {
            return city;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }


    /**
     * The outer class's accessors follow. Each getter returns its field and each setter replaces
     * it, and lists are kept by reference, not copied.
     */
    public int getHy_id() {
        return hy_id;
    }

    public String getIssue_num() {
        return issue_num;
    }

    public int getTou_type() {
        return tou_type;
    }

    public int getBuy_count() {
        return buy_count;
    }

    public int getMax_count() {
        return max_count;
    }

    public int getMin_count() {
        return min_count;
    }

    public int getState() {
        return state;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getOpen_time() {
        return open_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public HongyunWinner getUser_hongyun() {
        return user_hongyun;
    }

    public List<AwardUser> getUser_hongyun_other() {
        return user_hongyun_other;
    }

    public String getHy_nums() {
        return hy_nums;
    }

    public int getBaohufu() {
        return baohufu;
    }

    public List<Participant> getUser_list() {
        return user_list;
    }

    public void setHy_id(int hy_id) {
        this.hy_id = hy_id;
    }

    public void setIssue_num(String issue_num) {
        this.issue_num = issue_num;
    }

    public void setTou_type(int tou_type) {
        this.tou_type = tou_type;
    }

    /**
     * Not clamped: a buy_count past max_count or max_buy_count is stored unchanged.
     */
    public void setBuy_count(int buy_count) {
        this.buy_count = buy_count;
    }

    public void setMax_count(int max_count) {
        this.max_count = max_count;
    }

    public void setMin_count(int min_count) {
        this.min_count = min_count;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setUser_hongyun(HongyunWinner user_hongyun) {
        this.user_hongyun = user_hongyun;
    }

    public void setUser_hongyun_other(List<AwardUser> user_hongyun_other) {
        this.user_hongyun_other = user_hongyun_other;
    }

    public void setHy_nums(String hy_nums) {
        this.hy_nums = hy_nums;
    }

    public void setBaohufu(int baohufu) {
        this.baohufu = baohufu;
    }

    /**
     * Keeps the list passed in, so any later change the caller makes to that list is seen through
     * getUser_list.
     */
    public void setUser_list(List<Participant> user_list) {
        this.user_list = user_list;
    }

    public int getInfo_type() {
        return info_type;
    }

    public void setInfo_type(int info_type) {
        this.info_type = info_type;
    }

    public int getMax_buy_count() {
        return max_buy_count;
    }

    public void setMax_buy_count(int max_buy_count) {
        this.max_buy_count = max_buy_count;
    }

    public ShareInfo getShare() {
        return share;
    }

    public void setShare(ShareInfo share) {
        this.share = share;
    }

    public List<SkuAttribute> getSkus() {
        return skus;
    }

    public void setSkus(List<SkuAttribute> skus) {
        this.skus = skus;
    }

    public List<GoodsDetail.SkuPrice> getSku_price() {
        return sku_price;
    }

    public void setSku_price(List<GoodsDetail.SkuPrice> sku_price) {
        this.sku_price = sku_price;
    }

    public List<AwardGoods> getGoods() {
        return goods;
    }

    public void setGoods(List<AwardGoods> goods) {
        this.goods = goods;
    }

    public String getYu_open_time() {
        return yu_open_time;
    }

    public void setYu_open_time(String yu_open_time) {
        this.yu_open_time = yu_open_time;
    }
}
