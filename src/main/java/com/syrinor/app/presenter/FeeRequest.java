package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ResultObserver;

/**
 * @des 交易费率库
 */
public class FeeRequest extends BaseRequest {
    public FeeRequest(BaseActivity activity) {
        super(activity);
    }

    /**
     * id and type go to getQuanCircleList unchanged. This class does no fee arithmetic and only relays
     * the BaseBean result.
     */
    public void loadFeeInfo(int id,int type,RequestContract.ResultCallback callback){
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().getQuanCircleList(id,type), new ResultObserver() {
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
