/*
 * Turns coordinates into address text, and address text into coordinates, through one AMap
 * GeocodeSearch that has this object as its listener. The async methods store the caller's
 * callback in a field and start the search. The matching on...Searched method later passes the
 * result to that stored callback. There is one callback field per direction, so each result goes
 * to whichever callback was stored last for that direction. regeocodeSync bypasses the listener
 * and blocks until it has the result. Empty or null input is answered at once, with an empty
 * string for addresses and null for points.
 */
package com.syrinor.app.factory.amap;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

/**
 * 地理编码与逆编码
 */
public class GeocodeHelper implements GeocodeSearch.OnGeocodeSearchListener {
    private GeocodeSearch geocodeSearch;
    private AddressCallback addressCallback;
    /**
     * There is one shared instance, built with the application context of the first Context
     * passed. Later contexts are ignored.
     */
    private static GeocodeHelper instance;
    private PointCallback pointCallback;

    private GeocodeHelper(Context activity) {
        geocodeSearch = new GeocodeSearch(activity);
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    public static GeocodeHelper getInstance(Context activity) {
        if (instance == null) {
            instance = new GeocodeHelper(activity.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        // A missing or empty address list yields null; otherwise the coordinates of the first
        // match are sent.
        if (geocodeResult == null ||
                geocodeResult.getGeocodeAddressList() == null ||
                geocodeResult.getGeocodeAddressList().size() <= 0) {
            pointCallback.onPointResult(null);
            return;
        }
        GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
        pointCallback.onPointResult(new GeoPoint(address.getLatLonPoint()));
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // 1000 is the success code here; any other code, or a missing address, yields an empty
        // string.
        if (rCode != 1000 || regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
            addressCallback.onAddressResult("");
            return;
        }
        RegeocodeAddress address = regeocodeResult.getRegeocodeAddress();
        // The parts are joined with no separators: city, district, township and street name, then
        // the first area-of-interest name when that list is not empty.
        String stt = address.getCity();
        stt += address.getDistrict();
        stt += address.getTownship();
        stt += address.getStreetNumber().getStreet();
        if (address.getAois().size() > 0) {
            stt += address.getAois().get(0).getAoiName();
        }
        addressCallback.onAddressResult(stt);
    }

    /**
     * The text is parsed as "longitude,latitude" by GeoPoint, so malformed non-empty text throws
     * before any search starts.
     */
    public void regeocodeByString(String ll, AddressCallback callback) {
        if (TextUtils.isEmpty(ll)) {
            callback.onAddressResult("");
            return;
        }
        GeoPoint point = new GeoPoint(ll);
        regeocodeAsync(point, callback);
    }

    public void regeocodeAsync(GeoPoint ll, AddressCallback cb) {
        if (ll == null) {
            cb.onAddressResult("");
            return;
        }
        // The callback is stored before the query is sent so that onRegeocodeSearched can reach
        // it; a later call replaces it.
        this.addressCallback = cb;
        LatLonPoint llm = new LatLonPoint(ll.getLatitude(), ll.getLongitude());
        // Searches within a 200 meter range of the point, using AMap's own coordinate system.
        RegeocodeQuery query = new RegeocodeQuery(llm, 200, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }

    public String regeocodeSync(GeoPoint ll) {
        if (ll == null) {
            return "";
        }

        this.addressCallback = this.addressCallback;
        LatLonPoint llm = new LatLonPoint(ll.getLatitude(), ll.getLongitude());
        RegeocodeQuery query = new RegeocodeQuery(llm, 200, GeocodeSearch.AMAP);
        try {
            // This call blocks. A failure is printed and reported as an empty string. On success
            // it returns the formatted full address, not the pieced-together text of the async
            // path.
            RegeocodeAddress regeocodeAddress = geocodeSearch.getFromLocation(query);
            return regeocodeAddress.getFormatAddress();
        } catch (AMapException e) {
            e.printStackTrace();
            return "";
        }
    }

    public void geocodeAsync(String city, String creationAddress, PointCallback callback) {
        if (TextUtils.isEmpty(city)||TextUtils.isEmpty(creationAddress)){
            callback.onPointResult(null);
            return;
        }
        this.pointCallback = callback;
        // The address text comes first and the city second; the city scopes the match.
        GeocodeQuery query = new GeocodeQuery(creationAddress, city);
        geocodeSearch.getFromLocationNameAsyn(query);
    }


    public interface AddressCallback {
        void onAddressResult(String address);
    }

    public interface PointCallback {
        void onPointResult(GeoPoint address);
    }
}
