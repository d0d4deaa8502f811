package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ResultObserver;

/**
 * @des 消息中心http接口库
 */
public class RecordRequest extends BaseRequest {
    public RecordRequest(BaseActivity activity) {
        super(activity);
    }

    /**
     * uid is an int and pid a string. Both are forwarded to sendFishingMessage without checks, and the
     * result comes back as a plain BaseBean.
     */
    public void loadRecordByKey(int uid, String pid, RequestContract.ResultCallback callback){
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().sendFishingMessage(uid,pid), new ResultObserver() {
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
