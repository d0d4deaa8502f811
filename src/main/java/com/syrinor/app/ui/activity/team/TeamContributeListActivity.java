/*
 * Activity whose getLayoutId returns 0 and whose setup and load hooks do no work.
 */
package com.syrinor.app.ui.activity.team;

import com.syrinor.app.base.BaseActivity;

/**
 * 贡献列表
 */

public class TeamContributeListActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {

    }


}
