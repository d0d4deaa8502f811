/*
 * Sends one editYujuField request built from six values and passes the BaseBean reply to a
 * RequestContract.ResultCallback, using the activity kept by BaseRequest.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ResultObserver;

import retrofit2.http.Query;

public class FishingSpotPresenter extends BaseRequest {
    public FishingSpotPresenter(BaseActivity activity) {
        super(activity);
    }

    public void submitSpotEdit(@Query("yujudian_id") int id, @Query("edittype") String type,
                               @Query("location_address") String address, @Query("lat") String lat, @Query("lng") String lng,
                               @Query("editvalue") String content, RequestContract.ResultCallback callback) {

        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().editYujuField(id, type, address, lat, lng, content),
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
}
