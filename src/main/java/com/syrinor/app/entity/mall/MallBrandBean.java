package com.syrinor.app.entity.mall;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A brand zone (专区) of the mall: banner image, optional link and some of its goods.
 */
public class MallBrandBean implements MultiItemEntity {
    private int brand_id;
    private String img_url;
    private String url;
    private List<BrandGoods> goods;
    private int itemType;

    public int getBrand_id() {
        return brand_id;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getUrl() {
        return url;
    }

    public List<BrandGoods> getGoods() {
        return goods;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public static class BrandGoods {
        private int goods_id;
        private String img;
        private String sell_price;

        public int getGoods_id() {
            return goods_id;
        }

        public String getImg() {
            return img;
        }

        public String getSell_price() {
            return sell_price;
        }
    }
}
