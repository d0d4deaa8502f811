package com.syrinor.app.ui.activity;

import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.presenter.RequestContract;

 class FieldFollowCallback implements RequestContract.ResultCallback<BaseBean> {
    private final FieldFollowClickListener followClickListener;

    FieldFollowCallback(FieldFollowClickListener followClickListener) {
        this.followClickListener = followClickListener;
    }

    @Override
    public void onFailed(BaseBean error) {
        followClickListener.fieldAdapter.detailActivity.hideProgress();
        // A null error only hides progress and shows no toast.
        if (error != null) {
            ToastUtils.showShort(error.errcode + "," + error.errmsg);
        }
    }

    @Override
    public void onSuccessful(BaseBean result) {
        followClickListener.fieldAdapter.detailActivity.hideProgress();
        ToastUtils.showShort("成功关注" + followClickListener.bean.getName());
        // Adding the id and redrawing every row turns this field's button into the disabled
        // followed state.
        followClickListener.fieldAdapter.followedIds.add(followClickListener.bean.getFishing_id());
        followClickListener.fieldAdapter.notifyDataSetChanged();
    }
}
