/*
 * Holds a goods id and a product id together in two public mutable fields.
 */
package com.syrinor.app.entity.mall;

public class MallGoodsKey {
    public int goods_id;
    public int product_id;

    public MallGoodsKey(int goods_id, int product_id) {
        this.goods_id = goods_id;
        this.product_id = product_id;
    }
}
