/*
 * Hosts a tabbed login and registration pager and sends every login path to the same finish. Phone
 * login and the social logins all send a request whose reply is handled by loginCallback; social
 * logins first fetch the profile through UMShareAPI and authListener, then call thirdPartyLogin.
 * On errcode 200 the callback either saves the user and calls loginChat, or, when the reply has an
 * empty phone, keeps it in loginData and opens the phone-binding screen. That screen's result in
 * onActivityResult saves loginData and then calls loginChat. After loginChat's IM call returns,
 * onLoginSuccess dismisses the shared loadingDialog, routes to MainActivity or posts a refresh
 * event, and finishes.
 */
package com.syrinor.app.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.entity.db.HX.ChatDbHelper2;
import com.syrinor.app.mvp.InitInfoPresenter;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.DialogCallbackWrapper;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.ui.activity.jj.BindingPhoneActivity;
import com.syrinor.app.ui.activity.jj.DetailInfoRegistActivity;
import com.syrinor.app.ui.activity.jj.FindPWDActivity;
import com.syrinor.app.ui.fragment.LoginFragment;
import com.syrinor.app.ui.fragment.PhoneRegisteFragment;
import com.syrinor.app.utils.UserSession;
import com.google.android.material.tabs.TabLayout;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class LoginForPhoneActivity extends MVPbaseActivity<InitInfoPresenter> {
    @BindView(R.id.title)
    public TextView mTvTitle;
    @BindView(R.id.left_layout)
    public RelativeLayout mRLBack;


    @BindView(R.id.login_tl)
    TabLayout mTabLayout;

    @BindView(R.id.login_vp)
    ViewPager mViewPager;

    /**
     * Page labels for login and registration. The array length sets the adapter's page count, so
     * index 0 is the login page and index 1 the registration page.
     */
    private String[] tabTitles = new String[]{"登录", "注册"};

    /**
     * Holds the whole login reply from the moment binding is needed until onActivityResult saves
     * it. It stays null until a reply with an empty phone arrives.
     */
    private JSONObject loginData;

    /**
     * Creates the dialog once and reuses it afterwards. Touching outside does not dismiss it, and
     * a cancel only clears loginInProgress. show is skipped while the activity is finishing.
     */
    private void showLoginDialog() {
        loginInProgress = true;
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.show(this, getString(R.string.Is_landing));
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    loginInProgress = false;
                }
            });
        }
        if (!isFinishing()) loadingDialog.show();
    }

    /**
     * Read from the launching intent in initView. When set, the back button and onLoginSuccess
     * start MainActivity before this screen finishes.
     */
    private boolean isExitApp;
    /**
     * Tab index from the launching intent, -1 when absent; it is forwarded to MainActivity only on
     * the isExitApp path.
     */
    private int position;

    /**
     * Registers the finish receiver before opening password recovery, so a "finish" broadcast can
     * close this screen. Repeated calls register only once because registerFinishReceiver checks
     * receiverRegistered.
     */
    public void findPWD() {
        registerFinishReceiver();
        startActivity(new Intent(LoginForPhoneActivity.this, FindPWDActivity.class));
        smoothEntry();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_for_phone;
    }

    @Override
    protected InitInfoPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTvTitle.setText("乐钓");
        mRLBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With isExitApp set, back first starts MainActivity with a flag naming this
                // screen, then this screen finishes either way.
                if(isExitApp){
                    Intent intent=new Intent(LoginForPhoneActivity.this, MainActivity.class);
                    intent.putExtra("LoginForPhoneActivity",true);
                    startActivity(intent);
                }
                finish(true);

            }
        });
    }

    @Override
    protected void initView() {
        isExitApp = getIntent().getBooleanExtra("isExitApp", false);
        position = getIntent().getIntExtra("position", -1);
        // Built from the application context here, so loginQQ, loginWeiXin and loginWeibo depend
        // on initView having run.
        shareApi = UMShareAPI.get(getApplicationContext());
        // FragmentPagerAdapter keeps the fragments it creates, so getItem normally builds each
        // page once. Any position other than 0 yields the registration fragment.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                if (position == 0)
                    return new LoginFragment();

                else return new PhoneRegisteFragment();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });
        // Links tabs to the pager; each tab label comes from getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);

        // An is_register extra opens the registration page at index 1 instead of the default login
        // page.
        if (getIntent().getBooleanExtra("is_register",false))
            mViewPager.setCurrentItem(1);
    }



    /**
     * Forwards the entered phone, password, code and isExitApp to the detail registration screen,
     * then closes this one.
     */
    public void jumpPhoneRegiste(String phone,String pwd,String verifyCode){
        Intent intent=new Intent(this,DetailInfoRegistActivity.class);
        intent.putExtra("phone",phone);
        intent.putExtra("pwd",pwd);
        intent.putExtra("verifycode",verifyCode);
        intent.putExtra("isExitApp",isExitApp);
        startActivity(intent);
        finish(true);
    }

    /**
     * An empty phone or password shows a toast and stops before any dialog or request. Otherwise
     * the reply is routed to loginCallback, the same handler the social logins use.
     */
    public void phoneLogin(String phone, String password) {
        if (TextUtils.isEmpty(phone)){
            ToastUtils.showShort("手机号不能为空");
            return;
        }else if (TextUtils.isEmpty(password)){
            ToastUtils.showShort("密码不能为空");
            return;
        }

        String loginUrl = ApiUrls.getInstance().getMobileLoginUrl(this,phone, password);

        showLoginDialog();
        ApiUrls.getInstance().sendRequest(this,loginUrl,
                new DialogCallbackWrapper(this, loginCallback, false));
    }

    private UMShareAPI shareApi;

    /**
     * Each social login only picks a platform. The profile arrives later in
     * authListener.onComplete, which maps it into thirdPartyLogin.
     */
    public void loginQQ() {
        SHARE_MEDIA platform = SHARE_MEDIA.QQ;
        shareApi.getPlatformInfo(this, platform, authListener);
    }

    public void loginWeiXin() {
        SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
        shareApi.getPlatformInfo(this, platform, authListener);
    }

    public void loginWeibo() {
        SHARE_MEDIA platform = SHARE_MEDIA.SINA;
        shareApi.getPlatformInfo(this, platform, authListener);
    }

    /**
     * Shared reply handler. A null reply only dismisses the dialog. An errcode of "200" is
     * success; any other code shows the failure text plus errmsg. A missing field makes get or
     * getString throw, and the catch shows the bare failure text.
     */
    DialogCallbackWrapper.DataCallback loginCallback = new DialogCallbackWrapper.DataCallback() {
        @Override
        public void execute(JSONObject jData) {
            if (jData == null) {
                if (loadingDialog != null) loadingDialog.dismiss();
            } else {
                // the response carries the auth token, so only the status is logged
                LogUtils.e(TAG, "errcode=" + jData.opt("errcode"));
                try {
                    String status = jData.get("errcode").toString();
                    if (status.equals("200")) {
                        // Read before the phone check so that loginChat can still use it after the
                        // binding screen returns.
                        userName = jData.getString("uname");
                        // Saving is deferred on this path: the reply is kept in loginData and
                        // saved in onActivityResult once the phone is bound.
                        if (TextUtils.isEmpty(jData.get("phone").toString())) {// 手机号为空 跳转绑定
                            String auth_token = jData.get("auth_token").toString();
                            int newUser = jData.getInt("newuser");
                            loginData = jData;
                            // The dialog is closed because the binding screen takes over, and
                            // loginInProgress is cleared along with it.
                            if (!isFinishing() && loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                                loginInProgress = false;
                            }
                            toBindPhone(auth_token, newUser);
                            return;
                        }
                        // The user info is stored before loginChat starts the IM login.
                        ApiUrls.getInstance().saveUserInfo(LoginForPhoneActivity.this,jData);

                        loginChat();
                    } else if (status != null) {
                        if (loadingDialog != null) loadingDialog.dismiss();
                        String err = jData.get("errmsg").toString();
                        ToastUtils.showShort(getString(R.string.Login_failed) + err);
                    }
                } catch (Exception e) {
                    if (loadingDialog != null) loadingDialog.dismiss();
                    ToastUtils.showShort(getString(R.string.Login_failed));
                }

            }
        }
    };
    private boolean loginInProgress;
    private static final String TAG = "LoginForPhoneActivity";

    public void toBindPhone(String auth_token, int newuser) {
        Intent intent = new Intent(this, BindingPhoneActivity.class);
        intent.putExtra("isSplash", true);
        intent.putExtra("authtoken", auth_token);
        intent.putExtra("newuser", newuser);
        // Sent with request code 42, but onActivityResult checks the result code, not the request
        // code, for 42.
        startActivityForResult(intent, 42);
        smoothEntry();

    }

    private String userName;
    private UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // An action of 0 asks for the platform info again with this same listener, so the
            // profile branch runs on a later callback.
            if (action == 0) {
                LogUtils.e("UI", "action..data:" + data);
                shareApi.getPlatformInfo(LoginForPhoneActivity.this, platform, authListener);
            } else {

                LogUtils.e("UI", "data=" + data);
                String rul;

                // For QQ and WEIXIN, String.valueOf turns a missing key into the text "null".
                // WEIXIN maps gender "2" to the female label and any other value to the male
                // label, and sends openid as the uid plus unionid. SINA reads the same keys
                // through a JSONObject, so a missing key throws and shows the failure toast.
                if (platform.name().equals("QQ")) {
                    rul = String.valueOf(data.get("iconurl"));
                    // Nicknames are lowercased on every platform before being sent.
                    String nickname = String.valueOf(data.get("name")).toLowerCase();
                    String gender = String.valueOf(data.get("gender"));
                    String uid = String.valueOf(data.get("uid"));
                    thirdPartyLogin("qq", uid, nickname, gender, rul,"","");
                } else if (platform.name().equals("WEIXIN")) {
                    rul = String.valueOf(data.get("iconurl"));
                    String nickname = String.valueOf(data.get("name")).toLowerCase();
                    String gender = String.valueOf(data.get("gender"));
                    String Sex = gender.equals("2") ? "女" : "男";
                    String uid = String.valueOf(data.get("openid"));
                    String unionid = String.valueOf(data.get("unionid"));

                    thirdPartyLogin("weixin", uid, nickname, Sex, rul, "" ,unionid);
                } else if (platform.name().equals("SINA")) {

                    LogUtils.e("UI", "rul=" + String.valueOf(data.get("result")));

                    try {
                        JSONObject userJson = new JSONObject(data);
                        LogUtils.e("UI", "JSONObject=" + userJson);
                        rul = userJson.getString("iconurl");
                        String nickname = userJson.getString("name").toLowerCase();
                        String gender = userJson.getString("gender");
                        String uid = userJson.getString("uid");
                        thirdPartyLogin("weibo", uid, nickname, gender, rul, "","");
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
                    }

                }
            }

        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };

    /**
     * Closes the chat database helper first. An empty userName stops here with a toast and a
     * dismissed dialog, and onLoginSuccess is never reached. The IM password is ApiUrls.getSalt(),
     * not the password the user typed.
     */
    private void loginChat() {
        ChatDbHelper2.getInstance().closeDB();
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showShort("用户名不能为空");
            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();
            return;
        }
        UserSession.getInstance().setUserName(userName);
        String pwd = ApiUrls.getSalt();
        // Both success and error continue to onLoginSuccess, so an IM login failure does
        // not stop the app login.
        EMClient.getInstance().login(userName,pwd, new EMCallBack() {
            @Override
            public void onSuccess() {
                onLoginSuccess();
            }

            @Override
            public void onError(int i, String s) {
                onLoginSuccess();
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });


    }

    /**
     * Clears the login hint flag and loads IM groups and conversations. With isExitApp it starts
     * MainActivity on the saved position. Otherwise it posts a sticky refresh keyed to tab_5,
     * which stays available to a later subscriber. The close event is posted on both paths, and
     * overridePendingTransition(0,0) removes the finish animation.
     */
    private void onLoginSuccess() {
        SPUtils.getInstance("sp_info").put("SP_INFO_LOGIN_HINT", false);
        EMClient.getInstance().groupManager().loadAllGroups();
        EMClient.getInstance().chatManager().loadAllConversations();// 登陆后从数据库中获取会话列表

        if (!isFinishing() && loadingDialog != null &&
                loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if(isExitApp){
            Intent intent=new Intent(LoginForPhoneActivity.this, MainActivity.class);
            intent.putExtra("position", position);
            startActivity(intent);
        }else{
            EventBus.getDefault().postSticky(new KeyValueHolder(MainActivity.TYPE_REFRESH, R.id.tab_5));
        }
        EventBus.getDefault().post("LoginForPhoneOneKeyActivity_EVENT_CLOSE");//关闭一键登录
        finish();
        overridePendingTransition(0,0);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the share SDK so that its authorization screens can report
        // back to authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Runs for result code 42 whatever the request code was. It shows the dialog again, saves
        // loginData, stores the bound phone and city when present, and then logs in to IM.
        if (resultCode == 42) { //上个页面返回，完成绑定手机号后，执行登录逻辑
            showLoginDialog();
            ApiUrls.getInstance().saveUserInfo(this,loginData);
            if (data != null){
                String phoneStr = data.getStringExtra("bindingphone");
                if (!TextUtils.isEmpty(phoneStr)) {
                    SPUtils.getInstance().put("phone", phoneStr);
                }
                String city=data.getStringExtra("locationcity");
                if (!TextUtils.isEmpty(city)){
                    SPUtils.getInstance("SP_LOC_INFO").put("city", city);
                }
            }
            loginChat();


        }
    }

    FinishReceiver finishReceiver;
    @Override
    public void onDestroy() {
        // onReceive unregisters the receiver itself and clears the flag, so this unregisters only
        // a receiver still registered. Nulling loadingDialog makes later null checks skip the
        // dialog.
        if (receiverRegistered) unregisterReceiver(finishReceiver);
        loadingDialog = null;
        super.onDestroy();
    }

    /**
     * Acts on one "finish" broadcast: it clears the flag and unregisters before finishing, so
     * onDestroy does not unregister it a second time.
     */
    class FinishReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            receiverRegistered = false;

            context.unregisterReceiver(this);

            finish(true);
        }
    }

    /**
     * Registered lazily from findPWD. The receiverRegistered guard keeps a second call from
     * replacing finishReceiver while the first is still registered.
     */
    private void registerFinishReceiver() {
        if (receiverRegistered) return;
        IntentFilter filter = new IntentFilter();
        filter.addAction("finish");
        finishReceiver = new FinishReceiver();
        registerReceiver(finishReceiver, filter);
        receiverRegistered = true;
    }
    boolean receiverRegistered;
    private LoadingDialog loadingDialog;

    /**
     * Called only from authListener; birthday is always empty there, and a unionId is supplied
     * only on the WEIXIN branch. The built URL is logged and sent, and the reply goes to
     * loginCallback.
     */
    private void thirdPartyLogin(String loginType, String userId, String username, String gender,
                                 String headImg, String birthday, String unionId) {
        showLoginDialog();
        String loginUrl =
                ApiUrls.getInstance().getLoginApiUrl(this, loginType, userId, username, gender, headImg, birthday,unionId);
        LogUtils.e("第三方登陆 访问url", "url=" + loginUrl);
        ApiUrls.getInstance().sendRequest(this, loginUrl,
                new DialogCallbackWrapper(this, loginCallback, false));
    }
}
