/*
 * Fetches the account's profile and account info from the Retrofit service and reports them to a
 * RequestContract.ResultCallback. Each method builds the request and wraps the callback in a
 * ResultObserver that unwraps one field of the response bean. It then subscribes with the request
 * on an IO thread and results on the main thread. The stream is tied to the activity's DESTROY
 * event, so both calls stop with the screen.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.BaseEntity;
import com.syrinor.app.entity.ResultObserver;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class AccountPresenter extends BaseRequest {


    public AccountPresenter(BaseActivity activity) {
        super(activity);
    }

    /**
     * On success only bean.info reaches the callback, not the whole bean. Any error reports null,
     * so the caller never sees the error bean.
     */
    public void loadProfile(String token, RequestContract.ResultCallback callback) {
        io.reactivex.Observable observable = RetrofitClient.getService().getProfile(token);
        ResultObserver<BaseEntity> observer =
                new ResultObserver<BaseEntity>() {

                    @Override
                    public void loadSucessful(BaseEntity bean) {
                        callback.onSuccessful(bean.info);
                    }

                    @Override
                    public void loadError(BaseEntity bean) {
                        callback.onFailed(null);
                    }
                };


        // bindUntilEvent(DESTROY) ends the stream when the activity is destroyed, so neither
        // observer method runs against a destroyed activity.
        observable.compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(observer);
    }

    /**
     * Same flow as loadProfile against getAccountInfo, but it forwards bean.body instead of
     * bean.info.
     */
    public void loadInfo(String token, RequestContract.ResultCallback callback) {
        io.reactivex.Observable observable = RetrofitClient.getService().getAccountInfo(token);
        ResultObserver<BaseEntity> observer =
                new ResultObserver<BaseEntity>() {

                    @Override
                    public void loadSucessful(BaseEntity bean) {
                        callback.onSuccessful(bean.body);
                    }

                    @Override
                    public void loadError(BaseEntity bean) {
                        callback.onFailed(null);
                    }
                };


        observable.compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(observer);
    }
}
