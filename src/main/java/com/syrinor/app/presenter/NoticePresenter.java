/*
 * Fetches wallet info and coin records. Each method hands a service request and a pass-through
 * ResultObserver<BaseBean> to subscribeWithActivity together with the activity.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ResultObserver;

public class NoticePresenter extends BaseRequest {
    public NoticePresenter(BaseActivity activity) {
        super(activity);
    }

    /**
     * Overrides start with an empty body, so no request runs until one of the load methods is
     * called.
     */
    @Override
    public void start() {

    }

    /**
     * Hits the same getWalletInfo endpoint as FisherPresenter.loadBalance. Here threading and any
     * lifecycle binding are whatever subscribeWithActivity applies, not chosen in this method.
     */
    public void loadHistory(RequestContract.ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().getWalletInfo(), new ResultObserver<BaseBean>() {

            @Override
            public void loadSucessful(BaseBean bean) {
                callback.onSuccessful(bean);
            }

            @Override
            public void loadError(BaseBean bean) {
                callback.onFailed(bean);
            }
        });
    }

    /**
     * quesId is the only input and goes straight to getCoinRecords.
     */
    public void loadCategory(int quesId, RequestContract.ResultCallback callback) {
        // The callback receives the BaseBean as is on both paths; no paging or filtering is added
        // here.
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().getCoinRecords(quesId), new ResultObserver<BaseBean>() {

            @Override
            public void loadSucessful(BaseBean bean) {
                callback.onSuccessful(bean);
            }

            @Override
            public void loadError(BaseBean bean) {
                callback.onFailed(bean);
            }
        });
    }
}
