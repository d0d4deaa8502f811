/*
 * Runs one filtered, paged search through searchAngelList and passes the BaseBean result to
 * callback. This class does not use subscribeWithActivity and builds the chain itself. The call
 * runs on the io scheduler and the result is delivered on the Android main thread, so
 * callback.onSuccessful and callback.onFailed run there.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ResultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.http.Query;

public class ProductListApi extends BaseRequest {

    public ProductListApi(BaseActivity activity) {
        super(activity);
    }

    /**
     * The arguments go to searchAngelList in declaration order. city and key are passed as given
     * strings.
     */
    public void loadFilteredList(@Query("ordertype") int ordertype, @Query("cid") int cid, @Query("sex") int sex,
                                 @Query("infotype") int infotype, @Query("city") String city, @Query("key") String key,
                                 @Query("pageindex") int pageIndex,final RequestContract.ResultCallback  callback){

        // Only pageIndex is sent for paging; searchAngelList gets no page size from here. Unlike
        // the other request classes, this chain never uses the activity from BaseRequest.
        RetrofitClient.getService().searchAngelList(ordertype, cid,sex,
                infotype, city ,key,pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<BaseBean>() {


            @Override
            public void loadSucessful(BaseBean entity) {
                callback.onSuccessful(entity);
            }

            @Override
            public void loadError(BaseBean entity) {

                callback.onFailed(entity);
            }
        });

    }
}
