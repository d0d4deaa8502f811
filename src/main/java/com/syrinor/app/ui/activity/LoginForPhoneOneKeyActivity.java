/*
 * Drives the login screen shown after startup while init info loads, offering one-key phone login
 * plus QQ, WEIXIN and SINA sign-in. One-key login asks for READ_PHONE_STATE, builds the
 * PhoneNumberAuthHelper and its token listener, shows the auth page, and sends the returned token
 * to the server via loginWithToken. Third-party sign-in goes through UMShareAPI to
 * loginThirdParty. Both server requests end in loginCallback, which either opens
 * BindingPhoneActivity (resumed in onActivityResult) or saves the user and calls loginChat.
 * userName and loginInfo carry state between these steps, and onLoginSuccess finishes the screen.
 */
package com.syrinor.app.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.AliBaseInfoNative;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.contract.InitInfoContract;
import com.syrinor.app.entity.InitInfoBean;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.entity.db.HX.ChatDbHelper2;
import com.syrinor.app.mvp.InitInfoPresenter;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.DialogCallbackWrapper;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.ui.activity.jj.BindingPhoneActivity;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.UserSession;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/*
*  App启动后，去请求网络InitInfo时，在当前页等待后，开启本页登录操作。
* */
public class LoginForPhoneOneKeyActivity extends MVPbaseActivity<InitInfoPresenter> implements InitInfoContract.InitInfoView<InitInfoBean> {

    /**
     * Any String posted on the default EventBus that equals this value closes the screen without
     * an exit animation.
     */
    public static final String EVENT_CLOSE = "LoginForPhoneOneKeyActivity_EVENT_CLOSE";
    @BindView(R.id.left_layout)
    public RelativeLayout mRLBack;
    @BindView(R.id.title)
    public TextView mTvTitle;
    @BindView(R.id.tv_wx_hint)
    public CheckBox mTvWxHint;

    /**
     * Read from the "isExitApp" extra. When true, both the back button and a successful login
     * start MainActivity; otherwise a successful login only posts a refresh event.
     */
    private boolean exitApp;
    /**
     * Taken from the "position" extra with -1 as the default, and used here only to forward to
     * LoginForPhoneActivity.
     */
    private int position;

    private UMShareAPI shareAPI;
    private PhoneNumberAuthHelper authHelper;
    private TokenResultListener tokenListener;
    /**
     * preLoadingDialog covers the wait for the one-key auth page. loadingDialog covers the server
     * and chat login, and showLoadingDialog creates it lazily, only once.
     */
    private LoadingDialog preLoadingDialog , loadingDialog;
    private String userName ;   //登录环信需要的用户名，供多处使用。

    /**
     * Set true by every showLoadingDialog call, and set false when the dialog is cancelled or
     * dismissed before phone binding.
     */
    private boolean loadingShowing;

    /**
     * Keeps the server response of an account that has no phone, so onActivityResult can save it
     * once binding returns.
     */
    private JSONObject loginInfo;

    /**
     * One value, 3000, serves as milliseconds for the auto-dismiss post in initView and as the
     * timeout passed to accelerateLoginPage and getLoginToken.
     */
    private final int timeout = 3000;


    /**
     * Registered in initView, so it receives every String event on the default bus; only
     * EVENT_CLOSE causes an action.
     */
    @Subscribe
    public void event(String msg) {
        if (EVENT_CLOSE.equals(msg)){
            finish();
            // Called right after finish so the closing transition plays no animation.
            overridePendingTransition(0, 0);
        }
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_for_phone_one_key;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTvTitle.setText("");
        mRLBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the screen was opened with isExitApp, MainActivity is started with the
                // "LoginForPhoneActivity" flag before this screen finishes, so going back still
                // lands on the main screen.
                if (exitApp){
                    Intent intent2 = new Intent(activity, MainActivity.class);
                    intent2.putExtra("LoginForPhoneActivity", true);
                    startActivity(intent2);
                }
                finish(true);
            }
        });
    }

    @Override
    protected void initView() {
        // EventBus throws if the same subscriber registers twice, hence the isRegistered guard.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        position = getIntent().getIntExtra("position", -1);
        exitApp = getIntent().getBooleanExtra("isExitApp", false);
        shareAPI = UMShareAPI.get(getApplicationContext());

        initAgreementText();

        // The automatic attempt waits 200 ms after the permission result before startTokenLogin;
        // the one-key button uses no delay.
        requestPermissionAndLogin(200);

        // 如果预登录三秒后未拉起登录页面，会自动关闭loading框
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The token callbacks may already have dismissed the dialog, so the check keeps
                // this late runnable from acting twice. The 3000 ms count starts here in initView,
                // not at the getLoginToken call.
                if (preLoadingDialog != null && preLoadingDialog.isShowing()) {
                    preLoadingDialog.dismiss();
                }
            }
        }, timeout);

    }

    @Override
    protected void loadData() {
        // The result arrives in showInitInfoData.
        presenter.loadData();
    }

    /**
     * One-key login and other-phone login are not gated by the agreement checkbox; the three
     * third-party buttons return early unless it is checked.
     */
    @OnClick({R.id.stv_phone_login_one_key, R.id.tv_phone_login_other, R.id.login_weibo, R.id.login_wx, R.id.login_qq})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.stv_phone_login_one_key:
                // 开始登录
                requestPermissionAndLogin(0);
                break;
            case R.id.tv_phone_login_other:
                // 手机号登录
                loginPhone();
                break;
            case R.id.login_weibo:
                // 微博登录
                if (!isAgreementChecked())return;
                loginWeibo();
                break;
            case R.id.login_wx:
                // 微信登录
                if (!isAgreementChecked())return;
                loginWeiXin();
                break;
            case R.id.login_qq:
                // QQ登录
                if (!isAgreementChecked())return;
                loginQQ();
                break;
        }
    }


    /**
     * Each call builds a fresh token listener and fetches the helper singleton with it, then sets
     * the SDK key. If checkEnvAvailable fails, it shows a toast and returns before setAuthListener
     * and the pre-login, while authHelper stays assigned.
     */
    private void initAuthHelper() {
        // Both callback bodies go through runOnUiThread because they touch dialogs and the auth
        // page.
        tokenListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // onDestroy sets authHelper to null, so a token arriving after destroy
                        // only shows the network toast instead of using the helper.
                        if (!NetworkUtils.isConnected() || authHelper == null) {
                            ToastUtils.showShort(R.string.network_error);
                            return;
                        }
                        // Both the local wait dialog and the SDK's own loading view are hidden
                        // before parsing, so neither stays on screen whichever branch follows.
                        preLoadingDialog.dismiss();
                        authHelper.hideLoginLoading();
                        TokenRet tokenRet = null;
                        // A Gson parse failure leaves tokenRet null, and the callback then does
                        // nothing more.
                        try {
                            tokenRet = new Gson().fromJson(s, TokenRet.class);
                            LogUtils.e(logTag, "onTokenSuccess");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // For a non-empty code, the auth page is closed before the server request
                        // so the login dialog appears over this activity.
                        if (tokenRet != null && !"".equals(tokenRet.getCode())) {
                            String token = tokenRet.getToken();
                            authHelper.quitLoginPage();
                            LogUtils.e(logTag, "login token received");
                            // 用token进行服务端换取用户信息的逻辑
                            loginWithToken(token);
                        }
                    }
                });
            }

            // Applies the same offline and destroyed guards as the success path, then closes the
            // auth page for any parsed result whose code is non-empty.
            @Override
            public void onTokenFailed(String s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetworkUtils.isConnected() || authHelper == null) {
                            ToastUtils.showShort(R.string.network_error);
                            return;
                        }
                        preLoadingDialog.dismiss();
                        authHelper.hideLoginLoading();
                        TokenRet tokenRet = null;
                        try {
                            tokenRet = new Gson().fromJson(s, TokenRet.class);
                            LogUtils.e(logTag, "onTokenFailed:" + s);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (tokenRet != null && !"".equals(tokenRet.getCode())) {
                            authHelper.quitLoginPage();
                            if ("".equals(tokenRet.getCode())) {
                                // 切换到其他登录方式处理逻辑
                                getWindow().getDecorView().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loginPhone();
                                    }
                                },300);
                            }
                        }
                    }
                });
            }
        };
        // The listener is given both to getInstance and, after the environment check, to
        // setAuthListener.
        authHelper = PhoneNumberAuthHelper.getInstance(LoginForPhoneOneKeyActivity.this, tokenListener);
        authHelper.setAuthSDKInfo(AliBaseInfoNative.getInstance().getOneClickLoginKey());
        if (!authHelper.checkEnvAvailable()) {
            ToastUtils.showShort("网络环境不支持一键登录，请选择其他方式登录");
            return;
        }
        authHelper.setAuthListener(tokenListener);

        // Pre-fetches within the timeout ahead of getLoginToken. Both outcomes are only logged and
        // do not change the flow.
        authHelper.accelerateLoginPage(timeout, new PreLoginResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                // 预登录成功
                LogUtils.e(logTag, "PreLogin_onTokenSuccess:" + s);
            }

            @Override
            public void onTokenFailed(String s, String s1) {
                LogUtils.e(logTag, "PreLogin_onTokenFailed:" + s);
            }
        });
    }

    /**
     * Reads the checkbox state on each call and shows a long toast when it is unchecked, so
     * callers only need to return on false.
     */
    private boolean isAgreementChecked() {
        boolean agreed = mTvWxHint.isChecked();
        if (!agreed) {
            ToastUtils.showLong("请勾选同意并阅读《悦渔用户协议》和《用户隐私政策》");
        }
        return agreed;
    }

    /**
     * Colours two six-character phrases inside the checkbox text and makes them open links; each
     * span runs from the found index to index + 6. For example, a phrase found at index 10 gets
     * spans over 10 to 16. Both phrases must appear in the text, because indexOf returns -1
     * otherwise and setSpan rejects a negative start.
     */
    private void initAgreementText() {
        String s = mTvWxHint.getText().toString();
        int statIndex = s.indexOf("用户隐私政策");
        int endIndex = s.indexOf("乐钓用户协议");
        SpannableStringBuilder spb = new SpannableStringBuilder(s);
        // 为指点字符串指定颜色
        ForegroundColorSpan fcs0 = new ForegroundColorSpan(getResources().getColor(R.color.bottom_text_color_normal));
        spb.setSpan(fcs0, statIndex, statIndex + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan fcs1 = new ForegroundColorSpan(getResources().getColor(R.color.bottom_text_color_normal));
        spb.setSpan(fcs1, endIndex, endIndex + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // updateDrawState repaints the link in theme_color with no underline, replacing the
        // default link look.
        ClickableSpan clickableSpan0 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                AppUtils2.openLink(activity , "https://h5.app.example/ads/1699.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.theme_color));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                AppUtils2.openLink(activity , "https://h5.app.example/ads/8.html");
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.theme_color));
                ds.setUnderlineText(false);
            }
        };
        spb.setSpan(clickableSpan0, statIndex, statIndex + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spb.setSpan(clickableSpan1, endIndex, endIndex + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, the ClickableSpans would not receive taps inside the
        // TextView.
        mTvWxHint.setMovementMethod(LinkMovementMethod.getInstance());
        mTvWxHint.setText(spb);
    }


    /**
     * Clears any earlier custom XML or view registrations, then configures the auth page as a
     * portrait dialog. The dialog width is 80% and the height 55% of the screen size converted
     * from px to dp. For example, a 1080 x 2340 px screen at density 3 gives 360 x 780 dp, so the
     * dialog is 288 x 429 dp.
     */
    private void setAuthUIConfig() {
        authHelper.removeAuthRegisterXmlConfig();
        authHelper.removeAuthRegisterViewConfig();
        int dp300 = (int) (SizeUtils.px2dp(AppConstants.DISPLAY_WIDTH) * 0.8f);
        int dp265 = (int) (SizeUtils.px2dp(AppConstants.DISPLAY_HEIGHT) * 0.55f);
        int dp132 = dp265 / 2;
        authHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                // 导航栏
                .setNavHidden(true)
                // logo
                .setLogoHeight(50)
                .setLogoWidth(50)
                .setLogoOffsetY(0)
                .setLogoImgPath("logo")
                // slogan
                .setSloganText("怕空军，想爆护，就上悦渔APP！")
                .setSloganOffsetY(70)
                .setSloganTextSize(12)
                // 电话
                .setNumFieldOffsetY(100)
                .setNumberSize(18)
                .setNumberColor(getResources().getColor(R.color.theme_color))
                // 登录按钮
                .setLogBtnText("")
                .setLogBtnHeight(32)
                .setLogBtnTextSize(13)
                .setLogBtnWidth(200)
                .setLogBtnBackgroundPath("shape_corner_sotheme")
                .setLogBtnOffsetY_B(130)
                // 切换按钮
                .setSwitchAccText("其他手机号登录或注册")
                .setSwitchAccTextColor(getResources().getColor(R.color.theme_color))
                .setSwitchAccTextSize(12)
                .setSwitchOffsetY_B(100)
                // 隐私协议
                .setVendorPrivacyPrefix("")
                .setVendorPrivacySuffix("")
                .setAppPrivacyColor(getResources().getColor(R.color.color_desc), getResources().getColor(R.color.theme_color))
                // 协议选择框
                .setCheckboxHidden(false)
                // 弹窗尺寸，竖屏
                .setDialogWidth(dp300)
                .setDialogHeight(dp265)
                .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .create());
    }





    /**
     * Stops with a toast when offline. Otherwise it applies the UI config before requesting the
     * token, so the auth page uses it, and shows preLoadingDialog until a token callback or the
     * initView timer dismisses it.
     */
    private void startTokenLogin() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_error);
            return;
        }
        setAuthUIConfig();
        authHelper.getLoginToken(LoginForPhoneOneKeyActivity.this, timeout);
        preLoadingDialog.show();

    }

    /**
     * Creates the dialog once, not cancelable by outside touches, and reuses it on later calls.
     * The isFinishing check avoids showing a window on an activity that is closing.
     */
    private void showLoadingDialog() {
        loadingShowing = true;
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.show(activity, getString(R.string.Is_landing));
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    loadingShowing = false;
                }
            });
        }
        if (!isFinishing())
            loadingDialog.show();
    }

    /*************************************************    InitInfoView   *****************************************************/

    @Override
    public void showInitInfoData(InitInfoBean r) {
        // A null result is ignored; otherwise only its data part is stored through
        // AppUtils2.saveInitInfo.
        if (r == null) return;
        AppUtils2.saveInitInfo(r.getData());
    }


    /**
     * removeAllStickyEvents clears sticky events of the whole default bus, not only this
     * subscriber's. Nulling authHelper makes late token callbacks return early, and
     * removeCallbacksAndMessages(null) cancels pending postDelayed work such as the auto-dismiss
     * and the delayed startTokenLogin.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().removeAllStickyEvents();
        authHelper = null;
        getWindow().getDecorView().getHandler().removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /******************************************  传统登录 *******************************************/

    private final int REQUEST_CODE_ = 42;

    /**
     * The result is forwarded to UMShareAPI first so the third-party authorization flows can
     * complete. The binding branch runs only when the result code equals REQUEST_CODE_ (42). It
     * saves the loginInfo kept from loginCallback, stores any returned phone and city in SPUtils,
     * then logs into chat with the userName set earlier.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == REQUEST_CODE_) {
            showLoadingDialog();
//          在成功时，保存一下刚获得的用户信息对象（内部存储，App内部可直接取出使用）
            ApiUrls.getInstance().saveUserInfo(activity,loginInfo);
            //绑定手机号后，返回手机号和城市信息。
            if (data!=null) {
                String phone = data.getStringExtra("bindingphone");
                if (!TextUtils.isEmpty(phone)) {
                    SPUtils.getInstance().put("phone", phone);
                }
                String city = data.getStringExtra("locationcity");
                if (!TextUtils.isEmpty(city)) {
                    SPUtils.getInstance("").put("city", city);
                }
            }
            loginChat();
        }
    }

    /**
     * Opens the phone-number login screen with the same exit flag and position; this screen stays
     * open underneath.
     */
    public void loginPhone() {
        Intent it = new Intent(activity, LoginForPhoneActivity.class);
        it.putExtra("isExitApp", exitApp);
        it.putExtra("position", position);
        startActivity(it);
        smoothEntry();
    }
    /**
     * doOauthVerify reports back to umAuthListener, which then requests the profile.
     */
    public void loginQQ() {
        SHARE_MEDIA share_media = SHARE_MEDIA.QQ;
        shareAPI.doOauthVerify(activity, share_media, umAuthListener);
    }

    public void loginWeiXin() {
        SHARE_MEDIA share_media = SHARE_MEDIA.WEIXIN;
        shareAPI.doOauthVerify(activity, share_media, umAuthListener);
    }

    /**
     * SINA skips the authorization step and asks for the profile directly.
     */
    public void loginWeibo() {
        SHARE_MEDIA share_media = SHARE_MEDIA.SINA;
        shareAPI.getPlatformInfo(activity, share_media, umAuthListener);
    }

    /**
     * Handles both stages of third-party sign-in. An onComplete with action 0 is treated as
     * finished authorization and chains getPlatformInfo through this same listener; any other
     * action value is read as profile data and mapped per platform before loginThirdParty.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> data) {
            if (i == 0) {
                LogUtils.e("", "action..data:" + data);
                shareAPI.getPlatformInfo(activity, platform, umAuthListener);
            } else {
                LogUtils.e("", "data=" + data);
                if (platform.name().equals("QQ")) {
                    // String.valueOf turns a missing map value into the text "null" rather than a
                    // null reference.
                    String icon_url = String.valueOf(data.get("iconurl"));
                    // The lower-cased "name" value fills the nickname parameter of
                    // loginThirdParty; for example, "Ann" is sent as "ann".
                    String access_token = String.valueOf(data.get("name")).toLowerCase();
                    String gender = String.valueOf(data.get("gender"));
                    String open_id = String.valueOf(data.get("uid"));
                    loginThirdParty("qq", open_id, access_token, gender, icon_url, "", "");
                } else if (platform.name().equals("WEIXIN")) {
                    String icon_url = String.valueOf(data.get("iconurl"));
                    String access_token = String.valueOf(data.get("name")).toLowerCase();
                    String gender = String.valueOf(data.get("gender")).equals("2") ? "" : "";
                    // WEIXIN sends "openid" as the open id plus "unionid", while QQ uses "uid" and
                    // sends no union id.
                    String open_id = String.valueOf(data.get("openid"));
                    String union_id = String.valueOf(data.get("unionid"));
                    loginThirdParty("weixin", open_id, access_token, gender, icon_url, "", union_id);
                } else if (platform.name().equals("SINA")) {
                    LogUtils.e("", "" + String.valueOf(data.get("result")));
                    try {
                        // getString throws on a missing key, so an incomplete SINA profile ends in
                        // the catch and its toast.
                        JSONObject info = new JSONObject(data);
                        LogUtils.e("", "JSONObject=" + info);
                        String icon_url = info.getString("iconurl");
                        String access_token = info.getString("name").toLowerCase();
                        String gender = info.getString("gender");
                        String open_id = info.getString("uid");
                        loginThirdParty("weibo", open_id, access_token, gender, icon_url, "", "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
    };

    /**
     * Shows the login dialog, builds the third-party login URL from the profile fields, and sends
     * it so the response reaches loginCallback.
     */
    private void loginThirdParty(String login_platform, String open_id, String nickname, String gender, String icon_url, String app_user_id, String union_id) {
        showLoadingDialog();
        String url = ApiUrls.getInstance().getLoginApiUrl(activity ,login_platform, open_id, nickname, gender, icon_url, app_user_id, union_id);
        LogUtils.e("", "url=" + url);
        ApiUrls.getInstance().sendRequest(activity, url, new DialogCallbackWrapper(activity, loginCallback, false));
    }

    /**************************************    一键登录  *****************************************/

    /**
     * 这段是 调用getLoginToken 拿到token时，这里是将toke发送给服务端，服务端获取用户信息，返回结果给客户端
     */
    private void loginWithToken(String token) {
        // Follows the same pattern as loginThirdParty, so both login kinds share loginCallback and
        // its dialog handling.
        showLoadingDialog();
        String url = ApiUrls.getInstance().getQuickLoginUrl(activity, token);
        LogUtils.e("", "url=" + url);
        ApiUrls.getInstance().sendRequest(activity, url, new DialogCallbackWrapper(activity, loginCallback, false));
    }


    /*************************************************  公用  **********************************************/

    /**
     * json回调后，封住了成功失败处理，跳转二要素获取页面（如果后台返回说没有绑定手机号），
     * 否则直接登陆完会调用initSwipeRefresh（）
     */
    DialogCallbackWrapper.DataCallback loginCallback = new DialogCallbackWrapper.DataCallback() {

        // On errcode "200", it stores "uname" as the chat account. If "phone" is empty, it keeps
        // the whole response in loginInfo, dismisses the dialog and opens phone binding. Otherwise
        // it saves the user and calls loginChat. A different errcode shows errmsg, and a missing
        // key throws into the catch, which shows a generic failure toast. Both callers show
        // loadingDialog first, so it exists on the null path.
        @Override
        public void execute(JSONObject data) {
            if (data==null){
                loadingDialog.dismiss();
                return;
            }
            LogUtils.e("LoginForPhoneActivity", "errcode=" + data.opt("errcode"));
            try {
                if (data.get("errcode").toString().equals("200")) {
                    userName = data.getString("uname");   //作为登录环信时的帐号名字
                    if (TextUtils.isEmpty(data.get("phone").toString())) {
                        String authToken = data.get("auth_token").toString();
                        int newUser = data.getInt("newuser");
                        //保存住现在获得的用户信息，绑定手机号时，返回来的结果中，就只有手机号和城市信息
                        //2个字段，所以需要将刚才获得的信息补上，保存那些留到绑定手机号成功时，在回调中保存
                        loginInfo=data;
                        if (!activity.isFinishing()) {
                            if (loadingDialog.isShowing()){
                                loadingDialog.dismiss();
                                loadingShowing = false;
                            }
                        }
                        toBindPhone(authToken, newUser);
                    } else {
                        ApiUrls.getInstance().saveUserInfo(activity,data);
                        loginChat();
                    }
                } else {
                    loadingDialog.dismiss();
                    String errmsg = data.get("errmsg").toString();
                    Toast.makeText(getApplicationContext(), getString(R.string.Login_failed)+errmsg, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getString(R.string.Login_failed), Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * 登录环信
     */
    private void loginChat() {
        // Closes the ChatDbHelper2 database before switching users. Login is refused with a toast
        // when userName is empty. The chat password comes from ApiUrls.getSalt, and both onSuccess
        // and onError continue to onLoginSuccess, so a chat login error does not stop the app
        // login.
        ChatDbHelper2.getInstance().closeDB();
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showShort("用户名不能为空");
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            return;
        }
        UserSession.getInstance().setUserName(userName);
        //载入环信的Token
        String hxtoken = ApiUrls.getSalt();
        EMClient.getInstance().login(userName, hxtoken, new EMCallBack() {
            @Override
            public void onSuccess() {
                onLoginSuccess();
            }

            @Override
            public void onProgress(int i, String s) {

            }

            @Override
            public void onError(int i, String s) {
                onLoginSuccess();
            }
        });
    }

    /**
     * 登录和环信登录后，环信加载群和所有会话，登录结束，
     * 跳转到MainActivity或通知MainActivity刷新。
     */
    private void onLoginSuccess() {
        // Clears the login-hint flag in the "sp_info" store and loads chat groups and
        // conversations. It then either starts MainActivity (exit flag) or posts a TYPE_REFRESH
        // event for tab_5, and finishes without animation.
        SPUtils.getInstance("sp_info").put("SP_INFO_LOGIN_HINT", false);
        EMClient.getInstance().groupManager().loadAllGroups();
        EMClient.getInstance().chatManager().loadAllConversations();
        if (!activity.isFinishing()) {
            if (loadingDialog != null)
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
        }

        if (exitApp) {
            Intent it = new Intent(activity, MainActivity.class);
            startActivity(it);
        } else {
            EventBus.getDefault().post(new KeyValueHolder(MainActivity.TYPE_REFRESH, R.id.tab_5));
        }
        finish();
        overridePendingTransition(0, 0);
    }


    /**
     * 后台返回没有绑定手机号时，跳转绑定手机号页面，结果在onActivityResult中处理。
     */
    public void toBindPhone(String authToken, int newuser) {
        Intent it = new Intent(activity, BindingPhoneActivity.class);
        it.putExtra("isSplash" , true);
        it.putExtra("authtoken", authToken);
        it.putExtra("newuser", newuser);
        startActivityForResult(it, REQUEST_CODE_);
        smoothEntry();
    }


    /**
     * Also creates preLoadingDialog here; the token callbacks and startTokenLogin call it without
     * a null check.
     */
    @Override
    protected InitInfoPresenter createPresenter() {
        preLoadingDialog = LoadingDialog.show(this, "");
        return new InitInfoPresenter(this);
    }


    /**
     * A denied permission only shows a toast, so one-key login does not start. On grant, every
     * call rebuilds the auth helper and listener, then posts startTokenLogin after the given delay
     * on the decor view, which onDestroy can cancel.
     */
    private void requestPermissionAndLogin(int delay) {
        mRxPermissions.request(android.Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // 初始化阿里一键登录插件
                            initAuthHelper();
                            // 开始登录
                            getWindow().getDecorView().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    startTokenLogin();
                                }
                            },delay);
                        }else {
                            ToastUtils.showLong("无电话读取权限，不能使用一键登录");
                        }
                    }
                });
    }

}
