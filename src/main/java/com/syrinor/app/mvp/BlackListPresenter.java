package com.syrinor.app.mvp;

import com.syrinor.app.presenter.BlackListRequest;
import com.syrinor.app.ui.activity.BlackListActivity;

/**
 * Holds a BlackListRequest; loadData does nothing.
 */
public class BlackListPresenter extends BasePresenter<BlackListActivity> {

    private final BlackListRequest blackListModel;

    public BlackListPresenter(BlackListActivity activity) {
        blackListModel = new BlackListRequest(activity);
    }

    @Override
    public void loadData() {

    }
}
