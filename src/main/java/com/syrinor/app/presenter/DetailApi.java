/*
 * Loads one item by integer id through getUserTaskItem and sends it through subscribeWithActivity
 * with the activity from BaseRequest. The BaseBean result goes to callback.onSuccessful or
 * callback.onFailed.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;

public class DetailApi extends BaseRequest {
    public DetailApi(BaseActivity activity) {
        super(activity);
    }

    /**
     * id goes to getUserTaskItem unchanged, with no range or zero check here.
     */
    public void loadDetail(final int id,final RequestContract.ResultCallback  callback) {

        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getUserTaskItem(id),
                new com.syrinor.app.entity.ResultObserver() {
                    @Override
                    public void loadSucessful(com.syrinor.app.bean.BaseBean entity) {
                        callback.onSuccessful(entity);
                    }

                    @Override
                    public void loadError(com.syrinor.app.bean.BaseBean entity) {
                        callback.onFailed(entity);
                    } });
    }
}
