/*
 * Hosts a three-tab ViewPager of GoodsManagerPagerFragment pages, with one shared check box and
 * one delete button. Neither control touches the pages directly: each posts a sticky EventBus
 * message that carries an action string and the index of the selected tab. One KeyValueHolder
 * instance is created on first use and then changed and reposted for every event. Switching tabs
 * records the new index first and then unchecks the box, so any "unChecked" message it causes
 * carries the new tab.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.syrinor.app.R;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.view.SuperTextView;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;

public class MyPublishEquipmentFragment extends MVPBaseFragment {
    @BindView(R.id.tab_title)
    TabLayout mTabTitle;
    @BindView(R.id.viewpager_contain)
    ViewPager mViewpagerContain;
    /**
     * The length of this array sets both the page count and the tab labels.
     */
    String[] titles = new String[]{"上架", "下架", "流放"};
    @BindView(R.id.cb_check)
    AppCompatCheckBox mCbCheck;
    @BindView(R.id.bt_delete)
    SuperTextView mBtDelete;
    /**
     * Index of the selected tab, 0 until a tab is selected; every posted message carries it.
     */
    private int position;
    /**
     * Reused for every post. A sticky post keeps only the last event of its type, so a subscriber
     * that registers later gets only the most recent action.
     */
    private KeyValueHolder message;

    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_goods_manager;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private  void postDeleteEvent(){
        // The constructor argument is overwritten at once, because mStr and mInt are set on every
        // post.
        if(message==null) message = new KeyValueHolder<>(position);
        message.mStr = "delete";
        message.mInt = position;
        EventBus.getDefault().postSticky(message);
    }
    private  void bindListeners(){
        mBtDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                postDeleteEvent();
            }
        });
        mCbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Fires only when the checked state really changes, including the
                // setChecked(false) made on a tab switch.
                if(message==null) message = new KeyValueHolder<>(position);
                message.mStr = b?"isChecked":"unChecked";
                message.mInt = position;
                EventBus.getDefault().postSticky(message);
            }
        });
    }

    private  void setupViewPager() {
        // Child fragment manager, so the pages are nested fragments owned by this fragment;
        // getItem builds a fresh page for each tab index.
        mViewpagerContain.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public Fragment getItem(int position) {
                return GoodsManagerPagerFragment.newInstance(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });

        mTabTitle.setupWithViewPager(mViewpagerContain);
        mTabTitle.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewpagerContain){
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position is set before unchecking, so the message posted by the check box
                // listener names the newly selected tab.
                position = tab.getPosition();
                mCbCheck.setChecked(false);
            }
        });
    }

    @Override
    protected void initView() {
        setupViewPager();
        bindListeners();
    }

}
