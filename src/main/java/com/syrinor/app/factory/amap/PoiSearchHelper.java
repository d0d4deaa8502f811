/*
 * Searches for points of interest within 2000 of a given point and pushes them into
 * SearchLocationActivity's location list. searchPois starts an async search. onPoiSearched turns
 * each item into a LocationBean of longitude, latitude, title and snippet. It then hands the list
 * to the adapter set by bindAdapter, which must be bound before results arrive. The shared
 * instance keeps the Context it was first created with, since later calls never replace it.
 */
package com.syrinor.app.factory.amap;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.syrinor.app.bean.LocationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索周边poi点的功能
 */
public class PoiSearchHelper implements PoiSearch.OnPoiSearchListener {
    private static PoiSearchHelper instance;
    private PoiSearchHelper(Context context) {
        this.context=context;
    }

    public static PoiSearchHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (PoiSearchHelper.class) { // 锁定类对象
                if (instance == null) {
                    instance = new PoiSearchHelper(context);
                }
            }
        }
        return instance;
    }

    private  Context context;
    /**
     * POI搜索结果适配器
     */
    private SearchLocationActivity.LocationAdapter resultAdapter;
    /**
     * poi搜索引擎
     */
    private  PoiSearch poiSearch;

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // The list is updated only when the code is a success and both the result and its query
        // are present; any other outcome leaves the current items shown.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                ArrayList<LocationBean> list = new ArrayList<>();
                List<PoiItem> poiItems = result.getPois();
                // 返回poi搜索结果的相关信息
                for (PoiItem item : poiItems) {
                    LatLonPoint ll = item.getLatLonPoint();
                    double lng = ll.getLongitude();
                    double lat = ll.getLatitude();
                    String title = item.getTitle();
                    String subTitle = item.getSnippet();
                    list.add(new LocationBean(lng, lat, title, subTitle));
                }
                // updateItems replaces the adapter's list and toggles the POI panel, but the
                // ListView only redraws after notifyDataSetChanged.
                resultAdapter.updateItems(list);
                resultAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem item, int rCode) {

    }

    public PoiSearchHelper bindAdapter(SearchLocationActivity.LocationAdapter adapter) {
        this.resultAdapter = adapter;
        return this;
    }

    public void searchPois(String keywords, String city, double lat, double lng) {
        //构造 PoiSearch 对象
        PoiSearch.Query query = new PoiSearch.Query(keywords, "", city);
        // The Query's middle argument is the category, which is left empty. Each call builds a new
        // PoiSearch that replaces the previous one.
        poiSearch = new PoiSearch(context, query);
        //设置周边搜索的中心点以及半径
        PoiSearch.SearchBound bound = new PoiSearch.SearchBound(new LatLonPoint
                (lat, lng),2000);
        // LatLonPoint takes latitude first, which matches this method's lat, lng order; the radius
        // is 2000.
        poiSearch.setBound(bound);
        //设置POI搜索结果的监听器
        poiSearch.setOnPoiSearchListener(this);
        //调用 POI 搜索服务
        poiSearch.searchPOIAsyn();
    }
}
