// Stand-in for the AMap 3D map SDK (native renderer, can't run here): a point of interest.
package com.amap.api.maps.model;

public class Poi {
    private final String name, poiId;
    private final LatLng coordinate;

    public Poi(String name, LatLng coordinate, String poiId) { this.name = name; this.coordinate = coordinate; this.poiId = poiId; }
    public LatLng getCoordinate() { return coordinate; }
}
