/*
 * Immutable latitude/longitude pair, built from two doubles, from an AMap LatLonPoint, or from
 * "longitude,latitude" text.
 */
package com.syrinor.app.factory.amap;

import com.amap.api.services.core.LatLonPoint;

/**
 * 经纬度值封装
 * lang 经度 lat 纬度
 * 经度(ll)：以本初子午线为基准，东、西各180度。东经为正、西经为负
 * 纬度(ll)：纬线的长度都是不等的，纬度是以赤道为基准，南、北极为90度南北纬。北纬为正、南纬为负，
 */
public class GeoPoint {
    //经度
    private final double longitude;
    //纬度
    private final double latitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public GeoPoint(double latitude, double longitude) {
        this.longitude = longitude;
        this.latitude = latitude;

    }

    /**
     * Text puts longitude first, unlike the two-double constructor: "116.4,39.9" gives longitude
     * 116.4 and latitude 39.9. Text without a comma throws on the index, and a non-number throws
     * NumberFormatException.
     */
    public GeoPoint(String ll) {
        this.longitude = Double.parseDouble(ll.split(",")[0]);
        this.latitude = Double.parseDouble(ll.split(",")[1]);
    }

    public GeoPoint(LatLonPoint latLonPoint) {
        this.longitude = latLonPoint.getLongitude();
        this.latitude = latLonPoint.getLatitude();
    }
}
