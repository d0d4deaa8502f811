/*
 * Two calls that each take an int id and a string key and send them unchanged to one service
 * method, editYujuMedia or deleteYujuMedia. They subscribe through
 * RetrofitClient.subscribeWithActivity with the inherited activity, and relay loadError to
 * callback.onFailed and loadSucessful to callback.onSuccessful.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ResultObserver;

/**
 * @des 基础http接口库
 */
public class IdKeyRequest extends BaseRequest {
    public IdKeyRequest(BaseActivity activity) {
        super(activity);
    }

    /**
     * Same flow as loadByIdAndKey except the service call is editYujuMedia. The id and key are
     * forwarded unchanged.
     */
    public void loadByIdAndName(int id, String key, RequestContract.ResultCallback callback){
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().editYujuMedia(id, key), new ResultObserver() {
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

    /**
     * Passes id and key to deleteYujuMedia in that order. The raw ResultObserver hands the
     * BaseBean to the raw callback without a type check, so the caller must cast it.
     */
    public void loadByIdAndKey(int id, String key, RequestContract.ResultCallback callback){
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().deleteYujuMedia(id, key), new ResultObserver() {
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
