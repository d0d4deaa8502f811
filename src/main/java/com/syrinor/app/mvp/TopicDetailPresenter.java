package com.syrinor.app.mvp;

import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.contract.DynamicContract;
import com.syrinor.app.presenter.PreparedRequest;
import com.syrinor.app.ui.activity.TopicDetailActivity;

public class TopicDetailPresenter extends BasePresenter implements DynamicContract.BaseView {
    TopicDetailActivity activity;
    PreparedRequest topicDetailRequest;
    public TopicDetailPresenter(TopicDetailActivity activity) {
        this.activity = activity;
        // The presenter registers itself as the request's view. Its onLoadSuccess and onLoadFailed
        // are empty, so replies are dropped.
        this.topicDetailRequest = new PreparedRequest(activity,this);
    }

    @Override
    public void loadData() {
        // loadData releases the request instead of loading anything.
        topicDetailRequest.release();
    }

    @Override
    public void onLoadSuccess(BaseBean response) {

    }

    @Override
    public void onLoadFailed(BaseBean baseBean) {

    }

}
