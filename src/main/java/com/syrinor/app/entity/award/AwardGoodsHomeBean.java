/*
 * Wraps a list of Category entries, each an id and a title, on a BaseBean typed with
 * GoodsCategory.
 */
package com.syrinor.app.entity.award;

import com.syrinor.app.bean.BaseBean;

import java.util.List;

public class AwardGoodsHomeBean extends BaseBean<GoodsCategory> {

    private List<Category> cate;

    public List<Category> getCate() {
        return cate;
    }

    public void setCate(List<Category> cate) {
        this.cate = cate;
    }


    /**
     * Category is separate from GoodsCategory: it has the same cat_id and title fields but no
     * goods list.
     */
    public static class Category {
        private int cat_id;
        private String title;

        public int getCat_id() {
            return cat_id;
        }

        public String getTitle() {
            return title;
        }

        public void setCat_id(int cat_id) {
            this.cat_id = cat_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
