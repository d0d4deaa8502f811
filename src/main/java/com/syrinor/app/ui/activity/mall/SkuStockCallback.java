/*
 * Finishes a multi-attribute SKU click once the server returns the stock rows for the tapped
 * value. It toggles the selection on the activity and recomputes each value's stock flag from the
 * rows. It drops selections that lost stock and looks for a SKU id that contains all selected
 * value ids, to use as skuKey. Prices are refreshed through the originating SkuClickListener only
 * when every attribute has a selection and a key was found; both success paths redraw the adapter.
 */
package com.syrinor.app.ui.activity.mall;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.entity.CustomEntity;
import com.syrinor.app.entity.mall.ProductSku;
import com.syrinor.app.entity.mall.SkuAttribute;
import com.syrinor.app.entity.mall.SkuAttribute2;
import com.syrinor.app.presenter.RequestContract;

import java.util.List;
import java.util.Map;

/**
 * 获取SKU库存回调
 */
class SkuStockCallback implements RequestContract.ResultCallback<CustomEntity<ProductSku>> {
    final SkuClickListener clickListener;

    SkuStockCallback(SkuClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * A failed request leaves the selection, the stock flags and the chips unchanged; only a toast
     * is shown.
     */
    @Override
    public void onFailed(CustomEntity<ProductSku> data) {
        ToastUtils.showShort("暂无库存，请选择其他规格");
    }

    @Override
    public void onSuccessful(CustomEntity<ProductSku> data) {
        // The toggle happens only now, after the server answers. If the value ends up not
        // selected, the selection state is reset and the rows are redrawn without touching stock.
        if (!clickListener.adapter.activity.toggleAttribute(clickListener.attribute, clickListener.value)) {
            clickListener.adapter.activity.isSkuSelected = false;
            clickListener.adapter.activity.isSkuReady = false;
            clickListener.adapter.activity.mTvClassify.setText("");
            clickListener.adapter.notifyDataSetChanged();
            return;
        }

        List<ProductSku> skuList = data.info;
        // Cleared so a key from an earlier pass cannot survive. It is set again only from a
        // matching row below.
        clickListener.adapter.activity.skuKey = "";
        int attributeSize = clickListener.adapter.activity.skuAttributes.size();
        for (int i = 0; i < attributeSize; i++) {
            SkuAttribute attribute = clickListener.adapter.activity.skuAttributes.get(i);
            int attributeValueSize = attribute.getValues().size();
            for (int j = 0; j < attributeValueSize; j++) {
                boolean isHasStock = false;
                int num = skuList.size();
                SkuAttribute2 value = attribute.getValues().get(j);
                // A value has stock when any returned row has the same attribute id and value id.
                // The flag written after this scan is the one that counts.
                for (int k = 0; k < num; k++) {
                    if (attribute.getAttribute_id() == skuList.get(k).getAttribute_id() && value.getValue_id() == skuList.get(k).getValue_id()) {

                        if (attribute.getAttribute_id() == clickListener.attribute.getAttribute_id() && attribute.getValues().get(j).getValue_id() == clickListener.value.getValue_id()) {
                            // For the tapped value, the row's skuid plus a trailing underscore is
                            // checked for each selected value as "_id_". For example, a skuid of
                            // "_3_7" becomes "_3_7_", which contains "_3_" and "_7_". The first
                            // row that passes becomes skuKey and ends the row scan for this value.
                            String skuId = skuList.get(k).getSkuid() + "_";
                            if (clickListener.adapter.activity.selectedValues.size() > 0) {
                                // 已选的规格值是否都包含在该SKU中
                                boolean isAllSelected = true;
                                for (Map.Entry<Integer, SkuAttribute2> entry : clickListener.adapter.activity.selectedValues.entrySet()) {
                                    if (!skuId.contains("_" + entry.getValue().getValue_id() + "_")) {
                                        isAllSelected = false;
                                        break;
                                    }
                                }
                                if (isAllSelected) {
                                    clickListener.adapter.activity.skuKey = skuId;
                                    LogUtils.e(BaseQuickAdapter.TAG, "未全选___mSkuId:" + clickListener.adapter.activity.skuKey);
                                    isHasStock = true;
                                    break;
                                }
                            }
                        }

                        isHasStock = true;
                    } else {
                        value.setHasStock(false);
                    }
                }

                value.setHasStock(isHasStock);

                // A stored selection whose value has no stock is removed. The count check below
                // can then fail, and the price is not refreshed.
                if (!value.isHasStock() && clickListener.adapter.activity.selectedValues.containsKey(attribute.getAttribute_id())) {
                    if (clickListener.adapter.activity.selectedValues.get(attribute.getAttribute_id()).getValue_id() == value.getValue_id()) {
                        clickListener.adapter.activity.selectedValues.remove(attribute.getAttribute_id());
                        LogUtils.e(BaseQuickAdapter.TAG, "删除:" + value.getValue_id());
                    }
                }
            }
        }

        // skuKey is cleared above, so only a key found in this pass can satisfy this check.
        if (clickListener.adapter.activity.selectedValues.size() == clickListener.adapter.activity.skuAttributes.size() && !TextUtils.isEmpty(clickListener.adapter.activity.skuKey)) {
            clickListener.updatePriceText();
        } else {
            clickListener.adapter.activity.isSkuSelected = false;
            clickListener.adapter.activity.isSkuReady = false;
        }

        clickListener.adapter.notifyDataSetChanged();
    }
}
