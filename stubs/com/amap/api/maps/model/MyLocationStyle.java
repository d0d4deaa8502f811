// Stand-in for the AMap 3D map SDK (native renderer, can't run here): how "my location" behaves (type: once, once and centre, follow ...); nothing is drawn.
package com.amap.api.maps.model;

public class MyLocationStyle {
    public static final int LOCATION_TYPE_SHOW = 0, LOCATION_TYPE_LOCATE = 1,
            LOCATION_TYPE_LOCATION_ROTATE = 4;
    private int type = LOCATION_TYPE_LOCATION_ROTATE, strokeColor, radiusFillColor;
    private float strokeWidth;
    private boolean showMyLocation = true;

    public MyLocationStyle myLocationType(int t) { type = t; return this; }
    public int getMyLocationType() { return type; }
    public MyLocationStyle strokeWidth(float w) { strokeWidth = w; return this; }
    public MyLocationStyle strokeColor(int c) { strokeColor = c; return this; }
    public MyLocationStyle radiusFillColor(int c) { radiusFillColor = c; return this; }
    public MyLocationStyle showMyLocation(boolean show) { showMyLocation = show; return this; }
}
