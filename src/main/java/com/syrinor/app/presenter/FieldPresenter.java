/*
 * Loads a fishing field's detail with getFishingDetail and sends a checkinFishing request. Both go
 * through subscribeWithActivity with the activity kept by BaseRequest, and the replies pass
 * unchanged to the caller's RequestContract.ResultCallback.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.FishFieldDetailBean;
import com.syrinor.app.entity.ResultObserver;

public class FieldPresenter extends BaseRequest {
    public FieldPresenter(BaseActivity activity) {
        super(activity);
    }

    /**
     * id goes to getFishingDetail as given. The observer is typed to FishFieldDetailBean, so
     * onFailed and onSuccessful both receive that type rather than a plain BaseBean.
     */
    public void loadFieldDetail(int id, RequestContract.ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getFishingDetail(id),
                new ResultObserver<FishFieldDetailBean>() {
                    @Override
                    public void loadError(FishFieldDetailBean models) {
                        callback.onFailed(models);
                    }

                    @Override
                    public void loadSucessful(FishFieldDetailBean models) {
                        callback.onSuccessful(models);
                    }
                });
    }

    /**
     * id, countyId and cityId reach checkinFishing by position, so this order must match that
     * call. The observer is untyped, so results arrive as BaseBean.
     */
    public void loadNearby(int id, String countyId, String cityId, RequestContract.ResultCallback callback) {
        // countyId and cityId are Strings here, not ints as in the award calls, and they are
        // passed on without conversion or encoding.
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().checkinFishing(id, countyId, cityId),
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
