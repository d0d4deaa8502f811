/*
 * Holds a detail response made of a description image and link, a CutPriceInfo record, a server
 * time string, share data and a list of CutPriceUser entries. Both nested classes are static
 * records with their own getters and setters, so they can be built without an outer bean. No
 * method here derives or validates anything: times stay strings and amounts stay floats, so
 * parsing and rounding fall to callers.
 */
package com.syrinor.app.entity.mall;

import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ShareInfo;

import java.util.List;

public class CutPriceDetailBean extends BaseBean {


    private String desc_img;

    private String desc_url;

    private CutPriceInfo info;

    /**
     * Kept as a string, like end_time in CutPriceInfo, so comparing the two needs both parsed
     * first.
     */
    private String server_time;

    private ShareInfo share;

    /**
     * The getter returns this same list object, so a caller that edits it changes the bean; it
     * stays null until setUserlist is called.
     */
    private List<CutPriceUser> userlist;

    public String getDesc_img() {
        return desc_img;
    }

    public String getDesc_url() {
        return desc_url;
    }

    public CutPriceInfo getInfo() {
        return info;
    }

    public String getServer_time() {
        return server_time;
    }

    public ShareInfo getShare() {
        return share;
    }

    public List<CutPriceUser> getUserlist() {
        return userlist;
    }

    public void setDesc_img(String desc_img) {
        this.desc_img = desc_img;
    }

    public void setDesc_url(String desc_url) {
        this.desc_url = desc_url;
    }

    public void setInfo(CutPriceInfo info) {
        this.info = info;
    }

    public void setServer_time(String server_time) {
        this.server_time = server_time;
    }

    public void setShare(ShareInfo share) {
        this.share = share;
    }

    public void setUserlist(List<CutPriceUser> userlist) {
        this.userlist = userlist;
    }

    /**
     * Its int fields start at 0 and its strings at null, so a 0 read back cannot be told apart
     * from a value never set.
     */
    public static class CutPriceInfo {
        private String end_time;

        /**
         * Held as one string; any structure inside it is left to the caller to parse.
         */
        private String goods_array;

        private int goods_id;

        private String headimg;
        private String img;
        private int kan_id;
        private int kan_list_id;
        /**
         * kan_price, min_price, price and zk_rate are floats, so each holds its decimal value only
         * approximately and sums or differences of them can carry rounding error.
         */
        private float kan_price;
        private float min_price;
        private String name;
        private float price;
        /**
         * A plain int with no codes defined here; until setState runs it reads 0, unlike
         * CutPriceListBean, which starts its state at -1.
         */
        private int state;

        private int user_id;
        private float zk_rate;

        public String getEnd_time() {
            return end_time;
        }

        public String getGoods_array() {
            return goods_array;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getImg() {
            return img;
        }

        public int getKan_id() {
            return kan_id;
        }

        public int getKan_list_id() {
            return kan_list_id;
        }

        public float getKan_price() {
            return kan_price;
        }

        public float getMin_price() {
            return min_price;
        }

        public String getName() {
            return name;
        }

        public float getPrice() {
            return price;
        }

        public int getState() {
            return state;
        }

        public int getUser_id() {
            return user_id;
        }

        public float getZk_rate() {
            return zk_rate;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setGoods_array(String goods_array) {
            this.goods_array = goods_array;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setKan_id(int kan_id) {
            this.kan_id = kan_id;
        }

        public void setKan_list_id(int kan_list_id) {
            this.kan_list_id = kan_list_id;
        }

        public void setKan_price(float kan_price) {
            this.kan_price = kan_price;
        }

        public void setMin_price(float min_price) {
            this.min_price = min_price;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setZk_rate(float zk_rate) {
            this.zk_rate = zk_rate;
        }
    }

    /**
     * One entry of the detail's userlist; headimg, kan_price and user_id repeat field names from
     * CutPriceInfo but are stored separately for each entry.
     */
    public static class CutPriceUser {
        private String headimg;

        private float kan_price;

        private String nickname;

        private int user_id;

        public String getHeadimg() {
            return headimg;
        }

        public float getKan_price() {
            return kan_price;
        }

        public String getNickname() {
            return nickname;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public void setKan_price(float kan_price) {
            this.kan_price = kan_price;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }
}
