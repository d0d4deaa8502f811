/*
 * Fetches the basic configuration by overriding BaseRequest.request. It calls getAskCategoryBanner
 * with no arguments through RetrofitClient.subscribeWithActivity, then relays loadError to
 * callback.onFailed and loadSucessful to callback.onSuccessful.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ResultObserver;

/**
 * @des 基础配置库
 */
public class ConfigRequest extends BaseRequest {
    public ConfigRequest(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void request(RequestContract.ResultCallback callback){
        // The observer is a raw ResultObserver, so the BaseBean reaches the raw callback without a
        // type check.
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().getAskCategoryBanner(), new ResultObserver() {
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
