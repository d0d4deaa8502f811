// Stand-in for the AMap location SDK (the phone's position is a device): the listener of a location client.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
