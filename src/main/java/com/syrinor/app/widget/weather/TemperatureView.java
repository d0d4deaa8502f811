package com.syrinor.app.widget.weather;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * One day's column of the forecast chart: a day and a night temperature dot placed by height
 * between the strip's shared minimum and maximum, each with its value. WeatherView joins the dots
 * of neighbouring days using the point getters (coordinates inside this view).
 */
public class TemperatureView extends View {

    private static final int DAY_COLOR = 0xff78ad23;
    private static final int NIGHT_COLOR = 0xff7ecef4;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int maxTemp;
    private int minTemp;
    private int dayTemp;
    private int nightTemp;

    public TemperatureView(Context context) {
        this(context, null);
    }

    public TemperatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(0xFF333333);
    }

    public void setMaxTemp(int maxTemp) {
        this.maxTemp = maxTemp;
        invalidate();
    }

    public void setMinTemp(int minTemp) {
        this.minTemp = minTemp;
        invalidate();
    }

    public void setDayTemp(int dayTemp) {
        this.dayTemp = dayTemp;
        invalidate();
    }

    public void setNightTemp(int nightTemp) {
        this.nightTemp = nightTemp;
        invalidate();
    }

    /** Higher temperatures sit higher; the labels get 20dp above and below the dot range. */
    private int yFor(int temp) {
        float margin = 20 * density;
        float range = getHeight() - 2 * margin;
        float fraction = maxTemp == minTemp ? 0.5f : (float) (maxTemp - temp) / (maxTemp - minTemp);
        return (int) (margin + range * fraction);
    }

    public int getxPointDay() {
        return getWidth() / 2;
    }

    public int getyPointDay() {
        return yFor(dayTemp);
    }

    public int getxPointNight() {
        return getWidth() / 2;
    }

    public int getyPointNight() {
        return yFor(nightTemp);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = 3 * density;
        dotPaint.setColor(DAY_COLOR);
        canvas.drawCircle(getxPointDay(), getyPointDay(), radius, dotPaint);
        canvas.drawText(dayTemp + "°", getxPointDay(), getyPointDay() - 2 * radius, textPaint);
        dotPaint.setColor(NIGHT_COLOR);
        canvas.drawCircle(getxPointNight(), getyPointNight(), radius, dotPaint);
        canvas.drawText(nightTemp + "°", getxPointNight(), getyPointNight() + 2 * radius + textPaint.getTextSize(), textPaint);
    }
}
