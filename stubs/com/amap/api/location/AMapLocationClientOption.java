// Stand-in for the AMap location SDK (the phone's position is a device): a client's options; once or
// every interval (the SDK's default 2 s, which the app keeps).
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode { Hight_Accuracy }

    boolean once;
    final long interval = 2000;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) { return this; }
    public AMapLocationClientOption setNeedAddress(boolean need) { return this; }
    public AMapLocationClientOption setOnceLocation(boolean once) { this.once = once; return this; }
}
