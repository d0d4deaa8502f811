/*
 * Groups five fishing-invite calls, and each one forwards a BaseBean to a
 * RequestContract.ResultCallback. Four of them subscribe directly with
 * subscribeOn(Schedulers.io()) and observeOn(AndroidSchedulers.mainThread()), so the network work
 * runs on an IO thread and both hooks arrive on the Android main thread. loadPage alone goes
 * through subscribeWithActivity with the stored activity. Nothing is cached, so each call is
 * independent.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.FisherInfoBean;
import com.syrinor.app.entity.ResultObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FishingDataRequest extends BaseRequest {
    public FishingDataRequest(BaseActivity activity) {
        super(activity);
    }

    /**
     * id and status go to operateFishingInvite in that order, and status is passed as given with
     * no range check.
     */
    public void loadByStatus(int id, int status, final RequestContract.ResultCallback callback) {
        Observable<BaseBean> observable = RetrofitClient.getService()
                .operateFishingInvite(id,status);
        // subscribeOn moves the source subscription to the IO pool no matter where it sits in the
        // chain, while observeOn switches every later event to the main thread.
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver() {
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
    /**
     * page is passed without adjustment, so the caller decides which number the first page has.
     */
    public void loadList(int page, int cate_id, final RequestContract.ResultCallback callback) {
        Observable<BaseBean> observable = RetrofitClient.getService()
                .favoriteFishingInvite(page,cate_id);
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver() {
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
    /**
     * It takes the same two arguments as loadList but sends them to getFishingFavoritesList, and
     * it is subscribed through subscribeWithActivity instead of explicit schedulers.
     */
    public void loadPage(int page, int cate_id, final RequestContract.ResultCallback callback) {
      RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().getFishingFavoritesList(page,cate_id), new ResultObserver() {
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

    public void loadFisherInfo(int page, int cate_id, final RequestContract.ResultCallback callback) {
        // The Observable is typed BaseBean<FisherInfoBean>, but the raw ResultObserver receives it
        // as a plain BaseBean, so the callback gets the payload without its FisherInfoBean type.
        Observable<BaseBean<FisherInfoBean>> observable = RetrofitClient.getService()
                .getFishingInviteFavorites(page,cate_id);
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver() {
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
    /**
     * page and keywords go to deleteFishingInvite in that order, and the returned BaseBean is
     * forwarded on either outcome.
     */
    public void search(int page, String keywords, final RequestContract.ResultCallback callback) {
        Observable<BaseBean> observable = RetrofitClient.getService()
                .deleteFishingInvite(page,keywords);
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver() {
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
