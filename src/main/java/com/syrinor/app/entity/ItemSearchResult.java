/*
 * Wraps a product search response: a request id string and a list of SearchItem entries, each a
 * flat bean for one matched product. Both levels are plain mutable beans with no logic, so a
 * missing or empty result shows up as a null or empty list that readers must check themselves.
 * Field names use snake_case, so any mapping by field name expects keys such as pict_url and
 * zk_final_price.
 */
package com.syrinor.app.entity;

import java.util.List;

/**
 * 商品搜索结果
 */
public class ItemSearchResult {

    private String request_id;
    /**
     * results stays null until setResults is called, and the setter keeps the caller's list rather
     * than a copy.
     */
    private List<SearchItem> results;

    public String getRequest_id() {
        return request_id;
    }

    public List<SearchItem> getResults() {
        return results;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public void setResults(List<SearchItem> results) {
        this.results = results;
    }

    /**
     * Because the class is static nested, a SearchItem can be created without an enclosing
     * ItemSearchResult.
     */
    public static class SearchItem {

        private String title;
        private String pict_url;
        private String provcity;
        private String item_url;
        /**
         * user_type is the one int here and reads 0 when unset.
         */
        private int user_type;
        /**
         * num_iid is text here, so comparing it with a numeric item id needs a parse first.
         */
        private String num_iid;
        /**
         * zk_final_price and reserve_price are Strings, so they must be parsed, and null or
         * non-numeric text handled, before any arithmetic.
         */
        private String zk_final_price;
        private String reserve_price;
        private List<String> small_images;

        public String getTitle() {
            return title;
        }

        public String getPict_url() {
            return pict_url;
        }

        public String getProvcity() {
            return provcity;
        }

        public String getItem_url() {
            return item_url;
        }

        public int getUser_type() {
            return user_type;
        }

        public String getNum_iid() {
            return num_iid;
        }

        public String getZk_final_price() {
            return zk_final_price;
        }

        public String getReserve_price() {
            return reserve_price;
        }

        public List<String> getSmall_images() {
            return small_images;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setPict_url(String pict_url) {
            this.pict_url = pict_url;
        }

        public void setProvcity(String provcity) {
            this.provcity = provcity;
        }

        public void setItem_url(String item_url) {
            this.item_url = item_url;
        }

        public void setUser_type(int user_type) {
            this.user_type = user_type;
        }

        public void setNum_iid(String num_iid) {
            this.num_iid = num_iid;
        }

        public void setZk_final_price(String zk_final_price) {
            this.zk_final_price = zk_final_price;
        }

        public void setReserve_price(String reserve_price) {
            this.reserve_price = reserve_price;
        }

        public void setSmall_images(List<String> small_images) {
            this.small_images = small_images;
        }
    }
}
