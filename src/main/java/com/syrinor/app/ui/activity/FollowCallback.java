/*
 * Handles the result of one follow tap, reaching the activity, adapter and bean through its
 * FollowClickListener. Both paths hide the progress indicator that the listener showed.
 */
package com.syrinor.app.ui.activity;

import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.presenter.RequestContract;

class FollowCallback implements RequestContract.ResultCallback<BaseBean> {

    final FollowClickListener followClickListener;

    FollowCallback(FollowClickListener followClickListener) {
        this.followClickListener = followClickListener;
    }

    @Override
    public void onFailed(BaseBean result) {
        followClickListener.adapter.activity.hideProgress();
        // A null failure result only hides progress, with no toast.
        if (result != null)
            ToastUtils.showShort(result.errcode + "," + result.errmsg);
    }

    @Override
    public void onSuccessful(BaseBean result) {
        followClickListener.adapter.activity.hideProgress();
        ToastUtils.showShort("成功关注" + followClickListener.bean.getName());
        // Adding the id and then notifying the adapter makes convert redraw this row's button as
        // followed.
        followClickListener.adapter.followedIds.add(followClickListener.bean.getFishing_id());
        followClickListener.adapter.notifyDataSetChanged();
    }

}
