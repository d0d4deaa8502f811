/*
 * Sends two single-id requests, removeFishingFavorite and addFishingFavorite, through
 * subscribeWithActivity with the activity kept by BaseRequest. Each BaseBean reply goes to a
 * RequestContract.ResultCallback.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ResultObserver;

public class CommentPresenter extends BaseRequest {
    public CommentPresenter(BaseActivity activity) {
        super(activity);
    }

    /**
     * Sends id to removeFishingFavorite and forwards the BaseBean reply unchanged to onFailed or
     * onSuccessful. The id is not checked, so 0 or negative values are sent as they are.
     */
    public void loadReplies(int id, RequestContract.ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().removeFishingFavorite(id),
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

    /**
     * Sends id to addFishingFavorite. The reply is handled the same way as in loadReplies, so the
     * two methods differ only in the service call.
     */
    public void loadDetail(int id, RequestContract.ResultCallback callback) {

        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().addFishingFavorite(id),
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
