package com.syrinor.app.widget.weather;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syrinor.app.R;

/**
 * One day of the forecast strip, top to bottom: weekday, date, day weather and icon, the
 * temperature chart column (id ttv_day), night icon and weather, wind direction and level,
 * fishing comfort and air pressure.
 */
public class WeatherItemView extends LinearLayout {

    private final TextView week;
    private final TextView date;
    private final TextView dayWeather;
    private final ImageView dayImg;
    private final TemperatureView temperatureView;
    private final ImageView nightImg;
    private final TextView nightWeather;
    private final TextView windOri;
    private final TextView windLevel;
    private final TextView comfort;
    private final TextView airPressure;

    public WeatherItemView(Context context) {
        this(context, null);
    }

    public WeatherItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        float density = context.getResources().getDisplayMetrics().density;
        week = addText();
        date = addText();
        dayWeather = addText();
        dayImg = addImage((int) (28 * density));
        temperatureView = new TemperatureView(context);
        temperatureView.setId(R.id.ttv_day);
        addView(temperatureView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (140 * density)));
        nightImg = addImage((int) (28 * density));
        nightWeather = addText();
        windOri = addText();
        windLevel = addText();
        comfort = addText();
        airPressure = addText();
    }

    private TextView addText() {
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER);
        text.setTextSize(12);
        text.setSingleLine();
        addView(text, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return text;
    }

    private ImageView addImage(int size) {
        ImageView image = new ImageView(getContext());
        addView(image, new LayoutParams(size, size));
        return image;
    }

    /** Left edge of the temperature column inside this item. */
    public int getTempX() {
        return temperatureView.getLeft();
    }

    /** Top edge of the temperature column inside this item. */
    public int getTempY() {
        return temperatureView.getTop();
    }

    public void setMaxTemp(int maxTemp) {
        temperatureView.setMaxTemp(maxTemp);
    }

    public void setMinTemp(int minTemp) {
        temperatureView.setMinTemp(minTemp);
    }

    public void setDayTemp(int dayTemp) {
        temperatureView.setDayTemp(dayTemp);
    }

    public void setNightTemp(int nightTemp) {
        temperatureView.setNightTemp(nightTemp);
    }

    public void setWeek(String text) {
        week.setText(text);
    }

    public void setDate(String text) {
        date.setText(text);
    }

    public void setDayWeather(String text) {
        dayWeather.setText(text);
    }

    public void setNightWeather(String text) {
        nightWeather.setText(text);
    }

    public void setWindOri(String text) {
        windOri.setText(text);
    }

    public void setWindLevel(String text) {
        windLevel.setText(text);
    }

    public void setcomfortStaute(String text) {
        comfort.setText(text);
    }

    public void setTvAirPressure(String text) {
        airPressure.setText(text);
    }

    public void setDayImg(String url) {
        Glide.with(getContext()).load(url).into(dayImg);
    }

    public void setNightImg(String url) {
        Glide.with(getContext()).load(url).into(nightImg);
    }
}
