/*
 * Fetches a value by string code through getInitValue, sent through subscribeWithActivity with the
 * activity held by BaseRequest.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.BaseEntity;

public class EntityApi extends BaseRequest{
    public EntityApi(BaseActivity activity) {
        super(activity);
    }

    public void loadEntity(final String code,final RequestContract.ResultCallback  callback) {

        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getInitValue(code),
                new com.syrinor.app.entity.ResultObserver<BaseEntity>() {
                    @Override
                    public void loadSucessful(BaseEntity entity) {
                        callback.onSuccessful(entity);
                    }

                    @Override
                    public void loadError(BaseEntity entity) {
                        callback.onFailed(entity);
                    } });
    }
}
