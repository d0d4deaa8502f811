/*
 * Sends two paired requests keyed by id, uid and fav_type and forwards each BaseBean to a
 * RequestContract.ResultCallback. Both are subscribed through subscribeWithActivity with the
 * activity kept by BaseRequest.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ResultObserver;

import io.reactivex.Observable;

public class LikeRequest extends BaseRequest {
    public LikeRequest(BaseActivity activity) {
        super(activity);
    }

    /**
     * id, uid and fav_type go to getYujuComments in that order, with no local check.
     */
    public void likeItem(int id,int uid,int fav_type,
                               final RequestContract.ResultCallback callback) {
        // The wildcard type lets the service return any BaseBean subtype while the raw
        // ResultObserver still sees a plain BaseBean.
        Observable<? extends BaseBean> observable =
                RetrofitClient.getService().getYujuComments(id,uid,fav_type);
        RetrofitClient.getInstance().subscribeWithActivity(activity, observable, new ResultObserver() {
            @Override
            public void loadError(BaseBean baseBean) {
                // The failure BaseBean goes straight to the callback, and nothing is retried.
                callback.onFailed(baseBean);

            }

            @Override
            public void loadSucessful(BaseBean baseBean) {

                        callback.onSuccessful(baseBean);

            }
        });

    }
    /**
     * Mirror of likeItem using getFishingComments; both outcomes forward the BaseBean.
     */
    public void unlikeItem(int id,int uid,int fav_type,
                                 final RequestContract.ResultCallback callback) {
        Observable<? extends BaseBean> observable =
                RetrofitClient.getService().getFishingComments(id,uid,fav_type);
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
