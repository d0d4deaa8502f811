/*
 * Handles a tap on one popup row. It dismisses the popup, then builds the same map URIs as the
 * single-app branch of navigateToPoi, using the destination stored in the adapter. Only the Baidu
 * case runs the coordinates through convertToBaidu first.
 */
package com.syrinor.app.utils;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.amap.api.maps.model.LatLng;

class NavigationClickListener implements View.OnClickListener {


  /**
   * All launch data comes from the adapter: popup, coordinates, converter and the activity used to
   * start the intent.
   */
  private final NavigationAdapter adapter;
  private final String item;

  NavigationClickListener(NavigationAdapter navigationAdapter, String item) {
    this.adapter=navigationAdapter;
    this.item=item;
  }

  @Override
  public void onClick(View view) {
    // Dismissed first, so the popup closes even if starting the map app throws.
    adapter.popup.dismiss();
    // A label without "地图" gives lastIndexOf -1, and substring then throws.
    String mapName = item.substring(0,item.lastIndexOf("地图"));
    Intent intent;
    switch (mapName) {
      case "百度": //百度地图
        // Rebuilds a LatLng from the stored doubles because convertToBaidu takes a LatLng.
        LatLng baidu_latLng = new LatLng(adapter.latitude, adapter.longitude);
        baidu_latLng=adapter.navigationUtils.convertToBaidu(baidu_latLng);
        intent = new Intent(Intent.ACTION_VIEW,
            Uri.parse("baidumap://map/geocoder?location=" +
                    baidu_latLng.latitude + "," + baidu_latLng.longitude
        ));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.activity.startActivity(intent);
        break;
      case "高德": //高德地图
        intent = new Intent(Intent.ACTION_VIEW,
            Uri.parse("androidamap://route?sourceApplication=" + "appName" +
                    "&slat=" + "" + "&slon=" + "" + "&sname=" + "我的位置" +
                    "&dlat=" + adapter.latitude +
                    "&dlon=" + adapter.longitude +
                    "&dname=" + "目的地" +
                    "&dev=0" +
                    "&t=2"
        ));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.activity.startActivity(intent);
        break;
      case "腾讯": //腾讯地图
        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("qqmap://map/routeplan?type=drive" +
                "&from=" + "" +
                "&fromcoord=" + "" +
                "&to=" + "目的地" +
                "&tocoord=" + adapter.latitude + "," + adapter.longitude +
                "&policy=0" +
                "&referer=appName"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.activity.startActivity(intent);
        // There is no default case, so an unknown label only dismisses the popup.
        break;
    }
  }
}
