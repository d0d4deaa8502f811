/*
 * Lists String items in rows of the given layout; convert writes nothing into a row, so each row
 * shows its layout as inflated.
 */
package com.syrinor.app.ui.adapter.passfree;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PassFreeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PassFreeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {

    }
}
