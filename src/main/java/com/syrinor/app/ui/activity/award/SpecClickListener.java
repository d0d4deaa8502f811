/*
 * Reacts to a tap on a value chip. It shows the value's image when it has one. It then either
 * settles the selection locally when the product has a single attribute, or asks awardRepository
 * for stock and leaves the rest to SkuInfoCallback. selectSku, used by both paths, matches
 * selectedSkuId against the activity's skuStockList and updates the price view.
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

import java.util.Iterator;

class SpecClickListener implements View.OnClickListener {
    final SpecAdapter adapter;
    final SkuAttribute2 sku;
    final SkuAttribute attribute;

    SpecClickListener(SpecAdapter adapter, SkuAttribute2 sku, SkuAttribute attribute) {
        this.adapter = adapter;
        this.sku = sku;
        this.attribute = attribute;
    }

    @Override
    public void onClick(View view) {
        String skuImg = sku.getSku_img();
        if (!TextUtils.isEmpty(skuImg)) {
            // The URL is kept on the activity as well as loaded into the adapter's image view.
            adapter.activity.goodsImageUrl = skuImg;
            Glide.with(adapter.activity).load(adapter.activity.goodsImageUrl).asBitmap().into(adapter.imageView);
        }

        // 只有一种规格
        if (adapter.activity.skuList.size() == 1) {
            // With a single attribute no stock request is made, and selectedSkuId is built directly.
            // For example, value id 12 gives "_12_", which equals skuid "_12" plus "_".
            adapter.activity.selectedSkuId = "_" + sku.getValue_id() + "_";
            // After selectSku, specsComplete tells whether the chosen value has stock; copying it
            // into hasStock disables that chip on redraw when it does not.
            if (adapter.activity.toggleSelection(attribute, sku)) {
                selectSku();
                sku.setHasStock(adapter.activity.specsComplete);
            } else {
                adapter.activity.specsComplete = false;
                adapter.activity.specChosen = false;
                adapter.activity.mTvChooseClassify.setText("");
            }

            adapter.notifyDataSetChanged();
            return;
        }
        // The reply handler toggles the selection only once stock data arrives, so this chip's
        // state does not change until then.
        adapter.activity.awardRepository.loadMallItem(adapter.activity.goodsId, attribute.getAttribute_id(),
                sku.getValue_id(), new SkuInfoCallback(this));
    }

    /**
     * Finds the SkuPrice whose skuid plus "_" equals selectedSkuId. It is stored, and the spec marked
     * complete, only when its store_nums is above zero.
     */
    final void selectSku() {
        Iterator<GoodsDetail.SkuPrice> iterator;
        // With a null or empty stock list no search runs, and only the price step below can act.
        if (adapter.activity.skuStockList != null && adapter.activity.skuStockList.size() > 0) {
            // Stops when the current id does not include this listener's value, as when
            // SkuInfoCallback found no entry containing every selection and left an earlier id in
            // place.
            if (!adapter.activity.selectedSkuId.contains("_" + sku.getValue_id() + "_")) {
                ToastUtils.showShort("该规格暂无库存，请选择其他规格");
                adapter.activity.specsComplete = false;
                adapter.activity.specChosen = false;
                return;
            }
            iterator = adapter.activity.skuStockList.iterator();
            while (iterator.hasNext()) {
                GoodsDetail.SkuPrice skuPrice = iterator.next();
                // If no entry matches, selectedSku and specsComplete keep their earlier values.
                if (adapter.activity.selectedSkuId.equals(skuPrice.getSkuid() + "_")) {
                    if (skuPrice.getStore_nums() <= 0) {
                        ToastUtils.showShort("该规格暂无库存，请选择其他规格");
                        adapter.activity.specsComplete = false;
                        adapter.activity.specChosen = false;
                        return;
                    } else {
                        adapter.activity.selectedSku = skuPrice;
                        adapter.activity.productId = skuPrice.getProduct_id();
                        adapter.activity.specsComplete = true;
                        LogUtils.e(SpecAdapter.logTag(), "全选__-__-__Skuid: " + adapter.activity.selectedSkuId);

                        break;
                    }
                }
            }
        }
        // The text changes only when a SKU is stored and the spec is complete; for example, a sell
        // price whose string form is 19.9 shows as "¥19.9".
        if (adapter.activity.selectedSku != null && adapter.activity.specsComplete) {
            String skuPrice = String.valueOf(adapter.activity.selectedSku.getSell_price());
            adapter.priceView.setText("¥" + skuPrice);
        }
    }
}
