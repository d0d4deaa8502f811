/*
 * Handles a tap on one row's follow button. It shows the activity's progress indicator and sends
 * the venue's fishing id through the activity's netHelper, leaving the outcome to FollowCallback.
 */
package com.syrinor.app.ui.activity;

import android.view.View;

import com.syrinor.app.entity.FieldListBean;

class FollowClickListener implements View.OnClickListener {

    final FieldListAdapter adapter;
    final FieldListBean bean;

    FollowClickListener(FieldListAdapter adapter, FieldListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.showProgress();
        adapter.activity.netHelper.loadDetail(bean.getFishing_id(), new FollowCallback(this));
    }
}
