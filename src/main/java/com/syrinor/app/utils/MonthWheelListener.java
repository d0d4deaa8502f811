package com.syrinor.app.utils;

import android.app.Activity;

import com.syrinor.app.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Month wheel of the date picker: a chosen month (e.g. "2月") refills the day wheel with that
 * month's days in the year shown on the year wheel (e.g. "2024年").
 */
public class MonthWheelListener implements WheelView.OnWheelSelectListener {
    private final WheelView yearWheel;
    private final WheelView dayWheel;

    public MonthWheelListener(AppUtils2 utils, Activity activity, WheelView yearWheel, WheelView dayWheel) {
        this.yearWheel = yearWheel;
        this.dayWheel = dayWheel;
    }

    @Override
    public void endSelect(int id, String text) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Integer.parseInt(yearWheel.getSelectedText().replace("年", "")), Integer.parseInt(text.replace("月", "")) - 1, 1);
        ArrayList<String> days = new ArrayList<>();
        for (int d = 1; d <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
            days.add(d + "日");
        }
        dayWheel.refreshData(days);
    }

    @Override
    public void selecting(int id, String text) {
    }
}
