/*
 * Processes the stock reply requested when a value is tapped on a product with more than one
 * attribute. It first toggles the tapped value in the activity's selectedSkuValues. It then marks
 * each value of every attribute as in stock or not from the returned entries, drops selections
 * that lost stock, and tries to derive selectedSkuId from the entry matching the tapped value.
 * When every attribute has a selection and an id was found, it defers to
 * SpecClickListener.selectSku; in every case except the early return, the adapter is redrawn at
 * the end.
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

class SkuInfoCallback implements RequestContract.ResultCallback<CustomEntity<ProductSku>> {
    final SpecClickListener listener;

    SkuInfoCallback(SpecClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccessful(CustomEntity<ProductSku> t) {
        // When toggleSelection returns false, the spec state is reset and the stock flags keep
        // their earlier values.
        if (!listener.adapter.activity.toggleSelection(listener.attribute, listener.sku)) {
            listener.adapter.activity.specsComplete = false;
            listener.adapter.activity.specChosen = false;
            listener.adapter.activity.mTvChooseClassify.setText("");
            listener.adapter.notifyDataSetChanged();
            return;
        }

        // Each returned entry pairs an attribute id and a value id with a skuid; a value counts as
        // in stock only if some entry matches both of its ids.
        List<ProductSku> list = t.info;
        int size = listener.adapter.activity.skuList.size();
        for (int i = 0; i < size; i++) {
            SkuAttribute attribute = listener.adapter.activity.skuList.get(i);                       //获取一维数据
            int innerSize = attribute.getValues().size();
            for (int j = 0; j < innerSize; j++) {
                int listSize = list.size();
                SkuAttribute2 skuAttr = attribute.getValues().get(j);
                boolean hasStock = false;
                for (int k = 0; k < listSize; k++) {                                                  //判断当前选择的不同维数据是否有库存
                    if (attribute.getAttribute_id() == list.get(k).getAttribute_id() &&
                            skuAttr.getValue_id() == list.get(k).getValue_id()) {
                        if (attribute.getAttribute_id() == listener.attribute.getAttribute_id() &&
                                attribute.getValues().get(j).getValue_id() == listener.sku.getValue_id()) {
                            // Appending "_" lets each selected id be matched as "_id_": for
                            // example, skuid "_3_7" becomes "_3_7_", so with values 3 and 7
                            // selected both "_3_" and "_7_" are found, while a selected 37 would
                            // not match.
                            String s = list.get(k).getSkuid() + "_";
                            // selectedSkuId is set only when every currently selected value appears
                            // in this skuid. With nothing selected, selectedSkuId is left unchanged.
                            if (listener.adapter.activity.selectedSkuValues.size() > 0) {
                                boolean exist = true;
                                for (Map.Entry<Integer, SkuAttribute2> entry : listener.adapter.activity.selectedSkuValues.entrySet()) {
                                    if (!s.contains("_" + entry.getValue().getValue_id() + "_")) {
                                        exist = false;
                                        break;
                                    }
                                }
                                if (exist) {
                                    hasStock = true;
                                    listener.adapter.activity.selectedSkuId = s;
                                    LogUtils.e(SpecAdapter.logTag(), "未全选___mSkuId:" + listener.adapter.activity.selectedSkuId);
                                    break;
                                }
                            }
                        }
                        hasStock = true;
                    } else {
                        skuAttr.setHasStock(false);
                    }
                }
                // The value written here is the one SpecAdapter reads when it greys out chips.
                skuAttr.setHasStock(hasStock);
                if (!skuAttr.isHasStock()) {
                    // A selected value that is now out of stock is removed, so the completeness
                    // check below counts only values still available.
                    if (listener.adapter.activity.selectedSkuValues.containsKey(attribute.getAttribute_id()) &&
                            listener.adapter.activity.selectedSkuValues.get(attribute.getAttribute_id()).getValue_id() ==
                                    skuAttr.getValue_id()) {
                        listener.adapter.activity.selectedSkuValues.remove(attribute.getAttribute_id());
                        LogUtils.e(SpecAdapter.logTag(), "删除:" + skuAttr.getValue_id());
                    }
                }
            }
        }
        // Complete means one selection per attribute plus a non-empty id; TextUtils.isEmpty also
        // treats a null id as empty.
        if (listener.adapter.activity.selectedSkuValues.size() == listener.adapter.activity.skuList.size() &&
                !TextUtils.isEmpty(listener.adapter.activity.selectedSkuId)) {
            listener.selectSku();
        } else {
            listener.adapter.activity.specsComplete = false;
            listener.adapter.activity.specChosen = false;
        }
        listener.adapter.notifyDataSetChanged();
    }

    /**
     * On failure nothing changes: toggleSelection is never reached, so the tap leaves the
     * selection and stock flags untouched.
     */
    @Override
    public void onFailed(CustomEntity<ProductSku> errorResponse) {
        // 获取商品sku失败
    }
}
