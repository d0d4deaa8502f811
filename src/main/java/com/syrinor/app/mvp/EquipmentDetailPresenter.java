/*
 * Loads three parts of a goods detail screen through separate request helpers: the detail via
 * FeedbackRequest, comments via ProductRequest and a may-like list via StatisticsRequest. Each
 * part is shown on the attached EquipmentDetailActivity. Every loader shows progress first and
 * hides it on both success and failure, with no null check on view. So attachView must run before
 * the first call, and the view must stay attached until replies arrive.
 */
package com.syrinor.app.mvp;

import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.BaseEntity;
import com.syrinor.app.entity.GoodsDetailBean;
import com.syrinor.app.presenter.FeedbackRequest;
import com.syrinor.app.presenter.ProductRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.presenter.StatisticsRequest;
import com.syrinor.app.ui.activity.EquipmentDetailActivity;

public class EquipmentDetailPresenter extends BasePresenter<EquipmentDetailActivity> {

    /**
     * Each field is named for the screen part it serves: this one the goods detail, the next the
     * comments, the last the may-like list.
     */
    private final FeedbackRequest detailModel;
    private final ProductRequest commentModel;
    private final StatisticsRequest maybeLikeModel;

    public EquipmentDetailPresenter(BaseActivity activity) {
        detailModel = new FeedbackRequest(activity);
        commentModel = new ProductRequest(activity);
        maybeLikeModel = new StatisticsRequest(activity);
    }


    @Override
    public void loadData() {
    }


    public void loadComments(int fid, int userid, int childid, int likeType) {
        // All three loaders drive the same showProgress and hideProgress pair, so with overlapping
        // calls the first reply to arrive hides the indicator.
        view.showProgress();
        commentModel.loadProductPage(fid, userid, childid, likeType, new RequestContract.ResultCallback() {

            @Override
            public void onSuccessful(Object data) {
                view.hideProgress();
                // Cast to BaseBean here; the detail and may-like loaders cast to GoodsDetailBean
                // and BaseEntity, so each helper must deliver that exact type.
                view.showCommentData((BaseBean) data);
            }

            @Override
            public void onFailed(Object data) {
                view.hideProgress();
            }
        });

    }

    /**
     * 获取商品详情。
     *
     * @param pid 商品Id
     */
    public void loadGoodsDetail(int pid) {
        view.showProgress();
        detailModel.loadFeedbackDetail(pid, new RequestContract.ResultCallback() {
            @Override
            public void onSuccessful(Object data) {
                view.hideProgress();
                view.showData((GoodsDetailBean) data);
            }

            @Override
            public void onFailed(Object data) {
                view.hideProgress();
            }
        });
    }


    /**
     * 可能喜欢
     */
    public void loadMaybeLike(int userid, int flag, int pageSize) {
        view.showProgress();
        maybeLikeModel.loadStatistics(userid, flag, pageSize, new RequestContract.ResultCallback() {
            @Override
            public void onSuccessful(Object data) {
                view.hideProgress();
                view.showMaybeLikeData((BaseEntity) data);
            }

            @Override
            public void onFailed(Object data) {
                view.hideProgress();
            }
        });
    }

}
