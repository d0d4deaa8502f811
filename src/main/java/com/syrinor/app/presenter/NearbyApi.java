/*
 * Requests a paged list filtered by distance, longitude, latitude and city id through getYujuList,
 * sent through subscribeWithActivity with the BaseRequest activity. loadNearby fills in key and
 * page size and defers to loadNearbyByKey, which makes the only service call.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;

import retrofit2.http.Query;

public class NearbyApi extends BaseRequest {

    public NearbyApi(BaseActivity activity) {
        super(activity);
    }

    public void loadNearby(@Query("distance") String distance, @Query("lng") String lng,
                           @Query("lat") String lat, @Query("cityid") String cityid, @Query("pageindex") int pageIndex,
                           final RequestContract.ResultCallback callback){

        // key becomes an empty string and pageSize becomes 10, and the rest pass through in order.
        // So loadNearby(d, lng, lat, c, 2, cb) calls loadNearbyByKey(d, lng, lat, c, "", 10, 2,
        // cb).
        loadNearbyByKey(distance,lng,lat,cityid,"",10,pageIndex,callback);

    }

    public void loadNearbyByKey(@Query("distance") String distance, @Query("lng") String lng, @Query("lat") String lat,
                                @Query("cityid") String cityid, @Query("key") String key, int pageSize, @Query("pageindex") int pageIndex, final RequestContract.ResultCallback callback) {

        // lng and lat stay strings; nothing here parses or checks them before getYujuList receives
        // all seven values in declaration order.
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getYujuList(distance,lng, lat, cityid,key, pageSize,pageIndex),
                new com.syrinor.app.entity.ResultObserver() {
                    @Override
                    public void loadSucessful(com.syrinor.app.bean.BaseBean entity) {
                        callback.onSuccessful(entity);
                    }

                    @Override
                    public void loadError(com.syrinor.app.bean.BaseBean entity) {

                        callback.onFailed(entity);
                    } });
    }

}
