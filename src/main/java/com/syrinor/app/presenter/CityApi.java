/*
 * Supplies city data from two sources. request fetches the list from the server through
 * subscribeWithActivity and forwards the BaseBean to callback. searchCities runs a query through
 * DbCityHelper inside an Observable that works on the io scheduler and delivers on the main
 * thread, bound to the activity lifecycle. It hands callback a List<CityDB> on success or the
 * Throwable on failure, so the type callback receives depends on which method was called.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.db.provicity.CityDB;
import com.syrinor.app.entity.db.provicity.DbCityHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CityApi extends BaseRequest {
    public CityApi(BaseActivity activity) {
        super(activity);
    }

    /**
     * Overrides BaseRequest's request, so code that calls request on a CityApi gets the server
     * city list through getCityList.
     */
    @Override
    public void request(final RequestContract.ResultCallback callback){

        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getCityList(),
                new com.syrinor.app.entity.ResultObserver() {
                    @Override
                    public void loadSucessful(com.syrinor.app.bean.BaseBean entity) {
                        callback.onSuccessful(entity);
                    }

                    @Override
                    public void loadError(com.syrinor.app.bean.BaseBean entity) {
                        callback.onFailed(entity);
                    } });

    }

   public void searchCities(final String city, final RequestContract.ResultCallback  callback) {

       // The source emits the one list returned by getCitySearch and does not call onComplete
       // itself. If getCitySearch throws, Observable.create routes the exception to onError, and
       // from there it goes to callback.onFailed.
       Observable.create(new ObservableOnSubscribe<List<CityDB>>() {

           @Override
           public void subscribe(@NonNull ObservableEmitter<List<CityDB>> e) throws Exception {

               e.onNext(DbCityHelper.getInstance().getCitySearch(city));
           }

       })
               .compose(activity.bindToLifecycle())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribeOn(Schedulers.io())      //因为是数据库操作，所以需要新开一个线程来执行
               .subscribe(new io.reactivex.observers.DisposableObserver<List<CityDB>>() {
                   @Override
                   public void onNext(@NonNull List<CityDB> citiesDBS) {

                       callback.onSuccessful(citiesDBS);
                   }

                   @Override
                   public void onError(@NonNull Throwable e) {

                       callback.onFailed(e);
                   }

                   @Override
                   public void onComplete() {

                   }
               });

    }
}
