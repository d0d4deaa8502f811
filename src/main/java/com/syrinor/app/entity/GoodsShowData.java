/*
 * Carries two lists of the same nested ShopItem type. One is list, inherited from BaseBean and
 * typed to ShopItem through the generic argument; the other is shoplist, declared here. The two
 * are independent: setting one leaves the other unchanged, and nothing copies entries between
 * them. Each ShopItem adds a mutable checked flag beside its data fields.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * The type argument binds the inherited list to ShopItem. That binding is what lets getList and
 * setList below return and accept List<ShopItem>.
 */
public class GoodsShowData extends BaseBean<GoodsShowData.ShopItem> {

    private List<ShopItem> shoplist;

    /**
     * Reads the list field declared in BaseBean; shoplist is not consulted. A caller wanting
     * shoplist's entries must call getShoplist instead.
     */
    public List<ShopItem> getList() {
        return list;
    }

    public List<ShopItem> getShoplist() {
        return shoplist;
    }

    public void setList(List<ShopItem> list) {
        this.list = list;
    }

    public void setShoplist(List<ShopItem> shoplist) {
        this.shoplist = shoplist;
    }

    public static class ShopItem implements Serializable{

        private String add_time;

        private String file_path;

        private int grass_count;

        private String headimg;

        private String labels;

        private String msg;

        private String nickname;

        private String orig_price;

        private String price;

        private String shop_id;

        private int status;

        private String title;

        private int userid;

        /**
         * isChecked is per-item local state that callers toggle through setChecked. It starts
         * false on every new item and is never derived from the other fields.
         */
        private boolean isChecked;

        public String getAdd_time() {
            return add_time;
        }

        public String getFile_path() {
            return file_path;
        }

        public int getGrass_count() {
            return grass_count;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getLabels() {
            return labels;
        }

        public String getMsg() {
            return msg;
        }

        public String getNickname() {
            return nickname;
        }

        public String getOrig_price() {
            return orig_price;
        }

        public String getPrice() {
            return price;
        }

        public String getShop_id() {
            return shop_id;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public int getUserid() {
            return userid;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        /**
         * Paired with the isChecked getter, so the bean property name is checked rather than
         * isChecked.
         */
        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setFile_path(String file_path) {
            this.file_path = file_path;
        }

        public void setGrass_count(int grass_count) {
            this.grass_count = grass_count;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public void setLabels(String labels) {
            this.labels = labels;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setOrig_price(String orig_price) {
            this.orig_price = orig_price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }
    }
}
