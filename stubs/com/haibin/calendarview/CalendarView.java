// Stand-in for haibin CalendarView 3.x (not served): a drawn month grid; tapping a day selects it, paging moves the month.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DateFormatSymbols;

public class CalendarView extends View {
    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final java.util.Calendar today = java.util.Calendar.getInstance();
    private final java.util.Calendar shown = java.util.Calendar.getInstance();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String[] weekdays = new DateFormatSymbols().getShortWeekdays();
    private final float row;
    private Calendar selected;
    private OnDateSelectedListener dateListener;
    private OnMonthChangeListener monthListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        row = 40 * density;
        paint.setTextSize(14 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        shown.set(java.util.Calendar.DAY_OF_MONTH, 1);
        selected = new Calendar(getCurYear(), getCurMonth(), today.get(java.util.Calendar.DAY_OF_MONTH));
    }

    public int getCurYear() {
        return today.get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return today.get(java.util.Calendar.MONTH) + 1;
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        dateListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
    }

    public void scrollToPre(boolean smoothScroll) {
        page(-1);
    }

    public void scrollToNext(boolean smoothScroll) {
        page(1);
    }

    private void page(int delta) {
        shown.add(java.util.Calendar.MONTH, delta);
        int year = shown.get(java.util.Calendar.YEAR), month = shown.get(java.util.Calendar.MONTH) + 1;
        boolean current = year == getCurYear() && month == getCurMonth();
        select(new Calendar(year, month, current ? today.get(java.util.Calendar.DAY_OF_MONTH) : 1), false);
        if (monthListener != null) monthListener.onMonthChange(year, month);
    }

    private void select(Calendar day, boolean isClick) {
        selected = day;
        invalidate();
        if (dateListener != null) dateListener.onDateSelected(day, isClick);
    }

    private int firstColumn() {
        return shown.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), (int) (row * 7));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 7f;
        for (int c = 0; c < 7; c++) {
            paint.setColor(Color.GRAY);
            canvas.drawText(weekdays[c + 1], cell * (c + 0.5f), row * 0.6f, paint);
        }
        int days = shown.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        int year = shown.get(java.util.Calendar.YEAR), month = shown.get(java.util.Calendar.MONTH) + 1;
        for (int d = 1; d <= days; d++) {
            int i = firstColumn() + d - 1;
            float x = cell * (i % 7 + 0.5f), y = row * (i / 7 + 1.5f);
            boolean isSelected = selected.getYear() == year && selected.getMonth() == month && selected.getDay() == d;
            if (isSelected) {
                paint.setColor(0xFF1E8AE8);
                canvas.drawCircle(x, y, Math.min(cell, row) * 0.4f, paint);
            }
            paint.setColor(isSelected ? Color.WHITE : Color.BLACK);
            canvas.drawText(String.valueOf(d), x, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int r = (int) (event.getY() / row) - 1, c = (int) (event.getX() / (getWidth() / 7f));
            int d = r * 7 + c - firstColumn() + 1;
            if (r >= 0 && c < 7 && d >= 1 && d <= shown.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)) {
                select(new Calendar(shown.get(java.util.Calendar.YEAR), shown.get(java.util.Calendar.MONTH) + 1, d), true);
            }
        }
        return true;
    }
}
