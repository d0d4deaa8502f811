// Stand-in for AMap's place server (search SDK; the server can't be had): an area of interest (none are known).
package com.amap.api.services.geocoder;

public class AoiItem {
    private AoiItem() {}

    public String getAoiName() { return ""; }
}
