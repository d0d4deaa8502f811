/*
 * Holds one selectable SKU value with its text, id, product number and image, plus two display
 * flags set by callers.
 */
package com.syrinor.app.entity.mall;

public class SkuAttribute2 {
    /**
     * Starts true, so a value counts as in stock until setHasStock(false) is called.
     */
    private boolean hasStock = true;
    /**
     * The getter is isTag() and the setter setTag, so bean tools see a property named tag.
     */
    private boolean isTag;

    private String value_str;
    private int value_id;
    private String products_no;
    private String sku_img;

    public String getProducts_no() {
        return products_no;
    }

    public String getSku_img() {
        return sku_img;
    }

    public int getValue_id() {
        return value_id;
    }

    public String getValue_str() {
        return value_str;
    }

    public boolean isHasStock() {
        return hasStock;
    }

    public boolean isTag() {
        return isTag;
    }

    public void setHasStock(boolean hasStock) {
        this.hasStock = hasStock;
    }

    public void setProducts_no(String products_no) {
        this.products_no = products_no;
    }

    public void setSku_img(String sku_img) {
        this.sku_img = sku_img;
    }

    public void setTag(boolean tag) {
        isTag = tag;
    }

    public void setValue_id(int value_id) {
        this.value_id = value_id;
    }

    public void setValue_str(String value_str) {
        this.value_str = value_str;
    }
}
