/*
 * Creates and attaches the presenter before BaseActivity.onCreate, so it exists when initView and
 * loadData run, and detaches it in onDestroy before the base cleanup; a null presenter is allowed.
 */
package com.syrinor.app.base;

import android.os.Bundle;

import com.syrinor.app.mvp.BasePresenter;

public abstract class MVPbaseActivity <P extends BasePresenter> extends BaseActivity{

    protected P presenter;

    protected abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.presenter = createPresenter();
        if (this.presenter != null){
            this.presenter.attachView(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (presenter != null){
            presenter.detach();
        }
        super.onDestroy();
    }
}
