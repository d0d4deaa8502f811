/*
 * Delays data loading until the fragment both has a root view and is visible. tryLazyLoad runs
 * from onRootViewCreated and setUserVisibleHint and loads once per view lifetime unless a
 * pull-to-refresh forces it. onDestroyView clears the flags so that a recreated view loads again.
 */
package com.syrinor.app.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Fragment基类，实现了懒加载功能
 */
public abstract class LazyFragment extends MVPBaseFragment {
    //懒加载相关字段
    protected boolean isViewCreated;// Fragment的View是否创建了
    protected boolean isVisibleToUser;// Fragment对用户是否可见了
    protected boolean isDataLoaded;// 该Fragment是否已加载过数据了
    private View rootView;         // Fragment的根布局View

    protected abstract void onLazyLoad();

    //可见时，是否应该加载数据
    protected void tryLazyLoad(boolean userRefresh) {
        // For example, setUserVisibleHint(true) before the view exists only records visibility;
        // onRootViewCreated later finds both flags set and loads.
        if (isVisibleToUser && isViewCreated && rootView != null) {
            if (!isDataLoaded || userRefresh) {
                onLazyLoad();
                isDataLoaded = true;
            }
        }
    }

    @Override
    protected void initSwipeRefresh() {
        super.initSwipeRefresh();
        if (swipeRefreshLayout != null) {
            // Replaces the listener the base method just set, so a pull reloads through onLazyLoad
            // instead of loadData.
            onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    isUserRefreshing = true;
                    if (rootView != null) {
                        tryLazyLoad(true);
                    }
                }
            };
            swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting isDataLoaded makes the next view creation load again, even if data was loaded
        // before.
        isViewCreated = false;
        isDataLoaded = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            tryLazyLoad(false);
        }
    }

    @Override
    protected void onRootViewCreated(View rootView, Bundle savedInstanceState){
        this.rootView = rootView;
        isViewCreated = true;
        tryLazyLoad(false);
    }
}
