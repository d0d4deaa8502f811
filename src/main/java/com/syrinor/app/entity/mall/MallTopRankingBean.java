/*
 * Holds a header and a list of groups, and each group holds its own list of goods entries, giving
 * three levels in all. The outer class extends BaseBean with MallTopRankingGroup as its type
 * argument. getList and setList read and write the inherited list field, so the group list lives
 * in BaseBean rather than in a field declared here. The nested holders store values unchanged, and
 * prices are floats set as given.
 */
package com.syrinor.app.entity.mall;

import com.syrinor.app.bean.BaseBean;

import java.util.List;

/**
 * 销售排行 数据解析
 */

public class MallTopRankingBean extends BaseBean<MallTopRankingBean.MallTopRankingGroup> {

    private MallTopRankingHeader info;

    public MallTopRankingHeader getInfo() {
        return info;
    }

    /**
     * Returns the inherited field itself, not a copy, and it is null until set.
     */
    public List<MallTopRankingGroup> getList() {
        return list;
    }

    public void setInfo(MallTopRankingHeader info) {
        this.info = info;
    }

    public void setList(List<MallTopRankingGroup> list) {
        this.list = list;
    }

    public static class MallTopRankingHeader {

        private String img;
        private String title;

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Each group carries its own goods list, which stays null if never set; getGoods returns that
     * list by reference.
     */
    public static class MallTopRankingGroup {

        private List<MallTopRankingGoods> goods;
        private String img;
        private String name;
        private String url;

        public List<MallTopRankingGoods> getGoods() {
            return goods;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public void setGoods(List<MallTopRankingGoods> goods) {
            this.goods = goods;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * market_price and sell_price are independent floats and nothing compares them, so a
         * difference such as 100 − 80 = 20 must be computed by the caller.
         */
        public static class MallTopRankingGoods {

            private int goods_id;
            private String img;
            private float market_price;
            private String name;
            private float sell_price;

            public int getGoods_id() {
                return goods_id;
            }

            public String getImg() {
                return img;
            }

            public float getMarket_price() {
                return market_price;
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

            public void setMarket_price(float market_price) {
                this.market_price = market_price;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSell_price(float sell_price) {
                this.sell_price = sell_price;
            }
        }
    }
}
