/*
 * Quick adapter over string items whose convert does nothing, so each row shows its layout exactly
 * as inflated, with no per-item data bound.
 */
package com.syrinor.app.ui.adapter;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class FisherCommentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FisherCommentAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final String item) {

    }
}
