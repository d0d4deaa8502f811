/*
 * Runs the settings screen. It shows and clears cache size, turns service availability on or off
 * through a server call, and switches new-message notices by setting or clearing the push alias.
 * It also opens sub-settings and runs logout. Logout starts from the confirm dialog's listener:
 * visitors go straight to login, chat users log out of chat first, and then requestLogout's
 * callback always ends in finishLogout. The exiting flag, set by the listener, tells finishLogout
 * whether to open the login screen. The requesting flag stops overlapping service-toggle calls.
 */
package com.syrinor.app.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.listener.StateListener;
import com.syrinor.app.mvp.SettingPresenter;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.DialogCallbackWrapper;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.ui.activity.jj.BindingPhoneActivity;
import com.syrinor.app.ui.activity.jj.ResetPWDActivity;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.CacheManager;
import com.syrinor.app.utils.DialogHelper;
import com.syrinor.app.utils.ThreadPoolManager;
import com.syrinor.app.utils.UserSession;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.model.EaseNotifier;
import com.hyphenate.easeui.utils.FileUtils;

import java.io.File;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends MVPbaseActivity<SettingPresenter> {
	@BindView(R.id.title)
	TextView mTitle;
	/**
	 * Display text for the cache total; clearCache compares it to "0.0Byte" to skip clearing
	 * again.
	 */
	private String cacheSize;
	@BindView(R.id.tv_clear_cache)
	TextView mTvClearCache;
  @BindView(R.id.sc_take_order)
  SwitchCompat mScTakeOrder;
  @BindView(R.id.sc_message_notice)
  SwitchCompat mScMsgNotice;

	private Dialog dialog;
	private LoadingDialog loadingDialog;
	private EaseNotifier notifier = null;
    /**
     * serviceStatus is 1 for on and 0 for off. initView overwrites its default from preferences.
     */
    private static final int SERVICE_STATUS_ON = 1;
    private int serviceStatus = SERVICE_STATUS_ON;

    /**
     * Set after a toggle request is sent and cleared at the start of its callback, so taps in
     * between are ignored.
     */
    private boolean requesting = false;

	/**
	 * 获取缓存大小
	 */
	private void refreshCacheSize() {
		// Adds the CacheManager size to the cache directory size only when both strings contain
		// "MB", for example "1.5MB" + "2.0MB" gives "3.5MB". If only the directory size is in MB,
		// it replaces the total. Otherwise the CacheManager figure is kept.
		cacheSize = CacheManager.getInstance().getCacheSize(AppUtils2.appContext);
		File dir = FileUtils.getCacheDirectory(this, true);
		String size = null;
		if (dir != null) {
			if (dir.isDirectory() && dir.listFiles().length > 0) {
				size = com.blankj.utilcode.util.FileUtils.getSize(dir);
				LogUtils.e(logTag,"dirsize:"+size);
				if (size != null && size.contains("MB")) {
					if (cacheSize != null && cacheSize.contains("MB")) {
						// Keeps the number before the first "M", so "2.0MB" becomes "2.0".
						size = size.substring(0, size.indexOf("M"));
						String cached = cacheSize.substring(0, cacheSize.indexOf("M"));
						cacheSize = Float.parseFloat(size) + Float.parseFloat(cached) + "MB";
					} else {
						cacheSize = size;
					}
				}
			}
		}
		mTvClearCache.setText(cacheSize);
	}

	private void requestLogout() {
		String authKey = AppUtils2.getAuthKey();
		String url = ApiUrls.getInstance().getLogoutUrl(this, authKey);
        ApiUrls.getInstance().sendRequest(this, url, new DialogCallbackWrapper(this, logoutCallback, true));
	}

    @Override
    protected void initView() {
        mTitle.setText("设置");
        refreshCacheSize();

        //初始化开关
        int localStatus = Integer.parseInt(String.valueOf(SPUtils.getInstance().getString("is_service", "1")));
        updateServiceSwitch(localStatus);

        //初始化通知开关
        String hint = SPUtils.getInstance("sp_info").getString("NEW_MSG_HINT");
        // An empty or missing value means notices are on. Turning them off stores "open", and
        // turning them on stores an empty string.
        if (TextUtils.isEmpty(hint)) {
            mScMsgNotice.setChecked(true);
        } else {
            mScMsgNotice.setChecked(false);
        }
	    // Turning on sets the push alias user_ plus the user id. Turning off sets it to an empty
	    // alias.
	    mScMsgNotice.setOnCheckedChangeListener((compoundButton, b) -> {
		    //开启时设置别名 user_{userId}，关闭时清空别名
		    String alias = "";
		    String what = "open";
		    if (b) {
			    alias = "user_" + getMyId();
			    what = "";
		    }
		    JPushInterface.setAliasAndTags(getApplicationContext(), alias, null, null);
		    SPUtils.getInstance("sp_info").put("NEW_MSG_HINT", what);
	    });
    }

	DialogCallbackWrapper.DataCallback logoutCallback = new DialogCallbackWrapper.DataCallback() {
		@Override
		public void execute(JSONObject jsonObject) {
			// Whatever the server answers, the session ends through finishLogout.
			// Preferences are cleared only on errcode 200.
			if (jsonObject != null) {
				String errcode;
				try {
					errcode = jsonObject.get("errcode").toString();
					if (errcode.equals("200")) {
						SPUtils.getInstance().clear();
						SPUtils.getInstance("sp_mall_info").clear();
						finishLogout();
					} else {
						// errmsg is read only for the log. If it is missing, the JSONException
						// path still calls finishLogout.
						String errJson = jsonObject.get("errmsg").toString();
						LogUtils.e(logTag, errcode + "," + errJson);
						finishLogout();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					finishLogout();
				}
			} else {
				finishLogout();
			}
		}
	};
	/**
	 * True only between the listener's onStart and onStop. finishLogout opens the login screen
	 * only when this is false.
	 */
	private Boolean exiting=false;

	StateListener logoutListener = new StateListener() {

		@Override
		public void onStart() {
			dialog.cancel();
			Intent intent = new Intent();
			intent.setAction("HOME_MAIN_FINISH");
			sendBroadcast(intent);
			finish();
			exiting = true;
		}

		@Override
		public void onStop() {
			dialog.cancel();
			// With no auth key there is no server session, so login opens directly.
			if (AppUtils2.isAuthKeyEmpty()) {
				Intent intent = new Intent(activity, LoginForPhoneOneKeyActivity.class);
				startActivity(intent);
				finish();
				return;
			}
			// For chat users, requestLogout runs only after the chat logout succeeds. A chat error
			// stops logout with a toast.
			if (UserSession.getInstance().isLoggedIn()) {
				logoutChat();
			} else {
				requestLogout();
			}
			// Cleared so the finishLogout reached through the async callbacks opens the login
			// screen.
			exiting = false;
		}
	};

	/**
	 * Rows that need an account show the visitor login dialog and return when no auth key exists.
	 */
	@OnClick({2131298293, 2131298234, 2131298235, 2131298274, 2131298360, 2131298277, 2131298236, 2131298268,
      2131298241, 2131296541
  })
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.rl_idea_back://意见反馈
				navigateTo(FeedBackActivity.class);
				smoothEntry();
				break;
			case R.id.rl_modify_password://修改密码
				if (AppUtils2.isAuthKeyEmpty()) {
					AppUtils2.showVisitorLoginDialog(activity);
					return;
				}
				Bundle bundle = new Bundle();
				bundle.putBoolean("reset", true);
				navigateTo(ResetPWDActivity.class, bundle);
				smoothEntry();
				break;
			case R.id.bt_login_out://退出登录
				// Kept in a field so the logout listener can cancel it.
				dialog = DialogHelper.getInstance().showLogoutDialog(this, logoutListener);
				break;
			case R.id.rl_clear_cache://清除缓存
				clearCache();
				break;
			case R.id.rl_bind_phone://更换绑定手机
				if (AppUtils2.isAuthKeyEmpty()) {
					AppUtils2.showVisitorLoginDialog(activity);
					return;
				}
				navigateTo(BindingPhoneActivity.class, true);
				break;
			case R.id.rl_bind_third://第三方账号绑定
				if (AppUtils2.isAuthKeyEmpty()) {
					AppUtils2.showVisitorLoginDialog(activity);
					return;
				}
				navigateTo(ThirdBindingActivity.class);
				smoothEntry();
				break;
			case R.id.rl_blacklist://黑名单
				if (AppUtils2.isAuthKeyEmpty()) {
					AppUtils2.showVisitorLoginDialog(activity);
					return;
				}
				navigateTo(BlackListActivity.class);
				smoothEntry();
				break;
		case R.id.rl_take_order:
			if (AppUtils2.isAuthKeyEmpty()) {
				AppUtils2.showVisitorLoginDialog(activity);
				return;
			}
			toggleService();
			break;
		case R.id.rl_new_message_notice:
			// Flipping the switch fires its checked-change listener from initView, so a row tap
			// does the same alias and preference update as a switch tap.
			if (mScMsgNotice.isChecked()) {
				mScMsgNotice.setChecked(false);
			} else {
				mScMsgNotice.setChecked(true);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Sets CLOSE_MAINACTIVITY, clears the push alias with a callback that ignores the result, and
	 * then finishes without a transition animation.
	 */
	private void finishLogout(){
		SPUtils.getInstance().put("CLOSE_MAINACTIVITY",true);
		JPushInterface.setAlias(this, "", new TagAliasCallback() {
			@Override
			public void gotResult(int code, String alias, Set<String> tags) {
			}
		});
		if(!exiting){
			Intent intent = new Intent(this, LoginForPhoneOneKeyActivity.class);
			// This branch runs only when exiting is false, so isExitApp is always passed as false.
			intent.putExtra("isExitApp", exiting);
			startActivity(intent);
		}
		this.finish();
		this.overridePendingTransition(0,0);
	}

    /**
     * Asks for the opposite of the current status, so 1 sends "0" and 0 sends "1". serviceStatus
     * itself changes only when the reply has errcode 200.
     */
    private void toggleService() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(getResources().getString(R.string.error_net_msg));
            return;
        }
        if (requesting) {
            return;
        }
        String authKey = AppUtils2.getAuthKey();
        String url = ApiUrls.getInstance().getIsServiceUrl(this, authKey, serviceStatus == 1 ? "0" : "1");
        ApiUrls.getInstance().sendRequest(this, url, new DialogCallbackWrapper(this, toggleCallback, false));
        requesting = true;
    }
    private final DialogCallbackWrapper.DataCallback toggleCallback = new DialogCallbackWrapper.DataCallback() {
        @Override
        public void execute(JSONObject jsonObject) {
            LogUtils.e("UI", "jsonObject=" + jsonObject);
            requesting = false;

            if (jsonObject != null) {
                try {
                    String errcode = jsonObject.get("errcode").toString();
                    switch (errcode) {
                        case "200":
                            // Flips the status and saves it as the same string form that initView
                            // parses.
                            if (SettingActivity.this.serviceStatus == SERVICE_STATUS_ON) {
                                SettingActivity.this.serviceStatus = 0;
                            } else {
                                SettingActivity.this.serviceStatus = SERVICE_STATUS_ON;
                            }
                            updateServiceSwitch(SettingActivity.this.serviceStatus);
                            SPUtils.getInstance().put("is_service", SettingActivity.this.serviceStatus + "");
                            break;
                        // A 401 reply is passed over without a toast.
                        case "401":
                            break;
                        default:
                            String errmsg = jsonObject.get("errmsg").toString();
                            ST(errmsg);
                            break;
                    }
                } catch (Exception e) {
                    LogUtils.e(logTag, e);
                    ToastUtils.showShort("操作失败");
                }
            }
        }
    };

	/**
	 * 清除缓存
	 */
	private void clearCache() {
		// "0.0Byte" is the value set below after a clear, so a repeat tap does nothing.
		if (cacheSize.equals("0.0Byte")) return;
		loadingDialog = LoadingDialog.show(activity, "正在清除缓存");
		loadingDialog.show();
		// Deletion runs on a pool thread, and dismissing the loading dialog is posted back to the
		// UI thread.
		ThreadPoolManager.getInstance().createDefaultPool().execute(new Runnable() {
			@Override
			public void run() {
				CacheManager.getInstance().clearAllCache(AppUtils2.appContext);
				com.blankj.utilcode.util.FileUtils.deleteFilesInDir(FileUtils.getCacheDirectory(activity, true));
				deleteNetworkCache();
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						loadingDialog.dismiss();
					}
				});
			}
		});
		// The label is reset right away, before the background deletion finishes.
		cacheSize = "0.0Byte";
		mTvClearCache.setText(cacheSize);
	}

  private void deleteNetworkCache() {
    // Deletes the "network" subfolder of the app cache path.
    com.blankj.utilcode.util.FileUtils.delete(AppUtils2.getCacheDirPathWithSub(activity, 4, "network"));
  }

	void logoutChat() {
		EMClient.getInstance().logout(true, new EMCallBack() {
          @Override
          public void onSuccess() {
              runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                      requestLogout();
                  }
              });
          }
			@Override
			public void onError(int code, String error) {
                // requestLogout is not called on a chat error, so the server session stays.
                ToastUtils.showShort("退出登录失败");
			}

			@Override
			public void onProgress(int progress, String status) {

			}

		});
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_setting;
	}

	@Override
	protected void loadData() {
	}

	@Override
	protected SettingPresenter createPresenter() {
		return new SettingPresenter(this);
	}

  /**
   * Stores the status and sets the switch. Any value other than 1 shows it off.
   */
  private void updateServiceSwitch(int statusOn) {
    serviceStatus = statusOn;
    if (serviceStatus == SERVICE_STATUS_ON) {
      mScTakeOrder.setChecked(true);
    } else {
      mScTakeOrder.setChecked(false);
    }
  }

}
