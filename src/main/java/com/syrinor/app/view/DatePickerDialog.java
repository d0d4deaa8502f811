package com.syrinor.app.view;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Asks for a date and then a time of day, and writes the choice into a TextView as
 * "yyyy-MM-dd HH:mm". The picker opens at startTime in that format, or at the current time when
 * startTime is null or unreadable.
 */
public class DatePickerDialog {

    private final Context context;
    private final String startTime;
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    public DatePickerDialog(Context context, String startTime) {
        this.context = context;
        this.startTime = startTime;
    }

    public void show(final TextView target) {
        final Calendar calendar = Calendar.getInstance();
        if (startTime != null) {
            try {
                calendar.setTime(format.parse(startTime));
            } catch (ParseException ignored) {
                // the current time stays as the start
            }
        }
        new android.app.DatePickerDialog(context, (view, year, month, day) -> {
            calendar.set(year, month, day);
            new TimePickerDialog(context, (timeView, hour, minute) -> {
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                target.setText(format.format(calendar.getTime()));
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
