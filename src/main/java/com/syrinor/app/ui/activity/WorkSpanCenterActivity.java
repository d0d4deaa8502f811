/*
 * Shows a fixed layout, sets its title in initView, and loads no data because loadData is empty.
 */
package com.syrinor.app.ui.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;

public class WorkSpanCenterActivity extends BaseActivity {


	@BindView(R.id.title)
	TextView mTitle;


	@Override
	protected int getLayoutId() {
		return R.layout.activity_work_span_show;
	}

	@Override
	protected void initView() {
		mTitle.setText("");

	}

	@Override
	protected void loadData() {

	}
}
