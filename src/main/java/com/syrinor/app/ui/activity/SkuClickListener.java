/*
 * Handles a tap on one SKU value tag in the SKU dialog. For a single attribute, it builds skuId
 * itself, toggles the selection and resolves it at once. For more attributes, it asks the server
 * which combinations have stock, and SkuStockCallback carries on from there. updateSkuState maps a
 * full selection to a price row, sets the activity's shared selection fields, refreshes the price
 * texts and rebuilds the summary text.
 */
package com.syrinor.app.ui.activity;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.syrinor.app.entity.mall.GoodsDetail;
import com.syrinor.app.entity.mall.SkuAttribute;
import com.syrinor.app.entity.mall.SkuAttribute2;

import java.util.Map;

class SkuClickListener implements View.OnClickListener {
    final SkuAdapter adapter;
    final SkuAttribute2 attrValue;
    final SkuAttribute attribute;

    SkuClickListener(SkuAdapter adapter, SkuAttribute2 skuAttribute2, SkuAttribute skuAttribute) {
        this.adapter = adapter;
        this.attrValue = skuAttribute2;
        this.attribute = skuAttribute;
    }

    @Override
    public void onClick(View v) {
        String sku_img = attrValue.getSku_img();
        // Shows the value's own image in the dialog when it has one; otherwise the item image
        // stays.
        if(!TextUtils.isEmpty(sku_img)) {
            Glide.with(adapter.activity).load(sku_img).asBitmap().into(adapter.skuImage);
        }
        if(adapter.activity.skus.size()==1) {
            // With one attribute, the token is just the tapped value, for example value id 7 gives
            // "_7_", which matches a price row whose skuid is "_7".
            adapter.activity.skuId = "_"+ attrValue.getValue_id() + "_";
            boolean exists = adapter.activity.toggleSku(adapter.selectedMap, attribute, attrValue);
            if(exists) {
                updateSkuState();
                // After the check, the value's stock flag follows the outcome, so a value with no
                // in-stock row is greyed on the next rebind.
                attrValue.setHasStock(adapter.activity.skuSelected);
            }else {
                // Tapping the selected value again deselects it, so confirm is blocked.
                adapter.activity.skuSelected =false;
            }

            adapter.notifyDataSetChanged();
        }else {
            //点击后检测所有参数的sku库存情况
            adapter.activity.cutPricePresenter.loadProductSkuList(adapter.bean.getGoods_id(),
                    attribute.getAttribute_id(), attrValue.getValue_id(),
                    new SkuStockCallback(this));
        }
    }

    /**
     * 功能：更新sku相关内容
     */
    final void updateSkuState() {
        // With no price rows at all, the stock checks are skipped and only the summary text is
        // rebuilt.
        if(adapter.activity.skusPrice!=null) {
            if(adapter.activity.skusPrice.size()>0) {
                //检查skuid是否在库存列表中没有，没有表示未全选，有的话再判断当前sku的库存量
                if(adapter.activity.skuId.contains("_"+ attrValue.getValue_id() + "_")) {
                    for(GoodsDetail.SkuPrice skuPrice: adapter.activity.skusPrice) {
                        // Needs an exact match; for example, skuId "_3_9_" matches a row whose
                        // skuid is "_3_9".
                        if(adapter.activity.skuId.equals(skuPrice.getSkuid()+"_")) {
                            if(skuPrice.getStore_nums()>0) {
                                adapter.activity.selectedSku = skuPrice;
                                adapter.activity.productId  = adapter.activity.selectedSku.getProduct_id();
                                adapter.activity.skuSelected = true;
                            }else {
                                ToastUtils.showShort("该规格暂无库存，请选择其他规格");
                                adapter.activity.skuSelected= false;
                                // The early returns leave the price texts and the summary buffer
                                // as they were before the tap.
                                return;
                            }
                            break;
                        }
                    }
                }else {
                    ToastUtils.showShort("该规格暂无库存，请选择其他规格");
                    adapter.activity.skuSelected= false;
                    return;
                }
            }
        }
        // The price is updated only after a successful match; the bargain text is rebuilt from the
        // item's rate and minimum price.
        if(adapter.activity.selectedSku!=null&&adapter.activity.skuSelected) {
            adapter.priceView.setText("¥"+ adapter.activity.selectedSku.getSell_price());
            SpannableStringBuilder spanColor = new SpanUtils().append("最低可砍至"+ adapter.bean.getZk_rate()+"折")
                    .append("  ¥"+ adapter.bean.getMin_price()).setForegroundColor(Color.RED).create();
            adapter.discountView.setText(spanColor);
        }
        int size = adapter.activity.skus.size();
        // The shared buffer is cleared in place rather than replaced, because the confirm button
        // holds the same reference.
        if(adapter.selectedText.length()>0) {
            adapter.selectedText.delete(0, adapter.selectedText.length());
        }
        // Entries follow HashMap iteration order, not attribute order; each becomes "name:
        // value;", for example "Color: Red;Size: L;".
        for (Map.Entry<Integer, SkuAttribute2> entry : adapter.selectedMap.entrySet()) {
            Integer key  = entry.getKey();
            SkuAttribute2 value  = entry.getValue();
            for (int i = 0; i <size ; i++) {
                SkuAttribute skuAttribute = adapter.activity.skus.get(i);
                if(skuAttribute.getAttribute_id()==(key)) {
                    adapter.selectedText.append(skuAttribute.getAttribute_name()+": "+value.getValue_str());
                    adapter.selectedText.append(";");
                    break;
                }
            }
        }
    }
}
