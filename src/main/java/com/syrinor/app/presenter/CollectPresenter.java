/*
 * Loads favorites page by page by passing the start offset to getFavorites. It hands that request
 * to RetrofitClient's subscribeWithActivity together with the activity and a ResultObserver that
 * relays the bean, unchanged, to onSuccessful or onFailed.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ResultObserver;

/**
 * 收藏列表获取收藏列表
 */
public class CollectPresenter extends BaseRequest {

    public CollectPresenter(BaseActivity activity) {
        super(activity);
    }

    public void loadFavorites(int start, RequestContract.ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().getFavorites(start), new ResultObserver<BaseBean>() {
            @Override
            public void loadSucessful(BaseBean bean) {
                callback.onSuccessful(bean);
            }

            @Override
            public void loadError(BaseBean bean) {
                callback.onFailed(bean);
            }
        });
    }
}
