/*
 * Shows a screen where tapping the city text opens a province-city-district picker and logs the
 * chosen triple. initView builds and configures a single CityPicker and stores it in a field. The
 * click handler later shows that stored picker. Selection and cancel come back through the
 * callback set on the picker.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.CityBean;
import com.syrinor.app.entity.DistrictBean;
import com.syrinor.app.entity.ProvinceBean;
import com.syrinor.app.view.citypicker.CityConfig;
import com.syrinor.app.view.citypicker.CityPicker;
import com.syrinor.app.view.citypicker.CityPickerCallback;

public class CitySelectActivity extends BaseActivity {

    private CityPicker cityPicker;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.tv_current_city)
    TextView mTvCurrentCity;

    @BindView(R.id.tv_city)
    TextView mTvCity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_select;
    }

    @Override
    protected void initView() {
        initCityPicker();
    }
    /**
     * Both ids reach this method through the generated binding, but only tv_city has a branch.
     */
    @OnClick({R.id.tv_current_city,R.id.tv_city})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_city:
                // cityPicker is assigned only in initCityPicker, which initView calls, so
                // this click needs initView to have run first.
                cityPicker.showCityPicker();
                break;
        }
    }
    private void initCityPicker() {
        // Built once per activity and kept in a field, so repeated taps reopen the same picker.
        cityPicker = new CityPicker();
        cityPicker.init(this);
        // A builder with nothing changed, so the picker uses CityConfig's defaults.
        CityConfig.CityConfigBuilder builder = new CityConfig.CityConfigBuilder();
        CityConfig config=builder.build();
        cityPicker.setConfig(config);
        cityPicker.setOnCityItemClickListener(new CityPickerCallback() {
            @Override
            public void onCancel() {
                super.onCancel();

            }

            @Override
            public void onSelected(ProvinceBean provinceBean, CityBean cityBean, DistrictBean districtBean) {
                super.onSelected(provinceBean, cityBean, districtBean);
                // Joins the three beans' toString output with commas and logs it at error level
                // under the activity's logTag.
                LogUtils.e(logTag,provinceBean.toString()+","+cityBean.toString()+","+districtBean.toString());

            }
        });
    }
    /**
     * Left empty: the screen loads no data of its own.
     */
    @Override
    protected void loadData() {

    }
}
