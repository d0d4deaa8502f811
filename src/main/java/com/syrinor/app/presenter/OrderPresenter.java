/*
 * Sends three requests: binding a third party, saving a coin log entry and a withdrawal carrying
 * title, content and score. Each calls the service, subscribes on an IO thread with results
 * observed on the main thread, and relays the bean to the callback on both paths. None of the
 * three binds to the activity lifecycle, even though the constructor receives the activity.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ResultObserver;

public class OrderPresenter extends BaseRequest {
    public OrderPresenter(BaseActivity activity) {
        super(activity);
    }

    /**
     * orderId, shopId and guider all go to bindThirdParty as Strings in this order, so swapping
     * them compiles and sends wrong values.
     */
    public void submitLogin(String orderId, String shopId, String guider, RequestContract.ResultCallback callback) {
        // The request runs on an IO thread and the observer methods on the main thread, so
        // callbacks may update views directly.
        RetrofitClient.getService().bindThirdParty(orderId, shopId, guider)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<BaseBean>() {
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
     * type, orderId and commentsId are passed unchanged to saveCoinLog; nothing here validates the
     * type or the ids.
     */
    public void submitRecord(int type, String orderId, int commentsId, RequestContract.ResultCallback callback) {
        RetrofitClient.getService().saveCoinLog(type, orderId, commentsId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<BaseBean>() {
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
     * shopId, orderId, title, content and score go to withdrawCoin in this order. score is not
     * clamped to any range here.
     */
    public void submitReview(int shopId, String orderId, String title, String content, int score, RequestContract.ResultCallback callback) {
        RetrofitClient.getService().withdrawCoin(shopId, orderId, title, content, score)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<BaseBean>() {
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
