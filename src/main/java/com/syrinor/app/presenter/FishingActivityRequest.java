package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ResultObserver;

import io.reactivex.Observable;
import retrofit2.http.Query;

/**
 * Create, edit and remove calls for activities under a fishing_id, the counterpart of
 * ActivityRequest. Each one forwards the BaseBean from either outcome to the callback.
 */
public class FishingActivityRequest extends BaseRequest {
    public FishingActivityRequest(BaseActivity activity) {
        super(activity);
    }

    public void submitFishingActivity(@Query("fishing_id") int fishing_id,
                                      @Query("act_type") int act_type,
                                      @Query("title") String title,
                                      @Query("detail") String detail,
                                      final RequestContract.ResultCallback callback) {
        Observable<BaseBean> observable = RetrofitClient.getService()
                .addFishingActivityBrief(fishing_id, act_type, title, detail);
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

    public void updateFishingActivity(@Query("fishing_id") int fishing_id,
                                      @Query("activities_id") int activities_id,
                                      @Query("act_type") int act_type,
                                      @Query("title") String title,
                                      @Query("detail") String detail,
                                      final RequestContract.ResultCallback callback) {
        Observable<BaseBean> observable = RetrofitClient.getService()
                .editFishingActivity(fishing_id, activities_id, act_type, title, detail);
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

    public void removeFishingActivity(@Query("fishing_id") int fishing_id,
                                      @Query("activities_id") int activities_id,
                                      final RequestContract.ResultCallback callback) {
        Observable<BaseBean> observable = RetrofitClient.getService()
                .deleteFishingActivity(fishing_id, activities_id);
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
