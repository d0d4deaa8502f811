/*
 * Groups the data for a single product page: the GoodsInfo record, a brand, a photo list and
 * video, share data, a list of SkuAttribute and a separate list of SkuPrice, plus optional kan and
 * pintuan blocks with a member list. Three nested static classes model those sub-blocks and can be
 * created without an outer GoodsDetail. Every accessor is a direct field read or write, and lists
 * are stored and returned by reference rather than copied, so editing a list obtained from a
 * getter changes this object. Fields without a modifier are package-private, so other classes in
 * this package can read or write them directly, bypassing the setters.
 */
package com.syrinor.app.entity.mall;

import com.syrinor.app.entity.ShareInfo;

import java.util.List;

public class GoodsDetail {
    BrandInfoBean brand;
    String deduct_txt;
    float dikou_price;
    GoodsInfo goods_info;
    private int is_cuxiao;
    private boolean is_referral;

    KanInfo kan;
    /**
     * photolist and the other list fields are null, not empty, until set, so code that iterates
     * them must handle null first.
     */
    List<String> photolist;
    private MallPintuanInfo pintuan;
    /**
     * pintuan_list holds PintuanMember entries, each of which is also a MallPintuanInfo, while
     * pintuan holds a single MallPintuanInfo.
     */
    private  List<PintuanMember> pintuan_list;
    /**
     * price_to_baohufu is a stored float, not derived from dikou_price or any price in goods_info.
     */
    float price_to_baohufu;
    /**
     * server_time is kept as a String; no parsing or time-zone handling happens in this class.
     */
    String server_time;
    ShareInfo share;
    /**
     * skus and skus_price are separate lists; nothing in this class links an entry in one to an
     * entry in the other.
     */
    List<SkuAttribute> skus;
    List<SkuPrice> skus_price;

    public BrandInfoBean getBrand() {
        return brand;
    }

    public String getDeduct_txt() {
        return deduct_txt;
    }

    public float getDikou_price() {
        return dikou_price;
    }

    public GoodsInfo getGoods_info() {
        return goods_info;
    }

    public int getIs_cuxiao() {
        return is_cuxiao;
    }

    public KanInfo getKan() {
        return kan;
    }

    public List<String> getPhotolist() {
        return photolist;
    }

    public MallPintuanInfo getPintuan() {
        return pintuan;
    }

    public List<PintuanMember> getPintuan_list() {
        return pintuan_list;
    }

    public float getPrice_to_baohufu() {
        return price_to_baohufu;
    }

    public String getServer_time() {
        return server_time;
    }

    public ShareInfo getShare() {
        return share;
    }

    public List<SkuAttribute> getSkus() {
        return skus;
    }

    public List<SkuPrice> getSkus_price() {
        return skus_price;
    }

    public String getVideo() {
        return video;
    }

    /**
     * video is declared after its getter; field order in the source does not affect the methods
     * that use it.
     */
    String video;

    /**
     * Reads the flag set by setIs_referral; because this name lacks the get prefix, tools that
     * match accessors by JavaBeans naming treat the getter and setter as two different properties.
     */
    public boolean is_referral() {
        return is_referral;
    }

    public void setBrand(BrandInfoBean brand) {
        this.brand = brand;
    }

    public void setDeduct_txt(String deduct_txt) {
        this.deduct_txt = deduct_txt;
    }

    public void setDikou_price(float dikou_price) {
        this.dikou_price = dikou_price;
    }

    public void setGoods_info(GoodsInfo goods_info) {
        this.goods_info = goods_info;
    }

    public void setIs_cuxiao(int is_cuxiao) {
        this.is_cuxiao = is_cuxiao;
    }

    public void setIs_referral(boolean is_referral) {
        this.is_referral = is_referral;
    }

    public void setKan(KanInfo kan) {
        this.kan = kan;
    }

    public void setPhotolist(List<String> photolist) {
        this.photolist = photolist;
    }

    public void setPintuan(MallPintuanInfo pintuan) {
        this.pintuan = pintuan;
    }

    public void setPintuan_list(List<PintuanMember> pintuan_list) {
        this.pintuan_list = pintuan_list;
    }

    public void setPrice_to_baohufu(float price_to_baohufu) {
        this.price_to_baohufu = price_to_baohufu;
    }

    public void setServer_time(String server_time) {
        this.server_time = server_time;
    }

    public void setShare(ShareInfo share) {
        this.share = share;
    }

    public void setSkus(List<SkuAttribute> skus) {
        this.skus = skus;
    }

    public void setSkus_price(List<SkuPrice> skus_price) {
        this.skus_price = skus_price;
    }

    public void setVideo(String video) {
        this.video = video;
    }


    /**
     * Holds one int list id and three floats, price, min_price and zk_rate; the class checks no
     * relation between them, so any combination set by the caller is kept.
     */
    public static class KanInfo {

        private int kan_list_id;
        private float price;
        private float min_price;
        private float zk_rate;

        public int getKan_list_id() {
            return kan_list_id;
        }

        public float getMin_price() {
            return min_price;
        }

        public float getPrice() {
            return price;
        }

        public float getZk_rate() {
            return zk_rate;
        }

        public void setKan_list_id(int kan_list_id) {
            this.kan_list_id = kan_list_id;
        }

        public void setMin_price(float min_price) {
            this.min_price = min_price;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public void setZk_rate(float zk_rate) {
            this.zk_rate = zk_rate;
        }
    }

    /**
     * Extends MallPintuanInfo, so each member carries every inherited member of that class plus
     * its own five fields, and an instance can be stored wherever a MallPintuanInfo is expected,
     * including the pintuan field.
     */
    public static class PintuanMember extends MallPintuanInfo
    {

        private String headimg;
        /**
         * joined is an int that reads 0 when unset; no other values are defined here.
         */
        private int joined;
        private String nickname;
        private int pintuan_group_id;
        /**
         * user_id is an int here while UserProfile keeps user_id as a String, so matching a member
         * against a profile needs a conversion.
         */
        private int user_id;

        public String getHeadimg() {
            return headimg;
        }

        public int getJoined() {
            return joined;
        }

        public String getNickname() {
            return nickname;
        }

        public int getPintuan_group_id() {
            return pintuan_group_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public void setJoined(int joined) {
            this.joined = joined;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPintuan_group_id(int pintuan_group_id) {
            this.pintuan_group_id = pintuan_group_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }

    /**
     * Holds the numbers for one variant: an int product_id and a String skuid, products_no,
     * market_price and sell_price, sell_quan, store_nums, weight and max_baohufu, each set and
     * read without validation.
     */
    public static class SkuPrice {

        private String products_no;
        private int product_id;
        private String skuid;
        private float market_price;
        /**
         * store_nums is stored as given; zero or negative values are not rejected.
         */
        private int store_nums;
        private float weight;
        private float sell_price;
        private float sell_quan;
        private int max_baohufu;

        public float getMarket_price() {
            return market_price;
        }

        public int getMax_baohufu() {
            return max_baohufu;
        }

        public int getProduct_id() {
            return product_id;
        }

        public String getProducts_no() {
            return products_no;
        }

        public float getSell_price() {
            return sell_price;
        }

        public float getSell_quan() {
            return sell_quan;
        }

        public String getSkuid() {
            return skuid;
        }

        public int getStore_nums() {
            return store_nums;
        }

        public float getWeight() {
            return weight;
        }

        public void setMarket_price(float market_price) {
            this.market_price = market_price;
        }

        public void setMax_baohufu(int max_baohufu) {
            this.max_baohufu = max_baohufu;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public void setProducts_no(String products_no) {
            this.products_no = products_no;
        }

        public void setSell_price(float sell_price) {
            this.sell_price = sell_price;
        }

        public void setSell_quan(float sell_quan) {
            this.sell_quan = sell_quan;
        }

        public void setSkuid(String skuid) {
            this.skuid = skuid;
        }

        public void setStore_nums(int store_nums) {
            this.store_nums = store_nums;
        }

        public void setWeight(float weight) {
            this.weight = weight;
        }
    }
}
