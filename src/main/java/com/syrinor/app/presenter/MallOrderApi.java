/*
 * Fetches the mall order list filtered by an order status through RetrofitClient's
 * subscribeWithActivity, using the activity held by BaseRequest, and relays the result to the
 * callback.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ResultObserver;

/**
 * 订单API
 */
public class MallOrderApi extends BaseRequest{


    public MallOrderApi(BaseActivity activity) {
        super(activity);
    }

    /**
     * 获取商城订单列表
     * @param orderStatus
     * @param callback
     */
    public void fetchMallOrder(int orderStatus, final RequestContract.ResultCallback callback) {
        // orderStatus is sent through the service's getFootprintList with no range check, and the
        // result is passed on as a raw BaseBean.
        RetrofitClient
                .getInstance()
                .subscribeWithActivity(activity, RetrofitClient.getService()
                        .getFootprintList(orderStatus), new ResultObserver() {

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
