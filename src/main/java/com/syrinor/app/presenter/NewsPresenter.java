/*
 * Sends addYujuFavorite and removeYujuFavorite requests, one id each, through
 * subscribeWithActivity with the activity kept by BaseRequest, and passes the BaseBean reply to a
 * RequestContract.ResultCallback.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ResultObserver;

public class NewsPresenter extends BaseRequest {
    public NewsPresenter(BaseActivity activity) {
        super(activity);
    }

    /**
     * channelId is the value sent to addYujuFavorite. The reply goes unchanged to onFailed or
     * onSuccessful.
     */
    public void loadNewsList(int channelId, RequestContract.ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().addYujuFavorite(channelId),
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
     * id is sent to removeYujuFavorite. Apart from that call, this method matches loadNewsList, so
     * a change to how replies are passed on must be made in both.
     */
    public void loadNewsDetail(int id, RequestContract.ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().removeYujuFavorite(id),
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
