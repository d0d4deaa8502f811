// Stand-in for AMap's place server (search SDK; the server can't be had): the address of a point, from
// the nearest place (all empty when the data has no place); no township, street or areas are known.
package com.amap.api.services.geocoder;

import java.util.ArrayList;
import java.util.List;

import stub.places.Places;

public class RegeocodeAddress {
    private final Places.Place place;

    RegeocodeAddress(Places.Place nearest) { place = nearest; }

    public String getFormatAddress() { return place == null ? "" : place.formatted(); }
    public String getCity() { return place == null ? "" : place.city; }
    public String getDistrict() { return place == null ? "" : place.district; }
    public String getAdCode() { return place == null ? "" : place.adcode; }
    public String getTownship() { return ""; }
    public StreetNumber getStreetNumber() { return new StreetNumber(); }
    public List<AoiItem> getAois() { return new ArrayList<>(); }
}
