/*
 * Hosts two venue-list fragments in one container and switches between them with two tabs. Both
 * fragments are created once with the activity and reused, so each switch replaces the container's
 * content with the same instance. The selected tab is filled with the theme color and the other is
 * made transparent. The activity has no presenter and loads nothing itself; initView shows the
 * first tab.
 */
package com.syrinor.app.ui.activity;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.fragment.MergeOrderHomeListNoPinFragment;
import com.syrinor.app.ui.fragment.MergeOrderHomeListisPinFragment;
import com.syrinor.app.view.SuperTextView;

/**
 * / 功能：拼团约钓列表
 */
public class MergeOrderHomeTypeListActivity extends MVPbaseActivity {


    @BindView(R.id.stv_pin_is)
    SuperTextView mStvPinIs;
    @BindView(R.id.stv_pin_no)
    SuperTextView mStvPinNo;
    /**
     * Created once per activity instance and reused on every switch.
     */
    private MergeOrderHomeListisPinFragment pinFragment = new MergeOrderHomeListisPinFragment();
    private MergeOrderHomeListNoPinFragment noPinFragment = new MergeOrderHomeListNoPinFragment();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merge_home_list_type;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; this screen leaves loading to its fragments.
        return null;
    }

    @Override
    protected void initView() {
        // Starts on the first tab so the container is never empty.
        switchFragment(0);

    }

    @Override
    protected void loadData() {

    }




    /**
     * view_line is bound here but has no case below, so its clicks do nothing.
     */
    @OnClick({R.id.stv_pin_is, R.id.stv_pin_no,R.id.iv_back,R.id.view_line})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.stv_pin_is:
                switchFragment(0);
                break;
            case R.id.stv_pin_no:
                switchFragment(1);
                break;
            case R.id.iv_back:
                finish(true);
                break;
        }
    }

    /**
     * 0 selects the first tab; any other value selects the second.
     */
    private void switchFragment(int type) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        // The colors are updated before the transaction, so the tabs change even though the commit
        // is applied later.
        updateTabColors(type);
        switch (type) {
            case 0:
                fragmentTransaction.replace(R.id.fl_container, pinFragment);
                break;
            default:
                fragmentTransaction.replace(R.id.fl_container, noPinFragment);
                break;
        }
        // commit schedules the change rather than applying it at once.
        fragmentTransaction.commit();
    }

    private void updateTabColors(int type) {
        switch (type) {
            case 0:
                mStvPinIs.setSolid(getResources().getColor(R.color.theme_color_deep));
                mStvPinNo.setSolid(getResources().getColor(R.color.transparent));
                break;
            default:
                mStvPinIs.setSolid(getResources().getColor(R.color.transparent));
                mStvPinNo.setSolid(getResources().getColor(R.color.theme_color_deep));
                break;
        }
    }
}
