/*
 * Fetches one point record by id and passes the typed BaseBean<PointRecordPage.PointRecord> to a
 * RequestContract.ResultCallback on either outcome.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.PointRecordPage;
import com.syrinor.app.entity.ResultObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DetailRequest extends BaseRequest {
    public DetailRequest(BaseActivity activity) {
        super(activity);
    }

    public void loadDetailById(int id, final RequestContract.ResultCallback callback) {

        Observable<BaseBean<PointRecordPage.PointRecord>> observable = RetrofitClient.getService()
                .getPointLog(id);

        // This method subscribes directly instead of going through subscribeWithActivity, so the
        // activity is not handed to the subscription. subscribeOn(Schedulers.io()) moves the
        // network work off the main thread wherever it sits in the chain, and
        // observeOn(AndroidSchedulers.mainThread()) delivers both hooks on the UI thread.
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<BaseBean<PointRecordPage.PointRecord>>() {
                    @Override
                    public void loadError(BaseBean<PointRecordPage.PointRecord> baseBean) {
                        callback.onFailed(baseBean);
                    }

                    @Override
                    public void loadSucessful(BaseBean<PointRecordPage.PointRecord> baseBean) {

                                callback.onSuccessful(baseBean);

                    }
                });
    }
}
