// Stand-in for the AMap 3D map SDK (native renderer, can't run here): one point of a multi-point overlay.
package com.amap.api.maps.model;

public class MultiPointItem {
    private final LatLng latLng;
    private String title;
    private Object object;

    public MultiPointItem(LatLng latLng) { this.latLng = latLng; }
    public LatLng getLatLng() { return latLng; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public Object getObject() { return object; }
    public void setObject(Object object) { this.object = object; }
}
