package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ResultObserver;

/**
 * @des 城市接口库
 */
public class CityRequest extends BaseRequest {
    public CityRequest(BaseActivity activity) {
        super(activity);
    }

    /**
     * The username goes to editAlbumCover with no null or empty check, and the result arrives as a
     * plain BaseBean.
     */
    public void loadByUsername(String username, RequestContract.ResultCallback callback){
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().editAlbumCover(username), new ResultObserver() {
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
