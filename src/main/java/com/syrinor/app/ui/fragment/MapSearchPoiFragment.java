/*
 * Shows fishing fields on an AMap map and in a draggable bottom list, both filled from the same
 * location query. When a location fix arrives, the fragment draws its own location marker,
 * attaches a camera listener and recenters the map. Every later camera stop fetches fields around
 * the new center, and the result fills the list and two point overlays, one for paid fields and
 * one for free ones. Tapping a point, or picking a result from the search screen, shows an
 * icon-less marker whose info window offers navigation. It also shows a bottom popup that is
 * attached to the activity window and reused, and it collapses the drag layout.
 */
package com.syrinor.app.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.FieldListBean;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.ProductApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.AddFishFieldActivity;
import com.syrinor.app.ui.activity.FieldDetailActivity;
import com.syrinor.app.ui.activity.FieldSearchListActivity;
import com.syrinor.app.ui.adapter.ReservoirAdapter;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.MapNavigationUtils;
import com.syrinor.app.view.dragmap.DragMapLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MapSearchPoiFragment extends MVPBaseFragment implements AMap.InfoWindowAdapter, AMap.OnMyLocationChangeListener {

    /**
     * Query parameters sent by loadFields: up to 20 results per page, a search radius of 10000,
     * and always page 1, because pageIndex is never changed.
     */
    private int pageSize = 20;
    private int searchRadius = 10000;
    private int pageIndex = 1;

    @BindView(R.id.mapview)
    MapView mMapView;

    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    @BindView(R.id.drag_scroll_layout)
    DragMapLayout mDragScrollLayout;

    private Disposable locationSubscription;
    /**
     * Icon options built once in initView and reused each time updateOverlays recreates the
     * overlays.
     */
    private MultiPointOverlayOptions feeOptions, freeOptions;
    private MultiPointOverlay freeOverlay, feeOverlay;
    private View infoWindowView;
    /**
     * Assigned in setupListeners but attached to the map only in onMyLocationChange, so camera
     * moves before the first location fix load nothing.
     */
    private AMap.OnCameraChangeListener cameraChangeListener;
    /**
     * Only assigned in createPresenter, and loadFields uses it.
     */
    private ProductApi productApi;
    private RecyclerView popupRecyclerView;
    AMap aMap;
    private ReservoirAdapter listAdapter, markerListAdapter;
    MyLocationStyle myLocationStyle;
    /**
     * popupView is inflated on first use and added to the activity's decor view, not to this
     * fragment's layout, so onDestroy must detach it.
     */
    private View popupView, closeButton;
    private DragMapLayout.OnDragScrollListener dragListener;

    /**
     * Removes every marker currently on screen, including the location marker. showMarker and
     * addLocationMarker call this first so the marker they add is the only one left.
     */
    private void clearMarkers() {
        List<Marker> list = aMap.getMapScreenMarkers();
        if (list != null && list.size() > 0) {
            Iterator<Marker> iterator = list.iterator();
            while (iterator.hasNext()) {
                Marker marker = iterator.next();
                iterator.remove();
                marker.remove();
            }
        }
    }

    /**
     * The location button re-applies the same style object used when permission is granted and
     * clears any markers. The list header opens the drag layout fully.
     */
    @OnClick({R.id.stv_standard,
            R.id.stv_satellite,
            R.id.stv_add_field,
            R.id.tv_search,
            R.id.iv_bt_location,
            R.id.ll_container})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.stv_standard:
                aMap.setMapType(AMap.MAP_TYPE_NORMAL);
                break;
            case R.id.stv_satellite:
                aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
                break;
            case R.id.stv_add_field:
                openAddField();
                break;
            case R.id.iv_bt_location:
                aMap.setMyLocationStyle(myLocationStyle);
                clearMarkers();
                break;
            case R.id.tv_search:
                openSearch();
                break;
            case R.id.ll_container://滑动页面的头部
                mDragScrollLayout.scrollToOpen();
                break;
            default:
                break;
        }
    }


    private void openAddField() {
        startActivity(new Intent(activity, AddFishFieldActivity.class));
        smoothEntry();
    }

    private void openSearch() {
        Intent intent = new Intent(activity, FieldSearchListActivity.class);
        intent.putExtra("title","搜索钓场");
        // Request code 2 is matched in onActivityResult, which reads the chosen field back.
        startActivityForResult(intent, 2);
        smoothEntry();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_map_search_poi;
    }


    /**
     * setupListeners must run before setupDragLayout, because it creates the dragListener that the
     * drag layout registers. It also registers the point click listener on aMap, so aMap must
     * already be set by setupMap.
     */
    @Override
    protected void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setupListeners();
        setupDragLayout();
        setupList();
        feeOptions = createIconOptions(R.drawable.icon_map_fish_fee);
        freeOptions = createIconOptions(R.drawable.icon_map_fish_nofee);
        requestLocationPermission();
    }

    private void setupDragLayout() {
        // Offsets range from 80dp up to 48% of the screen height, for example 960px on a 2000px
        // screen.
        mDragScrollLayout.setMinOffset(SizeUtils.dp2px(80));
        mDragScrollLayout.setMaxOffset((int) (AppConstants.SCREEN_HEIGHT * 0.48f));
        // The exit offset depends on the layout's measured height, which is only known after
        // layout, so it is computed in a posted runnable. The null check covers a view that has
        // been unbound before the runnable runs.
        mDragScrollLayout.post(new Runnable() {
            @Override
            public void run() {
                if (mDragScrollLayout == null) {
                    return;
                }
                // Leaves 70dp of the layout visible when exited: screen height minus the layout's
                // height, plus 70dp.
                int exitOffset = mDragScrollLayout.getScreenHeight()
                        - mDragScrollLayout.getMeasuredHeight() + SizeUtils.dp2px(70);
                mDragScrollLayout.setExitOffset(exitOffset);
            }
        });
        mDragScrollLayout.setIsSupportExit(true);
        mDragScrollLayout.setAllowHorizontalScroll(true);
        mDragScrollLayout.setOnScrollChangedListener(dragListener);
        mDragScrollLayout.scrollToOpen();
    }

    /**
     * Fades the drag layout's background as it is dragged.
     */
    private class DragScrollListener implements DragMapLayout.OnDragScrollListener {

        @Override
        public void onScrollProgressChanged(float process) {
            // Progress is scaled to 0 to 255 and clamped, then inverted. Progress 0.4 gives alpha
            // 102, so the background alpha is 153. Progress 1.2 clamps to 255, so the background
            // is fully transparent.
            if (process >= 0) {
                float alpha = process * 255;
                if (alpha > 255) {
                    alpha = 255;
                } else if (alpha < 0) {
                    alpha = 0;
                }
                mDragScrollLayout.getBackground().setAlpha(255 - (int) alpha);
            }
        }

        @Override
        public void onScrollChanged(int percent) {

        }

        @Override
        public void onStatusChanged(DragMapLayout.Status status) {

        }
    }

    private void setupList() {
        mRvList.setLayoutManager(new LinearLayoutManager(activity));
        listAdapter = new ReservoirAdapter(R.layout.item_reservoir_list, 2);
        listAdapter.setShowShadow(true);
        mRvList.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped row's fishing id.
                int id = listAdapter.getData().get(position).getFishing_id();
                FieldDetailActivity.showActivity((BaseActivity) getActivity(), id);
            }
        });
    }

    @Override
    protected void onRootViewCreated(View rootView, Bundle savedInstanceState) {
        super.onRootViewCreated(rootView, savedInstanceState);
        // The MapView must receive onCreate before getMap is used in setupMap. The lifecycle
        // overrides below forward the remaining callbacks.
        mMapView.onCreate(savedInstanceState);
        setupMap();
        setupLocationStyle();
    }

    @Override
    protected void loadData() {

    }

    private void setupMap() {
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        // The map starts in satellite view at zoom level 13. The standard and satellite buttons
        // switch the map type later.
        aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(13));

        UiSettings settings = aMap.getUiSettings();
        settings.setZoomControlsEnabled(false);
        settings.setTiltGesturesEnabled(false);

        settings.setLogoLeftMargin(SizeUtils.dp2px(-80));
        settings.setLogoBottomMargin(SizeUtils.dp2px(50));
    }

    /**
     * Zero stroke and fill remove the accuracy circle, and showMyLocation(false) hides the SDK's
     * own dot. addLocationMarker draws the position instead, from the fixes delivered to
     * onMyLocationChange.
     */
    private void setupLocationStyle() {
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);
        myLocationStyle.strokeWidth(0);
        myLocationStyle.strokeColor(0);
        myLocationStyle.radiusFillColor(0);
        myLocationStyle.showMyLocation(false);
        aMap.setOnMyLocationChangeListener(this);
        aMap.setMyLocationEnabled(true);
    }

    /**
     * 申请定位权限
     */
    private void requestLocationPermission() {
        // The subscription is kept so onDestroy can dispose it. The style is applied only when the
        // permission is granted; otherwise a toast is shown and no location fix starts the field
        // loading.
        locationSubscription = rxPermissions.request(AppConstants.PERMISSIONS_LOCATION).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    aMap.setMyLocationStyle(myLocationStyle);
                } else {
                    ToastUtils.showShort("未开启定位功能～");
                }
            }
        });
    }

    private void setupListeners() {
        dragListener = new DragScrollListener();
        cameraChangeListener = new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Each finished camera move queries fields around the new map center.
                loadFields(cameraPosition.target);
            }
        };
        aMap.setOnMultiPointClickListener(new AMap.OnMultiPointClickListener() {
            @Override
            public boolean onPointClick(MultiPointItem multiPointItem) {
                // A tap shows the info-window marker and the popup for that field, then pans the
                // map to it. Returning true marks the tap as handled.
                if (multiPointItem == null) return false;
                //邮戳
                showMarker(multiPointItem);
                //气泡
                showFieldPopup(multiPointItem);
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(multiPointItem.getLatLng()));
                return true;
            }
        });
    }

    /**
     * 渲染海量点
     *
     * @param fields
     */
    private void updateOverlays(List<FieldListBean> fields) {
        // Both old overlays are removed and two new ones are added on every call, so a null or
        // empty list leaves the map with no field points.
        List<MultiPointItem> feeList = new ArrayList<>();
        List<MultiPointItem> freeList = new ArrayList<>();
        if (freeOverlay != null) freeOverlay.remove();
        if (feeOverlay != null) feeOverlay.remove();
        if (fields != null) {
            for (int i = 0; i < fields.size(); ++i) {
                FieldListBean field = fields.get(i);
                // Coordinates are parsed from strings, so a field with a non-numeric lat or lng
                // throws a NumberFormatException here.
                MultiPointItem multiPointItem = new MultiPointItem(
                        new LatLng(Double.parseDouble(field.getLat()),
                                Double.parseDouble(field.getLng())));
                // The field is stored on the point so a tap can pass it to showFieldPopup.
                multiPointItem.setObject(field);
                multiPointItem.setTitle(field.getName());
                String price = field.getPrice();
                // A price containing "元" puts the point in the paid overlay, for example "50元". A
                // null, empty or other price puts it in the free overlay.
                if (!TextUtils.isEmpty(price) && price.contains("元")) {
                    feeList.add(multiPointItem);
                } else {
                    freeList.add(multiPointItem);
                }
            }
        }
        feeOverlay = aMap.addMultiPointOverlay(feeOptions);
        feeOverlay.setItems(feeList);
        freeOverlay = aMap.addMultiPointOverlay(freeOptions);
        freeOverlay.setItems(freeList);
    }

    private void onFieldsLoaded(List<FieldListBean> fields) {
        // Sets the empty view when the list is null, or when it is empty and no empty view exists
        // yet. The list and the overlays are replaced in either case.
        if (fields == null || fields.size() == 0 && listAdapter.getEmptyViewCount() == 0) {
            AppUtils2.getInstance().setEmptyView(activity, listAdapter, "附近没有钓场哦~", SizeUtils.dp2px(120), true);
        }
        listAdapter.setNewData(fields);

        updateOverlays(fields);
    }

    private void loadFields(LatLng latLng) {

        // Longitude is passed before latitude. If the request fails, nothing is updated, so the
        // previous list and points stay.
        productApi.submitProductStock(searchRadius, String.valueOf(latLng.longitude), String.valueOf(latLng.latitude),
                pageIndex, pageSize, 1, new RequestContract.ResultCallback<BaseBean<FieldListBean>>() {
                    @Override
                    public void onSuccessful(BaseBean<FieldListBean> bean) {
                        onFieldsLoaded(bean.list);
                    }

                    @Override
                    public void onFailed(BaseBean<FieldListBean> t) {

                    }
                });
    }

    /**
     * Renders the drawable into a 30dp square bitmap for the overlay icon. The 0.5, 0.5 anchor
     * centers the icon on each point.
     */
    private MultiPointOverlayOptions createIconOptions(int resId) {
        int size = SizeUtils.dp2px(30);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0, 0, size, size);
        drawable.draw(new Canvas(bitmap));
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
        MultiPointOverlayOptions options = new MultiPointOverlayOptions();
        options.icon(bitmapDescriptor);
        options.anchor(0.5F, 0.5f);
        return options;
    }

    /**
     * 邮戳
     *
     * @param multiPointItem
     */
    private void showMarker(MultiPointItem multiPointItem) {
        //空白的 maker 只有infoWindow
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // A 1x1 blank bitmap makes the marker itself invisible, so only its info window shows,
        // lifted 6dp above the position.
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
        MarkerOptions markerOptions = new MarkerOptions()
                .position(multiPointItem.getLatLng())
                .title(multiPointItem.getTitle())
                .setInfoWindowOffset(0, -SizeUtils.dp2px(6))
                .icon(bitmapDescriptor)
                .visible(true);
        clearMarkers();
        // The adapter is set here so getInfoWindow supplies the bubble for this marker.
        aMap.setInfoWindowAdapter(MapSearchPoiFragment.this);
        aMap.addMarker(markerOptions).showInfoWindow();
    }

    /**
     * 气泡信息窗口的布局
     *
     * @param marker
     * @return
     */
    @Override
    public View getInfoWindow(final Marker marker) {
        // One view is inflated and reused for every info window. Its texts and click listener are
        // reset on each call, so navigation targets the marker currently shown.
        if (infoWindowView == null) {
            infoWindowView = LayoutInflater.from(activity).inflate(R.layout.item_marker_map, null);
        }
        TextView tvFieldName = infoWindowView.findViewById(R.id.tv_field_name);
        TextView tvFieldAddress = infoWindowView.findViewById(R.id.tv_field_address);
        TextView tvNavi = infoWindowView.findViewById(R.id.tv_navi);
        tvFieldAddress.setVisibility(View.GONE);//不需要地址信息
        tvFieldName.setMaxEms(10);
        tvFieldName.setText(marker.getTitle());
        tvNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MapNavigationUtils.getInstance().navigateToPoi(activity, new Poi(marker.getTitle(), marker.getPosition(), ""));
            }
        });
        return infoWindowView;
    }

    /**
     * 气泡的内容
     *
     * @param marker
     * @return
     */
    @Override
    public View getInfoContents(Marker marker) {
        // Returns null because getInfoWindow always supplies the full bubble view.
        return null;
    }


    @Override
    public void onMyLocationChange(Location location) {
        if (location == null) {
            return;
        }
        // Each fix replaces the location marker and recenters the map. The camera listener is
        // attached before the move, so the move's finish triggers loadFields for the new position.
        final LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        addLocationMarker(latLng);
        aMap.setOnCameraChangeListener(null);
        aMap.setOnCameraChangeListener(cameraChangeListener);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
    }

    private void addLocationMarker(LatLng latLng) {
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_location);
        MarkerOptions options = new MarkerOptions()
                .position(latLng).icon(bitmapDescriptor).visible(true);
        clearMarkers();
        aMap.addMarker(options);
    }

    /**
     * A LatLng posted on the default EventBus moves the location marker and the map there. If the
     * camera listener is already attached, fields reload around that point.
     */
    @Subscribe
    public void onEventBus(LatLng latLng) {  //获取事件event
        if (latLng != null) {
            addLocationMarker(latLng);
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        // Tears down everything registered or created outside the fragment's view: the EventBus
        // registration, the map, the permission subscription, both overlays, and the popup in the
        // activity's decor view.
        EventBus.getDefault().unregister(this);
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if (locationSubscription != null) {
            locationSubscription.dispose();
        }

        if (freeOverlay != null) freeOverlay.destroy();
        if (feeOverlay != null) feeOverlay.destroy();
        if (popupView != null && popupView.getParent() != null) {
            ((ViewGroup) popupView.getParent()).removeView(popupView);
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 2 is the request made by openSearch. A FieldListBean under "angel_class" is shown
        // in the same way as a tapped map point.
        if (data != null && requestCode == 2) {
            //获取搜索钓场详情对象
            Serializable angel_class = data.getSerializableExtra("angel_class");
            if (angel_class instanceof FieldListBean) {
                FieldListBean field = (FieldListBean) angel_class;
                LatLng latLng = new LatLng(Double.parseDouble(field.getLat()), Double.parseDouble(field.getLng()));
                MultiPointItem item = new MultiPointItem(latLng);
                item.setObject(field);
                item.setTitle(field.getName());
                showMarker(item);
                showFieldPopup(item);
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng));
            }
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // productApi is created here, and loadFields depends on it being set.
        productApi = new ProductApi((BaseActivity) getActivity());

        return null;
    }


    /**
     * 气泡
     *
     * @param multiPointItem
     */
    private void showFieldPopup(MultiPointItem multiPointItem) {
        // Collapses the drag layout so the popup at the bottom of the window is not covered.
        mDragScrollLayout.scrollToExit();
        // Built only once: it is inflated, wired up and added to the decor view along the bottom
        // edge. Later calls only replace its single row and make it visible again.
        if (popupView == null) {
            popupView = LayoutInflater.from(activity).inflate(R.layout.pop_marker_field, null);
            closeButton = popupView.findViewById(R.id.iv_close);
            popupRecyclerView = popupView.findViewById(R.id.rv_list);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closing hides the popup but keeps it attached for reuse, and clears the
                    // field marker.
                    popupView.setVisibility(View.GONE);
                    clearMarkers();
                }
            });
            popupRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
            markerListAdapter = new ReservoirAdapter(R.layout.item_reservoir_list);
            popupRecyclerView.setAdapter(markerListAdapter);
            markerListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    int id = markerListAdapter.getData().get(position).getFishing_id();
                    FieldDetailActivity.showActivity((BaseActivity) activity, id);
                }
            });

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM;
            ViewGroup contentView = (ViewGroup) activity.getWindow().getDecorView();
            contentView.addView(popupView, params);
        }
        List<FieldListBean> fields = new ArrayList<>();
        fields.add((FieldListBean) multiPointItem.getObject());
        markerListAdapter.setNewData(fields);
        popupView.setVisibility(View.VISIBLE);
    }

}
