/*
 * Fetches sign-in data for one activity: the daily sign points, the continuous sign log and three
 * date-based lists. Every method hands one service observable to
 * RetrofitClient.subscribeWithActivity and relays the bean to the caller's ResultCallback. The
 * first two deliver SignPointsBean and ContinueSignLogBean; the other three deliver BaseBean. The
 * methods keep no state, so they can be called in any order.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ContinueSignLogBean;
import com.syrinor.app.entity.ResultObserver;
import com.syrinor.app.entity.SignPointsBean;

/**
 * 签到
 */

public class SignInApi extends BaseRequest {

    /**
     * The activity is kept because every call here runs through RetrofitClient.subscribeWithActivity with it.
     */
    public SignInApi(BaseActivity activity) {
        super(activity);
    }


    /**
     * Takes no parameters, and the callback receives a SignPointsBean from getDailySign.
     */
    public void fetchSignPoints(RequestContract.ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getDailySign(),
                new ResultObserver<SignPointsBean>() {
                    @Override
                    public void loadSucessful(SignPointsBean baseEntity) {
                        callback.onSuccessful(baseEntity);
                    }

                    @Override
                    public void loadError(SignPointsBean baseEntity) {
                        callback.onFailed(baseEntity);
                    }
                });
    }

    /**
     * Also parameterless, relaying a ContinueSignLogBean from getSignLog.
     */
    public void fetchContinueSignLog(RequestContract.ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getSignLog(),
                new ResultObserver<ContinueSignLogBean>() {
                    @Override
                    public void loadSucessful(ContinueSignLogBean baseEntity) {
                        callback.onSuccessful(baseEntity);
                    }

                    @Override
                    public void loadError(ContinueSignLogBean baseEntity) {
                        callback.onFailed(baseEntity);
                    }
                });
    }

    /**
     * year, month and day go to getFishingFavoritesListPaged in this order. No range check is
     * done, so a month of 13 or a day of 0 is sent unchanged.
     */
    public void fetchSignByMonth(int year, int month, int day, RequestContract.ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getFishingFavoritesListPaged(year, month, day),
                new ResultObserver<BaseBean>() {
                    @Override
                    public void loadSucessful(BaseBean baseEntity) {
                        callback.onSuccessful(baseEntity);
                    }

                    @Override
                    public void loadError(BaseBean baseEntity) {
                        callback.onFailed(baseEntity);
                    }
                });
    }

    /**
     * Takes a year and a month only and forwards them to getCheckinList in that order, with no day
     * value and no range check.
     */
    public void fetchSignByDay(int year, int month, RequestContract.ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getCheckinList(year, month),
                new ResultObserver<BaseBean>() {
                    @Override
                    public void loadSucessful(BaseBean baseEntity) {
                        callback.onSuccessful(baseEntity);
                    }

                    @Override
                    public void loadError(BaseBean baseEntity) {
                        callback.onFailed(baseEntity);
                    }
                });
    }

    /**
     * start and end are forwarded to getFishingFavoritesList unchanged, and nothing here checks
     * that start is not after end.
     */
    public void fetchSignByRange(int start, int end, RequestContract.ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getFishingFavoritesList(start, end),
                new ResultObserver<BaseBean>() {
                    @Override
                    public void loadSucessful(BaseBean baseEntity) {
                        callback.onSuccessful(baseEntity);
                    }

                    @Override
                    public void loadError(BaseBean baseEntity) {
                        callback.onFailed(baseEntity);
                    }
                });
    }
}
