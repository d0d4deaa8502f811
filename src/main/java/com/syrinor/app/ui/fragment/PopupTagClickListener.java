/*
 * Handles a tap on a popup category cell: it closes the popup, logs the index and switches the
 * fragment's pager to the page with the same index, which was captured when the cell was bound.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;

class PopupTagClickListener implements View.OnClickListener {
    final PopupTagAdapter tagAdapter;
    final int position;

    PopupTagClickListener(PopupTagAdapter tagAdapter, int position) {
        this.tagAdapter = tagAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        tagAdapter.popup.dismiss();
        //点击选择分类查看商品
        LogUtils.e(PopupTagAdapter.logTag(), "position:" + position);
        tagAdapter.fragment.mViewpager.setCurrentItem(position);
    }
}
