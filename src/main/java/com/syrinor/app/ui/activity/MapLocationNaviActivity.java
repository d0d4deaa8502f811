/*
 * Shows a fixed target point on an AMap map as a marker with a custom info window, and hands
 * navigation to that point off to an installed third-party map app. The target arrives as string
 * intent extras. onInitData builds the map through initMap, and initView reads the extras and
 * places the marker, so the map must exist before the marker step runs. A tap on the info window's
 * navigate label checks which of three map apps are installed, then either launches the only one
 * or offers a bottom popup list. The locate button starts an AMap location client whose fixes
 * recenter the map and add a single own-position marker.
 */
package com.syrinor.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Poi;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.factory.amap.LocationClientFactory;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.widget.popupwindow.EasyPopup;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechSynthesizer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MapLocationNaviActivity extends MVPbaseActivity implements
        AMap.InfoWindowAdapter, AMapLocationListener, TextToSpeech.OnInitListener, InitListener {

    @BindView(R.id.title) TextView mTitle;
    @BindView(R.id.mapview) MapView mMapview;
    @BindView(R.id.stv_standard) SuperTextView mStvStandard;
    @BindView(R.id.stv_satellite) SuperTextView mStvSatellite;


    /**
     * Set by initMap and nulled in onDestroy; every map call in this class assumes it is non-null.
     */
    private AMap map;
    /**
     * Own-position marker options; they stay null until the first successful location fix, which
     * makes this field a once-only guard in onLocationChanged. The local of the same name in
     * showTargetMarker does not set it.
     */
    private MarkerOptions markerOptions;
    /**
     * Target point parsed from the intent extras in initIntent, then reused for the marker, the
     * info window and every navigation URI.
     */
    private double longitude, latitude;
    private double extraCoordX, extraCoordY;
    /**
     * Target address (snippet) and name (title) from the extras, both shown in the info window.
     */
    private String snippet, title;
    private boolean flag;
    /**
     * Inflated on the first request and reused after that, so its texts keep the title and snippet
     * they had at that moment.
     */
    private View infoWindowView;
    private TextToSpeech tts;
    private SpeechSynthesizer speechSynthesizer;
	/**
	 * Created on the first locate tap and released in onDestroy.
	 */
	private AMapLocationClient locationClient;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_location;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("地理位置");
    }

    @Override
    protected void initView() {
        initIntent();
        showTargetMarker();
    }

    /**
     * Centers the camera on the target, adds its marker with the custom icon and opens its info
     * window at once; it needs map from initMap and the coordinates from initIntent.
     */
    private void showTargetMarker() {
        LatLng latlng=new LatLng(latitude,longitude);

        BitmapDescriptor mMyMarkerPoint = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_map_location));

        map.moveCamera(CameraUpdateFactory.changeLatLng(latlng)); // 移动地图
        MarkerOptions markerOptions = new MarkerOptions()
                .position(latlng).title(title)
                .snippet(snippet)
                .icon(mMyMarkerPoint);

        // The adapter must be set before showInfoWindow so that the window comes from
        // getInfoWindow.
        map.setInfoWindowAdapter(this);
        map.addMarker(markerOptions).showInfoWindow();
    }
    /**
     * Parses the extras written by showActivity; a missing or non-numeric coordinate extra makes
     * parseDouble throw, so both must hold decimal strings such as "116.397428".
     */
    private  void initIntent(){
        Intent intent=getIntent();
        longitude= Double.parseDouble(intent.getStringExtra("LONGITUDE"));
        latitude= Double.parseDouble(intent.getStringExtra("LATITUDE"));
        snippet=intent.getStringExtra("key");
        title=intent.getStringExtra("title");
    }
    /**
     * 初始化AMap对象
     */
    private void initMap(Bundle savedInstanceState) {
        // MapView must receive onCreate before getMap is used, and the bundle lets it restore
        // saved state.
        mMapview.onCreate(savedInstanceState);

        map = mMapview.getMap();
        // Starts at zoom level 17 with a scale bar and satellite imagery; the standard and
        // satellite buttons change only the map type.
        map.moveCamera(CameraUpdateFactory.zoomTo(17));
        map.getUiSettings().setScaleControlsEnabled(true);
        //卫星图
        map.setMapType(AMap.MAP_TYPE_SATELLITE);


    }

    @OnClick({R.id.iv_bt_location, R.id.stv_standard, R.id.stv_satellite})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.stv_standard:
                map.setMapType(AMap.MAP_TYPE_NORMAL);
                break;
            case R.id.stv_satellite:
                map.setMapType(AMap.MAP_TYPE_SATELLITE);
                break;

            case R.id.iv_bt_location:
				// Only the first tap creates the client; later taps reuse it and just start
				// locating again.
				if (locationClient == null)
					locationClient = LocationClientFactory.createLocationClient(activity,this);
				locationClient.startLocation();
                break;

        }
    }

    @Override
    public void onDestroy() {
        // Stopping and unregistering first means no later fix reaches onLocationChanged, which
        // uses map after it is cleared and nulled below.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.unRegisterLocationListener(this);
            locationClient.onDestroy();
        }
        if (map != null) {
            map.clear();// 清理定位图标
            map = null;
        }
        if (mMapview != null){
            mMapview.onDestroy();

        }

        super.onDestroy();
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // The own-position marker gets no window from this adapter; every other marker, here only
        // the target, gets the shared custom view.
        if ("我的位置".equals(marker.getTitle())) return null;
        if (infoWindowView == null) {
            infoWindowView = LayoutInflater.from(this).inflate(
                    R.layout.item_marker_map, null);
            TextView fieldName = infoWindowView.findViewById(R.id.tv_field_name);
            TextView fieldAddress =  infoWindowView.findViewById(R.id.tv_field_address);
            TextView navi =  infoWindowView.findViewById(R.id.tv_navi);
            LinearLayout ll_container=(LinearLayout) infoWindowView.findViewById(R.id.ll_container);
            LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) ll_container.getLayoutParams();
            // Container width is a third of the screen width, so 1080 px gives 360 px.
            layoutParams.width= ScreenUtils.getScreenWidth()/3;
            ll_container.setLayoutParams(layoutParams);
            fieldName.setText(title);
            fieldAddress.setText(snippet);
            // The navigate label opens the app chooser for the target point.
            navi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Poi poi = new Poi(title, new LatLng(latitude, longitude), "");
                    showNaviChooser(poi);
                }
            });
        }
        render(marker, infoWindowView);
        return infoWindowView;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    // 将高德坐标转为百度BD09坐标
    public LatLng bd_encrypt(LatLng bd_lat) {
        // x is longitude and y is latitude; the point is nudged in polar form by small sine and
        // cosine terms, then shifted by 0.0065 in longitude and 0.006 in latitude, so both values
        // grow by about 0.006 degrees.
        double x = bd_lat.longitude, y = bd_lat.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
        double gg_lon = z * Math.cos(theta) + 0.0065;
        double gg_lat = z * Math.sin(theta) + 0.006;
        // Both outputs are rounded to six decimals; LatLng takes latitude first.
        LatLng gd_lat = new LatLng(roundHalfUp(6, gg_lat), roundHalfUp(6, gg_lon));
        LogUtils.e(logTag, "高德:(" + bd_lat.latitude + "," + bd_lat.longitude + ")\n" + "百度:("
                + gd_lat.latitude + "," + gd_lat.longitude + ")");
        return gd_lat;
    }

    public void render(Marker marker, View view) {


    }

    // 按指定小数位数四舍五入
    private double roundHalfUp(int scale, double value) {
        // new BigDecimal(double) keeps the exact binary value, so rounding works on that value,
        // not the decimal text; 116.40650072 at scale 6 becomes 116.406501.
        return new BigDecimal(value).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // MapView needs the activity's pause, resume and save-state calls passed on to manage its
        // rendering and state.
        mMapview.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapview.onResume();


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
        // Writes the map view's state into the same bundle, so MapView.onCreate can restore it on
        // recreation.
        mMapview.onSaveInstanceState(outState);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        initMap(savedInstanceState);
    }

    @Override
    public void onInit(int i) {

    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Logs every callback, even failed ones; a non-zero error code then returns before the map
        // is touched.
        LogUtils.e(logTag, amapLocation.getLatitude() + "," + amapLocation.getLongitude());
        if (amapLocation.getErrorCode() != 0) return;
		LatLng latlng=new LatLng(amapLocation.getLatitude(),amapLocation.getLongitude());
		map.moveCamera(CameraUpdateFactory.changeLatLng(latlng)); // 移动地图
        // Only the first good fix adds the own-position marker; later fixes just recenter the
        // camera, so the marker stays where the first fix put it.
        if (markerOptions==null){
            markerOptions =new MarkerOptions()
                    .position(latlng).title("我的位置")
                    .snippet(amapLocation.getAddress());
            map.setInfoWindowAdapter(this);
           map.addMarker(markerOptions);
        }
    }

    /**
     * Extra keys must match initIntent: coordinates travel as strings, the address as "key" and
     * the name as "title".
     */
    public static void showActivity(BaseActivity activity, String longitude, String latitude,
                                     String field_address, String field_name) {
        Intent intent = new Intent(activity, MapLocationNaviActivity.class);
        intent.putExtra("LONGITUDE",longitude);
        intent.putExtra("LATITUDE",latitude);
        intent.putExtra("key",field_address);
        intent.putExtra("title",field_name);
        activity.startActivity(intent);
        activity.smoothEntry();
    }
    /**
     * 检测了一下第三方应用包名
     * QQ地图：com.tencent.map
     * 百度地图：com.baidu.BaiduMap
     * 高德地图：com.autonavi.minimap
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // getPackageInfo throws NameNotFoundException when the package is absent, and that maps to
        // false; any other Throwable is also reported as not installed.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            return packageInfo != null;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (Throwable e){
            return false;
        }
    }
    private void showNaviChooser(Poi endPoi) {
        //导航软件选择器
        List<String> apps = new ArrayList<>();
        // These labels double as switch keys: each ends in 地图, which is cut off below, so 百度地图
        // becomes 百度.
        if (isPackageInstalled(this, "com.baidu.BaiduMap")) apps.add("百度地图");
        if (isPackageInstalled(this, "com.tencent.map")) apps.add("腾讯地图");
        if (isPackageInstalled(this, "com.autonavi.minimap")) apps.add("高德地图");

        // With no app it shows a toast and stops; with one it launches that app directly; with
        // several it lets the user pick from a bottom popup.
        if (apps.size() == 0) {
            ToastUtils.showShort("请下载第三方导航软件");
            return;
        }
            else if (apps.size() == 1) {
                // Only Baidu gets converted coordinates; the Tencent and Amap URIs receive the raw
                // target latitude and longitude. These URIs repeat those in the popup handler
                // below, and the two must stay in step.
                String app = apps.get(0).substring(0, apps.get(0).lastIndexOf("地图"));
                switch (app) {
                    case "百度":
                        LatLng bd_lat = new LatLng(latitude, longitude);
                        LatLng gd_lat = bd_encrypt(bd_lat);
                        Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/geocoder?location=" + gd_lat.latitude + "," + gd_lat.longitude));
                        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(in);
                        break;
                    case "腾讯":
                        Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("qqmap://map/routeplan?type=drive&from=&fromcoord=&to=目的地&tocoord=" + latitude + "," + longitude + "&policy=0&referer=appName"));
                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent2);
                        break;
                    case "高德":
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://route?sourceApplication=appName&slat=&slon=&sname=我的位置&dlat=" + latitude + "&dlon=" + longitude + "&dname=目的地&dev=0&t=2"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        break;
                }
            } else {
                // The popup spans the screen width, dims the rest at half strength toward black
                // and closes on an outside touch.
                EasyPopup statePop = new EasyPopup(activity).
                        setContentView(R.layout.item_recycler, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).
                        setBackgroundDimEnable(true).
                        setDimColor(Color.BLACK).
                        setDimValue(0.5f).
                        setAnimationStyle(R.style.Popup_bottom_entry).
                        setFocusAndOutsideEnable(true).
                        createPopup();

                statePop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                RecyclerView recycler=statePop.getContentView().findViewById(R.id.simple_recycle);
                recycler.setLayoutManager(new LinearLayoutManager(this));
                BaseQuickAdapter<String,BaseViewHolder> adapter=new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_simple_textview_center) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {
                        TextView textView=helper.getView(R.id.tv_text);
                        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) textView.getLayoutParams();
                        // Each row is 52 dp tall, which is 156 px at density 3.
                        layoutParams.height= SizeUtils.dp2px(52f);
                        textView.setLayoutParams(layoutParams);
                        textView.setText(item);
                        textView.setTextSize(16f);
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Dismisses the popup first, then runs the same label-to-URI
                                // switch as the single-app branch.
                                statePop.dismiss();
                                String app = item.substring(0, item.lastIndexOf("地图"));
                                switch (app) {
                                    case "百度":
                                        LatLng bd_lat = new LatLng(latitude, longitude);
                                        LatLng gd_lat = bd_encrypt(bd_lat);
                                        Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/geocoder?location=" + gd_lat.latitude + "," + gd_lat.longitude));
                                        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(in);
                                        break;
                                    case "腾讯":
                                        Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("qqmap://map/routeplan?type=drive&from=&fromcoord=&to=目的地&tocoord=" + latitude + "," + longitude + "&policy=0&referer=appName"));
                                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent2);
                                        break;
                                    case "高德":
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://route?sourceApplication=appName&slat=&slon=&sname=我的位置&dlat=" + latitude + "&dlon=" + longitude + "&dname=目的地&dev=0&t=2"));
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                        break;
                                }
                            }
                        });
                    }
                };
                // Rows follow the order of apps: Baidu, Tencent, Amap, keeping only those
                // installed.
                adapter.setNewData(apps);
                recycler.setAdapter(adapter);
            }
    }
}
