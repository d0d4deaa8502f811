// Stand-in for the AMap location SDK (the phone's position is a device): a fix at the phone's
// position (stub.places.Places.here) with the address of the nearest place of the backend stand-in's data.
package com.amap.api.location;

import android.location.Location;

import stub.places.Places;

public class AMapLocation extends Location {
    private final String province, city, district, adCode, address, poiName;

    AMapLocation(double lat, double lng, Places.Place near) {
        super("gps");
        setLatitude(lat);
        setLongitude(lng);
        setTime(System.currentTimeMillis());
        province = near == null ? "" : near.province;
        city = near == null ? "" : near.city;
        district = near == null ? "" : near.district;
        adCode = near == null ? "" : near.adcode;
        address = near == null ? "" : near.formatted();
        poiName = near == null ? "" : near.name;
    }

    public int getErrorCode() { return 0; }
    public int getLocationType() { return 1; } // a GPS fix
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public String getAdCode() { return adCode; }
    public String getAddress() { return address; }
    public String getStreet() { return ""; }
    public String getAoiName() { return ""; }
    public String getPoiName() { return poiName; }

    @Override
    public String toString() {
        return "latitude=" + getLatitude() + "#longitude=" + getLongitude() + "#province=" + province + "#city=" + city
                + "#district=" + district + "#adCode=" + adCode + "#address=" + address + "#errorCode=0#locationType=" + getLocationType();
    }
}
