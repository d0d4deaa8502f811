/*
 * Opens an installed third-party map app with a route or location for a point of interest.
 * navigateToPoi checks three package names. It shows a toast when none is installed and launches
 * the app directly when only one is. When several are installed, it shows a bottom popup whose
 * rows, built by NavigationAdapter and NavigationClickListener, launch the chosen app. The label
 * text before "地图" selects the URI scheme in both paths. convertToBaidu turns GCJ-02 coordinates
 * into BD-09 for the Baidu link and rounds them to six decimals.
 */
package com.syrinor.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.R;
import com.syrinor.app.widget.popupwindow.EasyPopup;

import java.math.BigDecimal;
import java.util.ArrayList;

public class MapNavigationUtils {
  private static MapNavigationUtils instance;

  /**
   * Lazily creates the single instance with double-checked locking; the object carries no other
   * state.
   */
  public static MapNavigationUtils getInstance() {
    if (instance == null) {
      synchronized (MapNavigationUtils.class) {
        if (instance == null) {
          instance = new MapNavigationUtils();
        }
      }
    }
    return instance;
  }

  private MapNavigationUtils() {
  }

  /**
   * Returns true only when package info is found. Any exception, including the not-found case,
   * ends in false.
   */
  public static boolean isPackageInstalled(Context context, String packageName) {
    try {
      try {
        return context.getPackageManager().getPackageInfo(packageName, 0) != null;
      } catch (PackageManager.NameNotFoundException e) {
        e.printStackTrace();
      }
      // Reached only after NameNotFoundException was printed; the throw sends control to the outer
      // catch so the result is false.
      throw new Throwable();
    } catch (Throwable th) {
      return false;
    }
  }

  public void navigateToPoi(Activity context, Poi poi) {

    ArrayList<String> list = new ArrayList<>();
    // Labels are added in the order Baidu, Tencent, Amap, and this is the row order in the popup.
    if (isPackageInstalled(context, "com.baidu.BaiduMap")) {
      list.add("百度地图");
    }
    if (isPackageInstalled(context, "com.tencent.map")) {
      list.add("腾讯地图");
    }
    if (isPackageInstalled(context, "com.autonavi.minimap")) {
      list.add("高德地图");
    }
    // The coordinate is read before the empty-list check, so a POI without a coordinate fails even
    // when no map app is installed.
    LatLng latLng = poi.getCoordinate();
    final double latitude = latLng.latitude;
    final double longitude = latLng.longitude;
    if (list.size() == 0) {
      ToastUtils.showShort("请下载第三方导航软件");
      return;
    }

    if (list.size() == 1) {
      // Strips the trailing "地图", so "百度地图" becomes "百度". The switch cases must match these
      // prefixes, or nothing is launched.
      String mapName = list.get(0).substring(0,list.get(0).lastIndexOf("地图"));
      Intent intent;
      switch (mapName) {
        case "百度": //百度地图
          // Only the Baidu link gets converted coordinates; the other two schemes receive the
          // POI's coordinates unchanged.
          LatLng baidu_latLng = convertToBaidu(latLng);
          intent = new Intent(Intent.ACTION_VIEW,
              Uri.parse("baidumap://map/geocoder?location=" +
                      baidu_latLng.latitude + "," + baidu_latLng.longitude
          ));
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          context.startActivity(intent);
          break;
        case "高德": //高德地图
          // The start fields are left empty with the name "我的位置", and the destination is the POI
          // coordinate.
          intent = new Intent(Intent.ACTION_VIEW,
              Uri.parse("androidamap://route?sourceApplication=" + "appName" +
                      "&slat=" + "&slon=" + "&sname=" + "我的位置" +
                      "&dlat=" + latLng.latitude +
                      "&dlon=" + latLng.longitude +
                      "&dname=" + "目的地" +
                      "&dev=" + 0 +
                      "&t=" + 2
          ));
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          context.startActivity(intent);
          break;
        case "腾讯": //腾讯地图
          intent = new Intent(Intent.ACTION_VIEW,
              Uri.parse("qqmap://map/routeplan?type=drive" +
                      "&from=" + "" +
                      "&fromcoord=" + "" +
                      "&to=" + "目的地" +
                      "&tocoord=" + latLng.latitude + "," + latLng.longitude +
                      "&policy=0" +
                      "&referer=appName"));
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          context.startActivity(intent);
          break;
      }
    } else {
      // Built with a 50% black dim behind it; tapping outside dismisses it because focus and
      // outside touch are enabled.
      EasyPopup easyPopup = new EasyPopup(context)
          .setContentView(R.layout.item_recycler, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
          .setFocusAndOutsideEnable(true)
          .setDimColor(Color.BLACK)
          .setDimValue(0.5f)
          .setAnimationStyle(R.style.Popup_bottom_entry)
          .setBackgroundDimEnable(true)
          .createPopup();

      easyPopup.showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
      RecyclerView recyclerView = easyPopup.getContentView().findViewById(R.id.simple_recycle);
      recyclerView.setLayoutManager(new LinearLayoutManager(context));
      // The adapter receives the popup so a tap can dismiss it, plus the raw destination and this
      // utility for Baidu conversion.
      NavigationAdapter adapter = new NavigationAdapter(this,
          R.layout.item_simple_textview_center,
          easyPopup,
          latitude,
          longitude,
          context);
      adapter.setNewData(list);

      recyclerView.setAdapter(adapter);

    }

  }

  /**
   * 火星坐标系 (GCJ-02) 转 百度坐标系 (BD-09)
   * 即 高德 转 百度
   *
   * @param gd_latLng 高德坐标
   * @return 百度坐标
   */
  public LatLng convertToBaidu(LatLng gd_latLng) {
    double gd_lon = gd_latLng.longitude;
    double gd_lat = gd_latLng.latitude;
    double x = gd_lon, y = gd_lat;
    // Works in polar form: the radius and angle get small sine and cosine corrections. The fixed
    // offsets of 0.0065 longitude and 0.006 latitude are then added below.
    double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
    double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
    double bd_lon = z * Math.cos(theta) + 0.0065;
    double bd_lat = z * Math.sin(theta) + 0.006;
    // Rounds each axis half-up to six decimals; for example, 1.23456789 becomes 1.234568.
    LatLng latLng = new LatLng(round(6, bd_lat), round(6, bd_lon));
    // Logs both coordinate pairs at error level on every conversion.
    LogUtils.e("MAPUtils", "高德:(" + gd_lat + "," + gd_lon + ")\n百度:(" + latLng.latitude + "," + latLng.longitude + ")");
    return latLng;
  }

  //分别保留小数点后面的位数
  private double round(int place, double d) {

    // new BigDecimal(double) takes the exact binary value, so a decimal that looks like a tie may
    // round down.
    BigDecimal b = new BigDecimal(d);
    return b.setScale(place, BigDecimal.ROUND_HALF_UP).doubleValue();
  }
}
