/*
 * Wraps two fishing media requests for one activity. Each method builds a service call, hands it
 * to RetrofitClient.subscribeWithActivity with the activity kept by BaseRequest, and relays the
 * resulting BaseBean to the caller's ResultCallback. No state is kept between calls, so the two
 * methods can run in any order.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ResultObserver;

import retrofit2.http.Query;

public class FishingFileApi extends BaseRequest{


    public FishingFileApi(BaseActivity activity) {
        super(activity);
    }

    public void uploadFishingFile(@Query("fishing_id") int id, @Query("file_type") int type,
                                  @Query("fileurl") String url, RequestContract.ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().editFishingMedia(id, type, url),
                new ResultObserver<BaseBean>() {
                    @Override
                    public void loadSucessful(BaseBean baseEntity) {
                        callback.onSuccessful(baseEntity);
                    }

                    @Override
                    public void loadError(BaseBean baseEntity) {
                        callback.onFailed(baseEntity);
                    }
                });
    }


    /**
     * Sends id and type to deleteFishingMedia in that order and relays the BaseBean it yields.
     */
    public void fetchFishingById(int id, String type, RequestContract.ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().deleteFishingMedia(id, type),
                new ResultObserver<BaseBean>() {
                    @Override
                    public void loadSucessful(BaseBean baseEntity) {
                        callback.onSuccessful(baseEntity);
                    }

                    @Override
                    public void loadError(BaseBean baseEntity) {
                        callback.onFailed(baseEntity);
                    }
                });
    }




}
