/*
 * Runs a field detail activity keyed by a product id: it loads the detail through a
 * FieldPresenter, toggles the favorite state through a CommentPresenter, and sends a
 * location-based request's result to showTodaySignData. Both request objects are built from the
 * activity given to the constructor. The detail load shows progress first and shows the data only
 * on success. Favorite calls hide progress on both outcomes and report success with a toast and
 * showAttendData.
 */
package com.syrinor.app.mvp;

import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.FishFieldDetailBean;
import com.syrinor.app.presenter.CommentPresenter;
import com.syrinor.app.presenter.FieldPresenter;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.FieldDetailActivity;

public class FieldDetailPresenter extends BasePresenter<FieldDetailActivity>  {

    private FieldPresenter fieldDetailRepository;
    private final CommentPresenter favoriteRepository;

    public FieldDetailPresenter(FieldDetailActivity fieldDetailActivity) {

        fieldDetailRepository=new FieldPresenter(fieldDetailActivity);
        favoriteRepository=new CommentPresenter(fieldDetailActivity);
    }
    /**
     * The product id and coordinates are forwarded unchanged; either outcome reaches
     * showTodaySignData, but only while a view is attached.
     */
    public void signIn(int productid,String lng,String lat) {

        fieldDetailRepository.loadNearby( productid,lng,lat, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean result) {
                if(view!=null)view.showTodaySignData(result);
            }

            @Override
            public void onSuccessful(BaseBean result) {
                if(view!=null)view.showTodaySignData(result);
            }
        });

    }
    /**
     * Unfavoriting goes through loadReplies; a success ends in showAttendData(false) after the
     * progress is hidden.
     */
    public void cancelFavorite(int productid) {
        view.showProgress();
        favoriteRepository.loadReplies( productid, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean result) {
                view.hideProgress();
                // On failure the toast reads errcode, a comma, then errmsg, such as 12,msg; a null
                // result only hides progress.
                if (result != null)
                    ToastUtils.showShort(result.errcode + "," + result.errmsg);

            }

            @Override
            public void onSuccessful(BaseBean result) {
                view.hideProgress();
                ToastUtils.showShort("取消收藏");
                view.showAttendData(false);
            }
        });
    }
    /**
     * Favoriting goes through loadDetail and follows the same steps, ending in
     * showAttendData(true).
     */
    public void addFavorite(int productid) {
        view.showProgress();

        favoriteRepository.loadDetail( productid, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean result) {
                view.hideProgress();
                if (result != null)
                    ToastUtils.showShort(result.errcode + "," + result.errmsg);


            }

            @Override
            public void onSuccessful(BaseBean result) {
                view.hideProgress();
                ToastUtils.showShort("您已收藏成功");
                view.showAttendData(true);
            }
        });

    }
    public void loadFieldDetail(int productId) {
        view.showProgress();
        fieldDetailRepository.loadFieldDetail( productId, new RequestContract.ResultCallback<FishFieldDetailBean>() {
            @Override
            public void onFailed(FishFieldDetailBean result) {
                if(view!=null)view.hideProgress();

            }

            @Override
            public void onSuccessful(FishFieldDetailBean result) {
                // Both view calls sit inside the null check, so a result arriving with no view is
                // dropped.
                if(view!=null) {
                    view.hideProgress();
                    view.showData(result);
                }

            }
        });
    }

    @Override
    public void loadData() {

    }




}
