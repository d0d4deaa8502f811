/*
 * Sends one goods form to the service through RetrofitClient.subscribeWithActivity, using the
 * activity from BaseRequest, and relays the BaseBean result to the caller's ResultCallback.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ResultObserver;

public class GoodsApi extends BaseRequest{


    public GoodsApi(BaseActivity activity) {
        super(activity);
    }

    /**
     * The five values go to getShopListByUser by position, so id, title, prize, goods and
     * repertory must stay in the order that service method declares.
     */
    public void submitGoodsForm(int id, String title, int prize,
                                  String goods, int repertory, RequestContract.ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getShopListByUser(id, title, prize, goods, repertory),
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
