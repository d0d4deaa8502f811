/*
 * Shows a map search screen whose content is MapSearchPoiFragment placed in the container. Tapping
 * the search bar opens MapLocationSearchActivity for a result; when it returns, the chosen place
 * name goes into the hint text and its coordinates are posted as a LatLng on the default EventBus
 * for any subscriber. The back button finishes the screen.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.fragment.MapSearchPoiFragment;

import org.greenrobot.eventbus.EventBus;

public class MapSearchPoiActivity extends MVPbaseActivity {

    @BindView(R.id.tv_search_hint)
    TextView mTvSearchHint;
    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;

    /**
     * Request code matched in onActivityResult to recognize results from
     * MapLocationSearchActivity.
     */
    public static final int MAP_SEARCH_LOCATION = 1;
    public static final int MAP_SEARCH_FIELD = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_search_poi;
    }

    @Override
    protected void initView() {
        showSearchFragment();
    }

    @Override
    protected void loadData() {

    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private void showSearchFragment() {
        MapSearchPoiFragment patriarchTopicFragment = new MapSearchPoiFragment();
        // replace swaps out any fragment already in the container instead of stacking a second
        // one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, patriarchTopicFragment).commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a returned Intent for this request code is handled; cancelling the search screen
        // without data leaves the hint and map unchanged.
        if (data != null && requestCode == MAP_SEARCH_LOCATION) {
            String nearbyLocation = data.getStringExtra("nearby_location");
            String latitude = data.getStringExtra("LATITUDE");
            String longitude = data.getStringExtra("LONGITUDE");
            mTvSearchHint.setText(nearbyLocation);
            // The strings come from returnSelectedLocation's concatenation, e.g. 30.5 is sent as
            // "30.5" and parsed back to 30.5.
            LatLng latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
            EventBus.getDefault().post(latLng);
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_search_container})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish(true);
                break;
            case R.id.ll_search_container:
                Intent intent = new Intent(activity, MapLocationSearchActivity.class);
                startActivityForResult(intent, MAP_SEARCH_LOCATION);
                break;
        }
    }

}
