/*
 * Base for the app's fragments. onCreateView inflates the subclass layout, binds ButterKnife,
 * calls the onRootViewCreated hook and wires optional swipe refresh, and onActivityCreated then
 * calls initView and loadData. The host activity and context are stored on attach for navigation
 * and transitions. onDestroy unbinds views and clears InputMethodManager references to this
 * fragment's context.
 */
package com.syrinor.app.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syrinor.app.R;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.lang.reflect.Field;

public abstract class BaseFragment extends RxFragment {
    protected String logTag = this.getClass().getSimpleName();
    protected Context context;
    public Activity activity;
    /**
     * Starts true here, so showRefreshProgress shows the spinner even before any pull, unlike
     * BaseActivity's field.
     */
    protected boolean isUserRefreshing = true;
    /**
     * Kept in a field so subclasses can replace the listener that initSwipeRefresh sets, as
     * LazyFragment does.
     */
    protected SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    protected SwipeRefreshLayout swipeRefreshLayout;
    private Unbinder unbinder;

    public RxPermissions rxPermissions;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void loadData();

    protected void onRootViewCreated(View rootView, Bundle savedInstanceState){};

    /**
     * Unlike BaseActivity's version, it does not check the auth key; an empty stored value or an
     * exception from preferences yields -1, and a non-numeric value throws NumberFormatException.
     */
    public int getMyId() {
        int myId = -1;
        String myIdStr;
        try {
            myIdStr =  SPUtils.getInstance().getString("userId");
        } catch (Exception e) {
            return myId;
        }
        if (TextUtils.isEmpty(myIdStr)) {
            return -1;
        }
        myId = Integer.parseInt(myIdStr);
        return myId;
    }
    public void hideRefreshProgress() {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    protected void initSwipeRefresh() {
        if (swipeRefreshLayout == null) return;
        onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isUserRefreshing = true;
                loadData();
            }
        };
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        swipeRefreshLayout.setColorSchemeResources(R.color.theme_color);
        int screenHeight = ScreenUtils.getScreenHeight();
        // Same spinner offset as the activity, for example 480 px on a 2400 px tall screen.
        swipeRefreshLayout.setProgressViewEndTarget(false, screenHeight / 5);
    }

    public void showRefreshProgress() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(isUserRefreshing);
        }
    }


    protected void smoothExit() {
        // Uses the activity field set in onAttach(Activity), so it must only run while the
        // fragment is attached.
        activity.overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so subclass views and the swipe layout are already bound.
        initView();
        loadData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // The hook runs before swipeRefreshLayout is looked up, so a subclass that loads data here
        // still sees it as null on the first creation.
        onRootViewCreated(view, savedInstanceState);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        // Runs on every view creation, so a recreated view gets a fresh listener.
        initSwipeRefresh();

        rxPermissions = new RxPermissions(this);
        return view;
    }

    @Override
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        LogUtils.e(logTag, logTag + " is onDestroy");
        
        //修复内存泄露
        try {
            // Same reflective cleanup as BaseActivity, matching views whose context is this
            // fragment's context; any failure, including having no attached activity, is only
            // logged.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            String [] refs = new String[]{"mCurRootView","mServedView","mNextServedView"};
            Object fieldValue;
            Field field;
            Class<?> immClass = imm.getClass();
            for (String ref : refs){
                field = immClass.getDeclaredField(ref);
                field.setAccessible(true);
                fieldValue = field.get(imm);
                if (fieldValue != null && fieldValue instanceof View){
                    View view = (View) fieldValue;
                    if (view.getContext() == getContext()){
                        field.set(imm, null);
                        LogUtils.e("GC","InputMethodManager_GC:"+this.getClass().getName());
                    }
                }
            }

        } catch (Exception e) {
            LogUtils.e("GC","InputMethodManager_GC:异常崩溃");
        }
        super.onDestroy();
    }

    public void smoothEntry() {
        activity.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
    }
    public void smoothEntry2(boolean animUp) {

        if(!animUp){
            activity.overridePendingTransition(0,0);
        }
    }

    public void navigateTo(Class<?> activity) {
        navigateTo(activity,null);
    }
    public void navigateTo(Class<?> activity, Bundle bundle) {
        // Always applies the slide-in pair after starting the activity.
        Intent intent = new Intent(this.activity, activity);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        smoothEntry();
    }

    public interface ConfirmListener{
        void onConfirm();
        void onCancel();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This overload fills the activity field that the transition helpers and navigateTo use,
        // and MVPBaseFragment creates its presenter here too.
        this.activity = activity;
    }
}
