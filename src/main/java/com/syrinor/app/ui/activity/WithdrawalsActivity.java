/*
 * A withdrawal screen. loadData fires three independent requests: coin balance, the payout options
 * allowed, and a tips text. The screen stays hidden until the options arrive, and it closes if
 * they fail. Taps pass through onClick into aroundSingleClick, which drops rapid repeats before
 * handleClick acts. Choosing a row sets payType: 0 for the zhifubao fields, 1 for weixin, which
 * must be bound through UMShareAPI first. Submitting validates the amount, disables the button and
 * shows the loading dialog, then sends the request after a one-second timer. Either outcome
 * restores the button; success finishes the screen once the hint dialog is confirmed.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.BaseEntity;
import com.syrinor.app.entity.WithdrawTypeBean;
import com.syrinor.app.entity.aop.SingleClick;
import com.syrinor.app.entity.aop.SingleClickAspect;
import com.syrinor.app.listener.VoidCallback;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.DialogCallbackWrapper;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.presenter.EntityApi;
import com.syrinor.app.presenter.OrderPresenter;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.presenter.WithdrawRequest;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.SuperTextView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

public class WithdrawalsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.et_withdraw_amount)
    EditText mEtAmount;
    @BindView(R.id.et_zhifubao_name)
    EditText mEtAliName;
    @BindView(R.id.et_zhifubao_account)
    EditText mEtAliAccount;
    @BindView(R.id.rb_zhifubao)
    RadioButton mRbAli;
    @BindView(R.id.ll_zhifubao)
    LinearLayout mLlAli;
    @BindView(R.id.ll_wx)
    LinearLayout mLlWx;
    @BindView(R.id.rb_wx)
    RadioButton mRbWx;
    @BindView(R.id.ll_zhifubao_info)
    LinearLayout mLlAliInfo;
    @BindView(R.id.stv_withdraw)
    SuperTextView mSure;
    @BindView(R.id.tv_to_wxbind)
    TextView mTvToBind;
    @BindView(R.id.ll_wx_container)
    ViewGroup mLlWxContainer;
    @BindView(R.id.tv_wx_hint)
    TextView mTvWxHint;
    @BindView(R.id.tv_can_withdraw_coin)
    TextView mTvCanWithdrawCoin;
    @BindView(R.id.tv_withdraw_feeInfo)
    TextView mFeeInfo;

    /**
     * Filled only by infoCallback; availableWithdraw is clamped to zero or more.
     */
    private int coin;
    private double availableWithdraw;
    private int withdrawCount;
    private int pendingCount;
    /**
     * Set by submitWithdraw only to validate the input; the request itself sends the trimmed text.
     */
    private float amount = 0;
    private OrderPresenter withdrawApi;
    private UMShareAPI shareApi = null;
    private UMAuthListener authListener;

    private WithdrawRequest typeLoader;
    /**
     * Set from the stored "isweixin" flag when the weixin row is tapped, or by the bind result;
     * submitWeixin refuses to continue while it is false.
     */
    private boolean weixinBound;
    /**
     * Stays -1 until a row is tapped; while it is -1, handleClick refuses to submit and shows a
     * toast.
     */
    private int payType = -1;
    private String tipsKey = "tixian_tips";
    private LoadingDialog loadingDialog;
    /**
     * Holds the pending submit delay so onDestroy can cancel it before the callback runs on a
     * destroyed screen.
     */
    private Disposable timerDisposable;
    private boolean isSubmitting;
    private EntityApi tipsLoader;

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText(getResources().getString(R.string.withdraw_deposit));
    }

    @Override
    protected void initView() {
        // showWithdrawInfo makes the content visible again once the payout options load.
        hideRootView();
        // The dialog is created once here and shown again by each submitWithdraw.
        loadingDialog = LoadingDialog.show(this, "");
        loadingDialog.setCanceledOnTouchOutside(false);
        withdrawApi = new OrderPresenter(this);
        typeLoader = new WithdrawRequest(this);
        tipsLoader = new EntityApi(this);
        shareApi = UMShareAPI.get(this);
    }

    @Override
    protected void loadData() {
        // The callbacks can arrive in any order. Only the options request controls visibility or
        // closes the screen.
        requestCoinInfo();
        loadWithdrawTypes();
        loadTips(tipsKey);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personalcente_withdraw;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI must receive activity results for its authorization flow to reach
        // authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
        super.onDestroy();
    }

    private void bindWeixin() {
        final com.umeng.socialize.bean.SHARE_MEDIA type = SHARE_MEDIA.WEIXIN;
        // The listener is built once and reused on each bind attempt, and it also passes itself to
        // getPlatformInfo.
        if (authListener == null) {
            authListener = new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA platform) {
                }

                @Override
                public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                    // When action is 0, platform info is requested with this same listener. A
                    // later onComplete with another action and WEIXIN as the platform carries the
                    // ids that are sent to submitLogin.
                    if (action == 0) {
                        shareApi.getPlatformInfo(activity, platform, authListener);
                    } else if (platform.name().equals("WEIXIN")) {
                        String openid = data.get("openid").toString();

                        // String.valueOf turns a missing unionid into the text "null". openid goes
                        // through toString and so must be present in the map.
                        String unionid = String.valueOf(data.get("unionid"));
                        withdrawApi.submitLogin("weixin", openid, unionid, new RequestContract.ResultCallback<BaseBean>() {

                            @Override
                            public void onFailed(BaseBean result) {
                                weixinBound = false;
                                AppUtils2.getInstance().showResultToast(result);
                            }

                            @Override
                            public void onSuccessful(BaseBean result) {
                                AppUtils2.getInstance().showResultToastWithMessage(result, "成功绑定微信");
                                mTvToBind.setVisibility(View.GONE);
                                // Setting this lets submitWeixin proceed without a restart; the
                                // hidden link stops repeat binding.
                                weixinBound = true;
                            }
                        });
                    }
                }

                @Override
                public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                }

                @Override
                public void onCancel(SHARE_MEDIA platform, int action) {
                }
            };
        }
        shareApi.doOauthVerify(this, type, authListener);
    }

    private void showWeixinBindState() {
        // Only a stored value of "1" counts as bound; any other value shows the bind link.
        if (SPUtils.getInstance().getString("isweixin").equals("1")) {
            weixinBound = true;
            mTvToBind.setVisibility(View.GONE);
        } else {
            weixinBound = false;
            mTvToBind.setVisibility(View.VISIBLE);
        }
    }

    private void requestCoinInfo() {
        String key = AppUtils2.getAuthKey();
        String url = ApiUrls.getInstance().getCoinUrl(this, key);
        LogUtils.e(logTag, url);
        // The response is delivered to infoCallback through DialogCallbackWrapper.
        ApiUrls.getInstance().sendRequest(getApplicationContext(), url, new DialogCallbackWrapper(this, infoCallback, true));
    }

    DialogCallbackWrapper.DataCallback infoCallback = new DialogCallbackWrapper.DataCallback() {
        @Override
        public void execute(JSONObject result) {
            if (result == null) return;
            try {
                // Only errcode "200" updates the fields. A missing key or wrong type is caught and
                // logged, and the previous values stay.
                String code = result.get("errcode").toString();
                if (code.equals("200")) {
                    coin = result.getInt("coin");
                    availableWithdraw = result.getDouble("ketixian");
                    // A negative balance shows as zero; for example, -3.5 becomes 0 and the view
                    // shows "0.0" because it concatenates a double.
                    if (availableWithdraw < 0){
                        availableWithdraw = 0;
                    }
                    mTvCanWithdrawCoin.setText(availableWithdraw + "");
                }
            } catch (Exception e) {
                LogUtils.e(logTag, e.getCause());
            }
        }
    };

    private void loadWithdrawTypes() {
        typeLoader.loadWithdrawTypes(new RequestContract.ResultCallback<WithdrawTypeBean>() {
            @Override
            public void onFailed(WithdrawTypeBean result) {
                // Without the options the screen cannot offer any method, so it closes via
                // finish(true).
                finish(true);
            }

            @Override
            public void onSuccessful(WithdrawTypeBean result) {
                showWithdrawInfo(result);
            }
        });
    }

    private void submitWithdraw() {
        // str is captured by the timer callback and sent as typed; the parsed float is used only
        // for the minimum check.
        String str = mEtAmount.getText().toString().trim();

        try {
            // An empty field becomes 0 and unparseable text hits the catch; both end in the same
            // toast. For example, "0.5" is rejected and "1" is accepted.
            if (str.isEmpty()) {
                amount = 0;
            } else {
                amount = Float.parseFloat(str);
            }
        } catch (Exception e) {
            ToastUtils.showShort(getResources().getString(R.string.amount_force));
            return;
        }

        if (amount < 1) {
            ToastUtils.showShort(getResources().getString(R.string.amount_force));
            return;
        }
        loadingDialog.show();
        // Passing true disables and greys the button, blocking a second submit until a request
        // callback re-enables it.
        setSureEnabled(true);

        // Waits one second, then runs the callback on the main thread so it can read the EditTexts
        // and update views.
        timerDisposable = Observable.timer(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long i) throws Exception {
                        // The timer can fire after the user leaves; a finishing screen sends
                        // nothing.
                        if (null == activity || activity.isFinishing())
                            return;
                        String name = null;
                        String account = null;
                        // Name and account are read only for payType 0; the weixin request sends
                        // them as null.
                        if (payType == 0) {
                            name = mEtAliName.getText().toString().trim();
                            account = mEtAliAccount.getText().toString().trim();
                        }
                        withdrawApi.submitReview(4, str, name, account, payType, new RequestContract.ResultCallback<BaseBean>() {
                            @Override
                            public void onFailed(BaseBean result) {
                                // Both callbacks restore the button and dismiss the dialog before
                                // reporting the outcome.
                                setSureEnabled(false);
                                if (loadingDialog != null && loadingDialog.isShowing())
                                    loadingDialog.dismiss();
                                AppUtils2.getInstance().showResultToast(result);
                            }

                            @Override
                            public void onSuccessful(BaseBean result) {
                                setSureEnabled(false);
                                if (loadingDialog != null && loadingDialog.isShowing())
                                    loadingDialog.dismiss();
                                AppUtils2.getInstance().showHintDialog(activity, "", "您的提现申请已成功提交，我们将尽快为您办理！", "",
                                        new VoidCallback() {
                                            @Override
                                            public void invoke() {
                                                // The screen closes only after the user confirms the
                                                // success dialog.
                                                finish(true);
                                            }
                                        });
                            }
                        });
                    }
                });
    }

    private void submitAlipay() {
        // Both zhifubao fields must be non-empty after trimming before the shared submit path
        // runs.
        if (TextUtils.isEmpty(mEtAliName.getText().toString().trim())) {
            ToastUtils.showShort("");
            return;
        }
        if (TextUtils.isEmpty(mEtAliAccount.getText().toString().trim())) {
            ToastUtils.showShort("");
            return;
        }
        submitWithdraw();
    }

    private void submitWeixin() {
        // Weixin payouts need a bound account, from the stored flag or a bind done on this screen.
        if (!weixinBound) {
            ToastUtils.showShort("");
            return;
        }
        submitWithdraw();
    }

    private void showWithdrawInfo(WithdrawTypeBean result) {
        showRootView();
        WithdrawTypeBean.WithdrawAmountInfo info = result.getInfo();

        // A value of 1 shows the option row; any other value hides it, leaving that payType
        // unreachable.
        mLlAli.setVisibility(info.getAlipay() == 1 ? View.VISIBLE : View.GONE);
        mLlWx.setVisibility(info.getTenpay() == 1 ? View.VISIBLE : View.GONE);

        WithdrawTypeBean.AlipayAccountInfo aliInfo = result.getLast_alipay_info();

        // Only non-empty values from the last used account are pre-filled; blank fields stay as
        // they are.
        if (aliInfo != null) {
            String account = aliInfo.getAlipay_email();
            String name = aliInfo.getAlipay_name();
            if (!TextUtils.isEmpty(account)) mEtAliAccount.setText(account);
            if (!TextUtils.isEmpty(name)) mEtAliName.setText(name);
        }
    }

    private void loadTips(String key) {
        tipsLoader.loadEntity(key, new RequestContract.ResultCallback<BaseEntity<String>>() {
            @Override
            public void onFailed(BaseEntity<String> result) {
                // The tips container is hidden on failure and shown with the returned text on
                // success.
                mLlWxContainer.setVisibility(View.GONE);
            }

            @Override
            public void onSuccessful(BaseEntity<String> result) {
                mLlWxContainer.setVisibility(View.VISIBLE);
                mTvWxHint.setText(result.info);
            }
        });
    }


    /**
     * Dispatches on the view id. Submit chooses the path by payType. Row taps set payType, check
     * one radio button and uncheck the other, and swap which extra fields are visible.
     */
    private static final void handleClick(WithdrawalsActivity withdrawalsActivity, View view, JoinPoint joinPoint) {
        switch (view.getId()){
            case R.id.stv_withdraw:
                if (withdrawalsActivity.payType == 0){
                    withdrawalsActivity.submitAlipay();
                }else if (withdrawalsActivity.payType == 1){
                    withdrawalsActivity.submitWeixin();
                }else {
                    ToastUtils.showShort("请选择提现方式");
                }
                break;
            case R.id.ll_zhifubao:
                withdrawalsActivity.payType = 0;
                withdrawalsActivity.mRbAli.setChecked(true);
                withdrawalsActivity.mRbWx.setChecked(false);
                // The bind link is weixin-only, so it is hidden when the zhifubao row is chosen.
                withdrawalsActivity.mTvToBind.setVisibility(View.GONE);
                withdrawalsActivity.mLlAliInfo.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_wx:
                withdrawalsActivity.payType = 1;
                withdrawalsActivity.mRbWx.setChecked(true);
                withdrawalsActivity.mRbAli.setChecked(false);
                withdrawalsActivity.mLlAliInfo.setVisibility(View.GONE);
                // The bind link's visibility is decided again from the stored flag on each weixin
                // selection.
                withdrawalsActivity.showWeixinBindState();
                break;
            case R.id.tv_to_wxbind:
                withdrawalsActivity.bindWeixin();
                break;
        }

    }

    // Woven @SingleClick advice: runs the click body unless the same view was clicked again too quickly
    private static final void aroundSingleClick(WithdrawalsActivity withdrawalsActivity, View view, JoinPoint joinPoint,
            SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The first View argument is the clicked view; with none, the click is dropped.
        View clickedView = null;
        for (Object arg : proceedingJoinPoint.getArgs()) {
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
        }
        if (clickedView == null) {
            return;
        }
        Method method = ((MethodSignature) proceedingJoinPoint.getSignature()).getMethod();
        // The SingleClick annotation on the method supplies the interval; without it, nothing
        // runs.
        if (!method.isAnnotationPresent(SingleClick.class)) {
            return;
        }
        // Clicks within the annotation's interval of the previous click only log the elapsed
        // milliseconds. Otherwise handleClick performs the action.
        if (!SingleClickAspect.isFastDoubleClick(clickedView, method.getAnnotation(SingleClick.class).value())) {
            handleClick(withdrawalsActivity, view, proceedingJoinPoint);
        } else {
            LogUtils.e(SingleClickAspect.ajc$inlineAccessFieldGet$com_syrinor_app_entity_aop_SingleClickAspect$com_syrinor_app_entity_aop_SingleClickAspect$TAG(aspect),
                    "重复点击,时间为:" + (System.currentTimeMillis()
                    - SingleClickAspect.ajc$inlineAccessFieldGet$com_syrinor_app_entity_aop_SingleClickAspect$com_syrinor_app_entity_aop_SingleClickAspect$mLastClickTime()));
        }
    }

    @Override
    @OnClick({R.id.stv_withdraw, R.id.ll_zhifubao, R.id.ll_wx, R.id.tv_to_wxbind})
    @SingleClick
    public void onClick(View v) {
        // Every annotated click is wrapped in a join point and routed through aroundSingleClick,
        // so handleClick never runs directly.
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
        aroundSingleClick(this, v, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    static {
        // staticPart must be built during class initialisation, before the first onClick needs it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // The signature describes onClick(View) so the advice can find the SingleClick annotation
        // through reflection.
        Factory factory = new Factory("WithdrawalsActivity.java", WithdrawalsActivity.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.syrinor.app.ui.activity.WithdrawalsActivity", "android.view.View", "", "",
                "void"), 293);
    }

    private static JoinPoint.StaticPart staticPart;

    /**
     * The parameter means "a submit is in progress". True disables the button and paints it grey;
     * false enables it with the theme colour.
     */
    private void setSureEnabled(boolean isSubmit) {
        if (isSubmit) {
            mSure.setEnabled(false);
            mSure.setSolid(Color.GRAY);
        }else{
            mSure.setEnabled(true);
            mSure.setSolid(getResources().getColor(R.color.theme_color));
        }

    }
}
