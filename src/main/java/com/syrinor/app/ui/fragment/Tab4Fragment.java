package com.syrinor.app.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.syrinor.app.R;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.entity.NearbyShopListBean;
import com.syrinor.app.entity.ShopListBean;
import com.syrinor.app.entity.TaobaoTitleBean;
import com.syrinor.app.entity.WeatherBean;
import com.syrinor.app.mvp.Tab4Presenter;
import com.syrinor.app.ui.activity.MainActivity;
import com.syrinor.app.ui.adapter.Tab4ViewPagerAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 第四个 tab：渔具店，每个淘宝收藏分组一页 EquipmentShopFragment，分组由 Tab4Presenter.loadEquipmentTags 加载
 */
public class Tab4Fragment extends MVPBaseFragment<Tab4Presenter> {

    private TabLayout mTabLayout;
    private ViewPager mViewPager;

    @Override
    protected Tab4Presenter createPresenter() {
        return new Tab4Presenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void onRootViewCreated(View rootView, Bundle savedInstanceState) {
        mTabLayout = rootView.findViewById(R.id.tab_layout);
        mViewPager = rootView.findViewById(R.id.viewpager);
    }

    @Override
    protected void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void loadData() {
        presenter.loadEquipmentTags();
    }

    public void setTabTitles(List<TaobaoTitleBean> titles) {
        if (titles == null) return;
        mViewPager.setAdapter(new Tab4ViewPagerAdapter(getChildFragmentManager(), titles));
        mTabLayout.setupWithViewPager(mViewPager);
    }

    public void showProgress() {
        showRefreshProgress();
    }

    public void hideProgress() {
        hideRefreshProgress();
    }

    // Results of Tab4Presenter's other loaders, which this tab does not request.
    public void showShopList(List<ShopListBean> list) {
    }

    public void showWeather(WeatherBean weather) {
    }

    public void showNearbyShops(List<NearbyShopListBean> list) {
    }

    /**
     * Reselecting tab_4 reloads the groups; its to-top goes on to the pages as an mStr TYPE_TOTOP
     * event, which EquipmentShopFragment handles.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(KeyValueHolder event) {
        if (event.getMap() == null) return;
        Object toTop = event.getMap().get(MainActivity.TYPE_TOTOP);
        Object refresh = event.getMap().get(MainActivity.TYPE_REFRESH);
        if (toTop instanceof Integer && (int) toTop == R.id.tab_4) {
            EventBus.getDefault().post(new KeyValueHolder(MainActivity.TYPE_TOTOP));
        } else if (refresh instanceof Integer && (int) refresh == R.id.tab_4) {
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
