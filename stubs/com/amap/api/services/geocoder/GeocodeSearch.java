// Stand-in for AMap's place server (search SDK; the server can't be had): reverse geocoding gives the
// address of the nearest place of the backend stand-in's data (stub.places.Places), geocoding the
// places whose name or address holds the words; answers through the listener on the main thread.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

import stub.places.Places;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);
        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {}

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) { this.listener = listener; }

    public RegeocodeAddress getFromLocation(RegeocodeQuery query) throws AMapException { return address(query); }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        main.post(() -> {
            RegeocodeResult result = new RegeocodeResult(address(query));
            if (listener != null) listener.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
        });
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        main.post(() -> {
            List<GeocodeAddress> found = new ArrayList<>();
            for (Places.Place p : Places.find(query.name, query.city)) found.add(new GeocodeAddress(new LatLonPoint(p.lat, p.lng)));
            if (listener != null) listener.onGeocodeSearched(new GeocodeResult(found), AMapException.CODE_AMAP_SUCCESS);
        });
    }

    private static RegeocodeAddress address(RegeocodeQuery query) {
        return new RegeocodeAddress(Places.nearest(query.point.getLatitude(), query.point.getLongitude()));
    }
}
