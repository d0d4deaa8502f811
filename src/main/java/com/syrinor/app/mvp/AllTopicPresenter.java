/*
 * Presenter for the topic list screen that keeps its activity and builds a PreparedRequest with
 * itself as the result receiver; loadData and both result callbacks have empty bodies.
 */
package com.syrinor.app.mvp;

import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.contract.DynamicContract;
import com.syrinor.app.presenter.PreparedRequest;
import com.syrinor.app.ui.activity.AllTopicActivity;

public class AllTopicPresenter extends BasePresenter implements DynamicContract.BaseView {

    private AllTopicActivity activity;
    private DynamicContract.Presenter topicModel;

    public AllTopicPresenter(AllTopicActivity activity) {
        this.activity = activity;
        // Passing this hands the presenter to the request as its DynamicContract.BaseView.
        topicModel = new PreparedRequest(activity, this);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onLoadSuccess(BaseBean data) {

    }

    @Override
    public void onLoadFailed(BaseBean data) {

    }
}
