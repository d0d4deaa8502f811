/*
 * Handles the stock reply after a value is tapped in a popup with several attribute groups. It
 * first toggles the tapped value in the activity's selectedAttrs; a deselect only clears
 * skuSelected and redraws. Otherwise each value of every group is marked in stock when the reply
 * lists it, and skuId is taken from the tapped value's reply row when that row contains every
 * chosen value. Choices that are no longer available are dropped, and resolveSku runs once every
 * group has a choice and skuId is set.
 */
package com.syrinor.app.ui.activity.award;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.syrinor.app.entity.CustomEntity;
import com.syrinor.app.entity.mall.ProductSku;
import com.syrinor.app.entity.mall.SkuAttribute;
import com.syrinor.app.entity.mall.SkuAttribute2;
import com.syrinor.app.presenter.RequestContract;

import java.util.List;
import java.util.Map;

class SkuStockCallback implements RequestContract.ResultCallback<CustomEntity<ProductSku>> {
    final SkuValueClickListener listener;

    SkuStockCallback(SkuValueClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccessful(CustomEntity<ProductSku> model) {
        // The selection changes only when the reply arrives, so a failed request leaves it
        // untouched.
        boolean needUpdate = listener.adapter.activity.toggleAttr(listener.attribute, listener.value);
        if (!needUpdate) {
            listener.adapter.activity.skuSelected = false;
            listener.adapter.notifyDataSetChanged();
            return;
        }

        List<ProductSku> data = model.info;
        // Cleared so that a stale key cannot satisfy the full-selection check below.
        listener.adapter.activity.skuId = "";
        int len = listener.adapter.activity.skus.size();
        for (int i = 0; i < len; i++) {
            SkuAttribute skuAttribute = listener.adapter.activity.skus.get(i);
            int len2 = skuAttribute.getValues().size();
            for (int j = 0; j < len2; j++) {
                int len3 = data.size();
                SkuAttribute2 value = skuAttribute.getValues().get(j);
                boolean hasStockInSameRow = false;
                for (int k = 0; k < len3; k++) {
                    //按规格id判断
                    if (skuAttribute.getAttribute_id() == data.get(k).getAttribute_id() &&
                            value.getValue_id() == data.get(k).getValue_id()) {
                        //选中状态
                        if (skuAttribute.getAttribute_id() == listener.attribute.getAttribute_id() &&
                                skuAttribute.getValues().get(j).getValue_id() == listener.value.getValue_id()) {
                            // Example: skuid "_12_34" becomes "_12_34_", which contains "_12_" and
                            // "_34_", so choices 12 and 34 match; the added "_" lets the last id
                            // match as well.
                            String skuKey = data.get(k).getSkuid() + "_";
                            if (listener.adapter.activity.selectedAttrs.size() > 0) { //已选有
                                boolean missing = false;
                                for (Map.Entry<Integer, SkuAttribute2> entry : listener.adapter.activity.selectedAttrs.entrySet()) {
                                    SkuAttribute2 selected = entry.getValue();
                                    String t = "_" + selected.getValue_id() + "_";
                                    if (!skuKey.contains(t)) {
                                        missing = true;
                                        break;
                                    } else
                                        missing = false;
                                }

                                // every selected value is part of this sku
                                if (!missing) {
                                    listener.adapter.activity.skuId = skuKey;
                                    LogUtils.e(SkuAttrAdapter.logTag(), "未全选___mSkuId:" + listener.adapter.activity.skuId);
                                    hasStockInSameRow = true;
                                    break;
                                }
                            }
                        }
                        // Any reply row for this value marks it in stock, whether or not it
                        // produced a skuId.
                        hasStockInSameRow = true;
                    } else
                        value.setHasStock(false);
                }
                value.setHasStock(hasStockInSameRow);

                // A chosen value that is not in the reply is removed, so it no longer counts
                // toward the full-selection check below.
                if (!value.isHasStock() && listener.adapter.activity.selectedAttrs.containsKey(skuAttribute.getAttribute_id())
                        && listener.adapter.activity.selectedAttrs.get(skuAttribute.getAttribute_id()).getValue_id() == value.getValue_id()) {
                    listener.adapter.activity.selectedAttrs.remove(skuAttribute.getAttribute_id());
                    LogUtils.e(SkuAttrAdapter.logTag(), "删除:" + value.getValue_id());
                }
            }
        }
        // Resolves only when every group has a choice and some reply row contained all of them.
        if (listener.adapter.activity.selectedAttrs.size() == listener.adapter.activity.skus.size() && !TextUtils.isEmpty(listener.adapter.activity.skuId)) {
            listener.resolveSku();
        } else
            listener.adapter.activity.skuSelected = false;
        listener.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailed(CustomEntity<ProductSku> model) {

    }
}
