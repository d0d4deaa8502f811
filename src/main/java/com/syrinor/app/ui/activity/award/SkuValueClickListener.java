/*
 * Click handler for one value chip in the SKU popup. It swaps the popup image when the value has
 * its own image. With a single attribute group it toggles the value locally and resolves the SKU
 * at once; with more groups it asks for stock through loadMallItem and lets SkuStockCallback go
 * on. resolveSku finds the skusPrice row that matches the activity's skuId and updates the price
 * and hongyun lines.
 */
package com.syrinor.app.ui.activity.award;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.syrinor.app.entity.mall.GoodsDetail;
import com.syrinor.app.entity.mall.SkuAttribute;
import com.syrinor.app.entity.mall.SkuAttribute2;

import java.math.BigDecimal;

class SkuValueClickListener implements View.OnClickListener {
    final SkuAttrAdapter adapter;
    final SkuAttribute2 value;
    final SkuAttribute attribute;

    SkuValueClickListener(SkuAttrAdapter adapter, SkuAttribute2 value, SkuAttribute skuAttribute) {
        this.adapter = adapter;
        this.value = value;
        attribute = skuAttribute;
    }

    /**
     * Requires skuId to contain this value as "_id_". It then takes the first price row whose
     * skuid plus "_" equals skuId, and refuses it if it has no stock. With an empty skusPrice no
     * row is looked up.
     */
    public void resolveSku() {
        if (adapter.activity.skusPrice != null && adapter.activity.skusPrice.size() > 0) {
            String t = "_" + value.getValue_id() + "_";
            if (!adapter.activity.skuId.contains(t)) {
                ToastUtils.showShort("该规格暂无库存，请选择其他规格");
                adapter.activity.skuSelected = false;
                return;
            }

            for (GoodsDetail.SkuPrice skuPrice : adapter.activity.skusPrice) {
                if (adapter.activity.skuId.equals(skuPrice.getSkuid() + "_")) {
                    if (skuPrice.getStore_nums() <= 0) {
                        ToastUtils.showShort("该规格暂无库存，请选择其他规格");
                        adapter.activity.skuSelected = false;
                        return;
                    }
                    adapter.activity.selectedSku = skuPrice;
                    adapter.activity.productId = adapter.activity.selectedSku.getProduct_id();
                    adapter.activity.skuSelected = true;
                    LogUtils.e(SkuAttrAdapter.logTag(), "全选__-__-__Skuid: " + adapter.activity.skuId);
                    break;
                }
            }
        }

        // Example: pct 0.3 at price 19.9 gives 5.97, rounded half up to two places.
        if (adapter.activity.selectedSku != null && adapter.activity.skuSelected) {
            String price = String.valueOf(adapter.activity.selectedSku.getSell_price());
            adapter.priceView.setText("¥" + price);
            BigDecimal bigDecimal = new BigDecimal(String.valueOf(adapter.activity.selectedGoods.getHongyun_pct()));
            bigDecimal = bigDecimal.multiply(new BigDecimal(price));
            bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
            adapter.discountView.setText("计入鸿运金额  ¥" + bigDecimal.toString());
        }
    }

    @Override
    public void onClick(View v) {
        String imgurl = value.getSku_img();
        if (!TextUtils.isEmpty(imgurl)) {
            adapter.activity.skuImg = imgurl;
            Glide.with(adapter.activity).load(adapter.activity.skuImg).asBitmap().into(adapter.skuImage);
        }
        // With one group, skuId is just this value, e.g. "_12_", so no request is needed.
        if (adapter.activity.skus.size() == 1) {
            adapter.activity.skuId = "_" + value.getValue_id() + "_";
            boolean needUpdate = adapter.activity.toggleAttr(attribute, value);
            if (needUpdate) {
                resolveSku();
                // The chip's stock flag follows the result, so a value whose row has no stock is
                // disabled on redraw.
                value.setHasStock(adapter.activity.skuSelected);
            } else
                adapter.activity.skuSelected = false;
            adapter.notifyDataSetChanged();
            return;
        }

        // With several groups the stock of the combination comes from the server; SkuStockCallback
        // does the toggle and resolve.
        adapter.activity.awardPresenter.loadMallItem(adapter.activity.selectedGoods.getGoods_id(), attribute.getAttribute_id(), value.getValue_id(), new SkuStockCallback(this));
    }
}
