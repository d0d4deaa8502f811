/*
 * Shows a simple screen whose title bar's left and right buttons both close the activity; no data
 * is loaded.
 */
package com.syrinor.app.ui.activity;

import android.view.View;

import butterknife.BindView;

import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.widget.EaseTitleBar;

public class HelloFinishActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    EaseTitleBar mTitleBar;
    @Override
    protected void initView() {
        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both buttons take the same exit path through finish(true).
                finish(true);
            }
        });
        mTitleBar.setRightLayoutClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish(true);
            }
        });


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hello_finish;
    }

    @Override
    protected void loadData() {
    }
}
