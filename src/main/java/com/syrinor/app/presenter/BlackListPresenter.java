/*
 * Presenter tied to BlackListActivity whose request override is empty, so calling it sends nothing
 * and never invokes the callback.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.ui.activity.BlackListActivity;

public class BlackListPresenter extends BaseRequest {
    public BlackListPresenter(BlackListActivity activity) {
        super(activity);
    }

    @Override
    public void request(RequestContract.ResultCallback callback) {

    }
}
