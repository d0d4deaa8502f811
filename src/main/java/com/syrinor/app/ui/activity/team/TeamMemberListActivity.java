/*
 * Shows a team's members in a tabbed pager, configured from the intent extras "team_id" and "key".
 * initView reads the extras first and then builds the pager, because the adapter reads the mode,
 * admin flag and team id. Mode 2 gives two tabs, the application list and the member list. Any
 * other mode gives only the member-list page.
 */
package com.syrinor.app.ui.activity.team;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.ui.fragment.TeamMemberListFragment;
import com.google.android.material.tabs.TabLayout;

public class TeamMemberListActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    /**
     * 返回布局
     * */
    @BindView(R.id.left_layout)
    RelativeLayout mRlReturn;


    private String[] titles = new String[]{"申请列表", "成员列表"};

    /**
     * Raw value of the "key" extra. It is passed unchanged to every fragment, and 2 marks an
     * admin.
     */
    private int mode;
    private boolean isAdmin;
    private boolean hasLoaded;
    /**
     * Defaults to 0 when the launching intent has no "team_id" extra.
     */
    private int teamId;
    @Override
    protected void loadData() {

    }
    private void initIntent(){
        teamId= getIntent().getIntExtra("team_id",0);
        mode=getIntent().getIntExtra("key",0);
        isAdmin = mode == 2;
    }
    @Override
    protected void initView() {
        // Must run before setupViewPager, which reads isAdmin, mode and teamId.
        initIntent();
        setupViewPager();
    }
    @Override
    protected void initTitleBar() {
        initTitle();
    }

    private void initTitle() {
        mRlReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping back always reports RESULT_CANCELED to the caller.
                TeamMemberListActivity.this.setResult(Activity.RESULT_CANCELED);
                finish(true);
            }
        });
    }

    private void setupViewPager() {
        // With a single tab, the indicator is hidden and selected and unselected text share one
        // colour, so the tab reads as a plain label.
        if (!isAdmin) {
            mTabLayout.setSelectedTabIndicatorHeight(0);
            mTabLayout.setTabTextColors(Color.BLACK, Color.BLACK);
        }
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // Non-admins get one page, so position is only ever 0 for them.
                return isAdmin ? titles.length : 1;
            }

            @Override
            public Fragment getItem(int position) {
                Fragment fragment = new TeamMemberListFragment();
                Bundle args = new Bundle();
                args.putInt("key", mode);
                args.putInt("team_id",teamId);
                // Non-admins always send 1, the member-list index, so their single page shows
                // members rather than applications.
                args.putInt("position", isAdmin ? position : 1);
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Non-admins' single page takes the member-list title.
                return isAdmin ? titles[position] : titles[1];
            }

        });

        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_memeber_manage;
    }
}
