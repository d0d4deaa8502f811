/*
 * Issues shop-detail and collect requests through request helpers built from one activity and
 * pushes each result to the attached view. Every public method calls showProgress synchronously,
 * so the view must be attached before the call, and both callbacks hide progress again. collect
 * and cancelCollect both go through collectModel and report true or false to showAttendData, while
 * loadShopDetail hands the fetched bean to showDetailData.
 */
package com.syrinor.app.mvp;

import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.bean.YujuShopDetailBean;
import com.syrinor.app.presenter.FishingSpotPresenter;
import com.syrinor.app.presenter.NewsPresenter;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.presenter.ShopDetailPresenter;
import com.syrinor.app.ui.activity.FishShopDetailActivity;

public class FishShopDetailPresenter extends BasePresenter<FishShopDetailActivity> {

    private final ShopDetailPresenter shopDetailModel;  // 鱼具店详情
    private final FishingSpotPresenter shopModel;
    private final NewsPresenter collectModel;

    /**
     * All three helpers share the activity passed in here.
     */
    public FishShopDetailPresenter(BaseActivity activity) {
        shopDetailModel = new ShopDetailPresenter(activity);
        shopModel = new FishingSpotPresenter(activity);
        collectModel=new NewsPresenter(activity);
    }


    @Override
    public void loadData() {

    }

    //取消收藏
    public void cancelCollect(int id){
        // On success this shows a short toast, then sends false to showAttendData. On failure the
        // toast is errcode and errmsg joined by a comma, and nothing is shown when data is null.
        view.showProgress();
        collectModel.loadNewsDetail(id, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean data) {
                view.hideProgress();
                ToastUtils.showShort("取消收藏");
                view.showAttendData(false);
            }

            @Override
            public void onFailed(BaseBean data) {
                view.hideProgress();
                if (data!=null){
                    ToastUtils.showShort(data.errcode+","+data.errmsg);
                }
            }
        });
    }

    //收藏
    public void collect(int id) {
        // Mirrors cancelCollect but goes through loadNewsList: success toasts and sends true to
        // showAttendData, and failure uses the same errcode,errmsg toast.
        view.showProgress();
        //关注按钮显示已关注
        collectModel.loadNewsList(id, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean data) {
                view.hideProgress();
                if (data!=null){
                    ToastUtils.showShort(data.errcode+","+data.errmsg);
                }
            }

            @Override
            public void onSuccessful(BaseBean data) {
                view.hideProgress();
                ToastUtils.showShort("您已收藏成功");
                view.showAttendData(true);
            }
        });
    }


    //鱼具店详情
    public void loadShopDetail(int shopId){
        view.showProgress();
        // Success shows the detail before hiding progress, while failure only hides progress, with
        // no toast.
        shopDetailModel.loadShopDetail(shopId, new RequestContract.ResultCallback<YujuShopDetailBean>() {
            @Override
            public void onFailed(YujuShopDetailBean data) {
                view.hideProgress();
            }

            @Override
            public void onSuccessful(YujuShopDetailBean data) {
                view.showDetailData(data);
                view.hideProgress();
            }
        });

    }


}
