/*
 * Processes the server's answer to a tap on a value when the item has several attributes. The
 * answer lists the attribute id, value id and skuid of the combinations that have stock. On
 * success it toggles the tapped value in the shared selection, then recomputes every value's stock
 * flag. It removes selections that are no longer available and looks for a skuid containing all
 * selected values. Once every attribute has a value, it hands over to updateSkuState.
 */
package com.syrinor.app.ui.activity;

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
    final SkuClickListener clickListener;

    SkuStockCallback(SkuClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccessful(CustomEntity<ProductSku> skuCustomEntity) {
        // The selection changes only here, on success; onFailed leaves the map and the flags
        // untouched.
        boolean exists = clickListener.adapter.activity.toggleSku(clickListener.adapter.selectedMap, clickListener.attribute, clickListener.attrValue);
        if(exists) {
            //更新skuid
            List<ProductSku> skus = skuCustomEntity.info;
            // Cleared first so that the skuId of an earlier combination cannot survive when no row
            // matches the new one.
            clickListener.adapter.activity.skuId = "";
                                                int size = clickListener.adapter.activity.skus.size();
                                                // Visits every value of every attribute and compares
                                                // it with each returned row.
                                                for (int i = 0; i <size ; i++) {
                                                    SkuAttribute attribute =
                                                            clickListener.adapter.activity.skus.get(i);
                                                    int attributeSize = attribute.getValues().size();
                                                    for (int j = 0; j <attributeSize ; j++) {
                                                        boolean inArray = false;
                                                        int skusSize = skus.size();
                                                        for (int k = 0; k <skusSize ; k++) {
                                                            // A row whose attribute and value ids equal this
                                                            // value marks the value as available.
                                                            if((attribute.getAttribute_id()==(skus.get(k).getAttribute_id())
                                                                            &&(attribute.getValues().get(j).getValue_id()==
                                                                            (skus.get(k).getValue_id())))) {
                                                                inArray = true;
                                                                // For the tapped value's own rows, the row's skuid
                                                                // plus "_" becomes a candidate skuId, for example
                                                                // "_3_9" gives "_3_9_".
                                                                if((attribute.getAttribute_id()==clickListener.attribute.getAttribute_id()
                                                                        &&((attribute.getValues().get(j).getValue_id()== clickListener.attrValue.getValue_id())))) {
                                                                    String id = skus.get(k).getSkuid()+"_";
                                                                    //判断是否全选
                                                                    if(clickListener.adapter.selectedMap.size()>0) {
                                                                        boolean eachSelected = true;
                                                                        //检测是否全选
                                                                        for(Map.Entry<Integer, SkuAttribute2> next : clickListener.adapter.selectedMap.entrySet()) {
                                                                            int valueId = next.getValue().getValue_id();
                                                                            if(!id.contains("_"+ valueId +"_")) {
                                                                                eachSelected = false;
                                                                                break;
                                                                            }
                                                                        }
                                                                        if(eachSelected) {
                                                                            clickListener.adapter.activity.skuId = id;
                                                                            LogUtils.e(SkuAdapter.getLogTag(),"未全选___mSkuId:"+clickListener.adapter.activity.skuId);
                                                                            // Stops scanning rows for this value once a
                                                                            // candidate is accepted; inArray is already true, so
                                                                            // the value stays in stock.
                                                                            break;
                                                                        }
                                                                    }

                                                                }

                                                            }else {
                                                                attribute.getValues().get(j).setHasStock(false);
                                                            }

                                                        }
                                                        // The value's final stock flag is whether any
                                                        // returned row matched it.
                                                        attribute.getValues().get(j).setHasStock(inArray);
                                                        // A selected value that is no longer available is
                                                        // removed from the map, so the full-selection count
                                                        // below falls short.
                                                        if(!attribute.getValues().get(j).isHasStock()) {
                                                            if(clickListener.adapter.selectedMap.containsKey(attribute.getAttribute_id())) {
                                                                if(clickListener.adapter.selectedMap.get(attribute.getAttribute_id()).getValue_id()==(attribute.getValues().get(j).getValue_id())) {
                                                                    clickListener.adapter.selectedMap.remove(attribute.getAttribute_id());
                                                                    LogUtils.e(SkuAdapter.getLogTag(),"删除:"+attribute.getValues().get(j).getValue_id());
                                                                }

                                                            }

                                                        }

                                                    }

                                                }
                                                //判断是否包含全部数据
                                                if(clickListener.adapter.selectedMap.size()==clickListener.adapter.activity.skus.size()
                                                        && (!TextUtils.isEmpty(clickListener.adapter.activity.skuId)))
                                                    clickListener.updateSkuState();
                                                else
                                                    clickListener.adapter.activity.skuSelected = false;
                                                //刷新布局
                                                clickListener.adapter.notifyDataSetChanged();
        }else {
            //用户取消
            clickListener.adapter.activity.skuSelected =false;
            clickListener.adapter.notifyDataSetChanged();
        }
    }

    /**
     * A failed stock request changes nothing, so the tap has no visible effect.
     */
    @Override
    public void onFailed(CustomEntity<ProductSku> skuCustomEntity) {

    }
}
