/*
 * Shows each row's layout unchanged; convert is empty and the String item is never read.
 */
package com.syrinor.app.ui.adapter;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyServiceAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public MyServiceAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
