package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ResultObserver;

import io.reactivex.Observable;
import retrofit2.http.Query;

public class FishingListRequest extends BaseRequest {
    public FishingListRequest(BaseActivity activity) {
        super(activity);
    }

    /**
     * pageindex goes straight to getFishingScheduleList with no paging arithmetic here, so the caller
     * decides where counting starts. Both outcomes reach the callback as the BaseBean.
     */
    public void loadFishingList(@Query("fishing_id") int fishingId,
                  @Query("pageindex") int pageindex,
                  final RequestContract.ResultCallback callback) {
        Observable<? extends BaseBean> observable = RetrofitClient.getService()
                .getFishingScheduleList(fishingId,pageindex);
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
