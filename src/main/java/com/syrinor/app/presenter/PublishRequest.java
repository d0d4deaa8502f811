/*
 * Publishes an edit by sending seven values to editFishingField through
 * RetrofitClient.subscribeWithActivity. The result is relayed to a callback typed to BaseBean.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ResultObserver;
import com.syrinor.app.net.ApiUrls;

/**
 * @des 发布请求库
 */
public class PublishRequest extends BaseRequest {
    public PublishRequest(BaseActivity activity) {
        super(activity);
    }

    /**
     * 发布，图片地址先做 URL 编码
     */
    public void submitPublish(int id, String title, String des, String price, String man, String phone, String urls,
                              RequestContract.ResultCallback<BaseBean> callback) {
        // Only urls passes through ApiUrls.urlEncode; id, title, des, price, man and phone go
        // unchanged. The raw ResultObserver passes its BaseBean into the typed callback.
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().editFishingField(
                id, title, des, price, man, phone, ApiUrls.urlEncode(urls)
        ), new ResultObserver() {
                    @Override
                    public void loadError(BaseBean bean) {
                        callback.onFailed(bean);
                    }

                    @Override
                    public void loadSucessful(BaseBean bean) {
                        callback.onSuccessful(bean);
                    }
                });
    }
}
