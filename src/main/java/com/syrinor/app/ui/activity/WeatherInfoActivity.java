/*
 * Loads the weather for a city id kept in preferences and fills a scrolling screen with it:
 * current conditions, wind, humidity and pressure meters, sunrise/sunset, a horizontal 24-hour
 * list, a 7-day forecast view, and a fishing index that is animated four ways (a counting number,
 * a pan view, a wave bar and a score text). initView builds the hourly list, the title fade and
 * the view sizes, and hides the header until data arrives. loadData shows the loading dialog and
 * asks WeatherRequest for the detail; on success showData hands the weather part to showWeather,
 * then fills the lists and reveals the header after a short delay. showWeather stores the
 * current-weather block in a field that showData and the tap-to-replay handler both read, and
 * onDestroy cancels the shared score animator.
 */
package com.syrinor.app.ui.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.entity.WeatherInfoBean;
import com.syrinor.app.entity.DailyForecast;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.presenter.WeatherRequest;
import com.syrinor.app.view.LeDiaoFishPanView;
import com.syrinor.app.view.MeterBoardView;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.view.VerticalScrollView;
import com.syrinor.app.view.WaveFunctionView;
import com.syrinor.app.widget.weather.WeatherView;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取城县目标天气
 */
public class WeatherInfoActivity extends MVPbaseActivity {

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.fish_exp_bar)
    WaveFunctionView mFishExpBar;
    @BindView(R.id.tv_tempt)
    TextView mTvTemperature;
    @BindView(R.id.iv_current_weather)
    ImageView mIvCurrentWeather;
    @BindView(R.id.tv_current_weather)
    TextView mTvCurrentWeather;
    @BindView(R.id.stv_wind)
    SuperTextView mStvWind;
    @BindView(R.id.tv_air_pressure)
    TextView mTvAirPressure;
    @BindView(R.id.tv_humidity)
    TextView mTvHumidity;
    @BindView(R.id.tv_wind_power)
    TextView mTvWindPower;
    @BindView(R.id.tv_sun_shine)
    TextView mTvSunShine;
    @BindView(R.id.tv_hint_text)
    TextView mTvHintText;
    @BindView(R.id.recycler_24hours)
    RecyclerView mRV24hours;
    @BindView(R.id.weather_view)
    WeatherView mWeatherView;
    @BindView(R.id.ll_container_back)
    LinearLayout mLlContainerBack;
    @BindView(R.id.scroll_view)
    VerticalScrollView mScrollView;
    @BindView(R.id.tv_fish_suit_value)
    TextView mTvFishSuitValue;
    @BindView(R.id.iv_background)
    ImageView mIvBackground;
    @BindView(R.id.ll_head_content)
    LinearLayout mLlHeadContent;
    @BindView(R.id.tv_hint_hours)
    TextView mTvHintHours;
    @BindView(R.id.tv_publish_time)
    TextView mTvPublishTime;
    @BindView(R.id.fishpanview)
    LeDiaoFishPanView mLeDiaoFishPanView;
    @BindView(R.id.stv_fish_value)
    TextView mTvPanValue;
    @BindView(R.id.meter_view_air)
    MeterBoardView mMeterViewAir;
    @BindView(R.id.meter_view_humidity)
    MeterBoardView mMeterViewHumidity;

    /**
     * Built in createPresenter and used by loadData, so createPresenter must run before loadData.
     */
    private WeatherRequest weatherRequest;
    private LoadingDialog loadingDialog;
    /**
     * Score animator shared by every call of animateFishSuit; created on first use and cancelled
     * in onDestroy.
     */
    private ValueAnimator fishAnimator;
    private String cityId;
    /**
     * Created in setupHourlyList; showData replaces its data, so setupHourlyList must have run
     * before a result arrives.
     */
    private BaseQuickAdapter<WeatherInfoBean.Hour24Data.HourlyBody.HourlyItem, BaseViewHolder> hourlyAdapter;

    /**
     * 设置滚动监听事件
     */
    private void initScrollListener() {
        // Fades the title out over the first 180dp of scrolling and hides it beyond that.
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int maxDistance = SizeUtils.dp2px(180f);
                if (scrollY <= maxDistance) {
                    mTitle.setVisibility(View.VISIBLE);
                    // Linear fade, e.g. a scroll of 90dp gives alpha 1 - 0.5 = 0.5, and a scroll
                    // of 0 gives full opacity.
                    float alpha = 1 - (scrollY * 1.0f) / maxDistance;
                    mTitle.setAlpha(alpha);
                } else {
                    if (mTitle.getVisibility() == View.VISIBLE) {
                        // INVISIBLE rather than GONE, so the title keeps its space and the layout
                        // does not jump while scrolling.
                        mTitle.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    private void resizeViews() {
        // Every size below is derived from this one width. On a 1080 px wide screen it is 432 px.
        int panWidth = (int) (ScreenUtils.getScreenWidth() / 2.5f);
        float leDiaoWidth = panWidth * 1f;
        // 设置乐钓logo贴纸控件布局
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mLeDiaoFishPanView.getLayoutParams();
        layoutParams.height = panWidth;
        layoutParams.width = panWidth;
        int bottomMargin = (int) (leDiaoWidth * 0.2f);
        // With a 432 px pan the margin is (int)(0.6 * (int)86.4) = 51 px.
        layoutParams.bottomMargin = (int) (0.6f * bottomMargin);
        mLeDiaoFishPanView.setLayoutParams(layoutParams);
        // 设置游标贴片大小和内容
        FrameLayout.LayoutParams valueParams = (FrameLayout.LayoutParams) mTvPanValue.getLayoutParams();
        // The value label is 40% of the pan width, e.g. (int)172.8 = 172 px for a 432 px pan.
        int paddingLeft = (int) (leDiaoWidth * 0.4f);
        valueParams.width = paddingLeft;
        mTvPanValue.setLayoutParams(valueParams);
        mTvPanValue.getPaint().setFakeBoldText(true);
        // 设置两个仪表
        int meterViewWidth = (int) (leDiaoWidth * 0.8f);
        LinearLayout.LayoutParams meterParams = (LinearLayout.LayoutParams) mMeterViewAir.getLayoutParams();
        meterParams.width = meterViewWidth;
        meterParams.height = meterViewWidth;
        mMeterViewAir.setLayoutParams(meterParams);
        // Sets the air meter's starting mark to 960; the humidity meter keeps its own default.
        mMeterViewAir.setStartMarkValue(960);
        mMeterViewAir.setTitle("");
        LinearLayout.LayoutParams meterParams2 = (LinearLayout.LayoutParams) mMeterViewHumidity.getLayoutParams();
        meterParams2.width = meterViewWidth;
        meterParams2.height = meterViewWidth;
        mMeterViewHumidity.setLayoutParams(meterParams2);
        mMeterViewHumidity.setTitle("");
    }

    /**
     * 设置24小时天气列表数据
     */
    private void setupHourlyList() {
        mRV24hours.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        hourlyAdapter = new BaseQuickAdapter<WeatherInfoBean.Hour24Data.HourlyBody.HourlyItem, BaseViewHolder>(R.layout.item_weather_24hours) {
            @Override
            protected void convert(BaseViewHolder helper, WeatherInfoBean.Hour24Data.HourlyBody.HourlyItem item) {
                int layoutPosition = helper.getLayoutPosition();
                TextView time = (TextView) helper.getView(R.id.tv_time);
                ImageView pic = (ImageView) helper.getView(R.id.iv_pic);
                TextView tempt = (TextView) helper.getView(R.id.tv_temperature);
                TextView wind = (TextView) helper.getView(R.id.tv_wind);
                LinearLayout container = (LinearLayout) helper.getView(R.id.ll_root);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) container.getLayoutParams();
                // Each hourly cell is one sixth of the screen width, so about six hours show at
                // once.
                layoutParams.width = ScreenUtils.getScreenWidth() / 6;
                container.setLayoutParams(layoutParams);
                // The first cell shows no time label.
                if (layoutPosition == 0) {
                    time.setText("");
                } else {
                    String preTime = item.getTime();
                    // Takes the last four characters of the time as hours and minutes, e.g. a time
                    // ending in "1400" shows "14:00". The time must have at least four characters,
                    // or substring throws.
                    String curTime = preTime.substring(preTime.length() - 4);
                    String hour = curTime.substring(0, 2);
                    String minute = curTime.substring(2);
                    time.setText(hour + ":" + minute);
                }
                tempt.setText(item.getTemperature()+"");
                String windPower = item.getWind_power();
                if (windPower.contains("")) {
                    int errorIndex = windPower.indexOf("") + 1;
                    windPower = windPower.substring(0, errorIndex);
                } else if (windPower.contains(" ")) {
                    windPower = windPower.split(" ")[0];
                }
                wind.setText(item.getWind_direction() + "\n" + windPower);
                // The icon is loaded at 150x150 px instead of its source size.
                Glide.with(mContext).load(item.getWeather_pic()).override(150, 150).into(pic);
            }
        };
        mRV24hours.setAdapter(hourlyAdapter);
    }


    @Override
    protected void initView() {
        // The hours hint and the header stay hidden until showData's delayed task has reset the
        // scroll positions.
        mTvHintHours.setVisibility(View.INVISIBLE); // 设置透明
        mLlHeadContent.setVisibility(View.INVISIBLE);
        setupHourlyList();
        initScrollListener();
        resizeViews(); // 缩放空间比例
    }

    /**
     * 请求服务器获取天气数据
     */
    @Override
    protected void loadData() {
        // The dialog is shown before the request; both callbacks dismiss it, so it closes on
        // success and on failure alike.
        loadingDialog.show();
        // The city id is read from preferences on every load, so a changed selection is picked up
        // the next time this runs.
        cityId = SPUtils.getInstance("").getString("CITY_COUNTY_ID", "");
        weatherRequest.loadDetail(cityId, new RequestContract.ResultCallback<WeatherInfoBean>() {
            @Override
            public void onFailed(WeatherInfoBean result) {
                // A null dialog makes the callback return without doing anything.
                if (loadingDialog == null) {
                    return;
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccessful(WeatherInfoBean result) {
                if (loadingDialog == null) {
                    return;
                }
                loadingDialog.dismiss();
                // Only a successful result reaches the views; a failure leaves the header hidden.
                showData(result);
            }
        });
    }

    @OnClick({R.id.tv_fish_suit_value, R.id.activity_common_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_common_return:
                finish(true);
                break;
            case R.id.tv_fish_suit_value: // 重新播放钓鱼指数动画
                // currentWeather is null until showWeather has run with a current block, so taps
                // before that do nothing.
                if (currentWeather != null)
                    animateFishSuit(currentWeather);
                break;
        }
    }

    /**
     * Set by showWeather before its null checks, so a payload without a current block sets this
     * back to null and turns off the replay tap.
     */
    private WeatherInfoBean.WeatherData.WeatherBody.CurrentWeather currentWeather;
    @Override
    public void onDestroy() {
        // Cancelling stops further update and end callbacks from writing to the views after the
        // screen is destroyed.
        if (fishAnimator != null) {
            fishAnimator.cancel();
            fishAnimator = null;
        }
        super.onDestroy();
    }

    public void showData(WeatherInfoBean bean) {
        WeatherInfoBean.Hour24Data hour24Data = bean.getHour24();
        WeatherInfoBean.WeatherData weather = bean.getWeather();
        // Runs first because it assigns currentWeather, which the summary text below reads. The
        // bean must carry both the hourly and the weather parts, or the calls below throw.
        showWeather(weather);
        List<WeatherInfoBean.Hour24Data.HourlyBody.HourlyItem> hourlies = hour24Data.getShowapi_res_body().getHourList();
        hourlyAdapter.setNewData(hourlies);
        // Builds the seven daily forecasts in order F1 to F7 for the weekly view.
        List<DailyForecast> dailies = new ArrayList<>();
        dailies.add(weather.getShowapi_res_body().getF1());
        dailies.add(weather.getShowapi_res_body().getF2());
        dailies.add(weather.getShowapi_res_body().getF3());
        dailies.add(weather.getShowapi_res_body().getF4());
        dailies.add(weather.getShowapi_res_body().getF5());
        dailies.add(weather.getShowapi_res_body().getF6());
        dailies.add(weather.getShowapi_res_body().getF7());
        DailyForecast next = weather.getShowapi_res_body().getF1();
        mTvCurrentWeather.setText(String.format("", currentWeather.getWeather(), next.getDay_air_temperature(), next.getNight_air_temperature()));
        mWeatherView.setList(dailies);
        // After 300 ms, once the new content has been laid out, the task resets the scroll
        // positions and then shows the hidden header. If the activity is already finishing, it
        // only logs and returns.
        mWeatherView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activity == null || activity.isFinishing()) {
                    LogUtils.e(logTag, logTag + " is finished");
                    return;
                }
                mWeatherView.scrollTo(1, 0);
                mScrollView.scrollTo(0, 0);
                mLlHeadContent.setVisibility(View.VISIBLE);
                mTvHintHours.setVisibility(View.VISIBLE);
            }
        }, 300);
    }

    private void showWeather(WeatherInfoBean.WeatherData result) {
        // Returns early without touching any view when the weather, its first daily forecast or
        // its current block is missing.
        if (result == null) return;
        DailyForecast nextDay = result.getShowapi_res_body().getF1();
        currentWeather = result.getShowapi_res_body().getNow();
        if (nextDay == null || currentWeather == null) return;

        WeatherInfoBean.WeatherData.WeatherBody.CurrentWeather.AqiDetail aqiDetail = currentWeather.getAqiDetail();

        //设置实时温度
        mTvTemperature.getPaint().setStrokeWidth(SizeUtils.dp2px(0.2f));
        mTvTemperature.setText(currentWeather.getTemperature());
        mTvTemperature.invalidate();
        // 设置当地城县
        mTitle.setText(aqiDetail.getArea());
        // 天气提示
        mTvHintText.setText(currentWeather.getTips());
        // 更新时间
        mTvPublishTime.setText(currentWeather.getTemperature_time() + "");

        // 钓鱼指数游标和数字个数动画
        final int targetValue = currentWeather.getDiaoyu_index();
        // 7段显示器字体
        Typeface fontFace = Typeface.createFromAsset(getAssets(), "fonts/digital-7.ttf");
        mTvPanValue.setTypeface(fontFace);

        // Counts from 0 to the index over 2 s, one text update per frame.
        final ValueAnimator indexAnimator = ValueAnimator.ofInt(0, targetValue);
        indexAnimator.setDuration(2000);
        indexAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The view field is null once the bindings are cleared, so the animator stops
                // itself instead of writing to a missing view.
                if (mTvPanValue == null) {
                    indexAnimator.cancel();
                    return;
                }
                String value = String.valueOf(((int) animation.getAnimatedValue()));
                // Pads single digits to two, e.g. 7 shows as "07" and 85 stays "85".
                if (value.length() < 2)
                    value = "0" + value;
                mTvPanValue.setText(value);
            }
        });
        indexAnimator.start();
        // The pan gets the index divided by 100, e.g. an index of 72 becomes 0.72.
        float degree = (targetValue * 1f) / 100f;
        mLeDiaoFishPanView.animateTo(degree, 2000);
        animateFishSuit(currentWeather);  // 播放钓鱼指数评分动画

        mFishExpBar.setPaddingValue(SizeUtils.dp2px(6f));
        mFishExpBar.setMainWaveColor(getResources().getColor(R.color.theme_color));
        // The wave bar gets the raw index, padded by 6dp and drawn in the theme color.
        mFishExpBar.setWaveProgress(targetValue);  // 水波纹进度条

        // Direction and power are joined with no separator and shown in both the wind text and the
        // wind label.
        String windLabel = currentWeather.getWind_direction() + currentWeather.getWind_power();
        mTvWindPower.setText("" + windLabel);
        mStvWind.setText(windLabel);

        // 设置大气压力
        String airPressure = nextDay.getAir_press();
        if (!TextUtils.isEmpty(airPressure) && airPressure.contains("")) {
            airPressure = airPressure.split("")[0].trim();
            mMeterViewAir.animateToValue((int) Float.parseFloat(airPressure), 2000);
        }
        // 设置大气湿度
        String humidity = currentWeather.getSd();
        // Strips "%" and truncates to an int, e.g. "65%" gives 65 and "63.5%" gives 63; a value
        // that is not a number makes parseFloat throw.
        if (!TextUtils.isEmpty(humidity) && humidity.contains("%")) {
            humidity = humidity.replace("%", "");
            mMeterViewHumidity.animateToValue((int) Float.parseFloat(humidity), 2000);
        }

        // 设置日出日落
        String sunDetail = nextDay.getSun_begin_end();
        // Shows the sunrise and sunset pair with "/" in place of "|", e.g. "05:12|19:03" becomes
        // "05:12/19:03".
        mTvSunShine.setText("" + sunDetail.replace("|", "/"));
        // 设置天气动态贴图
        Glide.with(activity).load(currentWeather.getWeather_pic()).asBitmap().override(150, 150).into(mIvCurrentWeather);
        // 设置天气动态背景
        Glide.with(activity).load(currentWeather.getBackground_pic()).asBitmap().override(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()).into(mIvBackground);
    }


    /**
     * 状态栏透明，布局延伸到状态栏下
     */
    private void setTransparentStatusBar() {
        Window window = getWindow();
        // Lays the content out behind the status bar with stable insets and asks for dark status
        // bar icons, which suit a light background.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    protected BasePresenter createPresenter() {
        // Sets up the request helper and the loading dialog that loadData uses; no BasePresenter
        // is returned.
        weatherRequest = new WeatherRequest(this);
        loadingDialog = LoadingDialog.show(this, "");
        return null;
    }

    private void animateFishSuit(WeatherInfoBean.WeatherData.WeatherBody.CurrentWeather result) {
        // The animator and its 0-to-index range are created on the first call only; later calls
        // reuse it and replace only its listeners and duration.
        if (fishAnimator == null) {
            fishAnimator = ValueAnimator.ofInt(0, result.getDiaoyu_index());
            fishAnimator.setInterpolator(new DecelerateInterpolator());
        }
        // Cancels any run in progress and removes the old listeners, so a replay does not stack
        // callbacks from earlier calls.
        fishAnimator.cancel();
        fishAnimator.removeAllUpdateListeners();
        fishAnimator.removeAllListeners();
        fishAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (Integer) animation.getAnimatedValue();
                // While counting, only the number is shown, at 40sp.
                SpannableStringBuilder scoreText = new SpanUtils()
                        .append(String.valueOf(currentValue))
                        .setFontSize(40, true)
                        .append("")
                        .create();
                mTvFishSuitValue.setText(scoreText);
            }
        });
        fishAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                // The wave bar is set to the final index as soon as a run starts, not stepped
                // along with the count.
                mFishExpBar.setWaveProgress(result.getDiaoyu_index());
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // At the end the final index is shown together with the score title.
                SpannableStringBuilder scoreText = new SpanUtils()
                        .append(String.valueOf(result.getDiaoyu_index()))
                        .setFontSize(40, true)
                        .append("")
                        .append(result.getDiaoyu_title())
                        .create();
                mTvFishSuitValue.setText(scoreText);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
        // Runs for 2 s, slowing down toward the end because of the decelerate interpolator.
        fishAnimator.setDuration(2000);
        fishAnimator.start();
    }

    @Override
    protected void initUtils() {
        // The status bar is made transparent here, so the background image shows under it.
        setTransparentStatusBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_weather_info;
    }
}
