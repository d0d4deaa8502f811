package com.syrinor.app.ui.activity;

import android.view.View;

import com.syrinor.app.entity.FieldListBean;

class FieldItemClickListener implements View.OnClickListener {

    final FieldAdapter fieldAdapter;
    final FieldListBean bean;

    FieldItemClickListener(FieldAdapter fieldAdapter, FieldListBean bean) {
        this.fieldAdapter = fieldAdapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        // Opens the field detail screen by the row's fishing id, not by its position.
        FieldDetailActivity.showActivity(fieldAdapter.detailActivity, bean.getFishing_id());
    }
}
