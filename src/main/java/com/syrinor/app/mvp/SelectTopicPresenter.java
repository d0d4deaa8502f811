/*
 * Loads pages of topics through FeeRequest and sends each page to one of two display methods on
 * the attached SelectTopicActivity, chosen by page type. A null page or a failed request leaves
 * the screen unchanged.
 */
package com.syrinor.app.mvp;

import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.SmallCircleListBean;
import com.syrinor.app.presenter.FeeRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.SelectTopicActivity;

public class SelectTopicPresenter extends BasePresenter<SelectTopicActivity> {

    private final FeeRequest topicModel;

    public SelectTopicPresenter(BaseActivity activity) {
        topicModel = new FeeRequest(activity);
    }

    @Override
    public void loadData() {

    }

    public void loadFirstPage(int pageType) {
        // Page numbering starts at 1, not 0.
        loadTopics(pageType, 1);
    }

    public void loadTopics(final int pageType, int pageIndex) {
        topicModel.loadFeeInfo(pageType, pageIndex, new RequestContract.ResultCallback<SmallCircleListBean>() {
            @Override
            public void onSuccessful(SmallCircleListBean data) {
                if (data == null) {
                    return;
                }


                // Page type 4 goes to showOtherData and any other type to showHotData, e.g.
                // loadTopics(4, 2) shows other data and loadTopics(1, 2) hot data; pageType is
                // final so the anonymous callback can capture it.
                if (pageType == 4) {
                    view.showOtherData(data);
                } else {
                    view.showHotData(data);
                }
            }

            @Override
            public void onFailed(SmallCircleListBean data) {
            }
        });
    }


}
