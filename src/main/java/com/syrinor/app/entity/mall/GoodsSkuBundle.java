/*
 * Pairs SKU attribute and price lists in public fields; both start null.
 */
package com.syrinor.app.entity.mall;

import java.util.List;

public class GoodsSkuBundle {
    public List<SkuAttribute> skus;
    public List<GoodsDetail.SkuPrice> skus_price;
}
