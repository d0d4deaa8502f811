// Stand-in for AMap's place server (search SDK; the server can't be had): a geocoding answer.
package com.amap.api.services.geocoder;

import java.util.List;

public class GeocodeResult {
    private final List<GeocodeAddress> list;

    GeocodeResult(List<GeocodeAddress> list) { this.list = list; }

    public List<GeocodeAddress> getGeocodeAddressList() { return list; }
}
