/*
 * Shows four tabs in a pager: NearFieldFragment, MapSearchPoiFragment, NearFisherFragment and
 * NearYujuShopFragment. The pager is built only after the first location callback. initView starts
 * an AMap location client, created through LocationClientFactory. When a fix succeeds, its
 * listener saves longitude and latitude as strings in the SP_LOC_INFO preferences, then sets up
 * the pager. onDestroy stops and releases the client.
 */
package com.syrinor.app.ui.activity;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.SPUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.factory.amap.LocationClientFactory;
import com.syrinor.app.ui.fragment.MapSearchPoiFragment;
import com.syrinor.app.ui.fragment.NearFieldFragment;
import com.syrinor.app.ui.fragment.NearFisherFragment;
import com.syrinor.app.ui.fragment.NearYujuShopFragment;
import com.google.android.material.tabs.TabLayout;

public class MyNearListActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    /**
     * getItem's index branches must follow this order: 0 is NearFieldFragment, 1 is
     * MapSearchPoiFragment, 2 is NearFisherFragment and 3 is NearYujuShopFragment.
     */
    private String[] tabTitles = {"钓点","地图", "钓客", "渔具店"};
    private AMapLocationListener locationListener;
    private AMapLocationClient locationClient;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title_tab_vievpager;
    }

    @Override
    protected void loadData() {
    }

    /**
     * 设置ViewPager
     */
    private void setupViewPager() {
        mViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public Fragment getItem(int i) {
                // Any index from 3 up falls to the last branch; with four titles that is only 3.
                if (i == 0) {
                    return new NearFieldFragment();
                } else if (i == 1) {
                    return new MapSearchPoiFragment();
                } else if (i == 2) {
                    return new NearFisherFragment();
                } else {
                    return new NearYujuShopFragment();
                }
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });
        mTabLayout.setupWithViewPager(mViewpager);
    }

    //初始化-定位
    private void initLocation() {
        //声明监听对象
        locationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // A null or failed result skips saving, so SP_LOC_INFO keeps the previous
                // coordinates.
                if (null != location && location.getErrorCode() == 0) {
                    //解析定位结果
                    String longitude = String.valueOf(location.getLongitude());
                    String latitude = String.valueOf(location.getLatitude());
                    // Both values are written as strings to the same preferences file; for
                    // example, a latitude of 30.25 is stored as "30.25".
                    SPUtils.getInstance("SP_LOC_INFO")
                            .put("LONGITUDE", longitude);
                    SPUtils.getInstance("SP_LOC_INFO")
                            .put("LATITUDE", latitude);
                }
                // Runs after every callback, success or failure, so the tabs appear once the first
                // result arrives even without a fix. Each later callback installs a fresh adapter.
                setupViewPager();
            }
        };
        //初始化定位对象
        locationClient = LocationClientFactory.createLocationClient(this, locationListener);
        //启动定位
        locationClient.startLocation();

    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("我的附近");
    }

    @Override
    protected void initView() {
        initLocation();
    }

    @Override
    protected void onDestroy() {
        // Skipped when initLocation never ran. The listener is unregistered and the client
        // destroyed before super.onDestroy, and the field is nulled so this cleanup happens only
        // once.
        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();

    }
}
