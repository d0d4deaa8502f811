/*
 * Opens the detail screen of the tapped row's venue by passing the adapter's activity and the row
 * bean's fishing id to FieldDetailActivity.showActivity.
 */
package com.syrinor.app.ui.activity;

import android.view.View;

import com.syrinor.app.entity.FieldListBean;

class ItemClickListener implements View.OnClickListener {

    final FieldListAdapter adapter;
    final FieldListBean bean;

    ItemClickListener(FieldListAdapter adapter, FieldListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        FieldDetailActivity.showActivity(adapter.activity, bean.getFishing_id());
    }
}
