/*
 * Represents one category block in a multi-type list: a category id and title with a list of
 * brands and a list of goods summaries, tagged with an itemType that a MultiItemEntity adapter
 * reads to pick the layout. The two nested static classes are small shapes of three and four
 * fields, created without an outer section instance.
 */
package com.syrinor.app.entity.mall;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class GoodsSection implements MultiItemEntity {

    private int category_id;
    private String title;
    /**
     * brand and goods are null until set and are stored and returned by reference, so a list
     * changed through getGoods() changes this section directly.
     */
    private List<BrandInfo> brand;
    private List<GoodsSummary> goods;
    /**
     * itemType reads 0 when setItemType is never called.
     */
    private int itemType;

    public List<BrandInfo> getBrand() {
        return brand;
    }

    public int getCategory_id() {
        return category_id;
    }

    public List<GoodsSummary> getGoods() {
        return goods;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setBrand(List<BrandInfo> brand) {
        this.brand = brand;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setGoods(List<GoodsSummary> goods) {
        this.goods = goods;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * BrandInfo is a separate type from the BrandInfoBean used by GoodsDetail; the two are not
     * interchangeable.
     */
    public static class BrandInfo {

        private String name;
        private int brand_id;
        private String logo;

        public int getBrand_id() {
            return brand_id;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public void setBrand_id(int brand_id) {
            this.brand_id = brand_id;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * GoodsSummary carries four fields that GoodsItem also has (goods_id, name, img, sell_price);
     * no conversion between the two types is defined here.
     */
    public static class GoodsSummary {

        private int goods_id;
        private String name;
        private String img;
        private float sell_price;

        public int getGoods_id() {
            return goods_id;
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
