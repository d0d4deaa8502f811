/*
 * Fetches the coupon list for an activity by handing the service's getUserBanners request, the
 * activity and an observer to RetrofitClient's subscribeWithActivity, then relays the observer's
 * outcome to the caller's callback.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ResultObserver;

/**
 * 优惠券API
 */
public class CouponApi extends BaseRequest{


    public CouponApi(BaseActivity activity) {
        super(activity);
    }

    /**
     * The result object reaches onSuccessful or onFailed exactly as received, and nothing here
     * inspects or changes it.
     */
    public void fetchCouponList(final RequestContract.ResultCallback callback) {
        RetrofitClient
                .getInstance()
                .subscribeWithActivity(activity, RetrofitClient.getService()
                        .getUserBanners(), new ResultObserver() {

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
