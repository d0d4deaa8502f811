package com.syrinor.app.factory.amap;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * Builds AMap location clients for a single high-accuracy fix with address; the caller starts it.
 */
public class LocationClientFactory {
    public static AMapLocationClient createLocationClient(Context context, AMapLocationListener listener) {
        AMapLocationClient client = new AMapLocationClient(context.getApplicationContext());
        client.setLocationOption(new AMapLocationClientOption()
                .setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
                .setNeedAddress(true)
                .setOnceLocation(true));
        client.setLocationListener(listener);
        return client;
    }
}
