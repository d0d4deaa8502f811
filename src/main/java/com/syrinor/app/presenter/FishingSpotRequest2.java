/*
 * Wraps three fishing-spot service calls, each subscribed through
 * RetrofitClient.subscribeWithActivity with the activity inherited from BaseRequest. Every method
 * forwards its arguments unchanged to one service method. It then relays the observer's loadError
 * to callback.onFailed and loadSucessful to callback.onSuccessful, so the callback is the only way
 * results leave this class. No method checks its input or keeps state between calls.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ResultObserver;

import retrofit2.http.Query;

/**
 * @des 钓场http接口库
 */
public class FishingSpotRequest2 extends BaseRequest {
    public FishingSpotRequest2(BaseActivity activity) {
        super(activity);
    }


    /**
     * page, fn and id are forwarded unchanged to reportFishingContent.
     */
    public void loadSpotByType(int page, int fn, String id, RequestContract.ResultCallback callback){
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().reportFishingContent(page,fn,id), new ResultObserver() {
            @Override
            public void loadError(BaseBean baseBean) {
                callback.onFailed(baseBean);
            }

            @Override
            public void loadSucessful(BaseBean baseBean) {
                callback.onSuccessful(baseBean);
            }
        });
    }

    /**
     * Five values go to reportFishing in this order. lat, lng and distance are all strings, so the
     * caller must keep them in that order, since a swap still compiles.
     */
    public void loadSpotByLocation(int pageIndex, int pageSize, String lat, String lng, String distance, RequestContract.ResultCallback callback){
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().reportFishing(pageIndex, pageSize, lat, lng, distance), new ResultObserver() {
            @Override
            public void loadError(BaseBean baseBean) {
                callback.onFailed(baseBean);
            }

            @Override
            public void loadSucessful(BaseBean baseBean) {
                callback.onSuccessful(baseBean);
            }
        });
    }


    public void submitFishingSpot(@Query("fishing_id") int fishingId, @Query("itemtype") int itemType, @Query("lat") String lat, @Query("lng") String lng, @Query("location_address") String locationAddress, @Query("name") String name, @Query("tese") String tese, @Query("address") String address, @Query("fishing_type") int fishingType, @Query("price_type") int priceType, @Query("price") String price, @Query("guize") String guize, @Query("fishs") String fishs, @Query("mianji") String mianji, @Query("diaowei") String diaowei, @Query("shuishen") String shuishen, @Query("shuizhi") String shuizhi, @Query("canying") String canying, @Query("is_huiyu") int isHuiyu, @Query("diaofa") String diaofa, @Query("detail") String detail, @Query("is_admin") int isAdmin, @Query("is_yediao") int isYediao, RequestContract.ResultCallback callback){
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().
                reportFishingDetail(fishingId, itemType, lat, lng, locationAddress, name, tese, address, fishingType, priceType, price, guize, fishs, mianji, diaowei, shuishen, shuizhi, canying, isHuiyu, diaofa, detail, isAdmin, isYediao), new ResultObserver() {
            @Override
            public void loadError(BaseBean baseBean) {
                callback.onFailed(baseBean);
            }

            @Override
            public void loadSucessful(BaseBean baseBean) {
                callback.onSuccessful(baseBean);
            }
        });
    }


}
