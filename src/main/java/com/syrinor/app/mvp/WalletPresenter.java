/*
 * Bridges MyWalletActivity and a NoticePresenter model: each load method asks the model for data
 * through a RequestContract callback and hands the result back to the view. loadData starts from
 * page 1 through loadWalletData, which wraps the request in showProgress and hideProgress so the
 * indicator is cleared on both success and failure.
 */
package com.syrinor.app.mvp;

import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.WalletInfoBean;
import com.syrinor.app.presenter.NoticePresenter;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.MyWalletActivity;

public class WalletPresenter extends BasePresenter<MyWalletActivity>{

    NoticePresenter model;
    public WalletPresenter(MyWalletActivity view) {
        model = new NoticePresenter(view);
    }

    @Override
    public void loadData() {
        loadWalletData(1);
    }

    public void isViewAttached() {
        // Issues a history request through the model; a successful result is cast to
        // WalletInfoBean, so the model must deliver that type here, and failures are ignored.
        model.loadHistory(new RequestContract.ResultCallback() {
            @Override
            public void onSuccessful(Object data) {
                view.showWalletData((WalletInfoBean) data);
            }

            @Override
            public void onFailed(Object data) {

            }
        });
    }
    public void loadWalletData(int page) {
        view.showProgress();
        // The page number is passed straight to loadCategory; on success the response goes to
        // showData as a BaseBean without any cast.
        model.loadCategory(page, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean e) {
                view.hideProgress();
            }

            @Override
            public void onSuccessful(BaseBean response) {
                view.hideProgress();
                view.showData(response);
            }
        });
    }

}
