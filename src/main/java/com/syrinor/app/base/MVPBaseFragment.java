/*
 * Creates the presenter in onAttach(Activity) and attaches this fragment as its view, then
 * detaches it in onDestroy before the base class cleanup runs; a null presenter is allowed.
 */
package com.syrinor.app.base;

import android.app.Activity;

import com.syrinor.app.mvp.BasePresenter;

/**
 * MVP实践中的Fragment基类
 */
public abstract class MVPBaseFragment<P extends BasePresenter> extends BaseFragment{

    protected P presenter;

    protected abstract P createPresenter();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        presenter = createPresenter();
        if (presenter != null){
            presenter.attachView(this);
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null){
            presenter.detach();
        }
        super.onDestroy();
    }
}
