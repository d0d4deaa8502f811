/*
 * Runs the "about" screen: it shows the app version and routes taps to web pages, an update check,
 * the app-store listing, the feedback screen or back navigation. The logo also opens a city
 * picker, but only after it has been clicked once, because that click sets cityPickerEnabled and
 * the long-press handler checks the flag. The picker matches the typed name against the city table
 * in provicity.db and stores the first match in shared preferences. NO_LOCATION is the key both
 * paths use: a logo click writes false, and a successful pick writes true.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.App;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.entity.db.provicity.CityDB;
import com.syrinor.app.entity.db.provicity.CityDBDao;
import com.syrinor.app.entity.db.provicity.DaoMaster;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.update.UpdateHelper;
import com.syrinor.app.view.JJWebView;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.widget.popupwindow.EasyPopup;

import java.util.List;

public class AboutMeActivity extends MVPbaseActivity {

    @BindView(R.id.about_id)
    TextView mAboutId;
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.activity_about_jj)
    LinearLayout mActivityAboutme;

    /**
     * Returns no presenter, so this screen does its work directly in the activity's own methods.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Left empty because all content comes from the layout and from initView.
     */
    @Override
    protected void loadData() {

    }

    private void openAppMarket() {
        String mAddress = "market://details?id=" + getPackageName();
        Intent marketIntent = new Intent("android.intent.action.VIEW");
        marketIntent.setData(Uri.parse(mAddress));
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(marketIntent);
        } catch (Exception e) {
        }
    }

    // Set by a click on the logo; a long press on the logo then opens the city picker
    private boolean cityPickerEnabled;

    /**
     * Shows a centred popup whose width is 80% of the screen; for example, a 1080 px wide screen
     * gives int(864.0) = 864 px. The height wraps the content, and a tap outside the popup closes
     * it.
     */
    private void showCityPicker() {
        final EasyPopup popup = new EasyPopup(activity)
                .setContentView(R.layout.item_choose_specified_city, (int) (ScreenUtils.getScreenWidth() * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .createPopup();
        popup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        View contentView = popup.getContentView();
        final EditText et_city = contentView.findViewById(R.id.et_city);
        SuperTextView stv_commit = contentView.findViewById(R.id.stv_commit);
        stv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the input is checked, so an empty or blank entry just
                // closes it with no message.
                popup.dismiss();
                String inputCity = et_city.getText().toString().trim();
                if (TextUtils.isEmpty(inputCity)) {
                    return;
                }
                // The database is opened anew on every commit and closed right after the query;
                // the result list is already built by then.
                DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(App.app, "provicity.db", null);
                // The LIKE pattern wraps the input in %, so it matches any city name that contains
                // the text. With several matches, only the first returned row is used.
                List<CityDB> cityBs = new DaoMaster(devOpenHelper.getWritableDb()).newSession().getCityDBDao().queryBuilder().where(CityDBDao.Properties.Name.like("%" + inputCity + "%")).list();
                devOpenHelper.close();
                if (cityBs == null || cityBs.size() == 0) {
                    ToastUtils.showShort("无法通过城市自动查询到城市id, 请输入确定城市id");
                    return;
                }
                // The stored id is the cid of the first match, turned into a string.
                String cityId = String.valueOf(cityBs.get(0).getCid());
                ToastUtils.showShort("默认定位到" + inputCity + "成功");
                // All three writes happen together only on a match. A failed lookup leaves the
                // preferences unchanged.
                SPUtils.getInstance().put("NO_LOCATION", true);
                SPUtils.getInstance("SP_LOC_INFO").put("city", inputCity);
                SPUtils.getInstance("SP_LOC_INFO").put("CITY_COUNTY_ID", cityId);
            }
        });
    }

    /**
     * Starts an update check against the URL from ApiUrls. The check also shows a message when the
     * app is already current and offers an ignore option.
     */
    private void checkUpdate() {
        new UpdateHelper.Builder(AboutMeActivity.this).setCheckUrl(ApiUrls.getInstance().getUpdateUrl(AboutMeActivity.this)).setShowLatestHint(true).setShowIgnore(true)
                .build().check();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_me;
    }

    @Override
    protected void initView() {
        // Shows the version name from the package info after a fixed label.
        mAboutId.setText("版本号: " + AppUtils.getAppVersionName());
        mIvLogo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false leaves the long press unconsumed, so the platform can still
                // deliver the logo's click when the press ends.
                if (AboutMeActivity.this.cityPickerEnabled)
                    showCityPicker();
                return false;
            }
        });
    }

    /**
     * One handler serves every bound view, picked by id. The version label turns logging on and
     * then runs the same update check as about_6.
     */
    @OnClick({R.id.about_id, R.id.iv_logo, R.id.about_return, R.id.about_2, R.id.about_3, R.id.about_4, R.id.about_6, R.id.about_7, R.id.about_good_comments})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.about_id:
                LogUtils.getConfig().setLogSwitch(true);
                LogUtils.e(logTag, "open log");
                checkUpdate();
                break;
            case R.id.about_return:
                finish(true);
                break;
            case R.id.about_2:
                JJWebView.show(activity, "https://h5.portal.example/ads/24.html");
                break;
            case R.id.about_3:
                JJWebView.show(activity, "https://h5.portal.example/applist/");
                break;
            case R.id.about_4:
                JJWebView.show(activity, "https://h5.portal.example/ads/8.html");
                break;
            case R.id.about_6:
                checkUpdate();
                break;
            case R.id.about_7:
                navigateTo(FeedBackActivity.class, true);
                break;
            case R.id.about_good_comments:
                openAppMarket();
                break;
            case R.id.iv_logo:
                // Arms the long-press city picker for the rest of this activity's life and clears
                // NO_LOCATION in the default preferences.
                this.cityPickerEnabled = true;
                SPUtils.getInstance().put("NO_LOCATION", false);
                break;
            default:
                break;
        }
    }
}
