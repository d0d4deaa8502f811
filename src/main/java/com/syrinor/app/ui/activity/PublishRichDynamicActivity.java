/*
 * Hosts a two-page publish screen, a PublishRichDynamicFragment and a PublishFishReportFragment in
 * a tabbed ViewPager. Tapping the header's right action posts an event naming which page should
 * publish. initView reads the launch extras into fields, then builds the pager, whose adapter
 * copies those fields into each page fragment's arguments. The publishing itself is left to
 * whoever receives the posted event.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.entity.ManageInfoBean;
import com.syrinor.app.entity.aop.SingleClick;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.fragment.PublishFishReportFragment;
import com.syrinor.app.ui.fragment.PublishRichDynamicFragment;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.SuperTextView;
import com.google.android.material.tabs.TabLayout;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

public class PublishRichDynamicActivity extends MVPbaseActivity {

    public static final String PUBLISH_DYANMIC_COMMON = "PUBLISH_DYANMIC_COMMON";
    public static final String PUBLISH_DYANMIC_REPORT = "PUBLISH_DYANMIC_REPORT";
    public static final String PUBLISH_DYANMIC_RICH = "PUBLISH_DYANMIC_RICH";
    public static final String PUBLISH_DYANMIC_FISH_OBTAIN = "PUBLISH_DYANMIC_FISH_OBTAIN";

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.right_tv)
    SuperTextView mRightTv;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.vp_container)
    ViewPager mViewPager;

    /**
     * Order must match getItem's switch: index 0 pairs with PublishRichDynamicFragment and index 1
     * with PublishFishReportFragment. getCount uses this array's length.
     */
    private String[] tabTitles = {
            "随便说说",
            "作钓报告",
    };
    private int type;
    private int tid;
    private Serializable serializableData;
    private int fishId;
    private String fieldTitle, title;
    private Intent launchIntent;
    private int teamId;
    private String teamName;

    // Publishes the event for the page of the selected tab
    @SingleClick
    @OnClick({R.id.right_layout})
    public void onClick(View view) {
        if (view.getId() == R.id.right_layout) {
            int currentItem = mTabLayout.getSelectedTabPosition();
            // Position -1 (no tab selected) or any other value matches no case, so the event is
            // still posted with mStr as constructed.
            KeyValueHolder postEvent = new KeyValueHolder<>();
            switch (currentItem){
                case 0:
                    postEvent.mStr = PUBLISH_DYANMIC_RICH;
                    break;
                case 1:
                    postEvent.mStr = PUBLISH_DYANMIC_REPORT;
                    break;
            }
            // Goes to the default EventBus. Which page reacts depends on subscribers reading mStr.
            EventBus.getDefault().post(postEvent);
        }
    }

    private void initIntent() {
        Intent launchIntent = getIntent();
        // Read as a long, so an int extra under "type" yields the default -1. That value also
        // skips the setCurrentItem call in initViewPager.
        type = (int) launchIntent.getLongExtra("type", -1);
        // Missing extras fall back to 0 for ids and null for strings, and these values pass
        // unchanged into the fragments' arguments.
        tid = launchIntent.getIntExtra("tid", 0);
        fishId = launchIntent.getIntExtra("fishid", 0);
        fieldTitle = launchIntent.getStringExtra("FIELD_TITLE");
        title = launchIntent.getStringExtra("title");
        teamId = launchIntent.getIntExtra("team_id",0);
        teamName = launchIntent.getStringExtra("team_name");
        // If present, this extra must be a ManageInfoItem or the cast throws. When it is, it
        // overrides the tid, title, fieldTitle and fishId read above.
        ManageInfoBean.ManageInfoItem serializable_data = (ManageInfoBean.ManageInfoItem) launchIntent.getSerializableExtra("angel_class");
        if(serializable_data != null){
            // tid 57: 实时战况
            tid = 57;
            title = "#实时战况#";
            fieldTitle = serializable_data.getName();
            fishId = serializable_data.getId();
        }
    }

    public void initTitle() {
        mTitle.setText("发布动态");
        mRightTv.setText("发布");
        // leftLayout and finish(boolean) come from the base activity.
        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish(true);
            }
        });
    }

    @Override
    protected void initView() {
        // initIntent runs before initViewPager so the fields copied into the fragments'
        // arguments are already set.
        initTitle();
        initIntent();
        initViewPager();
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_rich_dynamic;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter backs this screen.
        return null;
    }

    @Override
    public void onBackPressed() {
        // When the video player consumes the press, for example to leave full screen, the activity
        // stays open.
        if (Jzvd.backPress()) return;
        super.onBackPressed();
    }

    private void initViewPager() {
        AppUtils2.getInstance().setTabDividers(activity, mTabLayout);
        // Linked before the adapter is set. TabLayout watches the pager for adapter changes and
        // builds its tabs from getPageTitle once the adapter arrives.
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls this only when the fragment manager has no fragment
                // yet for the position. The arguments therefore reflect the field values at that
                // first creation.
                Fragment fragment = null;
                Bundle bundle = new Bundle();
                switch (position) {
                    case 0:
                        fragment = new PublishRichDynamicFragment();
                        break;
                    case 1:
                        fragment = new PublishFishReportFragment();
                        break;
                }
                // Both pages get the same keys, and fieldTitle travels under "key". Example: when
                // launched with angel_class, page 1 receives tid 57 and title "#实时战况#".
                bundle.putInt("team_id",teamId);
                bundle.putString("team_name",teamName);
                bundle.putInt("tid", tid);
                bundle.putString("title", title);
                bundle.putString("key", fieldTitle);
                bundle.putInt("fishid", fishId);
                bundle.putInt("type", type);
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });
        // Selects the first page only when type is non-negative. Otherwise the pager keeps its
        // initial page.
        if (type >= 0) mViewPager.setCurrentItem(0);

    }
}
