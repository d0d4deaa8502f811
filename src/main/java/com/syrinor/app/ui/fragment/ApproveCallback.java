/*
 * Handles the reply to an approve request sent by ApproveClickListener: a failure shows the
 * response as a toast, and a success sets that row's member to status 1 and redraws the row at the
 * position the listener kept.
 */
package com.syrinor.app.ui.fragment;

import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.utils.AppUtils2;

class ApproveCallback implements RequestContract.ResultCallback<BaseBean> {
    final ApproveClickListener listener;

    ApproveCallback(ApproveClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailed(BaseBean response) {
        AppUtils2.getInstance().showResultToast(response);
    }

    @Override
    public void onSuccessful(BaseBean response) {
        listener.bean.setStatus(1);
        listener.adapter.fragment.adapter.setData(listener.position, listener.bean);
    }
}
