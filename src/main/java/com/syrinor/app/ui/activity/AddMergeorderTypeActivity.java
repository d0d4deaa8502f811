/*
 * Builds a group-order date schedule and submits it through MergeApi. The user either picks single
 * days in a calendar popup or picks a fixed period from a radio group. initView sets things up in
 * a fixed order: intent extras, the two adapters, listeners, stored fishing info, then the
 * discount rows and start date. selectedDates is the shared state: calendar confirm adds to it and
 * re-sorts it, the radio group empties it, and the grid's delete icon removes from it.
 * submitMergeOrder joins it into a comma-separated string, or builds a run of consecutive days
 * from startDate when it is empty.
 */
package com.syrinor.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ManageInfoBean;
import com.syrinor.app.entity.MergeTypeManageBean;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.presenter.MergeApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.WheelView;
import com.syrinor.app.widget.popupwindow.EasyPopup;
import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class AddMergeorderTypeActivity extends MVPbaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.rg_choose_type)
    RadioGroup mRgChooseType;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.recycler_discount)
    RecyclerView mRVDiscount;
    @BindView(R.id.tv_start_date)
    TextView mTvStartDate;

    /**
     * Index of the checked child in mRgChooseType, set by the checked-change listener.
     * submitMergeOrder maps 0, 1, 2 and 3 to 7, 15, 30 and 60 days, and any other index keeps the
     * 7-day default.
     */
    private int fishType = 0;

    /**
     * Value of the "type" extra, defaulting to 0. A value of 1 makes a successful submit also open
     * MyMergePublishManageActivity.
     */
    private int launchType;
    /**
     * "angel_class" extra. When it is non-null, the screen edits an existing entry and takes
     * fishingId, pinTypeId and its dates from it.
     */
    private MergeTypeManageBean mergeTypeBean;
    private boolean isEditMode;//是否编辑状态
    /**
     * Taken from the stored manage info when creating, or from mergeTypeBean when editing.
     */
    private int fishingId;
    /**
     * Only assigned in edit mode, so a new entry is submitted with 0.
     */
    private int pinTypeId;

    private MergeApi mergeApi;
    private LoadingDialog loadingDialog;
    private String startDate;
    /**
     * Dates chosen one by one, kept in ascending order after each calendar add. It is created in
     * initTitleBar and handed to dateAdapter through setNewData.
     */
    private List<String> selectedDates;
    private BaseQuickAdapter<String, BaseViewHolder> dateAdapter;
    private BaseQuickAdapter<String, BaseViewHolder> discountAdapter;


    private void initIntent() {
        launchType = getIntent().getIntExtra("type", 0);
        mergeTypeBean = (MergeTypeManageBean) getIntent().getSerializableExtra("angel_class");
        if (mergeTypeBean != null) {
            isEditMode = true;
        }
    }

    /**
     * Each discount item is a "left,right" pair split on its comma into the two columns. Row 0 is
     * shown plain; every later row is tinted with the theme colour and lifted by 1dp.
     */
    private void initDiscountList() {
        mRVDiscount.setLayoutManager(new LinearLayoutManager(this));
        discountAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_two_text) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                int position = helper.getAdapterPosition();
                TextView tv_one = helper.getView(R.id.stv_one);
                TextView tv_two = helper.getView(R.id.stv_two);
                // Example: "5,8" puts "5" in the first column and "8" in the second.
                String[] arr = item.split(",");
                if (position == 0) {
                    tv_one.setText(arr[0]);
                    tv_two.setText(arr[1]);
                } else {
                    SpannableStringBuilder s1 = new SpanUtils().append(arr[0]).setForegroundColor(getResources().getColor(R.color.theme_color)).append("").create();
                    SpannableStringBuilder s2 = new SpanUtils().append(arr[1]).setForegroundColor(getResources().getColor(R.color.theme_color)).append("").create();
                    tv_one.setText(s1);
                    tv_two.setText(s2);
                    tv_one.setTranslationY(-SizeUtils.dp2px(1f));
                    tv_two.setTranslationY(-SizeUtils.dp2px(1f));
                }
            }
        };
        mRVDiscount.setAdapter(discountAdapter);
    }

    private void submitMergeOrder() {

        //  拼单时间拼接
        StringBuffer dates_checked = new StringBuffer();
        // Picked dates are joined in list order, so three dates A, B, C become "A,B,C" with no
        // trailing comma.
        int pinCount = selectedDates.size();
        if (pinCount > 0) {
            for (int i = 0; i < pinCount; i++) {
                dates_checked.append(selectedDates.get(i));
                if (i < pinCount - 1) {
                    dates_checked.append(",");
                }
            }
        } else {
            // No single days were picked, so the period radio decides how many consecutive days
            // are generated.
            int validCount = 7;
            switch (fishType) {
                case 0:
                    //  7天
                    validCount = 7;
                    break;
                case 1:
                    // 15天
                    validCount = 15;
                    break;
                case 2:
                    // 30天
                    validCount = 30;
                    break;
                case 3:
                    // 60天
                    validCount = 60;
                    break;

            }
            // The generated list starts from startDate, which initDiscountData set.
            dates_checked.append(buildDateList(startDate, validCount));
        }


        // The dialog is created once and reused on later submits.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.show(activity, "");
        }
        loadingDialog.show();
        // Only pinTypeId, fishingId and the date string vary here; the remaining arguments are
        // fixed to 0 or empty strings.
        mergeApi.submitMergeForm(pinTypeId, fishingId, 0, "", dates_checked.toString(), "", "", new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean data) {
                // The dialog is dismissed on both outcomes so it never stays up after a reply.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (data == null) ToastUtils.showShort("");
                else
                    ToastUtils.showShort(data.errmsg);
            }

            @Override
            public void onSuccessful(BaseBean data) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                ToastUtils.showShort(data.errmsg);
                // Result code 0 is set only when editing; a newly created entry sets no result.
                if (isEditMode)
                    setResult(0);
                if (launchType == 1) {
                    //跳转到我的拼单发布管理页面
                    Intent intent = new Intent(activity, MyMergePublishManageActivity.class);
                    startActivity(intent);
                    smoothEntry();
                }
                finish(true);
            }
        });
    }


    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("");
        // The list is created here because initView's steps call add, addAll and setNewData on it.
        selectedDates = new ArrayList<>();
    }


    @Override
    protected void initView() {
        // initIntent must come first because isEditMode decides what initFishingInfo loads.
        // initDateRecycler must precede initListeners and initFishingInfo, which call dateAdapter.
        // initDiscountList must precede initDiscountData.
        initIntent();
        initDateRecycler();
        initDiscountList();
        initListeners();
        initFishingInfo();
        initDiscountData();
    }

    @OnClick({R.id.stv_commit, R.id.tv_choose_date})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.stv_commit:
                submitMergeOrder();
                break;
            case R.id.tv_choose_date:
                showCalendarPopup();
                break;
        }
    }


    //按日期（yyyy-MM-dd）升序冒泡排序
    public void selectSort(String[] num) {
        String temp = "";
        for (int i = 0; i < num.length; i++) {
            for (int j = 0; j < num.length - 1 - i; j++) {
                String s = num[j].replace("-", "");
                String s1 = num[j + 1].replace("-", "");
                int x = Integer.parseInt(s);
                int y = Integer.parseInt(s1);
                if (x > y) {
                    temp = num[j];
                    num[j] = num[j + 1];
                    num[j + 1] = temp;
                }
            }
        }
    }

    /**
     * Shows a dialog with four wheels and writes the chosen time range into tv. Confirming
     * requires the start time to be strictly earlier than the end time.
     */
    public void setModifyTime(Context cxt, TextView tv, int mType) {
        MaterialDialog dialog = new MaterialDialog.Builder(cxt)
                .customView(R.layout.item_wheel_time, false)
                .build();
        dialog.show();
        View dialogView = dialog.getCustomView();
        // This value is the custom view's height (the second LayoutParams argument): 80% of screen
        // width.
        int width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, width);
        dialogView.setLayoutParams(layoutParams);
        final WheelView wvStartHour = (WheelView) dialogView.findViewById(R.id.wv_start_hour);
        final WheelView wvStartMinutes = (WheelView) dialogView.findViewById(R.id.wv_start_minutes);
        final WheelView wvEndHour = (WheelView) dialogView.findViewById(R.id.wv_end_hour);
        final WheelView wvEndMinutes = (WheelView) dialogView.findViewById(R.id.wv_end_minutes);
        Button bt_time_commit = (Button) dialogView.findViewById(R.id.bt_commit);
        bt_time_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String starthour = wvStartHour.getSelectedText();
                String startminutes = wvStartMinutes.getSelectedText();
                String endhour = wvEndHour.getSelectedText();
                String endminutes = wvEndMinutes.getSelectedText();
                // Compares hours first, then minutes when the hours match. A start equal to the
                // end is rejected the same as a reversed range.
                if (Integer.parseInt(starthour) > Integer.parseInt(endhour) || (Integer.parseInt(starthour) == Integer.parseInt(endhour) && Integer.parseInt(startminutes) >= Integer.parseInt(endminutes))) {
                    ToastUtils.showShort("请选择合理的作钓时段");
                    return;
                }
                StringBuffer sb = new StringBuffer();
                sb.append(starthour).append(":").append(startminutes).append("").append(endhour).append(":").append(endminutes);
                tv.setText(sb.toString());
                dialog.dismiss();
            }
        });
        List<String> mHours = new ArrayList<>();
        List<String> mMinuates = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if (i < 10)
                mHours.add("0" + i);
            else
                mHours.add(String.valueOf(i));
        }
        // Minute step: mType 0 lists every minute. Otherwise the step is 60 / mType, so mType 4
        // gives 15 and the list 00, 15, 30, 45.
        int delta = mType == 0 ? 1 : 60 / mType;
        for (int i = 0; i < 60; i = i + delta) {
            if (i < 10)
                mMinuates.add("0" + i);
            else
                mMinuates.add(String.valueOf(i));
        }

        wvStartHour.setData(mHours);
        wvEndHour.setData(mHours);
        wvStartMinutes.setData(mMinuates);
        wvEndMinutes.setData(mMinuates);

        wvStartHour.setDefault(0);
        wvEndHour.setDefault(0);
        wvStartMinutes.setDefault(0);
        wvEndMinutes.setDefault(0);
    }

    //PopupWindow实现日历选择器
    private void showCalendarPopup() {
        // 显示宽度为屏幕宽度的85%
        int mPopupWidth = (int) (ScreenUtils.getScreenWidth() * 0.85);

        // The popup is 85% of screen width, dims the window behind it and closes on an outside
        // touch.
        EasyPopup popup = new EasyPopup(activity)
                .setContentView(R.layout.item_calendar_view, mPopupWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusAndOutsideEnable(true)
                .setDimColor(Color.BLACK)
                .setDimValue(0.5f)
                .setAnimationStyle(R.style.PopupAnimation)
                .createPopup();
        popup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        View contentView = popup.getContentView();
        CalendarView calendarView = (CalendarView) contentView.findViewById(R.id.calendarView);
        TextView tv_cancle = (TextView) contentView.findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) contentView.findViewById(R.id.tv_sure);
        final TextView tv_ym_choose = (TextView) contentView.findViewById(R.id.tv_choose_date);
        ImageView iv_ym_left = (ImageView) contentView.findViewById(R.id.iv_left);
        ImageView iv_ym_rignt = (ImageView) contentView.findViewById(R.id.iv_right);

        // The header shows year and month unpadded and is updated by the month-change listener
        // below.
        tv_ym_choose.setText(calendarView.getCurYear() + "-" + calendarView.getCurMonth());

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecks the period choice. Once selectedDates is non-empty, submit ignores
                // fishType anyway.
                mRgChooseType.clearCheck();
                Calendar calendar = calendarView.getSelectedCalendar();
                StringBuffer mMonth = new StringBuffer(), mDay = new StringBuffer();
                // Month and day are zero-padded so the string has the same yyyy-MM-dd shape as
                // today's date in the check below and the numeric sort.
                if (calendar.getMonth() < 10)
                    mMonth.append("0");
                mMonth.append(calendar.getMonth());
                if (calendar.getDay() < 10)
                    mDay.append("0");
                mDay.append(calendar.getDay());
                String operException = calendar.getYear() + "-" + mMonth.toString() + "-" + mDay.toString();
                //拼团日期不能早于今日
                String[] chooseTime = operException.split("-");
                String s = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                String[] s2 = s.split("-");
                // Compares the year, then the month when the years match, then the day when both
                // match. Only dates before today are rejected; today itself passes.
                if (Integer.parseInt(s2[0]) > Integer.parseInt(chooseTime[0]) || (s2[0].equals(chooseTime[0]) && Integer.parseInt(s2[1]) > Integer.parseInt(chooseTime[1])) || (s2[0].equals(chooseTime[0]) && s2[1].equals(chooseTime[1]) && Integer.parseInt(s2[2]) > Integer.parseInt(chooseTime[2]))) {
                    ToastUtils.showShort("请选择合理拼团日期(必须选择今日之后的日期)");
                    return;
                }

                // A duplicate shows a toast and leaves the popup open for another choice.
                if (selectedDates.contains(operException)) {
                    ToastUtils.showShort("已选择此作钓日期");
                } else {
                    popup.dismiss();
                    selectedDates.add(operException);
                    // The list is copied to an array, sorted, and written back, then the adapter
                    // is refreshed once.
                    String[] sell_num = new String[selectedDates.size()];
                    //按照日期顺序排列
                    int j = 0;
                    for (String date : selectedDates) {
                        sell_num[j] = date;
                        j++;
                    }
                    selectSort(sell_num);
                    selectedDates.clear();
                    selectedDates.addAll(Arrays.asList(sell_num));
                    //这里要一次性刷新
                    dateAdapter.setNewData(selectedDates);
                }

            }
        });

        iv_ym_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.scrollToPre(false);
            }
        });

        iv_ym_rignt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.scrollToNext(false);
            }
        });

        // Selection only marks a day; the date is read from getSelectedCalendar when confirm is
        // tapped.
        calendarView.setOnDateSelectedListener(new CalendarView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Calendar calendar, boolean isClick) {
            }
        });

        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                tv_ym_choose.setText(year + "-" + month);
            }
        });
    }

    private void initFishingInfo() {
        // The manage info is stored as JSON in shared preferences. A missing object or missing
        // fishing info returns early, which also skips loading the edited entry's dates.
        String info = SPUtils.getInstance().getString(AppConstants.PREF_MANAGE_INFO);
        ManageInfoBean manage = new Gson().fromJson(info, ManageInfoBean.class);
        if (manage == null) return;
        ManageInfoBean.ManageFishingInfo fishing_info = manage.getFishing_info();
        if (fishing_info == null) return;

        if (!isEditMode) {
            fishingId = fishing_info.getFishing_id();
        } else {
            mRgChooseType.clearCheck();
            fishingId = mergeTypeBean.getFishing_id();
            pinTypeId = mergeTypeBean.getPin_type_id();
            // The edited entry's dates are stored comma-separated and are split back into the list
            // unchanged.
            selectedDates.addAll(Arrays.asList(mergeTypeBean.getZd_dates().split(",")));
            dateAdapter.setNewData(selectedDates);
        }

    }

    private void initDiscountData() {
        // Discount rows in "left,right" form for initDiscountList's two columns.
        List<String> discounts = new ArrayList<>();
        discounts.add("");
        discounts.add("3,8.5");
        discounts.add("5,8");
        discounts.add("10,7");
        discountAdapter.setNewData(discounts);
        //开始日期为明天
        startDate = new SimpleDateFormat("").format(new Date(System.currentTimeMillis() + 86400000L));
        mTvStartDate.setText("1\u3001\u56fa\u5b9a\u65f6\u95f4\u6bb5\uff08\u5f00\u59cb\u65e5\u671f\u4e3a" + startDate + "");
    }

    private void initListeners() {
        mRgChooseType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Converts the checked view id to its child index. Choosing a period discards any
                // individually picked dates, so the two modes never mix.
                int rdoCount = group.getChildCount();
                for (int j = 0; j < rdoCount; j++) {
                    if (checkedId == group.getChildAt(j).getId()) {
                        fishType = j;
                        selectedDates.clear();
                        //这里要一次性刷新
                        dateAdapter.setNewData(selectedDates);
                        LogUtils.e(logTag, "mFishType: " + fishType);
                        break;
                    }
                }
            }
        });


        // The span opens a web page through AppUtils2.openLink and draws in the theme colour.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AppUtils2.openLink(activity, "https://h5.app.example/ads/779.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.theme_color));
            }
        };

        SpannableStringBuilder spannableStringBuilder = new SpanUtils().append("")
                .setClickSpan(clickableSpan).create();

        // LinkMovementMethod is needed for taps on the ClickableSpan to reach onClick.
        mTvHintClick.setMovementMethod(LinkMovementMethod.getInstance());
        mTvHintClick.setText(spannableStringBuilder);
    }

    @BindView(R.id.tv_hint_click)
    TextView mTvHintClick;

    /**
     * Three-column grid of chosen dates. Each cell gets a bottom margin of 10dp (twice 5dp), and
     * its delete icon removes the entry at the bound position and redraws the whole list.
     */
    private void initDateRecycler() {
        mRecyclerview.setLayoutManager(new GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false));
        dateAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_fl_delete_textview) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                int position = helper.getLayoutPosition();
                int margin = SizeUtils.dp2px(5f);
                TextView tv_text = helper.getView(R.id.tv_text);
                ImageView iv_delete = helper.getView(R.id.iv_delete);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tv_text.getLayoutParams();
                params.bottomMargin = margin * 2;
                tv_text.setLayoutParams(params);
                tv_text.setText(item);
                iv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedDates.remove(position);
                        notifyDataSetChanged();
                    }
                });
            }
        };
        mRecyclerview.setAdapter(dateAdapter);

    }

    public void showData() {

    }


    @Override
    protected void loadData() {

    }

    /**
     * Creates mergeApi as a side effect and supplies no presenter.
     */
    @Override
    protected BasePresenter createPresenter() {

        mergeApi = new MergeApi(this);
        return null;
    }

    /**
     * 生成从开始日期起指定天数内的日期字符串（逗号分隔，跨年时年份顺延）
     */
    private String buildDateList(String startDate, int days) {
        // The leap-year flag comes from tomorrow's year and is used for every February in the run.
        boolean leapYear = TimeUtils.isLeapYear(System.currentTimeMillis() + (1000 * 60 * 60 * 24));

        String year = startDate.substring(0, startDate.indexOf(""));
        String month = startDate.substring(startDate.indexOf("") + 1, startDate.indexOf(""));
        String day_str = startDate.substring(startDate.indexOf("") + 1, startDate.length() - 1);
        int day = Integer.parseInt(day_str);

        StringBuilder sb = new StringBuilder();


        boolean monthPlus = false;
        for (int i = 0; i < days; i++) {
            if ("02".equals(month)) {
                int maxDay = leapYear ? 29 : 28;
                if (day > maxDay) {
                    day = 1;
                    monthPlus = true;
                }

            } else {
                if ("01".equals(month) || "03".equals(month) || "05".equals(month) || "07".equals(month) || "08".equals(month) || "10".equals(month) || "12".equals(month)) {
                    if (day > 31) {
                        day = 1;
                        monthPlus = true;
                    }
                } else {
                    if (day > 30) {
                        day = 1;
                        monthPlus = true;
                    }
                }
            }

            if (monthPlus) {
                // 12 % 12 + 1 gives 1, which triggers the year increment. Other months give their
                // successor as an unpadded string.
                month = String.valueOf(Integer.parseInt(month) % 12 + 1);
                if ("1".equals(month))
                    year = String.valueOf(Integer.parseInt(year) + 1);
                monthPlus = false;
            }
            // day already points to the next day here, so day - 1 is the one written out.
            day++;
            String printDay = String.valueOf(day - 1);
            if (printDay.length() < 2)
                printDay = "0" + printDay;
            // Re-pads months that were unpadded after a rollover, so "5" becomes "05".
            if (month.length() < 2)
                month = "0" + month;

            if (i > 0)
                sb.append(",");
            sb.append(year + "-" + month + "-" + printDay);
        }


        return sb.toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_mergeorder_type;

    }

}
