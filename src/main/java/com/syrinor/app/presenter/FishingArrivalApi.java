/*
 * Sends one fishing-arrival record through the service's addFishingSchedule, subscribed with the
 * activity via RetrofitClient's subscribeWithActivity, and relays the outcome to the callback.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ResultObserver;

import retrofit2.http.Query;

/**
 * 签到
 */
public class FishingArrivalApi extends BaseRequest{


    public FishingArrivalApi(BaseActivity activity) {
        super(activity);
    }


    public void submitFishingArrival(@Query("fishing_id") int fishingId,
                                     @Query("number") int number,
                                     @Query("detail") String detail,
                                     @Query("arrival_time") String arrivalTime,
                                     final RequestContract.ResultCallback callback) {

        // Values reach the request only through this positional call, where arrivalTime comes
        // before detail even though the method takes detail first. Reordering either side swaps
        // the two strings.
        RetrofitClient
                .getInstance()
                .subscribeWithActivity(activity, RetrofitClient.getService()
                                .addFishingSchedule(fishingId,number,arrivalTime,detail),
                        new ResultObserver() {

                            @Override
                            public void loadSucessful(BaseBean result) {
                                callback.onSuccessful(result);
                            }

                            @Override
                            public void loadError(BaseBean result) {
                                callback.onFailed(result);
                            }

                        });

    }
}
