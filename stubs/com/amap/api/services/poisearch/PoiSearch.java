// Stand-in for AMap's place server (search SDK; the server can't be had): a POI search (words, city,
// around a point) answered from the places of the backend stand-in's data (stub.places.Places), paged,
// through the listener on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

import stub.places.Places;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);
        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /** Words and city; the category is not kept (places have no types). Pages count from 1. */
    public static class Query {
        final String words, city;
        int pageNum = 1, pageSize = 20;
        boolean distanceSort = true;

        public Query(String query, String ctgr, String city) {
            words = query;
            this.city = city;
        }

        public void setDistanceSort(boolean sort) { distanceSort = sort; }
        public void setPageNum(int num) { pageNum = Math.max(num, 1); }
        public void setPageSize(int size) { pageSize = size; }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            radius = radiusInMeters;
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) { this.query = query; }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) { this.listener = listener; }
    public void setQuery(Query query) { this.query = query; }
    public void setBound(SearchBound bound) { this.bound = bound; }

    public void searchPOIAsyn() {
        Query q = query;
        SearchBound b = bound;
        main.post(() -> {
            List<Places.Place> found = Places.find(q.words, q.city);
            if (b != null) {
                double lat = b.center.getLatitude(), lng = b.center.getLongitude();
                found.removeIf(p -> Places.distance(lat, lng, p.lat, p.lng) > b.radius);
                if (q.distanceSort) Places.sortByDistance(found, lat, lng);
            }
            ArrayList<PoiItem> page = new ArrayList<>();
            for (int i = (q.pageNum - 1) * q.pageSize; i < found.size() && page.size() < q.pageSize; i++) {
                Places.Place p = found.get(i);
                PoiItem item = new PoiItem("", new LatLonPoint(p.lat, p.lng), p.name, p.address);
                item.setAdCode(p.adcode);
                page.add(item);
            }
            if (listener != null) listener.onPoiSearched(new PoiResult(q, page, (found.size() + q.pageSize - 1) / q.pageSize), AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
