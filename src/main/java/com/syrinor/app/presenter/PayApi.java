/*
 * Starts two fishing payment requests and relays their results to a ResultCallback. Each method
 * first builds its ResultObserver, then subscribes the service observable itself. The network work
 * runs on the io scheduler and results are delivered on the Android main thread. requestFieldPay
 * also ties its subscription to the activity so it is disposed on DESTROY.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.FieldPayBean;
import com.syrinor.app.entity.ResultObserver;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * Unlike the other wrappers, both calls here subscribe directly instead of going through
 * RetrofitClient.subscribeWithActivity.
 */
public class PayApi extends BaseRequest {

    public PayApi(BaseActivity activity) {
        super(activity);
    }

    /**
     * The three floats go to payFishing by position after id, so their order here must match that
     * service method.
     */
    public void requestPayByLocation(int id, float firstValue, float secondValue, float thirdValue, RequestContract.ResultCallback callback) {
        ResultObserver<BaseBean> mBaseBeanResultObserver = new ResultObserver<BaseBean>() {
            @Override
            public void loadSucessful(BaseBean baseEntity) {
                callback.onSuccessful(baseEntity);
            }

            @Override
            public void loadError(BaseBean baseEntity) {
                callback.onFailed(baseEntity);
            }
        };
        // not bound to the activity lifecycle
        RetrofitClient.getService().payFishing(
                id,
                firstValue,
                secondValue,
                thirdValue
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(mBaseBeanResultObserver);

    }

    public void requestFieldPay(int id, RequestContract.ResultCallback callback) {
        ResultObserver<FieldPayBean> mBaseBeanResultObserver = new ResultObserver<FieldPayBean>() {
            @Override
            public void loadSucessful(FieldPayBean fieldPayBean) {
                callback.onSuccessful(fieldPayBean);
            }

            @Override
            public void loadError(FieldPayBean fieldPayBean) {
                callback.onFailed(fieldPayBean);
            }
        };
        // compose with bindUntilEvent(ActivityEvent.DESTROY) ends the subscription when the
        // activity is destroyed, so a response arriving after that does not reach the callback.
        RetrofitClient.getService().getFishingBase(
                id
        ).compose(activity.bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(mBaseBeanResultObserver);
    }
}
