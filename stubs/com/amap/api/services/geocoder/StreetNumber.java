// Stand-in for AMap's place server (search SDK; the server can't be had): a street address (none known).
package com.amap.api.services.geocoder;

public class StreetNumber {
    public String getStreet() { return ""; }
}
