/*
 * Runs the social-login screen: a tap on one of four views starts WeChat, QQ or Weibo
 * authorization through UMShareAPI, or hands off to the phone login screen. The shared
 * authListener turns each platform's profile map into a loginThirdParty request, whose server
 * reply lands in loginCallback. A reply without a phone number detours through
 * BindingPhoneActivity and resumes in onActivityResult on result code 42. Every successful path
 * ends in loginChat, which signs into the EMClient chat account with userName, and then
 * onLoginSuccess, which loads chat data, opens or notifies MainActivity and finishes. One lazily
 * created loadingDialog is shared by all these steps.
 */
package com.syrinor.app.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.R;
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
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.UserSession;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class LoginForWXActivity extends MVPbaseActivity<InitInfoPresenter> implements InitInfoContract.InitInfoView<InitInfoBean> {
  @BindView(R.id.title)
  public TextView mTvTitle;
  @BindView(R.id.left_layout)
  public RelativeLayout mRLBack;
  /**
   * Read from the intent in initView, defaulting to -1, and passed on unchanged when switching to
   * phone login.
   */
  private int position;
  private UMShareAPI shareApi;
  private String userName;
  private boolean exitApp;
  /**
   * The server login reply, kept while the user binds a phone; onActivityResult saves it once
   * binding returns.
   */
  private JSONObject loginInfo;
  private LoadingDialog loadingDialog;
  private boolean loginInProgress;


  @Override
  protected void initTitleBar() {
    super.initTitleBar();
    mTvTitle.setText("鱼友圈");
    mRLBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // When opened with isExitApp, going back opens MainActivity with the LoginForPhoneActivity
        // extra instead of only closing.
        if (exitApp) {
          Intent intent = new Intent(activity, MainActivity.class);
          intent.putExtra("LoginForPhoneActivity", true);
          startActivity(intent);
        }
        finish(true);
      }
    });
  }

  @Override
  protected void initView() {
    position = getIntent().getIntExtra("position", -1);
    exitApp = getIntent().getBooleanExtra("isExitApp", false);
    shareApi = UMShareAPI.get(getApplicationContext());
  }

  @Override
  protected void loadData() {
    presenter.loadData();
  }

  private UMAuthListener authListener = new UMAuthListener() {

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
      // An action of 0 is handled as the first stage: the listener requests the platform profile
      // with itself as callback, so onComplete runs again with another action and takes the
      // profile branch. Weibo skips this stage because loginWeibo calls getPlatformInfo directly.
      if (action == 0) {
        LogUtils.e("UI", "action..data:" + (data == null ? null : data.keySet()));
        shareApi.getPlatformInfo(activity, platform, authListener);
      } else {
        LogUtils.e("UI", "data=" + (data == null ? null : data.keySet()));
        // Platforms are told apart by enum name, and every user name is lowercased. String.valueOf
        // turns an absent key into the text "null" rather than failing.
        if (platform.name().equals("QQ")) {
          String icon_url = String.valueOf(data.get("iconurl"));
          String uname = String.valueOf(data.get("name")).toLowerCase();
          String gender = String.valueOf(data.get("gender"));
          String uid = String.valueOf(data.get("uid"));
          loginThirdParty("qq", uid, uname, gender, icon_url, "", "");
        } else if (platform.name().equals("WEIXIN")) {
          String icon_url = String.valueOf(data.get("iconurl"));
          String uname = String.valueOf(data.get("name")).toLowerCase();
          // A WeChat gender of "2" becomes 女, and any other value, including a missing one,
          // becomes 男. The openid is used as the id, and the unionid is sent separately.
          String gender = String.valueOf(data.get("gender")).equals("2") ? "女" : "男";
          String uid = String.valueOf(data.get("openid"));
          String unionId = String.valueOf(data.get("unionid"));
          loginThirdParty("weixin", uid, uname, gender, icon_url, "", unionId);
        } else if (platform.name().equals("SINA")) {
          LogUtils.e("UI", "rul=" + String.valueOf(data.get("result")));
          try {
            // The Weibo map is copied into a JSONObject so that getString throws on any missing
            // key; the catch then shows the authorization-failed toast instead of logging in.
            JSONObject json = new JSONObject(data);
            LogUtils.e("UI", "JSONObject=" + json.names());
            String icon_url = json.getString("iconurl");
            String uname = json.getString("name").toLowerCase();
            String gender = json.getString("gender");
            String uid = json.getString("uid");
            loginThirdParty("weibo", uid, uname, gender, icon_url, "", "");
          } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
          }
        }
      }
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
      Toast.makeText(getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
    }
  };

  /**
   * 第三方登录接口
   *
   * @param t         此处type第三方登录标记,qq:qq登录,weixin:微信登录,weibo:微博登录
   * @param id        登陆用用户在第三方的唯一编号
   * @param uname     用户昵称
   * @param sex       用户性别
   * @param head_img  用户头像地址
   * @param address   用户地址
   * @param unionid   微信登录unionid
   */
  private void loginThirdParty(String t, String id, String uname, String sex, String head_img, String address, String unionid) {
    // The dialog goes up before the request is built and stays up until loginCallback or the chat
    // steps close it.
    showLoadingDialog();
    String url = ApiUrls.getInstance().getLoginApiUrl(
        activity,
        t,
        id,
        uname,
        sex,
        head_img,
        address,
        unionid);
    LogUtils.e("第三方登陆 访问url", "url=" + url);
    ApiUrls.getInstance().sendRequest(activity, url, new DialogCallbackWrapper(activity, loginCallback, false));
  }


  //弹出微信登录框
  public void loginWeiXin() {
    SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
    shareApi.doOauthVerify(activity, platform, authListener);
  }

  //弹出QQ登录框
  public void loginQQ() {
    SHARE_MEDIA platform = SHARE_MEDIA.QQ;
    shareApi.doOauthVerify(activity, platform, authListener);
  }

  //弹出微博登录框
  public void loginWeibo() {
    SHARE_MEDIA platform = SHARE_MEDIA.SINA;
    shareApi.getPlatformInfo(activity, platform, authListener);
  }

  //弹出手机登录框
  public void loginPhone() {
    // Forwards isExitApp and position so that the phone screen keeps the same exit behaviour, then
    // finishes this screen.
    Intent open = new Intent(activity, LoginForPhoneActivity.class);
    open.putExtra("isExitApp", exitApp);
    open.putExtra("position", position);
    startActivity(open);
    finish();
    smoothEntry();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every result goes to UMShareAPI first, because the platform authorization started by
    // doOauthVerify completes through this callback.
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    // The switch is on resultCode, not requestCode. Only a return carrying 42 resumes the login:
    // it saves the kept loginInfo, stores any phone and city extras, then calls loginChat.
    switch (resultCode) {
      case 42:
        showLoadingDialog();
        ApiUrls.getInstance().saveUserInfo(activity, loginInfo);
        if (data != null) {
          String auth_token = data.getStringExtra("bindingphone");
          if (!TextUtils.isEmpty(auth_token)) {
            SPUtils.getInstance().put("phone", auth_token);
          }

          auth_token = data.getStringExtra("locationcity");
          if (!TextUtils.isEmpty(auth_token)) {
            SPUtils.getInstance("SP_LOC_INFO").put("city", auth_token);
          }
        }
        loginChat();
        break;
    }

  }

  DialogCallbackWrapper.DataCallback loginCallback = new DialogCallbackWrapper.DataCallback() {
    @Override
    public void execute(JSONObject result) {
      // A null result only closes the dialog.
      if (result == null) {
        loadingDialog.dismiss();
        return;
      }
      LogUtils.e("LoginForPhoneActivity", String.valueOf(result.names()));
      try {
        // errcode is compared as text, so a numeric 200 and a string "200" both count as success.
        // An empty phone sends the user to bind one, with the reply kept in loginInfo; otherwise
        // the reply is saved at once and the chat login follows.
        if (result.get("errcode").toString().equals("200")) {
          userName = result.getString("uname");
          if (TextUtils.isEmpty(result.get("phone").toString())) {
            String auth_token = result.get("auth_token").toString();
            int newUser = result.getInt("newuser");
            loginInfo = result;

            // The dialog is closed before BindingPhoneActivity opens, and only while this activity
            // is not finishing.
            if (!activity.isFinishing()) {
              if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loginInProgress = false;
              }
            }

            toBindPhone(auth_token, newUser);
          } else {
            ApiUrls.getInstance().saveUserInfo(activity, result);
            loginChat();
          }

        } else {
          // The server's errmsg is appended to the localized failure text. An exception while
          // reading the reply, such as a missing key, shows the failure text alone.
          loadingDialog.dismiss();
          String message = result.get("errmsg").toString();
          Toast.makeText(getApplicationContext(), getString(R.string.Login_failed) + message, Toast.LENGTH_SHORT).show();
        }
      } catch (Exception e) {
        Toast.makeText(getApplicationContext(), getString(R.string.Login_failed), Toast.LENGTH_SHORT).show();
      }
    }
  };

  @OnClick({R.id.rl_login_wx, R.id.login_phone, R.id.login_qq, R.id.login_weibo})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.rl_login_wx:
        loginWeiXin();
        break;
      case R.id.login_phone:
        loginPhone();
        break;
      case R.id.login_qq:
        loginQQ();
        break;
      case R.id.login_weibo:
        loginWeibo();
        break;
    }
  }

  public void toBindPhone(String autoToken, int newser) {
    Intent intent = new Intent(activity, BindingPhoneActivity.class);
    // Starts the binding screen with request code 42 and passes the auth token and newuser value
    // straight from the server reply.
    intent.putExtra("isSplash", true);
    intent.putExtra("authtoken", autoToken);
    intent.putExtra("newuser", newser);
    startActivityForResult(intent, 42);
    smoothEntry();
  }

  /**
   * 登录聊天账号
   */
  private void loginChat() {
    //释放数据库
    ChatDbHelper2.getInstance().closeDB();

    // An empty userName stops the chat login with a toast and a closed dialog, and this screen
    // stays open.
    if (TextUtils.isEmpty(userName)) {
      ToastUtils.showShort("用户名不能为空");
      if (loadingDialog != null && loadingDialog.isShowing()) {
        loadingDialog.dismiss();
      }
      return;
    }
    UserSession.getInstance().setUserName(userName);
    // The chat password comes from ApiUrls.getSalt() and not from anything the user typed.
    String mPassword = ApiUrls.getSalt();
    EMClient.getInstance().login(userName, mPassword, new EMCallBack() {

      @Override
      public void onSuccess() {
        onLoginSuccess();
      }

      @Override
      public void onProgress(final int progress, String message) {
      }

      @Override
      public void onError(final int code, String message) {
        // An error takes the same path as success, so the app login completes even when the chat
        // login does not.
        onLoginSuccess();
      }
    });
  }

  private void onLoginSuccess() {
    // 设置登陆提示不显示
    SPUtils.getInstance("sp_info").put("SP_INFO_LOGIN_HINT", false);

    EMClient.getInstance().groupManager().loadAllGroups();
    EMClient.getInstance().chatManager().loadAllConversations();
    if (!activity.isFinishing()) {
      if (loadingDialog != null && loadingDialog.isShowing()) {
        loadingDialog.dismiss();
      }
    }

    // With isExitApp a fresh MainActivity is opened. Otherwise a sticky KeyValueHolder asking
    // MainActivity to refresh tab_5 is posted; being sticky, it waits for a subscriber that
    // registers later.
    if (exitApp) {
      startActivity(new Intent(activity, MainActivity.class));
    } else {
      EventBus.getDefault().postSticky(new KeyValueHolder(MainActivity.TYPE_REFRESH, R.id.tab_5));
    }

    finish();
    overridePendingTransition(0, 0);
  }

  private void showLoadingDialog() {
    loginInProgress = true;
    // Built once and reused, so later calls only show it again; cancelling it clears
    // loginInProgress.
    if (loadingDialog == null) {
      loadingDialog = LoadingDialog.show(activity, getString(R.string.Is_landing));
      loadingDialog.setCanceledOnTouchOutside(false);
      loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
          loginInProgress = false;
        }
      });
    }

    if (!isFinishing())
      loadingDialog.show();
  }

  @Override
  public void showInitInfoData(InitInfoBean initInfoBean) {
    // A null bean from the presenter is ignored; otherwise its data is stored through AppUtils2.
    if (initInfoBean == null) {
      return;
    }
    AppUtils2.saveInitInfo(initInfoBean.getData());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_login_for_weixin;
  }

  @Override
  protected InitInfoPresenter createPresenter() {
    return new InitInfoPresenter(this);
  }

}
