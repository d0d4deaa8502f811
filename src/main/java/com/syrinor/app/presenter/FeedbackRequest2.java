/*
 * Loads feedback entries for one parent id and forwards the BaseBean to a callback. The
 * constructor accepts only a FeedBackActivity, which BaseRequest stores for subscribeWithActivity.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ResultObserver;
import com.syrinor.app.ui.activity.FeedBackActivity;

public class FeedbackRequest2 extends BaseRequest {

    public FeedbackRequest2(FeedBackActivity activity) {
        super(activity);
    }

    /**
     * parentId goes straight to getFeedbackList, and both outcomes reach resultCallback as the
     * BaseBean.
     */
    public void loadFeedbackDetail(int parentId, final RequestContract.ResultCallback resultCallback) {

        // The Observable is built inline and subscribed at once, so nothing is kept between calls.
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().getFeedbackList(parentId),
                new ResultObserver() {
                    @Override
                    public void loadError(BaseBean baseBean) {
                        resultCallback.onFailed(baseBean);
                    }

                    @Override
                    public void loadSucessful(BaseBean baseBean) {

                                resultCallback.onSuccessful(baseBean);

                    }
                });

    }

}
