/*
 * Drives the post detail screen. loadData shows progress and asks DynamicRequest for the head of
 * the post whose id comes from the activity's intent. The presenter is handed to DynamicRequest as
 * its DynamicContract.BaseView, and onLoadSuccess and onLoadFailed route incoming beans by
 * tagData. Collecting, cancelling a collect and gift replies each use their own per-call callback
 * that toasts and updates the activity directly. The activity is held in a field instead of going
 * through attachView, so these calls do not depend on the base class's view field.
 */
package com.syrinor.app.mvp;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.contract.DynamicContract;
import com.syrinor.app.contract.DynamicView;
import com.syrinor.app.presenter.DynamicRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.DynamicDetailActivity;
import com.syrinor.app.utils.AppUtils2;

/**
 * @desc: 动态详情请求类。
 */
public class DynamicDetailPresenter extends BasePresenter implements DynamicView.Callback,
        DynamicContract.BaseView<BaseBean> {

    /**
     * Values matched against BaseBean.tagData to route results in onLoadFailed and
     * onLoadSuccess.
     */
    public static final String TYPE_HEAD = "type_head";
    public static final String TYPE_COMMEND = "type_commend";
    public static final String TYPE_SENDMSG = "type_sendmsg";
    /**
     * Used in place of the base view field by every method here.
     */
    DynamicDetailActivity activity;
    DynamicRequest dynamicModel;

    public DynamicDetailPresenter(DynamicDetailActivity activity) {
        this.activity = activity;
        dynamicModel = new DynamicRequest(activity, this);
    }

    @Override
    public void loadData() {
        activity.showProgress();
        // Falls back to id 0 when the intent carries no ASK_ID extra; the progress shown above is
        // hidden again when a result reaches onLoadSuccess or onLoadFailed.
        dynamicModel.loadDynamicHead(activity.getIntent().getIntExtra(DynamicDetailActivity.ASK_ID, 0));
    }

    /**
     * Collect runs through loadDynamicFollow and passes the server's bean to attendDyanmic on
     * success. Cancel runs through loadDynamicLike and uses attendNoDyanmic. On failure either one
     * only toasts and leaves the activity unchanged.
     */
    public void collectDynamic(int dynamicId) {
        dynamicModel.loadDynamicFollow(dynamicId, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean data) {
                ToastUtils.showShort("收藏成功");
                activity.attendDyanmic(data);
            }

            @Override
            public void onFailed(BaseBean data) {
                ToastUtils.showShort("收藏失败");
            }
        });
    }

    public void cancelCollect(int dynamicId) {
        dynamicModel.loadDynamicLike(dynamicId, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean data) {
                ToastUtils.showShort("取消收藏成功");
                activity.attendNoDyanmic(data);
            }

            @Override
            public void onFailed(BaseBean data) {
                ToastUtils.showShort("取消收藏失败");
            }
        });
    }

    @Override
    public void onLoadFailed(final BaseBean data) {
        // tagData is read first, so data must not be null; progress is hidden before the tag
        // check, so an empty tag still clears it.
        String tagData = data.tagData;
        activity.hideProgress();
        if (TextUtils.isEmpty(tagData)) {
            return;
        }
        // Only two tags produce a toast, showing the constant's own text; TYPE_SENDMSG and unknown
        // tags pass silently.
        switch (tagData) {
            case TYPE_COMMEND:
                ToastUtils.showShort("TYPE_COMMEND");
                break;
            case TYPE_HEAD:
                ToastUtils.showShort("TYPE_HEAD");
                break;
        }
    }

    @Override
    public void sendGiftReply(int tuserid, int gifpoint, int goodId, String content) {
        // The four arguments reach loadDynamicList in order. On success the server's errmsg goes
        // to showGiftReply before the shared result toast; failure shows only the toast.
        dynamicModel.loadDynamicList(tuserid, gifpoint, goodId, content, new RequestContract.ResultCallback<BaseBean>() {

            @Override
            public void onSuccessful(BaseBean data) {

                activity.showGiftReply(data.errmsg);
                AppUtils2.getInstance().showResultToast(data);
            }

            @Override
            public void onFailed(BaseBean data) {
                AppUtils2.getInstance().showResultToast(data);
            }
        });
    }

    @Override
    public void onLoadSuccess(final BaseBean data) {

        String tagData = data.tagData;
        activity.hideProgress();
        if (TextUtils.isEmpty(tagData)) {
            return;
        }
        // Head and comment results both end in showData, so the activity must tell them apart from
        // the bean itself; TYPE_SENDMSG does nothing beyond hiding progress.
        switch (tagData) {
            case TYPE_COMMEND:
                activity.showData(data);
                break;
            case TYPE_HEAD:
                activity.showData(data);
                break;
            case TYPE_SENDMSG:

                break;
        }
    }

    @Override
    public void onCountChanged(int count) {

    }

}
