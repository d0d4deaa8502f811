/*
 * Loads a paged shop list by nav_type and forwards the BaseBean to a callback through
 * subscribeWithActivity.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ResultObserver;

import io.reactivex.Observable;

public class StatisticsRequest extends BaseRequest {
    public StatisticsRequest(BaseActivity activity) {
        super(activity);
    }

    /**
     * nav_type, page and limit go to getShopListByShop in that order, unchecked. Both outcomes pass
     * the BaseBean to the callback.
     */
    public void loadStatistics(int nav_type, int page, final int limit,
                               final RequestContract.ResultCallback callback) {
        // The raw Observable type lets the result pass to subscribeWithActivity and the raw
        // ResultObserver without a declared payload type, so the callback receives a plain
        // BaseBean.
        Observable observable = RetrofitClient.getService()
                .getShopListByShop(nav_type,page,limit);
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
