// Stand-in for AMap's place server (search SDK; the server can't be had): a geocoding request.
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    final String name, city;

    public GeocodeQuery(String locationName, String city) {
        name = locationName;
        this.city = city;
    }
}
