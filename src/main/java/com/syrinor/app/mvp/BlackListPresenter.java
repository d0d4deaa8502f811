/*
 * Presenter for the blacklist screen that builds its request helper from the activity.
 */
package com.syrinor.app.mvp;

import com.syrinor.app.ui.activity.BlackListActivity;

/**
 * Holds a presenter.BlackListPresenter; loadData does nothing.
 */
public class BlackListPresenter extends BasePresenter<BlackListActivity> {

    /**
     * Fully qualified because this class shares the simple name BlackListPresenter.
     */
    private final com.syrinor.app.presenter.BlackListPresenter blackListModel;

    public BlackListPresenter(BlackListActivity activity) {
        blackListModel = new com.syrinor.app.presenter.BlackListPresenter(activity);
    }

    @Override
    public void loadData() {

    }
}
