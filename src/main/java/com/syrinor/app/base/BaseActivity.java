/*
 * Base for the app's activities. onCreate runs a fixed setup chain (content view or data binding,
 * ButterKnife, title-bar back button, status bar, swipe refresh) and then calls the subclass hooks
 * initView and loadData. It works around an orientation crash for translucent activities on API 26
 * by reflection, and it shares navigation and transition helpers and refresh-spinner control. It
 * hides the soft keyboard on every finish, and on destroy it clears InputMethodManager references
 * to this activity. Umeng session stats and the EaseUI notifier reset are tied to onResume and
 * onPause.
 */
package com.syrinor.app.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.ui.activity.MainActivity;
import com.syrinor.app.utils.AppUtils2;
import com.hyphenate.easeui.EaseUI;
import com.obromex.fish.utils.StatusBarUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * activity基类
 */
public abstract class  BaseActivity extends RxAppCompatActivity {
    /**
     * Set to this in onCreate after the task-root check, so it stays null if the activity finishes
     * early as a duplicate launcher entry.
     */
    public BaseActivity activity;
    protected String logTag = this.getClass().getSimpleName();
    private Unbinder unbinder;
    protected SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Stays false until the user pulls to refresh; showRefreshProgress shows the spinner only when
     * it is true.
     */
    protected boolean isUserRefreshing;
    protected View leftLayout;

    public RxPermissions mRxPermissions;

    public int mIndex=1;
    public int mCommentIndex=1;
    public int mCommentReplyPos=0;
    static {
        // 向下兼容
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
    //解决Android 8.0中“TranslucentActivity”异常
    private boolean resetScreenOrientation(){
        try {
            // Rewrites screenOrientation in the platform's private mActivityInfo to UNSPECIFIED;
            // returns false if the field cannot be read or set.
            Field activityInfo = Activity.class.getDeclaredField("mActivityInfo");
            activityInfo.setAccessible(true);
            ActivityInfo availableInfo = (ActivityInfo) activityInfo.get(this);
            availableInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            activityInfo.setAccessible(false);
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
        return true;
    }
    //解决Android 8.0中“TranslucentActivity”异常
    private boolean isTranslucentOrFloating(){
        boolean isTranslucentOrFloating = false;
        try {
            // Reads the internal Window styleable array, resolves it against this activity's theme
            // and calls ActivityInfo's hidden static isTranslucentOrFloating on the result; any
            // reflection failure leaves the answer false.
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        }catch (Exception e){
            e.printStackTrace();
        }

        return isTranslucentOrFloating;
    }


    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void loadData();

    protected void onInitData(Bundle savedInstanceState){};

    protected void onBindingCreated(ViewDataBinding mBinding){};

    public void ST(String msg) {
        if(TextUtils.isEmpty(msg)){
            return;
        }
        ToastUtils.showShort(msg);
    }

    /**
     * Returns -1 when AppUtils2 reports no auth key, when preferences throw, or when the stored
     * string is empty; a missing userId key defaults to "-1" and parses to -1.
     */
    public int getMyId() {
        if (AppUtils2.isAuthKeyEmpty()) {
            return -1;
        }
        String myIdStr;
        try {
            myIdStr = SPUtils.getInstance().getString("userId", "-1");
        } catch (Exception e) {
            return -1;
        }
        if (TextUtils.isEmpty(myIdStr)) {
            return -1;
        }
        // A non-numeric stored value makes parseInt throw NumberFormatException to the caller.
        return Integer.parseInt(myIdStr);
    }

    protected void setupRecyclerView(@NonNull RecyclerView recyclerView,
                                     @NonNull BaseQuickAdapter adapter,
                                     @NonNull RecyclerView.LayoutManager layoutManager,
                                     @Nullable RecyclerView.ItemDecoration itemDecoration) {
        recyclerView.setLayoutManager(layoutManager);
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setAdapter(adapter);
    }

    /**
     * 滑动退出activity
     */
    protected void smoothExit() {
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
    }


    public void finish(boolean animUp) {
        // finish runs first so that overridePendingTransition applies to this closing transition;
        // true slides out to the right, false reuses the entry animation pair.
        finish();
        if (animUp) {
            smoothExit();
        } else {
            smoothEntry();
        }
    }

    public void smoothEntry() {
        overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
    }

    /**
     * Only false does anything, turning the transition off; true leaves the default transition.
     */
    public void smoothEntry(boolean animUp) {

        if(!animUp){
            overridePendingTransition(0,0);
        }

    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Skipped when the window's soft input mode is exactly SOFT_INPUT_STATE_HIDDEN; otherwise
        // it uses the focused view's window token, or the decor view's token when nothing has
        // focus.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            // 隐藏软键盘
            if (getCurrentFocus() != null)
                imm.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            else if (getWindow().getDecorView() != null)
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }
    /**
     * 显示软键盘
     */
    public void showSoftKeyboard(EditText editText) {
        // 设置可获得焦点
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        // 请求获得焦点
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard state, so calling this while the keyboard is already
        // shown can hide it.
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    protected void navigateTo(Class<?> activity) {
        // The shorter overloads default to no extras and animUp true.
        navigateTo(activity,null,true);
    }
    protected void navigateTo(Class<?> activity,boolean animUp) {
        navigateTo(activity,null,animUp);
    }

    protected void navigateTo(Class<?> activity, Bundle bundle) {
        navigateTo(activity,  bundle, true);
    }


    protected void navigateTo(Class<?> activity, Bundle bundle, boolean animUp) {
        Intent intent = new Intent(this, activity);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // Only animUp true applies the slide-in pair; false leaves the default transition.
        if (animUp) {
            smoothEntry();
        }
    }

    protected void initUtils() {
        StatusBarUtils.initStatusBar(this);
    }

    @Override
    public void finish() {
        // Every finish, including finish(boolean) and the back-button path, hides the soft
        // keyboard first.
        hideSoftKeyboard();
        super.finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            //解决系统版本为26时，如果Activity刚好是透明的，会导致崩溃
            if (android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
                // Runs before super.onCreate because the platform checks a fixed orientation on
                // translucent or floating activities there on API 26.
                resetScreenOrientation();

            }

            super.onCreate(savedInstanceState);

            // An activity started with the launcher category and MAIN action while it is not the
            // task root finishes at once and returns, skipping every later setup step and subclass
            // hook.
            if (!isTaskRoot()) {
                Intent intent = getIntent();
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                    finish();
                    return;
                }

            }

            int layoutId = getLayoutId();
            // A layout id of 0 sets no content view; a data-binding layout goes to
            // onBindingCreated, and a null binding (a layout without binding data) falls back to
            // setContentView.
            if (layoutId != 0) {
                ViewDataBinding mBinding = DataBindingUtil.setContentView(this, layoutId);
                if (mBinding != null){
                    onBindingCreated(mBinding);
                }else {
                    setContentView(layoutId);
                }
            }



            // activity and mRxPermissions are assigned before the hooks below, so onInitData,
            // initView and loadData can use them.
            activity = this;
            mRxPermissions = new RxPermissions(this);


            LogUtils.e("current activity: " + logTag);

            // Binds after the content view exists; leftLayout and swipeRefreshLayout are optional
            // ids and stay null when the layout lacks them.
            unbinder = ButterKnife.bind(this);

            leftLayout = findViewById(R.id.left_layout);
            swipeRefreshLayout = findViewById(R.id.swipe_refresh);
            // onInitData runs before initView and loadData, so saved state is available before
            // views and data are set up.
            onInitData(savedInstanceState);
            initTitleBar();
            initUtils();
            initSwipeRefresh();
            initView();
            loadData();
        } catch (Exception e) {
            // Any exception in setup, including one from a subclass hook, is only logged under tag
            // YY, and the steps after it are skipped.
            LogUtils.e("YY",e.toString()+"");
        }

    }



    protected void initTitleBar() {
        if (leftLayout == null) return;
        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish(true);
            }
        });
    }

    public int m_getColor(@ColorRes int colorId) {
        return ContextCompat.getColor(this, colorId);
    }

    public Drawable m_getDrawable(@DrawableRes int drawableId) {
        return ContextCompat.getDrawable(this, drawableId);
    }

    /**
     * Clears a spinner that is still showing 12 seconds after initSwipeRefresh posts this.
     */
    Runnable hideRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    };

    private void initSwipeRefresh() {
        if (swipeRefreshLayout == null) return;
        // Posted once during onCreate, so the 12-second limit counts from creation, not from each
        // pull.
        swipeRefreshLayout.postDelayed(hideRefreshRunnable, 12000);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull marks the refresh as started by the user and reruns the subclass
                // loadData.
                isUserRefreshing = true;
                loadData();
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.theme_color);
        int screenHeight = ScreenUtils.getScreenHeight();
        // The spinner stops at one fifth of the screen height, for example 384 px on a 1920 px
        // tall screen.
        swipeRefreshLayout.setProgressViewEndTarget(false, screenHeight / 5);
    }

    public void showRefreshProgress() {
        if (swipeRefreshLayout != null) {
            // Shows the spinner only after a user pull has set isUserRefreshing; before that it
            // passes false.
            swipeRefreshLayout.setRefreshing(isUserRefreshing);
        }
    }

    public void hideRefreshProgress() {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }


    public void setRefreshEnable(boolean enable) {
        if (swipeRefreshLayout != null) {
            // Stops a running spinner before disabling, so it does not stay visible on a disabled
            // layout.
            if (!enable && swipeRefreshLayout.isRefreshing()) {
                hideRefreshProgress();
            }
            swipeRefreshLayout.setEnabled(enable);
        }
    }

    public void hideRootView() {
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        if (decorView.getChildCount() > 0) {
            // Only the decor view's first child is affected; INVISIBLE keeps its layout space, and
            // showRootView makes it visible again.
            decorView.getChildAt(0).setVisibility(View.INVISIBLE);
        }
    }

    public void showRootView() {
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        if (decorView.getChildCount() > 0) {
            decorView.getChildAt(0).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        hideRefreshRunnable = null;
        if (unbinder != null) {
            unbinder.unbind();
        }
        LogUtils.e("exit activity: " + logTag);
        LoadingDialog.dismissLoading(this);
        //修复内存泄露
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Each listed private InputMethodManager field that holds a view from this activity is
            // set to null, so the manager no longer keeps the destroyed activity reachable. A
            // field missing on a platform version throws, ends the loop and is only logged.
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
                    if (view.getContext() == this){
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

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        //避免在Android 8.0中 “TranslucentActivity”的异常
        if (android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            // On API 26 with a translucent or floating theme, every orientation request is dropped
            // instead of being passed to the platform.
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When a notifier exists, its state is reset each time an activity comes to the front;
        // MobclickAgent.onResume pairs with onPause below for Umeng session statistics.
        if (EaseUI.getInstance().getNotifier() != null) {
            EaseUI.getInstance().getNotifier().reset();//清除自己所在会话的通知
        }
        // 友盟数据统计
        MobclickAgent.onResume(this);
    }

    @Override
    public void onBackPressed() {
        // Other activities call finish(true) for the slide-out animation and still run the default
        // back handling; MainActivity uses only the default.
        if (!(this instanceof MainActivity)) {
            finish(true);
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
