/*
 * Lets the user pick a birthday on three wheels (year, month, day), starting from the stored
 * "birthday" value, and sends the new date to the server when it is confirmed. The year and month
 * wheels report finished selections to updateDayOptions. It compares them with the last values
 * read, kept in selectedYear and selectedMonth, and rebuilds the day list for 28 to 31 days. On OK
 * the picked date is formatted as yyyy-MM-dd. When the request succeeds, the date is stored, the
 * age is shown, and the age is returned to the caller as the activity result.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.DialogCallbackWrapper;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.WheelView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyAgeActivity extends MVPbaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.wv_year)
    WheelView mWheelYear;
    @BindView(R.id.wv_month)
    WheelView mWheelMonth;
    @BindView(R.id.wv_day)
    WheelView mWheelDay;
    /**
     * Wheel texts with the unit suffix stripped, such as "1990", "3", "12"; loadBirthday and
     * onClick set all three, updateDayOptions updates year and month.
     */
    private String selectedYear;
    private String selectedMonth;
    private String selectedDay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_age;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; requests go straight through ApiUrls.
        return null;
    }

    @Override
    protected void initView() {
        mTitle.setText("年龄");
    }

    @Override
    protected void loadData() {
        mWheelYear.setData(buildYearList());
        // The year list starts at 1900, so index 100 is 2000; loadBirthday replaces this default
        // in every branch.
        mWheelYear.setDefault(100);//默认显示
        mWheelMonth.setData(buildMonthList());
        mWheelDay.setData(buildDayList(31));
        // loadBirthday selects indexes into the lists, so it must run after all three lists are
        // set; listeners are attached only after the initial selections are fixed.
        loadBirthday();
        setupWheelListeners();
    }

    private void setupWheelListeners() {
        // Set listener for year wheel
        mWheelYear.setOnSelectListener(new WheelView.OnWheelSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                // Year changes matter only for February's 28 or 29 days; updateDayOptions works
                // that out.
                updateDayOptions();
            }

            @Override
            public void selecting(int id, String text) {
            }
        });

        // Set listener for month wheel
        mWheelMonth.setOnSelectListener(new WheelView.OnWheelSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                updateDayOptions();
            }

            @Override
            public void selecting(int id, String text) {
                LogUtils.e(logTag, "selecting>>>>>>,id=" + id + ",text=" + text);
            }
        });
    }

    @OnClick(R.id.bt_ok)
    public void onClick() {
        // Each wheel text ends with a unit string from resources; removing it leaves the bare
        // number.
        selectedYear = mWheelYear.getSelectedText().replace(getResources().getString(R.string.unit_year), "");
        selectedMonth = mWheelMonth.getSelectedText().replace(getString(R.string.unit_month), "");
        selectedDay = mWheelDay.getSelectedText().replace(getString(R.string.unit_ri), "");

        // Month and day are zero-padded to two digits: year 1990, month "3", day "7" gives
        // "1990-03-07". Any other length matches no branch, and newBirthday stays empty.
        String newBirthday = "";
        if (selectedMonth.length() == 1 && selectedDay.length() == 1) {
            newBirthday = selectedYear + "-" + "0" + selectedMonth + "-" + "0" + selectedDay;
        } else if (selectedMonth.length() == 2 && selectedDay.length() == 1) {
            newBirthday = selectedYear + "-" + selectedMonth + "-" + "0" + selectedDay;
        } else if (selectedMonth.length() == 2 && selectedDay.length() == 2) {
            newBirthday = selectedYear + "-" + selectedMonth + "-" + selectedDay;
        } else if (selectedMonth.length() == 1 && selectedDay.length() == 2) {
            newBirthday = selectedYear + "-" + "0" + selectedMonth + "-" + selectedDay;
        }

        // birthday starts empty and is set only after a successful update, so until then any
        // non-empty date sends a request.
        if (!birthday.equals(newBirthday)) {
            updateBirthday(newBirthday);
        }

    }

    private ArrayList<String> buildMonthList() {
        final ArrayList<String> list = new ArrayList<>();
        for (int j = 1; j <= 12; j++) {
            list.add(String.valueOf(j) + getResources().getString(R.string.unit_month));
        }
        return list;
    }

    /**
     * Index i holds year 1900 + i, up to the current year; loadBirthday's index arithmetic depends
     * on this start.
     */
    private ArrayList<String> buildYearList() {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 1900; i <= AppUtils2.getCurrentYear(); i++) {
            list.add(String.valueOf(i) + getResources().getString(R.string.unit_year));
        }
        return list;
    }

    /**
     * Runs on the UI thread because it refreshes the day wheel. Two checks may rebuild the list: a
     * change of leap status while February is selected, and a move between months of different
     * lengths. Both can fire for one change, which only rebuilds the same list twice.
     */
    private void updateDayOptions() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only when a full date has been read
                if (TextUtils.isEmpty(selectedYear) || TextUtils.isEmpty(selectedMonth) || TextUtils.isEmpty(selectedDay)) {
                    return;
                }
                final String newYear = mWheelYear.getSelectedText().replace(getResources().getString(R.string.unit_year), "");
                final String newMonth = mWheelMonth.getSelectedText().replace(getString(R.string.unit_month), "");
                // Example: with month 2 selected, the year moves from 2000 to 1900; 2000 is a leap
                // year and 1900 is not, so the list becomes 28 days.
                if (leapYearStatusDiffers(selectedYear, newYear) && newMonth.equals("2")) {
                    if (Integer.parseInt(newYear) % 4 == 0 && Integer.parseInt(newYear) % 100 != 0
                            || Integer.parseInt(newYear) % 400 == 0) {
                        mWheelDay.refreshData(buildDayList(29));
                    } else {
                        mWheelDay.refreshData(buildDayList(28));
                    }
                }
                // Just recalculate and update day options based on the new year and month
                if (hasDifferentDayCount(selectedMonth, newMonth)) {
                    if (Integer.parseInt(newMonth) == 2) {
                        // February case
                        if (isLeapYear(Integer.parseInt(newYear))) {
                            mWheelDay.refreshData(buildDayList(29));
                        } else {
                            mWheelDay.refreshData(buildDayList(28));
                        }
                    } else {
                        int need = Integer.parseInt(newMonth);
                        // Non-February case
                        if (need == 1 || need == 3 || need == 5 || need == 7 || need == 8 ||
                                need == 10 || need == 12) {
                            if (need != 2) {
                                mWheelDay.refreshData(buildDayList(31));
                            }
                        } else {
                            mWheelDay.refreshData(buildDayList(30));
                        }
                    }
                }
                // Update selected values
                selectedYear = newYear;
                selectedMonth = newMonth;

            }
        });
    }

    /**
     * Ignoring leap years, says whether two months differ in length. The same month gives false,
     * and any move to or from February gives true. Otherwise the result is true when exactly one
     * month has 31 days, so 4 to 6 is false and 1 to 4 is true. An empty newM counts as January,
     * but oldM must parse.
     */
    private boolean hasDifferentDayCount(String oldM, String newM) {
        int oldMonth = Integer.parseInt(oldM);
        int newMonth = Integer.parseInt(TextUtils.isEmpty(newM) ? "1" :
                newM);
        if (oldMonth == newMonth) {
            return false;
        }
        // february check
        if (oldMonth == 2 || newMonth == 2) {
            return true;
        }
        // 31-day months check
        boolean oldMonth31 = oldMonth == 1 || oldMonth == 3 || oldMonth == 5 ||
                oldMonth == 7 || oldMonth == 8 || oldMonth == 10 || oldMonth == 12;
        boolean newMonth31 = newMonth == 1 || newMonth == 3 || newMonth == 5 ||
                newMonth == 7 || newMonth == 8 || newMonth == 10 || newMonth == 12;
        // If one month has 31 days and other doesn't, they have different day counts
        boolean test;
        test = oldMonth31 && oldMonth != 2;
        // ^ binds tighter than &&, so this is (oldMonth31 XOR newMonth31) && newMonth != 2;
        // February already returned above, which leaves just the XOR.
        test = test ^ newMonth31 && newMonth != 2;
        return test;
    }

    /**
     * True only while a request is in flight, so repeated taps on OK do not send a second update.
     */
    private boolean isRequesting;
    /**
     * The last birthday saved by updateBirthday in this activity; it starts empty rather than
     * holding the stored value.
     */
    private String birthday = "";

    /**
     * A missing year, or one shorter than four characters, counts as differing so the caller
     * recomputes February. Otherwise compares the leap status of the first four digits; "2000"
     * against "1900" gives true.
     */
    private boolean leapYearStatusDiffers(String oldYear, String newYear) {
        boolean test = false;
        if (TextUtils.isEmpty(oldYear) || TextUtils.isEmpty(newYear)) {
            return true;
        }
        if (oldYear.length() < 4 || newYear.length() < 4) {
            return true;
        }
        String oldSubString = oldYear.substring(0, 4);
        String newSubString = newYear.substring(0, 4);
        int oldYearValue = Integer.parseInt(oldSubString);
        int newYearValue = Integer.parseInt(newSubString);
        boolean oldIsLeap;
        boolean newIsLeap;
        oldIsLeap = oldYearValue % 4 == 0 && oldYearValue % 100 != 0
                || oldYearValue % 400 == 0;
        newIsLeap = newYearValue % 4 == 0 && newYearValue % 100 != 0
                || newYearValue % 400 == 0;
        test = oldIsLeap ^ newIsLeap;
        return test;
    }

    /**
     * Expects the stored string as year-month-day. A parse or index failure selects the first
     * entry of each wheel, and no stored value selects 1990, month 1, day 1.
     */
    private void loadBirthday() {
        String savedBirthday = SPUtils.getInstance().getString("birthday");
        if (!TextUtils.isEmpty(savedBirthday)) {
            try {
                int age = AppUtils2.calculateAge(savedBirthday);
                mTvAge.setText(age + "岁");
                int[] child = AppUtils2.splitToIntArray(savedBirthday, "-");
                String yearStr = child[0] + "";
                // The year index is rebuilt from its two halves: 1985 gives 85, 2005 gives 5 + 100
                // = 105, and 1900 gives 0, each equal to the year minus 1900 as in buildYearList.
                int int1 = Integer.parseInt(yearStr.substring(0, 2));
                int int2 = Integer.parseInt(yearStr.substring(2, 4));
                int showData = int2;
                if (int2 == 0 && int1 < 20) {
                    showData = 0;
                } else if (int1 > 19) {
                    showData = int2 + 100;
                }
                // Set day options based on month
                if (child[1] == 2) {
                    // February - check leap year
                    if (isLeapYear(child[0])) {
                        mWheelDay.refreshData(buildDayList(29));
                    } else {
                        mWheelDay.refreshData(buildDayList(28));
                    }
                } else if (child[1] == 1 || child[1] == 3 || child[1] == 5 ||
                        child[1] == 7 || child[1] == 8 || child[1] == 10 || child[1] == 12) {
                    // 31-day months
                    if (child[1] != 2) {
                        mWheelDay.refreshData(buildDayList(31));
                    }
                } else {
                    // 30-day months
                    mWheelDay.refreshData(buildDayList(30));
                }
                mWheelYear.setDefault(showData);
                // Month and day are one-based in the string and zero-based as wheel indexes.
                mWheelMonth.setDefault(child[1] - 1);
                mWheelDay.setDefault(child[2] - 1);
            } catch (Exception e) {
                mWheelYear.setDefault(0);
                mWheelMonth.setDefault(0);
                mWheelDay.setDefault(0);
            }
        } else {
            mWheelYear.setDefault(90);
            mWheelMonth.setDefault(0);
            mWheelDay.setDefault(0);
        }
        // These readings seed the comparison state that updateDayOptions uses.
        selectedYear = mWheelYear.getSelectedText().replace(getResources().getString(R.string.unit_year), "");
        selectedMonth = mWheelMonth.getSelectedText().replace(getString(R.string.unit_month), "");
        selectedDay = mWheelDay.getSelectedText().replace(getString(R.string.unit_ri), "");
    }

    /**
     * Returns "1" through days, each with the day unit appended; callers pass 28 to 31.
     */
    private ArrayList<String> buildDayList(int days) {
        ArrayList<String> list = new ArrayList<>();
        for (int j = 1; j < days + 1; j++) {
            list.add(String.valueOf(j) + getResources().getString(R.string.unit_ri));
        }
        return list;
    }

    /**
     * Sends newBirthday with every other edit argument empty. On errcode 200 it stores the date,
     * shows the new age and, 200 ms later, returns the age as the "key" extra with RESULT_OK
     * before finishing.
     */
    private void updateBirthday(final String newBirthday) {
        if (isRequesting)
            return;
        DialogCallbackWrapper.DataCallback callback = new DialogCallbackWrapper.DataCallback() {
            @Override
            public void execute(JSONObject heros) {
                // Cleared first, so any outcome, including a null result, allows another attempt.
                isRequesting = false;
                if (heros == null)
                    return;
                try {
                    if (heros.getInt("errcode") == 200) {
                        birthday = newBirthday;
                        final int age = AppUtils2.calculateAge(birthday);
                        if (!birthday.isEmpty()) {
                            mTvAge.setText(age + "岁");
                            SPUtils.getInstance().put("birthday", birthday);
                            ToastUtils.showShort("修改成功");
                        }
                        // setResult and finish run after 200 ms, and only if activity is still
                        // non-null.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (activity != null) {
                                    Intent intent = new Intent();
                                    intent.putExtra("key", age);
                                    ModifyAgeActivity.this.setResult(RESULT_OK, intent);
                                    activity.finish(true);
                                }
                            }
                        }, 200);
                    } else {
                        ToastUtils.showShort("2131821302" + heros.getString("errmsg"));
                    }
                } catch (JSONException e) {
                    ToastUtils.showShort(R.string.updated_error);
                    e.printStackTrace();
                }
            }
        };
        boolean isNet = NetworkUtils.isConnected();
        // With no connection, isRequesting stays false, so the user can tap OK again.
        if (isNet) {
            isRequesting = true;
            String token = AppUtils2.getAuthKey();
            String url = ApiUrls.getInstance()
                    .getAngelEditUrl(this, token, "", newBirthday, "", "", "", "", "", "");
            ApiUrls.getInstance().sendRequest(this, url,
                    new DialogCallbackWrapper(this, callback, true));
        } else {
            ToastUtils.showShort(getResources().getString(R.string.error_net_msg));
        }
    }

    /**
     * Gregorian rule: 2000 and 2024 are leap years, 1900 is not.
     */
    private boolean isLeapYear(int year) {
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
    }
}
