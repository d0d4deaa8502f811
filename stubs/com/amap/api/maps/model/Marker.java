// Stand-in for the AMap 3D map SDK (native renderer, can't run here): a marker on the stand-in map.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public final class Marker {
    private final AMap map;
    private final MarkerOptions options;

    public Marker(AMap map, MarkerOptions options) { this.map = map; this.options = options; }

    public MarkerOptions getOptions() { return options; }
    public String getTitle() { return options.getTitle(); }
    public LatLng getPosition() { return options.getPosition(); }
    public void showInfoWindow() { map.showInfoWindow(this); }
    public void remove() { map.removeMarker(this); }
}
