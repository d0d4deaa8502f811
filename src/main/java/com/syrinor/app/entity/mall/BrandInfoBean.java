package com.syrinor.app.entity.mall;

/**
 * A goods brand. brand_id 0 stands for "全部品牌"; tag marks it as selected in a brand filter.
 */
public class BrandInfoBean {
    private int brand_id;
    private String name;
    private String logo;
    private String description;
    private boolean tag;

    public int getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(int brand_id) {
        this.brand_id = brand_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public String getDescription() {
        return description;
    }

    public boolean isTag() {
        return tag;
    }

    public void setTag(boolean tag) {
        this.tag = tag;
    }
}
