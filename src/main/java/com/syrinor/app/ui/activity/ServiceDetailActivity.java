/*
 * Gives BaseActivity the activity_service_detail layout, while view setup and data loading are
 * left empty.
 */
package com.syrinor.app.ui.activity;

import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;

public class ServiceDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_detail;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {

    }


}
