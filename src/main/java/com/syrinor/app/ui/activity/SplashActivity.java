/*
 * Cold-start screen that holds startup until the privacy terms are accepted, then runs the app's
 * queued startup work and shows a cached splash ad with a countdown before moving on to
 * MainActivity. initView shows the consent popup, or skips it once accepted. Acceptance leads to
 * initApp, which loads the cached ad, drains App's task queues, starts the crash service and asks
 * the presenter for init data. The presenter answers through showInitInfoData, which caches the ad
 * for the next launch and either leaves this launch to the ad timer or moves on at once. The
 * timer, the skip button, the ad page's return and showInitInfoData all lead to
 * enterMainAfterInit, which prepares chat or notification state by app version and then starts
 * MainActivity.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.syrinor.app.R;
import com.syrinor.app.base.App;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.entity.InitInfoBean;
import com.syrinor.app.contract.InitInfoContract;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.mvp.InitInfoPresenter;
import com.syrinor.app.service.LogCrashService;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.UserSession;
import com.syrinor.app.view.JJWebView;
import com.syrinor.app.widget.popupwindow.EasyPopup;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.utils.PreferenceManager;
import com.iflytek.cloud.SpeechUtility;

import io.reactivex.annotations.NonNull;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

/**
 * 开屏页 ( 冷启动 )
 */
public class SplashActivity extends MVPbaseActivity<InitInfoPresenter>
        implements InitInfoContract.InitInfoView<InitInfoBean>, OnClickListener {

    /**
     * Intent extra keys read from this activity's own launch intent and copied unchanged onto the
     * LogCrashService intent in startCrashService.
     */
    private static final String EXTRA_STACK_TRACE = "cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE";
    private static final String EXTRA_ACTIVITY_LOG = "cat.ereza.customactivityoncrash.EXTRA_ACTIVITY_LOG";

    @BindView(R.id.iv_ad_img)         ImageView mIvAdImg;
    @BindView(R.id.tv_time)         TextView        mTvShowADTime;
    @BindView(R.id.rl_show_ad)      RelativeLayout mRlShowAd;

    /**
     * Created only by LoadAd when a cached ad exists, so it stays null on launches without one;
     * onDestroy cancels it so a pending onFinish cannot navigate after the screen is gone.
     */
    public AdCountDownTimer mTimeCount;//启动页广告 计时器

    private String adUrl;

    private String appVersion;
    /**
     * Records whether an ad was cached before this launch; showInitInfoData reads it to decide
     * whether to move on now or leave that to the countdown.
     */
    private boolean hasCachedAd;
    private int pendingState = -1;

    @Override
    protected void loadData() {

    }

    @Override
    protected InitInfoPresenter createPresenter() {
        return new InitInfoPresenter(this);        // 把对应的 presenter 返回，给返回到base类中去绑定view
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * The rest of startup runs only through the consent callback: onSuccessful leads to initApp,
     * onFailed exits the process.
     */
    @Override
    public void initView() {
        showPrivacyPopup(new RequestContract.ResultCallback() {
            @Override
            public void onFailed(Object data) {//点不同意
                exitApp();
            }

            @Override
            public void onSuccessful(Object data) {
                initApp();
            }
        });
    }

    private void navigateToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("splash_show", true);
        // Forwards any bundle this activity was launched with under the same key, so MainActivity
        // receives it unchanged; if absent, the extra is null.
        intent.putExtra("com.syrinor.app.LAUNCH_BUNDLE", getIntent().getBundleExtra("com.syrinor.app.LAUNCH_BUNDLE"));
        startActivity(intent);
        finish();
        smoothEntry(false);
    }
    /**
     * 强制退出APP！！
     **/
    private void exitApp() {
        // Finishing first, then killing the process and calling System.exit, ends the app without
        // returning to this screen.
        this.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * LoadAd runs first so the cached ad and its countdown appear at once, while appVersion and
     * PreferenceManager are set later in this same call; the countdown's callbacks arrive as
     * messages on the main looper, so they run only after this method returns, when
     * enterMainAfterInit can read both.
     */
    private void initApp() {
        LoadAd();
        runPendingTasks();
        CrashHandler.init();
        PreferenceManager.init(App.app);
        appVersion = AppUtils.getAppVersionName();
        mTvShowADTime.setOnClickListener(this);

        startCrashService();
        // The presenter's answer comes back through showInitInfoData.
        presenter.loadData();
    }

    /**
     * Runs the three task queues held on App.app in different ways: main tasks all at once on the
     * calling thread, async tasks on RxJava's io scheduler, and idle tasks one per idle pass of
     * the main looper.
     */
    private void runPendingTasks() {
        while (!App.app.queueMainTask.isEmpty()) App.app.queueMainTask.poll().run();

        // The count is the queue size at this moment, so Observable.range(1, n) emits n items and
        // each onNext polls and runs one task; tasks added afterwards are not run here. With an
        // empty queue, range emits nothing and goes straight to onComplete.
        Observable.range(1, App.app.queueAsynTask.size()).observeOn(Schedulers.io()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull Integer integer) {
                App.app.queueAsynTask.poll().run();
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
            }

            // Runs on the io thread after the last async task, and also when there were none, so
            // the screen size constants and the emoji, speech and QR-code helpers are set up off
            // the main thread.
            @Override
            public void onComplete() {
                AppConstants.SCREEN_HEIGHT = ScreenUtils.getScreenHeight();
                AppConstants.SCREEN_WIDTH = ScreenUtils.getScreenWidth();

                EaseSmileUtils.init(SplashActivity.this);//表情
                SpeechUtility.createUtility(getApplicationContext(), "appid=YOUR_IFLYTEK_APP_ID");
                com.uuzuche.lib_zxing.activity.ZXingLibrary.initDisplayOpinion(SplashActivity.this);//zxing

                LogUtils.e("SplashActivity");
            }
        });
        // Returning true keeps this handler registered for the next idle pass, so three idle tasks
        // run on three separate idle passes; once the queue is empty it returns false and the
        // looper removes it.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (!App.app.queueIdleTask.isEmpty()) {
                    App.app.queueIdleTask.poll().run();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Reached from the timer's onFinish, the skip button, the return from the ad web page, and
     * showInitInfoData when no cached ad is waiting.
     */
    private void enterMainAfterInit() {
        try {
            String version = PreferenceManager.getInstance().getLaterVersion();
            // A stored version equal to the current one means a repeat launch of the same build; a
            // logged-in user then gets chat groups and conversations loaded, and anyone else gets
            // push notifications cleared.
            if (!TextUtils.isEmpty(version) && version.equals(appVersion)) {//版本一致
                if (UserSession.getInstance().isLoggedIn()) {
                    EMClient.getInstance().groupManager().loadAllGroups(); //获取群聊列表
                    EMClient.getInstance().chatManager().loadAllConversations();//加载会话对象
                } else {
                    JPushInterface.clearAllNotifications(getApplicationContext());
                }
            } else {    //首次安装或版本变化
                // On first install or after an update the current version is stored, so the next
                // launch of this build takes the equal-version branch; a null appVersion is not
                // stored, and the comparison fails again next time.
                if (appVersion != null)
                    PreferenceManager.getInstance().setLaterVersion(appVersion);//保存当前版本
                JPushInterface.clearAllNotifications(getApplicationContext());
            }
        } catch (Exception e) {
            LogUtils.e(e);
        } finally {
            // The finally block starts MainActivity even when the version check or chat loading
            // throws; the exception is only logged.
            navigateToMain();
        }
    }

    /**
     * The ad shown now is the JSON that showInitInfoData cached on an earlier launch; with nothing
     * cached, this returns before creating the timer, so mTimeCount stays null.
     */
    private void LoadAd() {
        String adJson = SPUtils.getInstance("sp_info").getString("LOAD_AD_BEAN");
        if (TextUtils.isEmpty(adJson)) {
            hasCachedAd = false;
            return;
        }
        hasCachedAd = true;
        InitInfoBean.InitData.LoadingImg bean = new Gson().fromJson(adJson, InitInfoBean.InitData.LoadingImg.class);

        // Uses adShowMillis, which is 5000 unless showPrivacyPopup set it to 0 on this launch.
        createCountTimer(adShowMillis, adIntervalMillis);
        String imgUrl = bean.getImg();
        adUrl = bean.getUrl();

        Glide.with(activity)
        .load(imgUrl).asBitmap().dontAnimate().override(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
        .into(mIvAdImg);
        // The ad layout is shown and the countdown started only while the activity is alive and
        // the layout is bound; otherwise the newly created timer is cancelled and dropped.
        if (activity != null && !activity.isFinishing()&& mRlShowAd!=null ) {
            mRlShowAd.setVisibility(View.VISIBLE);
            mTimeCount.start();

            mIvAdImg.setOnClickListener(this);
        } else if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
       // Any return from the ad web page continues startup, whatever the request and result codes.
       enterMainAfterInit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Skipping cancels the countdown first so its onFinish cannot start MainActivity
            // again.
            case R.id.tv_time:        // 跳过
                mTimeCount.cancel();
                enterMainAfterInit();
                break;
            case R.id.iv_ad_img:        // 点击图片跳转到 WebView
                // Only an ad with a link URL reacts to taps; the countdown is cancelled while the
                // web page is open, and onActivityResult continues startup when it closes.
                if (!TextUtils.isEmpty(adUrl)) {
                    mTimeCount.cancel();
                    Intent intent = new Intent();
                    intent.setClass(activity, JJWebView.class);
                    intent.putExtra("URL", adUrl);
                    intent.putExtra("ADSPLASH", true);
                    startActivityForResult(intent, 0);
                    smoothEntry();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling here stops a pending onFinish from calling enterMainAfterInit on a destroyed
        // screen.
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
        System.gc();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back and home key presses so they do not reach the default
        // handling while startup runs.
        if (keyCode == KeyEvent.KEYCODE_BACK // 禁掉返回键
                || keyCode == KeyEvent.KEYCODE_HOME) {// 禁掉 Home键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 显示用户隐私政策的弹窗
     */
    private void showPrivacyPopup(final RequestContract.ResultCallback callback) {
        // Once the user has agreed, the stored flag makes this call the success callback at once,
        // without building the popup.
        SPUtils spUtils = SPUtils.getInstance("SP_CONTANT_STATUE");
        boolean isPrivacy = spUtils.getBoolean("SP_USER_SECRECY_STATUE");
        if (isPrivacy){
            callback.onSuccessful(null);
            return;
        }
        // On the launch that shows the dialog, LoadAd builds the timer with 0 ms plus its added
        // 100 ms, so any cached ad appears only briefly.
        adShowMillis = 0;
        // The dialog is 75% of AppConstants.SCREEN_WIDTH wide (1080 px gives 810 px after the int
        // cast); it neither takes focus nor closes on outside touches, so the two buttons are the
        // only way out.
        final EasyPopup popup=new EasyPopup(this)
                .setContentView(R.layout.item_user_secrecy, (int)( AppConstants.SCREEN_WIDTH *0.75f), WindowManager.LayoutParams.WRAP_CONTENT)
                .setFocusable(false)
                .setOutsideTouchable(false)
                .setBackgroundDimEnable(true)
                .createPopup();
        final View container = findViewById(R.id.fl_container);
        // Posting to the container delays showing the popup until the view is attached to the
        // window, which showAtLocation needs for its anchor.
        container.post(new Runnable(){
            @Override
            public void run(){
                popup.showAtLocation(container, Gravity.CENTER, 0, 0);
            }
        });
        View popView = popup.getContentView();
        TextView tvContent = popView.findViewById(R.id.tv_content);
        View    stvAgree = popView.findViewById(R.id.stv_agree);
        View    stvDisagree = popView.findViewById(R.id.stv_disagree);

        String content = tvContent.getText().toString();
        // Both phrases must appear in the layout's text: a missing one gives index -1, and setSpan
        // below would throw.
        final int privacyIndex = content.indexOf("隐私政策");
        final int userRuleIndex = content.indexOf("用户协议");
        SpannableStringBuilder style = new SpannableStringBuilder(content);
        ClickableSpan privacy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AppUtils2.openLink(activity,
                        "https://h5.app-site.example/ads/1699.html");
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.theme_color));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan formal_use_rule = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AppUtils2.openLink(activity,
                        "https://h5.app-site.example/ads/8.html");
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.theme_color));
                ds.setUnderlineText(false);
            }
        };
        style.setSpan(privacy, privacyIndex, privacyIndex + "隐私政策".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(formal_use_rule, userRuleIndex, userRuleIndex + "用户协议".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes taps to the ClickableSpans; the transparent highlight hides
        // the selection color on tap.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setHighlightColor(ContextCompat.getColor(this, android.R.color.transparent));
        tvContent.setText(style);

        stvAgree.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils spUtils = SPUtils.getInstance("SP_CONTANT_STATUE");
                // The flag is stored in the same preferences file read at the top of this method,
                // so later launches skip the dialog.
                spUtils.put("SP_USER_SECRECY_STATUE",true);
                popup.dismiss();
                if (callback!=null) callback.onSuccessful(null);
            }
        });
        stvDisagree.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                exitApp();
                if (callback!=null) callback.onFailed(null);
            }
        });
    }

    /**
     * Extras missing from the launch intent are passed on as null.
     */
    private void startCrashService() {
        Intent crashIntent = new Intent(this, LogCrashService.class);
        crashIntent.putExtra(EXTRA_STACK_TRACE, getIntent().getStringExtra(EXTRA_STACK_TRACE));
        crashIntent.putExtra(EXTRA_ACTIVITY_LOG, getIntent().getStringExtra(EXTRA_ACTIVITY_LOG));
        startService(crashIntent);
    }

    /**
     * Total ad countdown in ms and the tick interval; 5000 and 1000 give ticks showing 5 down to
     * 1.
     */
    int adShowMillis = 5000;//启动页显示广告时间(ms)
    int adIntervalMillis = 1000;

    /**
     * With data present, the init payload is saved and the ad it carries is cached for the next
     * launch; this launch then waits for the timer if an ad was cached earlier, and otherwise
     * moves on right away.
     */
    @Override
    public void showInitInfoData(InitInfoBean data) {
        if (data == null) {
            enterMainAfterInit();
            return;
        }
        InitInfoBean.InitData initData = data.getData();

        InitInfoBean.InitData.LoadingImg loadingimg = initData.getLoadingimg();//加载页广告
        AppUtils2.saveInitInfo(initData);

        // With no ad image, the cached JSON is overwritten with an empty string, so LoadAd finds
        // nothing on the next launch.
        if (loadingimg == null || TextUtils.isEmpty(loadingimg.getImg())) {
            AppConstants.HAS_LOADING_AD = false;
            SPUtils spUtils = SPUtils.getInstance("sp_info");
            spUtils.put("LOAD_AD_BEAN", "");
            enterMainAfterInit();
            return;
        }
        AppConstants.HAS_LOADING_AD = true;
        String adJson = new Gson().toJson(loadingimg);
        SPUtils spUtils = SPUtils.getInstance("sp_info");
        spUtils.put("LOAD_AD_BEAN", adJson);
        // When an ad was cached, nothing happens here; the countdown's onFinish, the skip button
        // or the ad page's return moves on.
        if(!hasCachedAd) enterMainAfterInit();  //有广告就什么都不做，等待计时器触发
    }

    private void createCountTimer(int show, int interval) {
        mTimeCount = new AdCountDownTimer(show, interval);
    }


    /**
     * Updates the skip label once per interval and continues startup when time runs out.
     */
    class AdCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public AdCountDownTimer(long millisInFuture, long countDownInterval) {
            // The extra 100 ms keeps the first label at the full count: the first tick reports
            // about 5100 ms, which integer division shows as 5, whereas 5000 could arrive as 4999
            // and show 4.
            super(millisInFuture + 100, countDownInterval);
        }

        @Override
        public void onFinish() {
            mTvShowADTime.setText("跳过 0");
            enterMainAfterInit();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left, rounded down; for example, 3100 ms shows 3.
            String tipText = "跳过 " + millisUntilFinished / 1000;
            mTvShowADTime.setText(tipText);
        }
    }

}
