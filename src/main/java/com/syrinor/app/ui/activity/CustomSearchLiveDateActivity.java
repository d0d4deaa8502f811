package com.syrinor.app.ui.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;

/**
 * Plain title-bar screen. Only its view binding and manifest entry exist and nothing opens it;
 * the left layout closes it (BaseActivity.initTitleBar).
 */
public class CustomSearchLiveDateActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.right_tv)
    TextView mRightTitle;
    @BindView(R.id.left_layout)
    RelativeLayout mLeftLayout;
    @BindView(R.id.right_layout)
    RelativeLayout mRightLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_search_live_date;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void loadData() {
    }
}
