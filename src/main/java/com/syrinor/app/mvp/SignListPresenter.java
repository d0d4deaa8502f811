/*
 * Loads paged sign-in records through SignInApi, either by range or by day, and shows the list on
 * the attached SignListActivity. Both loaders show progress first and hide it on either outcome.
 * showData receives either the bean's list or null, so the view handles the empty case.
 */
package com.syrinor.app.mvp;

import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.presenter.SignInApi;
import com.syrinor.app.ui.activity.SignListActivity;

public class SignListPresenter extends BasePresenter<SignListActivity> {

    private final SignInApi signModel;

    public SignListPresenter(BaseActivity activity) {
        signModel = new SignInApi(activity);
    }


    @Override
    public void loadData() {
    }


    public void loadSignList(int pageIndex, int pageSize) {
        // view is used without a null check, so attachView must have run before this call.
        view.showProgress();
        signModel.fetchSignByRange(pageIndex, pageSize, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean data) {
                view.hideProgress();
                // A null bean on success is treated like a failure: showData gets null.
                if (data != null) {
                    view.showData(data.list);
                } else {
                    view.showData(null);
                }
            }

            @Override
            public void onFailed(BaseBean data) {
                view.hideProgress();
                view.showData(null);
            }
        });
    }

    public void loadContinueSignList(int pageIndex, int pageSize) {
        view.showProgress();
        // Same handling as loadSignList, but through fetchSignByDay with the same page index and
        // page size.
        signModel.fetchSignByDay(pageIndex, pageSize, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean data) {
                view.hideProgress();
                if (data != null) {
                    view.showData(data.list);
                } else {
                    view.showData(null);
                }
            }

            @Override
            public void onFailed(BaseBean data) {
                view.hideProgress();
                view.showData(null);
            }
        });
    }

}
