// Stand-in for AMap's place server (search SDK; the server can't be had): an input tip.
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

public class Tip {
    private final String name, address, district;
    private final LatLonPoint point;

    Tip(String name, LatLonPoint point, String address, String district) {
        this.name = name;
        this.point = point;
        this.address = address;
        this.district = district;
    }

    public String getName() { return name; }
    public LatLonPoint getPoint() { return point; }
    public String getAddress() { return address; }
    public String getDistrict() { return district; }
}
