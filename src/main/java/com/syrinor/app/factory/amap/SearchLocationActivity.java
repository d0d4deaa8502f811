/*
 * Screen for picking an address on an AMap map. onCreate prepares the map, the result list and the
 * back button, then starts location. Each location update, and each finished camera move, leads to
 * a POI search around that point whose results fill the list through LocationAdapter. A finished
 * camera move also reverse-geocodes the map center into the address label and selectedLocation.
 * Tapping a list row returns its LocationBean to the caller under "key"; a click from any other
 * list moves the camera to a suggestion.
 */
package com.syrinor.app.factory.amap;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.LocationBean;
import com.syrinor.app.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地址
 */
public class SearchLocationActivity extends MVPbaseActivity implements View.OnClickListener,
        AMapLocationListener, AdapterView.OnItemClickListener, TextWatcher,
        AMap.OnCameraChangeListener {
    private TextView addressText;
    private ImageView backButton;
    private ListView resultList;
    private AutoCompleteTextView searchInput;
    private LocationAdapter adapter;
    private LinearLayout poiLayout;
    private String currentAddress;
    /**
     * 选中的地址
     */
    private LocationBean selectedLocation;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {

    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
    private AMap map;
    /**
     * 定位客户端
     */
    private AMapLocationClient locationClient;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_address);
        // The map must exist before location starts, because onLocationChanged moves its camera.
        initMapView(savedInstanceState);
        locationClient = LocationClientFactory.createLocationClient(this, this);
        locationClient.startLocation();
    }

    @Override
    public void onDestroy() {
        // MapView must be told of each lifecycle step, so it is destroyed here before the
        // activity's own teardown.
        mapView.onDestroy();
        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows of the result list return the chosen place. A click from any other AdapterView is
        // treated as a suggestion, and its position indexes InputTipsHelper's tips, which follow
        // the same order as the dropdown names.
        if (parent.getId() == R.id.lv_data) {
            LocationBean locationResult = (LocationBean)
                    adapter.getItem(position);
            Intent data = new Intent();
            data.putExtra("key", locationResult);
            // -1 equals Activity.RESULT_OK. The caller reads the LocationBean from the extra named
            // "key", so putExtra needs LocationBean to be Serializable or Parcelable.
            setResult(-1, data);
            finish();
        } else {
            List<LocationBean> inputTip =
                    InputTipsHelper.getInstance(this).getTips();
            // Zoom 15 matches the level used on location updates, and LatLng takes latitude first.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(inputTip.get(position).getLat(),
                            inputTip.get(position).getLon()), 15));

        }

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        if (aMapLocation != null) {
            //移动至用户当前位置
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), 15));

            double lat = aMapLocation.getLatitude();
            double lng = aMapLocation.getLongitude();
            // The address is built as city, district and street, then the area-of-interest name.
            // When that name is empty, the POI name followed by 附近 is used instead, so a fix near
            // POI X ends in "X附近".
            String address = "";
            address += aMapLocation.getCity();
            address += aMapLocation.getDistrict();
            address += aMapLocation.getStreet();
            if (!TextUtils.isEmpty(aMapLocation.getAoiName())) {
                address += aMapLocation.getAoiName();
            } else {
                address += aMapLocation.getPoiName() + "附近";
            }
            this.currentAddress = address;
            if (addressText != null) {
                addressText.setText(address);
            }

            // Each location update also refreshes the nearby list around the fix, binding the
            // adapter to the shared helper first.
            PoiSearchHelper.getInstance(this).bindAdapter(adapter)
                    .searchPois("", "", lat, lng);
        }

    }

    private MapView mapView = null;


    /**
     * Pause, resume and state saving are each forwarded to the MapView, which the map SDK needs
     * for its rendering and state.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty box sends no suggestion request.
        if (s.length() <= 0) {
            return;
        }
        // Each non-empty change sends a new request through the shared helper, binding this search
        // box first so the result lands in its dropdown.
        InputTipsHelper.getInstance(activity).bindInput(searchInput).requestTips(s.toString().trim(), "");

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void initMapView(Bundle savedInstanceState) {
        mapView = (MapView) findViewById(R.id.mapView);
        mapView.onCreate(savedInstanceState);
        this.map = mapView.getMap();
        this.map.getUiSettings().setZoomControlsEnabled(false);
        // This activity is the camera listener, so each finished pan or zoom calls
        // onCameraChangeFinish.
        this.map.setOnCameraChangeListener(this);
        this.poiLayout = ((LinearLayout) findViewById(R.id.ll_poi));
        backButton = ((ImageView) findViewById(R.id.iv_back));
        backButton.setOnClickListener(this);
        resultList = ((ListView) findViewById(R.id.lv_data));
        // The adapter is created here and shared with PoiSearchHelper, which fills it.
        adapter = new LocationAdapter(this);
        resultList.setOnItemClickListener(this);
        resultList.setAdapter(adapter);
    }


    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    /**
     * Turns the new map center into a label and a selected location, then lists the POIs within
     * 2000 of it.
     */
    @Override
    public void onCameraChangeFinish(final CameraPosition cameraPosition) {
        GeoPoint point = new GeoPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
        GeocodeHelper.getInstance(this).regeocodeAsync(point,
                new GeocodeHelper.AddressCallback() {
                    @Override
                    public void onAddressResult(String address) {
                        // With no search text, the geocoded address labels the point; it is empty
                        // if the lookup failed. Otherwise the typed text is used as the title
                        // instead. Either way, selectedLocation takes the camera center, longitude
                        // first.
                        if (searchInput == null || searchInput.getText().toString().trim().equals("")) {
                            if (addressText != null) {
                                addressText.setText(address);
                            }
                            selectedLocation = new LocationBean(cameraPosition.target.longitude, cameraPosition.target.latitude, address, "");
                        } else {
                            if (addressText != null) {
                                addressText.setText(searchInput.getText().toString().trim());
                            }
                            selectedLocation = new LocationBean(cameraPosition.target.longitude, cameraPosition.target.latitude, searchInput.getText().toString().trim(), "");
                        }
                        // The POI search starts only after the address comes back, so each list
                        // refresh follows its geocoding.
                        PoiSearchHelper.getInstance(SearchLocationActivity.this).bindAdapter
                                (adapter).searchPois("", "", cameraPosition.target.latitude, cameraPosition.target.longitude);
                    }
                });
    }

    /**
     * Holds the rows shown in the result list and shows or hides the POI panel along with them.
     */
    class LocationAdapter extends BaseAdapter {
        private final static int itemLayout = R.layout.app_list_item_poi;
        private List<LocationBean> items = new ArrayList<>();

        public LocationAdapter(Context context) {
        }

        /**
         * Keeps the given list itself rather than a copy. An empty list shows a no-results toast
         * and hides the panel. The method does not notify the ListView, so callers must call
         * notifyDataSetChanged afterward.
         */
        public void updateItems(List<LocationBean> items) {
            this.items = items;
            if (items.size() > 0) {
                poiLayout.setVisibility(View.VISIBLE);
            } else {
                ToastUtils.showShort("没有搜索结果");
                poiLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Recycled rows reuse the ViewHolder kept in their tag, which avoids repeated
            // findViewById; new rows inflate the row layout without a parent.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = getLayoutInflater().inflate(itemLayout, null);
                holder.title = ((TextView) convertView.findViewById(R.id.address));
                holder.description = ((TextView) convertView.findViewById(R.id.addressDesc));
                convertView.setTag(holder);
            } else {
                holder = ((ViewHolder) convertView.getTag());
            }
            LocationBean item = (LocationBean) getItem(position);
            holder.title.setText(item.getTitle());
            holder.description.setText(item.getContent());

            return convertView;
        }

        private class ViewHolder {
            public TextView title;
            public TextView description;
        }
    }
}
