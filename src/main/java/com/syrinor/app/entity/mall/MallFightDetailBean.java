/*
 * Holds a FightInfo block together with a server time string and share data. FightInfo carries
 * goods fields, prices, a group id, a joined count, limit_number, state, url_help and a user list,
 * with one getter and one setter per field. No method compares joined with limit_number or
 * end_time with server_time, so those checks fall to callers.
 */
package com.syrinor.app.entity.mall;

import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ShareInfo;
import com.syrinor.app.entity.UserBriefInfo;

import java.util.List;

public class MallFightDetailBean extends BaseBean {
    private FightInfo info;

    /**
     * A string, so comparing it with FightInfo's end_time needs both parsed first.
     */
    private String server_time;

    private ShareInfo share;

    public FightInfo getInfo() {
        return info;
    }

    public String getServer_time() {
        return server_time;
    }

    public ShareInfo getShare() {
        return share;
    }

    public void setInfo(FightInfo info) {
        this.info = info;
    }

    public void setServer_time(String server_time) {
        this.server_time = server_time;
    }

    public void setShare(ShareInfo share) {
        this.share = share;
    }

    /**
     * Declared without static, so each FightInfo is tied to an enclosing MallFightDetailBean and
     * is created with bean.new FightInfo(); new MallFightDetailBean.FightInfo() without an outer
     * instance does not compile.
     */
    public class FightInfo {
        private String end_time;
        private int goods_id;
        private String goods_img;

        private String goods_name;

        private float goods_sell_price;

        private int group_id;
        /**
         * joined and limit_number are independent ints; nothing here stops joined from exceeding
         * limit_number or going negative.
         */
        private int joined;
        private int limit_number;
        private float price;

        /**
         * Placed above its field, which Java allows; state reads 0 until set, unlike
         * CutPriceListBean's start at -1.
         */
        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        private int state;

        private String url_help;

        /**
         * The getter hands back this very list, so edits through it change the bean; it is null
         * until setUserlist is called.
         */
        private List<UserBriefInfo> userlist;

        public String getEnd_time() {
            return end_time;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public float getGoods_sell_price() {
            return goods_sell_price;
        }

        public int getGroup_id() {
            return group_id;
        }

        public int getJoined() {
            return joined;
        }

        public int getLimit_number() {
            return limit_number;
        }

        public float getPrice() {
            return price;
        }

        public String getUrl_help() {
            return url_help;
        }

        public List<UserBriefInfo> getUserlist() {
            return userlist;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setGoods_sell_price(float goods_sell_price) {
            this.goods_sell_price = goods_sell_price;
        }

        public void setGroup_id(int group_id) {
            this.group_id = group_id;
        }

        public void setJoined(int joined) {
            this.joined = joined;
        }

        public void setLimit_number(int limit_number) {
            this.limit_number = limit_number;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public void setUrl_help(String url_help) {
            this.url_help = url_help;
        }

        public void setUserlist(List<UserBriefInfo> userlist) {
            this.userlist = userlist;
        }
    }

}
