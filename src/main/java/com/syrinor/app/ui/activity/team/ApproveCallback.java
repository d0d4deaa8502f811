/*
 * Handles the reply to an approve request from ApproveClickListener: on success the stored
 * applicant is marked status 1 and put back into the list adapter at its position so the row
 * redraws as approved; on failure only a toast with the result is shown.
 */
package com.syrinor.app.ui.activity.team;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.FisherInfoBean;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.utils.AppUtils2;

/**
 * 批准回调
 */

class ApproveCallback implements RequestContract.ResultCallback<BaseBean> {


  private final ApproveClickListener listener;

  ApproveCallback(ApproveClickListener listener) {
    this.listener = listener;
  }

  @Override public void onSuccessful(BaseBean bean) {
    // 已通过
    listener.bean.setStatus(1);
    BaseQuickAdapter<FisherInfoBean, BaseViewHolder> adapter = listener.adapter.activity.adapter;
    adapter.setData(listener.position, listener.bean);
  }

  @Override public void onFailed(BaseBean bean) {
    AppUtils2.getInstance().showResultToast(bean);
  }
}
