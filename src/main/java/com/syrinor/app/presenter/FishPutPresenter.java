/*
 * Builds requests for the Fangyu lists and for fishing activities: listing them, adding one, and
 * reading one share detail. Each method calls one service method and passes the reply to a
 * RequestContract.ResultCallback through subscribeWithActivity with the activity kept by
 * BaseRequest. publishFish is the only method that delegates; it fills in defaults and calls
 * loadFishList. The retrofit2 @Field and @Query annotations sit on parameters of a plain class
 * method, which Retrofit does not read, so only the positional arguments passed to the service
 * methods decide what is sent.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ActivityInfo2;
import com.syrinor.app.entity.BaseEntity;
import com.syrinor.app.entity.FishPutDShareBean;
import com.syrinor.app.entity.ResultObserver;

import retrofit2.http.Field;
import retrofit2.http.Query;

public class FishPutPresenter extends BaseRequest {
    public FishPutPresenter(BaseActivity activity) {
        super(activity);
    }

    /**
     * 钓鱼放流列表，排序为 0，不限县城
     *
     * @param cityId     城市id
     * @param longtitude 经度
     * @param latitude   纬度
     * @param key        关键字
     * @param pageIndex  页码
     */
    public void publishFish(String cityId, String longtitude, String latitude, String key, int pageIndex, RequestContract.ResultCallback callback) {
        // Trace: publishFish("5", "113.2", "23.1", "bait", 2, cb) becomes loadFishList(0, "5", "",
        // "113.2", "23.1", "bait", 2, cb), which then sends getFangyuList(0, "5", "", "113.2",
        // "23.1", "bait", 10, 2).
        loadFishList(0, cityId, "", longtitude, latitude, key, pageIndex, callback);
    }

    /**
     * Seven values go to addFishingActivity in the declared order, and fymDate is the parameter
     * annotated fy_date. String values such as price and video are sent as given, with no parsing
     * or encoding here, and the reply is a raw BaseEntity.
     */
    public void submitFishing(@Field("fishing_id") int fishing_id,
                              @Field("act_type") int act_type,
                              @Field("title") String title,
                              @Field("detail") String detail, @Field("fy_date") String fymDate, @Field("price") String price,
                              @Field("video") String video,
                              RequestContract.ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().addFishingActivity(fishing_id, act_type, title, detail, fymDate, price, video),
                new ResultObserver<BaseEntity>() {
                    @Override
                    public void loadError(BaseEntity models) {
                        callback.onFailed(models);
                    }

                    @Override
                    public void loadSucessful(BaseEntity models) {
                        callback.onSuccessful(models);
                    }
                });
    }

    /**
     * act_type comes first and fishing_id second, matching getFishingActivities. Both are ints, so
     * swapping them still compiles and sends the wrong values.
     */
    public void loadFishRecords(@Query("act_type") int act_type, @Query("fishing_id") int fishing_id,
                                @Query("pageindex") int pageIndex, RequestContract.ResultCallback callback) {

        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getFishingActivities(act_type, fishing_id, pageIndex),
                new ResultObserver<BaseBean<ActivityInfo2>>() {
                    @Override
                    public void loadError(BaseBean<ActivityInfo2> models) {
                        callback.onFailed(models);
                    }

                    @Override
                    public void loadSucessful(BaseBean<ActivityInfo2> models) {
                        callback.onSuccessful(models);
                    }
                });
    }

    /**
     * Passes type, cityId and pageSize to getFangyuListSimple in that order. Unlike loadFishList,
     * it sends no page index, key or location, and the raw observer delivers a plain BaseBean.
     */
    public void loadFishByCity(@Query("orderby") int type, @Query("cityid") String cityId,
                               @Query("ps") int pageSize, RequestContract.ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getFangyuListSimple(type,cityId,pageSize),
                new ResultObserver() {
                    @Override
                    public void loadError(BaseBean models) {
                        callback.onFailed(models);
                    }

                    @Override
                    public void loadSucessful(BaseBean models) {
                        callback.onSuccessful(models);
                    }
                });
    }

    /**
     * 钓鱼放流列表
     *
     * @param orderBy    排序
     * @param cityid     城市id
     * @param countyid   县城id
     * @param longtitude 经度
     * @param latitude   纬度
     * @param key        关键字
     * @param pageIndex  页码
     * @param callback   回调
     */
    public void loadFishList(@Query("orderby") int orderBy, @Query("cityid") String cityid,
                             @Query("countyid") String countyid, @Query("lng") String longtitude,
                             @Query("lat") String latitude, @Query("key") String key,
                             @Query("pageindex") int pageIndex,
                             RequestContract.ResultCallback callback) {
        // The constant 10 is placed between key and pageIndex on every call, and callers cannot
        // change it through this method. For example, pageIndex 3 with key "k" sends …, "k", 10,
        // 3.
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getFangyuList(orderBy, cityid, countyid, longtitude, latitude, key, 10, pageIndex),
                new ResultObserver() {
                    @Override
                    public void loadError(BaseBean models) {
                        callback.onFailed(models);
                    }

                    @Override
                    public void loadSucessful(BaseBean models) {
                        callback.onSuccessful(models);
                    }
                });
    }

    public void loadShareDetail(int entityId, RequestContract.ResultCallback callback) {

        // entityId goes to getFishingActivityDetail, and both hooks receive a FishPutDShareBean.
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getFishingActivityDetail(entityId),
                new ResultObserver<FishPutDShareBean>() {
                    @Override
                    public void loadError(FishPutDShareBean models) {
                        callback.onFailed(models);
                    }

                    @Override
                    public void loadSucessful(FishPutDShareBean models) {
                        callback.onSuccessful(models);
                    }
                });
    }
}
