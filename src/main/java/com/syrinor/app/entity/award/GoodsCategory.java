/*
 * Groups goods under one category: an id, a title and a list of nested GoodsItem entries, each
 * item holding an id, an image, a name and six float amounts. Both types are plain holders whose
 * accessors store or return values unchanged, and the list is kept by reference.
 */
package com.syrinor.app.entity.award;

import java.util.List;

public class GoodsCategory {

    private int cat_id;
    private String title;
    /**
     * Null until setGoods runs, so a category that was never filled reports null, not an empty
     * list.
     */
    private List<GoodsItem> goods;

    public int getCat_id() {
        return cat_id;
    }

    public String getTitle() {
        return title;
    }

    public List<GoodsItem> getGoods() {
        return goods;
    }

    public void setCat_id(int cat_id) {
        this.cat_id = cat_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setGoods(List<GoodsItem> goods) {
        this.goods = goods;
    }


    public static class GoodsItem {
        private int goods_id;
        /**
         * The float fields hold binary approximations: 19.9 set here reads back as about
         * 19.8999996, so exact equality tests on them can fail.
         */
        private float market_price;
        private float sell_quan;
        /**
         * goods_type is stored as a float, not an int, so it accepts fractional values such as 1.5
         * without complaint.
         */
        private float goods_type;
        /**
         * hongyun_pct and hongyun_price are stored separately; neither is computed here from the
         * other or from sell_price.
         */
        private float hongyun_pct;
        private float hongyun_price;
        private String img;
        private String name;
        private float sell_price;

        public int getGoods_id() {
            return goods_id;
        }

        public float getMarket_price() {
            return market_price;
        }

        public float getSell_quan() {
            return sell_quan;
        }

        public float getGoods_type() {
            return goods_type;
        }

        public float getHongyun_pct() {
            return hongyun_pct;
        }

        public float getHongyun_price() {
            return hongyun_price;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public float getSell_price() {
            return sell_price;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public void setMarket_price(float market_price) {
            this.market_price = market_price;
        }

        public void setSell_quan(float sell_quan) {
            this.sell_quan = sell_quan;
        }

        public void setGoods_type(float goods_type) {
            this.goods_type = goods_type;
        }

        public void setHongyun_pct(float hongyun_pct) {
            this.hongyun_pct = hongyun_pct;
        }

        public void setHongyun_price(float hongyun_price) {
            this.hongyun_price = hongyun_price;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSell_price(float sell_price) {
            this.sell_price = sell_price;
        }
    }
}
