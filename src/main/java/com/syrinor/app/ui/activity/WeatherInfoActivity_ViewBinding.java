/*
 * Connects WeatherInfoActivity to its layout: the constructor looks up each required view by id
 * under a root view, casts it to the field's type and assigns it to the activity. It also wires
 * two clickable views to the activity's onClick through debouncing listeners. unbind then clears
 * every field, detaches those two listeners and drops the activity, and it refuses to run a second
 * time.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.LeDiaoFishPanView;
import com.syrinor.app.view.MeterBoardView;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.view.VerticalScrollView;
import com.syrinor.app.view.WaveFunctionView;
import com.syrinor.app.widget.weather.WeatherView;

public class WeatherInfoActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private WeatherInfoActivity target;

  /**
   * Kept only so that unbind can detach its click listener.
   */
  private View fishSuitView;

  private View returnView;

  @UiThread
  public WeatherInfoActivity_ViewBinding(WeatherInfoActivity target) {
    // With no root given, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeatherInfoActivity_ViewBinding(final WeatherInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type; the
    // quoted text names the field in that error.
    target.mTitle =
        Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mFishExpBar = Utils.findRequiredViewAsType(source, R.id.fish_exp_bar, "field 'mFishExpBar'", WaveFunctionView.class)
    ;
    target.mTvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_tempt, "field 'mTvTemperature'", TextView.class);
    target.mIvCurrentWeather = Utils.findRequiredViewAsType(source, R.id.iv_current_weather, "field 'mIvCurrentWeather'", ImageView.class)
    ;
    target.mTvCurrentWeather = Utils.findRequiredViewAsType(source, R.id.tv_current_weather, "field 'mTvCurrentWeather'", TextView.class)
    ;
    target.mStvWind = Utils.findRequiredViewAsType(source, R.id.stv_wind, "field 'mStvWind'", SuperTextView.class)
    ;
    target.mTvAirPressure = Utils.findRequiredViewAsType(source, R.id.tv_air_pressure, "field 'mTvAirPressure'", TextView.class)
    ;
    target.mTvHumidity = Utils.findRequiredViewAsType(source, R.id.tv_humidity, "field 'mTvHumidity'", TextView.class)
    ;
    target.mTvWindPower = Utils.findRequiredViewAsType(source, R.id.tv_wind_power, "field 'mTvWindPower'", TextView.class)
    ;
    target.mTvSunShine = Utils.findRequiredViewAsType(source, R.id.tv_sun_shine, "field 'mTvSunShine'", TextView.class)
    ;
    target.mTvHintText = Utils.findRequiredViewAsType(source, R.id.tv_hint_text, "field 'mTvHintText'", TextView.class)
    ;
    target.mRV24hours = Utils.findRequiredViewAsType(source, R.id.recycler_24hours, "", RecyclerView.class)
    ;
    target.mWeatherView = Utils.findRequiredViewAsType(source, R.id.weather_view, "field 'mWeatherView'", WeatherView.class);
    target.mLlContainerBack = Utils.findRequiredViewAsType(source, R.id.ll_container_back, "field 'mLlContainerBack'", LinearLayout.class)
    ;
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", VerticalScrollView.class);
    View view;
    // One lookup serves both the field and the click binding, so the view is found and cast in two
    // steps.
    view = Utils.findRequiredView(source, R.id.tv_fish_suit_value, "field 'mTvFishSuitValue' and method 'onClick'")
    ;
    target.mTvFishSuitValue = Utils.castView(view, R.id.tv_fish_suit_value, "field 'mTvFishSuitValue'", TextView.class);
    fishSuitView = view;
    // The debouncing listener drops taps that come too quickly after one already being handled,
    // then forwards to the activity's switch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'mIvBackground'", ImageView.class)
    ;
    target.mLlHeadContent = Utils.findRequiredViewAsType(source, R.id.ll_head_content, "field 'mLlHeadContent'", LinearLayout.class)
    ;
    target.mTvHintHours = Utils.findRequiredViewAsType(source, R.id.tv_hint_hours, "field 'mTvHintHours'", TextView.class)
    ;
    target.mTvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'mTvPublishTime'", TextView.class)
    ;
    target.mLeDiaoFishPanView = Utils.findRequiredViewAsType(source, R.id.fishpanview, "field 'mLeDiaoFishPanView'", LeDiaoFishPanView.class)
    ;
    target.mTvPanValue = Utils.findRequiredViewAsType(source, R.id.stv_fish_value, "field 'mTvPanValue'", TextView.class);
    target.mMeterViewAir = Utils.findRequiredViewAsType(source, R.id.meter_view_air, "field 'mMeterViewAir'", MeterBoardView.class)
    ;
    target.mMeterViewHumidity = Utils.findRequiredViewAsType(source, R.id.meter_view_humidity, "field 'mMeterViewHumidity'", MeterBoardView.class)
    ;
    // The return button is only bound for clicks; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.activity_common_return, "method 'onClick'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherInfoActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets code in the activity test a view for null, as the counter animator
    // does, after unbinding.
    target.mTitle = null;
    target.mFishExpBar = null;
    target.mTvTemperature = null;
    target.mIvCurrentWeather = null;
    target.mTvCurrentWeather = null;
    target.mStvWind = null;
    target.mTvAirPressure = null;
    target.mTvHumidity = null;
    target.mTvWindPower = null;
    target.mTvSunShine = null;
    target.mTvHintText = null;
    target.mRV24hours = null;
    target.mWeatherView = null;
    target.mLlContainerBack = null;
    target.mScrollView = null;
    target.mTvFishSuitValue = null;
    target.mIvBackground = null;
    target.mLlHeadContent = null;
    target.mTvHintHours = null;
    target.mTvPublishTime = null;
    target.mLeDiaoFishPanView = null;
    target.mTvPanValue = null;
    target.mMeterViewAir = null;
    target.mMeterViewHumidity = null;

    // Detaching the listeners means the views no longer reach the activity through their click
    // callbacks.
    fishSuitView.setOnClickListener(null);
    fishSuitView = null;
    returnView.setOnClickListener(null);
    returnView = null;
  }
}
