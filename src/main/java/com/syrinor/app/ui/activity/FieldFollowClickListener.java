package com.syrinor.app.ui.activity;

import android.view.View;

import com.syrinor.app.entity.FieldListBean;

 class FieldFollowClickListener implements View.OnClickListener {
    final FieldAdapter fieldAdapter;
    final FieldListBean bean;

    FieldFollowClickListener(FieldAdapter fieldAdapter, FieldListBean bean) {
        this.fieldAdapter = fieldAdapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        //加关注
        fieldAdapter.detailActivity.showProgress();
        // Progress is shown here, and FieldFollowCallback hides it on both success and failure.
        fieldAdapter.detailActivity.pageHelper.loadDetail(bean.getFishing_id(), new FieldFollowCallback(this));
    }
}
