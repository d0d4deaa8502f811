/*
 * Sends a joinFishing request for a fishing id and info type through subscribeWithActivity and
 * forwards the BaseBean result to a callback.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ResultObserver;

import io.reactivex.Observable;
import retrofit2.http.Query;

public class FishingInfoRequest extends BaseRequest {
    /**
     * BaseRequest stores this activity, and loadFishingInfo's subscription uses it.
     */
    public FishingInfoRequest(BaseActivity activity) {
        super(activity);
    }

    /**
     * fishingId and infotype go straight to joinFishing, and neither value is checked here.
     * Success and error both hand the BaseBean to the callback.
     */
    public void loadFishingInfo(@Query("fishing_id") int fishingId,
                                @Query("infotype") int infotype,
                                final RequestContract.ResultCallback callback
    ) {

        Observable<BaseBean> observable = RetrofitClient.getService()
                .joinFishing(fishingId,infotype);
        // subscribeWithActivity is given the activity captured at construction, and the class
        // keeps no other state.
        RetrofitClient.getInstance().subscribeWithActivity(activity, observable, new ResultObserver() {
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
