/*
 * Holds filter choices: a brand list with a separate count, category items, and a list of
 * FilterParam groups, each group being a name with SkuAttribute2 values and a show-all flag.
 */
package com.syrinor.app.entity.mall;

import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.CategoryItem;

import java.util.List;

public class MallFilterInfoBean extends BaseBean {
    private List<BrandInfoBean> brand;

    /**
     * Set on its own, not computed from brand, so it can differ from brand.size().
     */
    private int brand_count;

    private List<CategoryItem> catelist;

    private List<FilterParam> parm;

    public List<BrandInfoBean> getBrand() {
        return brand;
    }

    public int getBrand_count() {
        return brand_count;
    }

    public List<CategoryItem> getCatelist() {
        return catelist;
    }

    public List<FilterParam> getParm() {
        return parm;
    }

    public void setBrand(List<BrandInfoBean> brand) {
        this.brand = brand;
    }

    public void setBrand_count(int brand_count) {
        this.brand_count = brand_count;
    }

    public void setCatelist(List<CategoryItem> catelist) {
        this.catelist = catelist;
    }

    public void setParm(List<FilterParam> parm) {
        this.parm = parm;
    }

    public static class FilterParam {
        private String pram_name;

        private List<SkuAttribute2> values;

        /**
         * Defaults to false; the isShowAll and setShowAll pair exposes it under the bean property
         * name showAll, not isShowAll.
         */
        private boolean isShowAll;

        public String getPram_name() {
            return pram_name;
        }

        public List<SkuAttribute2> getValues() {
            return values;
        }

        public boolean isShowAll() {
            return isShowAll;
        }

        public void setPram_name(String pram_name) {
            this.pram_name = pram_name;
        }

        public void setShowAll(boolean showAll) {
            isShowAll = showAll;
        }

        public void setValues(List<SkuAttribute2> values) {
            this.values = values;
        }
    }
}
