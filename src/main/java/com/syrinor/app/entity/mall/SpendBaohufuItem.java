/*
 * Holds goods_id, product_id, spend_baohufu and goods_nums for one item, set one at a time or all
 * at once through the four-argument constructor.
 */
package com.syrinor.app.entity.mall;

public class SpendBaohufuItem {

    private int goods_id;
    private int product_id;
    private int spend_baohufu;
    private int goods_nums;

    /**
     * Declaring the four-argument constructor removes Java's implicit no-argument one, so this
     * empty constructor keeps new SpendBaohufuItem() available.
     */
    public SpendBaohufuItem() {

    }

    public int getGoods_id() {
        return goods_id;
    }

    public int getGoods_nums() {
        return goods_nums;
    }

    public int getProduct_id() {
        return product_id;
    }

    public int getSpend_baohufu() {
        return spend_baohufu;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_nums(int goods_nums) {
        this.goods_nums = goods_nums;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public void setSpend_baohufu(int spend_baohufu) {
        this.spend_baohufu = spend_baohufu;
    }

    /**
     * Arguments follow field order; all are ints, so swapped arguments compile without error.
     */
    public SpendBaohufuItem(int goods_id, int product_id, int spend_baohufu, int goods_nums) {
        this.goods_id = goods_id;
        this.product_id = product_id;
        this.spend_baohufu = spend_baohufu;
        this.goods_nums = goods_nums;
    }
}
