/*
 * Sends a priced info entry of eight fields to manageMyPrice and reports the BaseBean result
 * through a typed ResultCallback<BaseBean>.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ResultObserver;

import io.reactivex.Observable;
import retrofit2.http.Query;

public class InfoPublishRequest extends BaseRequest {


    public InfoPublishRequest(BaseActivity activity) {
        super(activity);
    }


    public void publishInfo(@Query("id") String fishingId, @Query("cid") String catId,
                            @Query("title") String title, @Query("detail") String desc,
                            @Query("coin") String price, @Query("count") String quanity,
                            @Query("unit") String unit, @Query("infotype") int infoType,
                            final RequestContract.ResultCallback<BaseBean> callback) {

        Observable<BaseBean> observable =
                RetrofitClient.getService().manageMyPrice(fishingId,catId, title, desc, price, quanity, unit, infoType );

        RetrofitClient.getInstance().subscribeWithActivity(activity, observable,
                new ResultObserver() {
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
