/*
 * Group-buy management screen that shows seven days, starting today, as tabs; each page is a
 * MergeOrderManageFragment given its date. A calendar popup lets the user pick any other date.
 * Picking a date shows a separate list, recolors the tabs so none looks selected, and asks
 * loadPage for page 1; choosing a tab hides that list and restores the colors. buildDateList must
 * fill dateList before initViewPager runs, because the adapter's count and titles read it.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.entity.MergeBossManageBean;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.MergeApi;
import com.syrinor.app.ui.adapter.MergeBossManageAdapter;
import com.syrinor.app.ui.fragment.MergeOrderManageFragment;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.MyDividerItemDecoration;
import com.syrinor.app.widget.popupwindow.EasyPopup;
import com.google.android.material.tabs.TabLayout;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 拼团管理Activity
 */
public class MergeOrderBossManageOldActivity extends MVPbaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    /**
     * Seven date labels starting today. buildDateList fills the list before
     * initViewPager reads its size.
     */
    List<String> dateList = new ArrayList<>();
    private FragmentPagerAdapter pagerAdapter;


    /**
     * year, month and day hold the date parts buildDateList steps through, ending at the seventh
     * day. selectedDate holds the popup's pick as yyyy-MM-dd.
     */
    private String year, month, day, selectedDate;
    private MergeBossManageAdapter listAdapter;
    /**
     * This list is hidden until a date is picked in the popup, and hidden again when a tab is
     * selected.
     */
    @BindView(R.id.recycle_specified_date)
    RecyclerView mRVSpecifiedDate;
    @BindView(R.id.tv_choose_date)
    TextView mTvChooseDate;

    private void showCalendarPopup() {
        // The popup is 85% of the screen width, truncated to whole pixels, so a 1080 px wide
        // screen gives 918 px.
        int popupWidth = (int) (ScreenUtils.getScreenWidth() * 0.85);
        EasyPopup easyPopup = new EasyPopup(activity)
                .setContentView(R.layout.item_calendar_view, popupWidth, LinearLayout.LayoutParams.WRAP_CONTENT)
                .setBackgroundDimEnable(true)
                .setDimColor(Color.BLACK)
                .setDimValue(0.5f)
                .setAnimationStyle(R.style.PopupAnimation)
                .createPopup();
        easyPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        View contentView = easyPopup.getContentView();
        CalendarView popupCalendarView = contentView.findViewById(R.id.calendarView);
        TextView popupTvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView popupTvSure = contentView.findViewById(R.id.tv_sure);
        final TextView tvChooseDate = contentView.findViewById(R.id.tv_choose_date);
        ImageView ivLeft = contentView.findViewById(R.id.iv_left);
        ImageView ivRight = contentView.findViewById(R.id.iv_right);
        // The header starts at the calendar's current year and month, joined by a dash without
        // zero padding. The month listener below updates it.
        tvChooseDate.setText(popupCalendarView.getCurYear() + "-" + popupCalendarView.getCurMonth());
        popupTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                easyPopup.dismiss();
            }
        });
        popupTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picked day is read only here. Because the date-selected listener is empty,
                // tapping a day does nothing until Sure is pressed.
                easyPopup.dismiss();
                Calendar selectedCalendar = popupCalendarView.getSelectedCalendar();
                // These locals shadow the month and day fields, so the values built by
                // buildDateList stay untouched.
                String month = String.valueOf(selectedCalendar.getMonth());
                String day = String.valueOf(selectedCalendar.getDay());
                // One-digit parts get a leading zero, so month 3 and day 7 become "03" and "07".
                if (month.length() < 2)  month = "0"+month;
                if (day.length() < 2)  day = "0"+day;
                String selectedDateString = selectedCalendar.getYear() + "年" + month + "月" + day  + "日";
                // The labelled form becomes yyyy-MM-dd by replacing 年 and 月 with dashes and
                // dropping 日.
                MergeOrderBossManageOldActivity.this.selectedDate = selectedDateString.replace("年", "-").replace("月", "-").replace("日", "");
                // Cutting the first five characters drops a four-digit year and 年, leaving for
                // example "03月07日".
                mTvChooseDate.setText(selectedDateString.substring(5));
                mTvChooseDate.setTextColor(getResources().getColor(R.color.theme_color));
                refreshSelectedDate();
            }
        });
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing false moves to the previous month without animation, and the month
                // listener then updates the header.
                popupCalendarView.scrollToPre(false);
            }
        });
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupCalendarView.scrollToNext(false);
            }
        });
        popupCalendarView.setOnDateSelectedListener(new CalendarView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Calendar calendar, boolean isClick) {

            }
        });
        //设置月份滚动监听
        popupCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                tvChooseDate.setText(year + "-" + month);
            }
        });
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("拼团管理");

    }

    private MergeApi mergeApi;

    @Override
    protected BasePresenter createPresenter() {
        // MergeApi is built here with this activity, and null is returned, so the base class gets
        // no presenter.
        mergeApi = new MergeApi(this);
        return null;
    }

    @Override
    protected void initView() {
        buildDateList();
        initViewPager();
        initRecyclerView();
    }

    @Override
    protected void loadData() {

    }

    private void buildDateList() {
        // Today is formatted as yyyy年MM月dd日 and split at 年, at 月 and before the final 日, which
        // gives two-digit strings for month and day.
        Date nowTime = new Date(System.currentTimeMillis());
        SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyy年MM月dd日");
        String nowString = sdFormatter.format(nowTime);
        // Leap status is taken once, from today. Seven days from any December date stay in
        // December or January, so February is never reached after a year change.
        boolean leapYear = TimeUtils.isLeapYear(nowTime);
        year = nowString.substring(0, nowString.indexOf("年"));
        month = nowString.substring(nowString.indexOf("年") + 1, nowString.indexOf("月"));
        day = nowString.substring(nowString.indexOf("月") + 1, nowString.length() - 1);
        boolean isNext = false;
        int dayInt = Integer.parseInt(day);
        // Each pass turns dayInt into one label and then steps it forward. Once dayInt passes the
        // length of the current month, it restarts at 1 and the month advances. For month "04"
        // starting at day 29, the labels are 29 and 30; then 31 exceeds 30, so the third label
        // becomes 05月01日.
        for (int i = 0; i < 7; i++) {
            // Month is compared in its padded form. A month advanced below is padded again at the
            // end of the same pass, before the next pass compares it.
            if ("02".equals(month)) {
                if (leapYear) {
                    if (dayInt > 29) {
                        isNext = true;
                        dayInt = 1;
                    }
                } else {
                    if (dayInt > 28) {
                        isNext = true;
                        dayInt = 1;
                    }
                }
            } else if ("01".equals(month) || "03".equals(month) || "05".equals(month) || "07".equals(month)
                    || "08".equals(month) || "10".equals(month) || "12".equals(month)) {
                if (dayInt > 31) {
                    isNext = true;
                    dayInt = 1;
                }
            } else {
                if (dayInt > 30) {
                    isNext = true;
                    dayInt = 1;
                }
            }
            if (isNext) {
                month = String.valueOf(Integer.parseInt(month) + 1);
                // 跨年时月份回到1月
                if ("13".equals(month)) {
                    month = "1";
                    year = String.valueOf(Integer.parseInt(year) + 1);
                }
                isNext = false;
            }
            // The label uses the value from before the step, so the first label is today.
            String tomorrow = String.valueOf(dayInt);
            dayInt += 1;
            if (tomorrow.length() < 2) {
                tomorrow = "0" + tomorrow;
            }
            if (month.length() < 2)
                month = "0" + month;
            dateList.add(year + "年" + month + "月" + tomorrow + "日");
        }
    }

    private void initRecyclerView() {
        mRVSpecifiedDate.setLayoutManager(new LinearLayoutManager(activity));
        mRVSpecifiedDate.addItemDecoration(new MyDividerItemDecoration(activity,
                LinearLayoutManager.VERTICAL, R.drawable.touying));
        listAdapter = new MergeBossManageAdapter(R.layout.item_mergeorder_manage);
        mRVSpecifiedDate.setAdapter(listAdapter);
        //条目点击事件
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped row, passing its pin id as "PinId".
                Intent intent = new Intent(activity, MergeOrderManageDetailActivity.class);
                intent.putExtra("PinId", listAdapter.getData().get(position).getPin_id());
                startActivity(intent);
                smoothEntry();
            }
        });
        //上拉加载监听
        listAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests the page number held in mIndex; refreshSelectedDate starts it at 1.
                loadPage(mIndex);
            }
        }, mRVSpecifiedDate);

    }

    protected   void loadPage(int index){

    }

    private void initViewPager() {
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // There is one page per label in dateList.
                return dateList.size();
            }

            @Override
            public Fragment getItem(int position) {
                Fragment fragment = new MergeOrderManageFragment();
                Bundle bundle = new Bundle();
                // The fragment gets the full yyyy年MM月dd日 label, while the tab title below drops
                // the year.
                bundle.putString("FIELD_DATE", dateList.get(position));
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                String dateString = dateList.get(position);
                // Only the text after 年 is kept, so the label for the first of May shows as
                // 05月01日.
                return dateString.substring(dateString.indexOf("年") + 1);
            }
        };

        mViewpager.setAdapter(pagerAdapter);
        // Passing true makes the tab strip rebuild its tabs whenever the adapter reports a change.
        mTabLayout.setupWithViewPager(mViewpager, true);
        // This runs only when a different tab becomes selected. Tapping the tab that is already
        // selected leaves the picked-date list showing.
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewpager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Hides the picked-date list, restores the theme colors that refreshSelectedDate
                // turned off, and then switches page without animation.
                mRVSpecifiedDate.setVisibility(View.GONE);
                mTvChooseDate.setTextColor(Color.BLACK);
                mTabLayout.setTabTextColors(Color.BLACK,getResources().getColor(R.color.theme_color));
                mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.theme_color));
                mViewpager.setCurrentItem(tab.getPosition(), false);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mergeorder_manage;
    }

    /**
     * Tapping the chosen-date text opens the calendar popup. The binding class routes the click
     * here.
     */
    @OnClick(R.id.tv_choose_date)
    public void onClick() {
        showCalendarPopup();
    }

    private void refreshSelectedDate() {
        // Setting both tab text colors to black and making the indicator transparent makes every
        // tab look unselected while the picked date's list is shown.
        mTabLayout.setTabTextColors(Color.BLACK,Color.BLACK);
        mTabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT);
        mRVSpecifiedDate.setVisibility(View.VISIBLE);
        // Paging restarts at 1 for each newly picked date.
        mIndex = 1;
        loadPage(mIndex);
    }

    private void showData(List<MergeBossManageBean> list) {
        mIndex = AppUtils2.getInstance().setPageData(activity, listAdapter, list, mIndex, "暂无拼团信息",false);
    }
}
