/*
 * Lets the user pick a point on an AMap map and returns its address and coordinates to the caller.
 * onInitData builds the map in initMap, and initView then reads the intent, turns on the device
 * location and prepares the geocoder, overlay icons and map listeners, so initView relies on aMap
 * already being set. The first location fix installs the camera listener and centres the camera.
 * From then on, each finished camera move loads nearby fields into two point overlays and
 * reverse-geocodes the centre into address. Confirming the pick sends address, latitude and
 * longitude back through setResult.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Poi;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.FieldListBean;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.ProductApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.MapNavigationUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Serves as its own location-change listener, reverse-geocode listener and marker info window
 * adapter.
 */
public class MapLocationPoiActivity extends MVPbaseActivity
        implements AMap.OnMyLocationChangeListener, GeocodeSearch.OnGeocodeSearchListener,AMap.InfoWindowAdapter {

    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.mapview)
    MapView mMapview;
    @BindView(R.id.stv_address_result)
    TextView mStvResult;
    @BindView(R.id.iv_location)
    ImageView mIvLocation;
    @BindView(R.id.ll_container)
    LinearLayout mLlShowSearch;
    @BindView(R.id.right_layout)
    RelativeLayout mRightLayout;
    /**
     * Created in initMap and cleared in onDestroy; every other method assumes it is non-null.
     */
    private AMap aMap;
    private GeocodeSearch geocodeSearch;
    /**
     * latitude and longitude start as the intent extras and are replaced by six-decimal strings
     * after each finished camera move. address comes from reverse geocoding or the search screen,
     * and the confirm actions refuse to finish while it is empty.
     */
    private String address,longitude,latitude;
    private MyLocationStyle locationStyle;
    /**
     * useTargetLocation is true only when a search key was passed; it makes the first location fix
     * use the passed coordinates, and is then reset.
     */
    private boolean useTargetLocation,selectMode;
    private String searchKey;
    private String cityName;
    private ProductApi fieldPresenter;
    /**
     * Field requests always ask for page 1 of 20 items, with the radius value 10000 passed as-is.
     */
    private int pageSize=20;
    private int searchRadius =10000;
    private int page=1;
    /**
     * The overlays are rebuilt on every showFields call from the two options objects, which
     * initView creates once.
     */
    private MultiPointOverlay feeOverlay;
    private MultiPointOverlay noFeeOverlay;
    private MultiPointOverlayOptions feeOptions;
    private MultiPointOverlayOptions noFeeOptions;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(null!=data){
            address=data.getStringExtra("nearby_location");
            String lati=data.getStringExtra("LATITUDE");
            String longi=data.getStringExtra("LONGITUDE");
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(Double.parseDouble(lati), Double.parseDouble(longi))));
            mStvResult.setText(address);
        }
    }
    /**
     * Request code that showActivity passes to startActivityForResult, so callers can match the
     * result on it.
     */
    public final static int LOCATION_TYPE = 0x40;

    @Override
    protected BasePresenter createPresenter() {
        fieldPresenter =new ProductApi(this);

        return null;
    }

    /**
     * Replaces both overlays on each call, removing the old ones first so points do not pile up. A
     * price containing "元", such as "20元", sends the point to the fee overlay; a null, empty or
     * other price sends it to the no-fee overlay. A null list leaves both overlays empty.
     */
    private void showFields(List<FieldListBean> contents) {
        List<MultiPointItem> feeItems=new ArrayList<>();
        List<MultiPointItem> noFeeItems=new ArrayList<>();
        if(noFeeOverlay !=null){
            noFeeOverlay.remove();
        }
        if(feeOverlay!=null){
            feeOverlay.remove();
        }
        if(null!=contents){
            for (int i = 0; i < contents.size(); i++) {
                FieldListBean field = contents.get(i);
                // Field coordinates arrive as strings, and a non-numeric value makes parseDouble
                // throw here.
                MultiPointItem item = new MultiPointItem(new LatLng(Double.parseDouble(field.getLat()), Double.parseDouble(field.getLng())));
                item.setObject(field);
                item.setTitle(field.getName());
                String price = field.getPrice();
                if(!TextUtils.isEmpty(price)&&price.contains("元"))
                    feeItems.add(item);
                else
                    noFeeItems.add(item);
            }
        }
        // The overlays are added even when their lists are empty, so both fields are non-null
        // after the first call.
        feeOverlay = aMap.addMultiPointOverlay(feeOptions);
        feeOverlay.setItems(feeItems);
        noFeeOverlay = aMap.addMultiPointOverlay(noFeeOptions);
        noFeeOverlay.setItems(noFeeItems);
    }

    /**
     * Draws the drawable into a square bitmap 30dp wide, which is 90x90 px at a density of 3. The
     * 0.5/0.5 anchor centres the icon on its point.
     */
    private MultiPointOverlayOptions createIconOptions(int intDrawable) {
        int size = SizeUtils.dp2px(30);
        Bitmap bmp = Bitmap.createBitmap(size,size, Bitmap.Config.ARGB_8888);
        Drawable drawable=getResources().getDrawable(intDrawable);
        drawable.setBounds(0, 0, size, size);
        drawable.draw(new Canvas(bmp));
        BitmapDescriptor feeDescriptor = BitmapDescriptorFactory.fromBitmap(bmp);

        MultiPointOverlayOptions options = new MultiPointOverlayOptions();
        options.icon(feeDescriptor);
        options.anchor(0.5f, 0.5f);
        return options;
    }

    private void showItemMarker(MultiPointItem item) {
        // A 1x1 bitmap that is never drawn on stays transparent, so only the info window shows
        // above the tapped overlay icon, raised by 12dp.
        Bitmap bmp = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(bmp);

        MarkerOptions options = new MarkerOptions()
                .position(item.getLatLng())
                .title(item.getTitle())
                .icon(descriptor)
                .setInfoWindowOffset(0, -SizeUtils.dp2px(12))
                .visible(true)
                .setFlat(true);
        // Clearing first keeps a single tapped marker on screen; setting the adapter makes
        // getInfoWindow build the window that showInfoWindow opens.
        clearScreenMarkers();
        aMap.setInfoWindowAdapter(this);
        aMap.addMarker(options)
                .showInfoWindow();
    }

    private void clearScreenMarkers() {
        // Only markers that the map reports as on screen are removed.
        List<Marker> mapScreenMarkers = aMap.getMapScreenMarkers();
        if(null!=mapScreenMarkers&&mapScreenMarkers.size()>0) {
            for (Marker marker : mapScreenMarkers) {
                marker.remove();
            }
        }
    }

    private Disposable locationPermission;
    /**
     * When permission is granted, reapplying locationStyle runs its location mode again; when it
     * is denied, only a toast is shown.
     */
    private void requestLocationPermission() {
        locationPermission = mRxPermissions.request(AppConstants.PERMISSIONS_LOCATION)
                    .subscribe(new Consumer<Boolean>() { //Consumer 将被观察者发送的数据作为消费方的输入来进行使用，但不对其返回任何东西，通常用作传值的作用
                        @Override
                        public void accept(Boolean isGranted) throws Exception {
                            if (isGranted) {
                                aMap.setMyLocationStyle(locationStyle);//设置定位蓝点的Style
                            } else {
                                ToastUtils.showShort("未开启定位功能～");
                            }
                        }
                    });
    }


    /**
     * Needs aMap. With a non-empty key, LATITUDE and LONGITUDE must parse, the camera moves there
     * at once, and useTargetLocation makes the first fix keep that spot. The type "showswearch"
     * shows the search bar. initLocation must come last, because it reads useTargetLocation.
     */
    private void initIntent(){
        latitude = getIntent().getStringExtra("LATITUDE");
        longitude = getIntent().getStringExtra("LONGITUDE");
        selectMode = getIntent().getBooleanExtra(AppConstants.PREF_LABELS, false);
        searchKey = getIntent().getStringExtra("key");
        if("showswearch".equals(getIntent().getStringExtra("type"))){
            mLlShowSearch.setVisibility(View.VISIBLE);
        }else{
            mLlShowSearch.setVisibility(View.GONE);
        }
        if(TextUtils.isEmpty(searchKey)){
            useTargetLocation=false;
        }else{
            //1.移动地图中心位置
            aMap.moveCamera(CameraUpdateFactory
                    .changeLatLng(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude))));
            useTargetLocation=true;
        }
        initLocation();
    }

    /**
     * Picks the location mode from useTargetLocation. It hides the accuracy circle and the dot,
     * and registers the listener before enabling location so that the first fix reaches
     * onMyLocationChange.
     */
    private void initLocation() {
        locationStyle = new MyLocationStyle();
        if(useTargetLocation)
            locationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);// 只定位一次
        else
            locationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);// 定位一次，且将视角移动到地图中心点
        locationStyle.strokeWidth(0.f);//精度圈边框宽
        locationStyle.strokeColor(Color.TRANSPARENT);
        locationStyle.radiusFillColor(Color.TRANSPARENT);
        locationStyle.showMyLocation(false);
        aMap.setOnMyLocationChangeListener(this);
        aMap.setMyLocationStyle(locationStyle);
        aMap.setMyLocationEnabled(true);// 可触发定位并显示当前位置
    }

    @Override
    protected void initView() {

        initIntent();
        mIvLocation.setVisibility(View.VISIBLE);
        mStvResult.setVisibility(View.VISIBLE);

        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);

        feeOptions = createIconOptions(R.drawable.icon_map_fish_fee);
        noFeeOptions = createIconOptions(R.drawable.icon_map_fish_nofee);

        initMapListeners();
    }

    private void initMap(Bundle savedInstanceState) {
        // Must run before getMap, because the MapView has to be created with the saved state
        // first.
        mMapview.onCreate(savedInstanceState);// 此方法必须重写
        aMap = mMapview.getMap();
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);//设置默认缩放按钮是否显示
        uiSettings.setTiltGesturesEnabled(false);//设置倾斜
        // A negative left margin pushes the map logo toward the left edge.
        uiSettings.setLogoLeftMargin(SizeUtils.dp2px(-80));
        uiSettings.setLogoBottomMargin(SizeUtils.dp2px(50));
        aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
    }

    @OnClick({R.id.ll_container,R.id.iv_bt_location,R.id.stv_standard,R.id.stv_satellite})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.stv_standard:
                aMap.setMapType(AMap.MAP_TYPE_NORMAL);
                break;
            case R.id.stv_satellite:
                aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
                break;
            case R.id.iv_bt_location:
                aMap.setMyLocationStyle(locationStyle);//设置定位蓝点的Style
                break;
            case R.id.ll_container:
                Intent intent = new Intent(activity, MapLocationSearchActivity.class);
                intent.putExtra("cityname", cityName);
                startActivityForResult(intent, 0);
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView needs every lifecycle call forwarded to it to start and stop its rendering.
        mMapview.onResume();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        initMap(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapview.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapview.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        if(aMap!=null){
            // The map is cleared and dropped before the MapView is destroyed, and super runs last.
            aMap.clear();
            aMap = null;
        }
        if(mMapview !=null)
            mMapview.onDestroy();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_location;
    }

    @Override
    protected void initTitleBar() {

        super.initTitleBar();
        mTitle.setText("地图选点");
        mRightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(TextUtils.isEmpty(address)) {
                    ToastUtils.showShort("请选择地址");
                } else {
                    setResult();
                }
            }
        });

        mStvResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(TextUtils.isEmpty(address)) {
                    ToastUtils.showShort("请选择地址");
                } else{
                    setResult();
                }
            }
        });

        mRightTv.setText("确定");
    }


    @Override
    public void onMyLocationChange(Location location) {
        if (location != null) {
            String latitudeStr = String.format(Locale.US, "%.6f",location.getLatitude());
            String longitudeStr = String.format(Locale.US, "%.6f",location.getLongitude());
            Double latitude = Double.parseDouble(latitudeStr);
            Double longitude = Double.parseDouble(longitudeStr);
            String locStr = location.toString();
            int cityStart = locStr.indexOf("#city=") + "#city=".length();
            int cityEnd = locStr.indexOf("#district=");
            // Without the explicit indexOf check, a missing marker would make cityStart equal to
            // 5. Requiring cityEnd >= cityStart keeps substring from throwing.
            cityName = (locStr.indexOf("#city=") >= 0 && cityEnd >= cityStart)
                    ? locStr.substring(cityStart, cityEnd) : null;
            if(TextUtils.isEmpty(cityName)){
                SPUtils sp = SPUtils.getInstance("SP_LOC_INFO");
                cityName = sp.getString("city");
            }
            if(useTargetLocation){
                // this.latitude and this.longitude are the string fields; the locals shadow them.
                // The passed target is used only once.
                latitude = Double.parseDouble(this.latitude);
                longitude = Double.parseDouble(this.longitude);
                useTargetLocation=false;
            }
            LatLng loc = new LatLng(latitude,longitude);
            aMap.setOnCameraChangeListener(cameraChangeListener);
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(loc));
        }
    }

    /**
     * 响应逆地理编码
     */
    public void getAddress(LatLonPoint latLonPoint) {
        // 位置,半径,坐标系
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 2000, GeocodeSearch.AMAP);
        // The call does not block and the reply comes to onRegeocodeSearched, so each reply
        // overwrites address and the last one to arrive wins.
        geocodeSearch.getFromLocationAsyn(regeocodeQuery);
    }

    /**
     * 地理编码查询回调
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // Only reverse lookups are started in this class, so this callback just logs.
        LogUtils.e(logTag, "onGeocodeSearched........");

    }

    /**
     * 逆地理编码回调
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        LogUtils.e(logTag, "onRegeocodeSearched.......");

        // 1000 is the AMap search success code, and any other code is shown as is. After a
        // failure, address keeps its previous value.
        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                address = result.getRegeocodeAddress().getFormatAddress();
                mStvResult.setText(address);
            } else {
                ToastUtils.showShort("逆地址编码失败");
            }
        } else {
            ToastUtils.showShort("rCode:" + rCode);
        }

    }
    /**
     * Created in initMapListeners and attached in onMyLocationChange, so camera moves before the
     * first fix trigger nothing.
     */
    private AMap.OnCameraChangeListener cameraChangeListener;
    private void initMapListeners() {
        cameraChangeListener = new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(final CameraPosition cameraPosition) {
                // Fields are requested at the full-precision centre, while the stored coordinates
                // and the geocode query use the six-decimal values. address can lag these
                // coordinates until the reply arrives.
                requestFields(cameraPosition.target);
                LatLng latLng = cameraPosition.target;
                String latitudeStr = String.format(Locale.US, "%.6f",latLng.latitude);
                String longitudeStr = String.format(Locale.US, "%.6f",latLng.longitude);
                Double latitude = Double.parseDouble(latitudeStr);
                Double longitude = Double.parseDouble(longitudeStr);
                MapLocationPoiActivity.this.longitude=longitudeStr;
                MapLocationPoiActivity.this.latitude=latitudeStr;
                LogUtils.e(logTag, latitudeStr+","+longitudeStr);
                LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
                getAddress(latLonPoint);
            }
        };

        // Returning true consumes the tap. The pan that follows ends in onCameraChangeFinish,
        // which reloads the fields and the address for the tapped point.
        aMap.setOnMultiPointClickListener(new AMap.OnMultiPointClickListener() {
            @Override
            public boolean onPointClick(MultiPointItem pointItem) {
                if(pointItem==null)
                    return false;
                showItemMarker(pointItem);
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(pointItem.getLatLng()));
                return true;
            }
        });
    }

    private void requestFields(LatLng latLng) {
              // On failure nothing changes, so the previous points stay on the map.
              fieldPresenter.submitProductStock(
                searchRadius,
                String.valueOf(latLng.longitude),
                String.valueOf(latLng.latitude),page,pageSize,1,
                      new RequestContract.ResultCallback<BaseBean<FieldListBean>>() {
                          @Override
                          public void onSuccessful(BaseBean<FieldListBean> result) {
                              showFields(result.list);
                          }

                          @Override
                          public void onFailed(BaseBean<FieldListBean> result) {

                          }
                });

    }

    @Override
    public View getInfoWindow(final Marker marker) {
        if(infoWindowView==null){
            infoWindowView = LayoutInflater.from(activity).inflate(
                    R.layout.item_marker_map, null);
        }
        TextView tvName = infoWindowView.findViewById(R.id.tv_field_name);
        TextView tvAddress = infoWindowView.findViewById(R.id.tv_field_address);
        TextView tvNavi = infoWindowView.findViewById(R.id.tv_navi);
        tvAddress.setVisibility(View.GONE);
        tvName.setMaxEms(10);
        tvName.setText(marker.getTitle());

        tvNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Poi poi = new Poi(marker.getTitle(),marker.getPosition(),"");
                MapNavigationUtils.getInstance().navigateToPoi(activity, poi);

            }
        });
        return infoWindowView;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    private View infoWindowView;

    /**
     * A non-empty key makes initIntent parse the coordinates, so both must then be valid decimal
     * strings.
     */
    public static void showActivity(BaseActivity activity, boolean selectMode, String longitude, String latitude, String key) {
        Intent intent = new Intent(activity, MapLocationPoiActivity.class);
        intent.putExtra("LONGITUDE", longitude);
        intent.putExtra("LATITUDE", latitude);
        intent.putExtra("key", key);
        intent.putExtra(AppConstants.PREF_LABELS, selectMode);
        activity.startActivityForResult(intent, LOCATION_TYPE);
        activity.smoothEntry();
    }

    /**
     * Sends the address under "key" together with the six-decimal coordinates, or with the
     * intent's own values if the camera has never settled.
     */
    private void setResult(){
        Intent intent = new Intent();
        intent.putExtra("key", address);
        intent.putExtra("LATITUDE", latitude);
        intent.putExtra("LONGITUDE", longitude);
        LogUtils.e(logTag, address+","+ latitude+","+ longitude);
        setResult(RESULT_OK, intent);
        finish(true);
    }
}
