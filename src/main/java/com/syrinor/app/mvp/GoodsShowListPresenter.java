/*
 * Loads two paged lists for a user into a GoodsShowListActivity: goods data through
 * StatisticsRequest, shown via showData as a BaseEntity, and a shop list through GoodsApi, shown
 * via showShopListData. Each call shows progress first and hides it on both outcomes; a failure
 * shows nothing else.
 */
package com.syrinor.app.mvp;

import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.BaseEntity;
import com.syrinor.app.presenter.GoodsApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.presenter.StatisticsRequest;
import com.syrinor.app.ui.activity.GoodsShowListActivity;

public class GoodsShowListPresenter extends BasePresenter<GoodsShowListActivity> {
    private final StatisticsRequest goodsRepository;
    private final GoodsApi shopRepository;

    public GoodsShowListPresenter(BaseActivity baseActivity) {
        goodsRepository = new StatisticsRequest(baseActivity);
        shopRepository=new GoodsApi(baseActivity);

    }


    public void loadGoodsData(int userid, int category,int pageindex) {
        view.showProgress();
        goodsRepository.loadStatistics(userid, category, pageindex, new RequestContract.ResultCallback() {
            @Override
            public void onFailed(Object result) {
                view.hideProgress();

            }

            @Override
            public void onSuccessful(Object result) {
                view.hideProgress();
                // The untyped callback hands over an Object, so the request must deliver a
                // BaseEntity or this cast throws.
                view.showData((BaseEntity) result);

            }
        });
    }
    public void loadShopList(int userId, int pageindex) {
        view.showProgress();
        // The fixed 0 and empty strings fill the other submitGoodsForm arguments, so only the user
        // id and page vary.
        shopRepository.submitGoodsForm(0,"",userId,"",pageindex, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean result) {
                view.hideProgress();
            }

            @Override
            public void onSuccessful(BaseBean result) {
                view.hideProgress();
                view.showShopListData(result.list);
            }
        });

    }

    @Override
    public void loadData() {

    }
}
