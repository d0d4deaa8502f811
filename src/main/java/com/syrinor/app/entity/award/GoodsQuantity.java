/*
 * Bundles goods_id, product_id and goods_nums, which only the constructor sets, with no getters or
 * setters.
 */
package com.syrinor.app.entity.award;

/**
 * 商品数量
 */

public class GoodsQuantity {

    private int goods_id;
    private int product_id;
    private int goods_nums;

    public GoodsQuantity(int goods_id, int product_id, int goods_nums) {
        this.goods_id = goods_id;
        this.product_id = product_id;
        this.goods_nums = goods_nums;
    }


}
