/*
 * Loads pages of a show list through GoodsApi and passes each reply bean to the attached
 * ShoppingShowListFragment. Progress is shown before the request and hidden when a reply arrives
 * while the view is still attached.
 */
package com.syrinor.app.mvp;

import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.presenter.GoodsApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.fragment.ShoppingShowListFragment;

/**
 * @desc: View层和M层的桥梁，数据处理后提供给View层使用。
 */
public class ShoppingShowListPresenter extends BasePresenter<ShoppingShowListFragment> {

    private final GoodsApi shopModel;

    public ShoppingShowListPresenter(ShoppingShowListFragment fragment) {
        // The fragment's host activity must be a BaseActivity or this cast throws, since the
        // helper is built from it.
        shopModel = new GoodsApi((BaseActivity) fragment.getActivity());
    }


    @Override
    public void loadData() {

    }


    public void loadShowList(int flagtype, int roomid, int pageindex) {
        view.showProgress();

        // Two fields are sent as empty strings, so only flagtype, roomid and pageindex vary
        // between calls.
        shopModel.submitGoodsForm(flagtype, "", roomid, "",
                pageindex, new RequestContract.ResultCallback() {
                    @Override
                    public void onSuccessful(Object data) {
                        // A reply arriving after detach returns early without touching the
                        // fragment.
                        if (view == null) {
                            return;
                        }
                        view.hideProgress();
                        view.showData((BaseBean) data);
                    }

                    @Override
                    public void onFailed(Object data) {
                        if (view == null) {
                            return;
                        }
                        view.hideProgress();
                    }
                });

    }


}
