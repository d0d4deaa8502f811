/*
 * Groups requests for a user: adding or removing a friend, user detail, wallet info, a new-user
 * flag and a paged new-user record. Each wraps the caller's callback in a ResultObserver that
 * forwards the bean on both paths. loadAnswer and loadBalance subscribe themselves on an IO thread
 * with main-thread delivery and an RxLifecycle binding. The other three hand their request to
 * subscribeWithActivity.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.contract.DynamicContract;
import com.syrinor.app.entity.FisherDetailBean;
import com.syrinor.app.entity.ResultObserver;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class FisherPresenter extends BaseRequest implements DynamicContract.Presenter {
    public FisherPresenter(BaseActivity activity) {
        super(activity);
    }


    /**
     * isArrive picks the endpoint: true calls addFriend and false calls deleteFriend, both with
     * orderId. The rest of the flow is shared, so either result reaches the same callback.
     */
    public void loadAnswer(String orderId, boolean isArrive, RequestContract.ResultCallback<BaseBean> callback) {
        io.reactivex.Observable observable;
        if (isArrive) {
            observable = RetrofitClient.getService().addFriend(orderId);
        } else {
            observable = RetrofitClient.getService().deleteFriend(orderId);
        }

        ResultObserver<BaseBean> observer = new ResultObserver<BaseBean>() {
            @Override
            public void loadSucessful(BaseBean bean) {
                callback.onSuccessful(bean);
            }

            @Override
            public void loadError(BaseBean bean) {
                callback.onFailed(bean);
            }
        };
        // bindToLifecycle ends the stream at the event opposite to the one current at
        // subscription, for example onPause if subscribed in onResume. A call made in onResume is
        // therefore cut off sooner than one made in onCreate.
        observable.compose(activity.bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(observer);
    }

    /**
     * Required by DynamicContract.Presenter. Its empty body means starting the presenter triggers
     * no request.
     */
    @Override
    public void start() {

    }

    /**
     * Typed as FisherDetailBean end to end, so the callback receives the detail without a cast.
     */
    public void loadFisherDetail(String fisherId, RequestContract.ResultCallback<FisherDetailBean> callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getUserDetail(fisherId), new ResultObserver<FisherDetailBean>() {
                    @Override
                    public void loadSucessful(FisherDetailBean dynamicDetailBean) {
                        callback.onSuccessful(dynamicDetailBean);
                    }

                    @Override
                    public void loadError(FisherDetailBean dynamicDetailBean) {
                        callback.onFailed(dynamicDetailBean);
                    }
                });
    }

    /**
     * 余额动向
     *
     * @param responseCallback
     */
    public void loadBalance(RequestContract.ResultCallback<BaseBean> responseCallback) {
        io.reactivex.Observable observable = RetrofitClient.getService().getWalletInfo();

        ResultObserver<BaseBean> observer = new ResultObserver<BaseBean>() {
            @Override
            public void loadSucessful(BaseBean bean) {
                responseCallback.onSuccessful(bean);

            }

            @Override
            public void loadError(BaseBean bean) {

                // The error bean is passed on, as in the other methods here.
                responseCallback.onFailed(bean);
            }
        };
        // Bound to DESTROY rather than bindToLifecycle as in loadAnswer, so this request outlives
        // pause and stop and ends only when the activity is destroyed.
        observable.compose(activity.bindUntilEvent(ActivityEvent.DESTROY))//设置生命周期
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(observer);
    }

    /**
     * userId goes to getNewUsers unchanged. The raw ResultObserver and raw callback carry the bean
     * without a type argument.
     */
    public void loadFlag(int userId, RequestContract.ResultCallback responseCallback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().getNewUsers(userId),
                new ResultObserver() {
                    @Override
                    public void loadSucessful(BaseBean bean) {
                        responseCallback.onSuccessful(bean);
                    }

                    @Override
                    public void loadError(BaseBean bean) {
                        responseCallback.onFailed(bean);
                    }
                });
    }

    /**
     * The first argument to getNewUserList is fixed at 1 and only start varies between calls.
     */
    public void loadRecord(int start, RequestContract.ResultCallback responseCallback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().getNewUserList(1, start),
                new ResultObserver() {
                    @Override
                    public void loadSucessful(BaseBean bean) {
                        responseCallback.onSuccessful(bean);
                    }

                    @Override
                    public void loadError(BaseBean bean) {
                        responseCallback.onFailed(bean);
                    }
                });
    }
}
