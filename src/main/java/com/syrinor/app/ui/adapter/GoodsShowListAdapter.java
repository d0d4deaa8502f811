/*
 * Binds ShopListBean items to rows inflated from the layout id passed in. convert sets nothing on
 * the row, so each row shows its layout unchanged.
 */
package com.syrinor.app.ui.adapter;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.entity.ShopListBean;

public class GoodsShowListAdapter extends  BaseQuickAdapter<ShopListBean, BaseViewHolder> {


    public GoodsShowListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopListBean item) {

    }
}
