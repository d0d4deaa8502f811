/*
 * Leaves every row as inflated: convert is empty, so the String items only decide how many rows
 * appear.
 */
package com.syrinor.app.ui.adapter;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyCollectionStoreAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public MyCollectionStoreAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
