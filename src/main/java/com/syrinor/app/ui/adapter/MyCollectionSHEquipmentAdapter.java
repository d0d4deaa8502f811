/*
 * Binds nothing: every row shows its layout as inflated and the String item goes unused, giving
 * one unchanged row per item.
 */
package com.syrinor.app.ui.adapter;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyCollectionSHEquipmentAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public MyCollectionSHEquipmentAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
