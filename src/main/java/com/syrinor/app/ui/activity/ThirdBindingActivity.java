/*
 * Binds and unbinds the user's QQ, WeChat and Weibo accounts for the current login. A stored
 * "1"/"0" flag per provider decides both the label on each row and whether a tap starts
 * third-party login or asks to unbind. Login goes through the UMeng SDK; its result comes back to
 * authListener, which pulls the account id out and sends a bind request. Bind and unbind replies
 * share the bindType field, set by the last row tapped, to know which flag to rewrite before the
 * labels are refreshed.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.listener.VoidCallback;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.DialogCallbackWrapper;
import com.syrinor.app.utils.DialogHelper;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.json.JSONObject;

public class ThirdBindingActivity extends MVPbaseActivity {
    /**
     * Request codes compared against bindType in both reply callbacks; the click handlers assign
     * the same literal values.
     */
    private static final int QQ_CODE = 0x77;
    private static final int WEIXIN_CODE = 0x78;
    private static final int WEIBO_CODE = 0x79;
    private TextView titleView;
    private TextView qqBindView;
    private TextView weixinBindView;
    private TextView weiboBindView;

    private UMShareAPI shareApi = null;
    /**
     * Copies of the stored flags "isweixin", "isqq" and "isweibo", reloaded on every label
     * refresh; the click handlers read them to choose between login and unbind.
     */
    private String weixinBound;
    private String qqBound;
    private String weiboBound;
    /**
     * Provider of the request in flight, set by the click handler before any network call, so a
     * reply updates the flag of the row that was tapped last.
     */
    private int bindType;



    private void findViews() {
        titleView = (TextView) findViewById(R.id.title);
        qqBindView = (TextView) findViewById(R.id.activity_personalcente_binding_qq);
        weixinBindView = (TextView) findViewById(R.id.activity_personalcente_binding_weixin);
        weiboBindView = (TextView) findViewById(R.id.activity_personalcente_binding_weibo);
    }

    /**
     * Reads each flag from SharedPreferences and picks that row's label: "1" gets the bound text,
     * any other value gets the bind-prompt text. Runs once in initView and again after each
     * successful bind or unbind, so the flag fields and labels stay in step with storage.
     */
    private void refreshBindLabels() {
        titleView.setText(getResources().getString(R.string.the_third_party_binding));

        weixinBound = SPUtils.getInstance().getString("isweixin");
        if(weixinBound.equals("1")){
            weixinBindView.setText(getResources().getString(R.string.no_weixin_login));
        }else{
            weixinBindView.setText(getResources().getString(R.string.bundling_wechat_login));
        }
        qqBound = SPUtils.getInstance().getString("isqq");
        if(qqBound.equals("1")){
            qqBindView.setText(getResources().getString(R.string.no_qq_login));
        }else {
            qqBindView.setText(getResources().getString(R.string.qq_login));
        }
        weiboBound = SPUtils.getInstance().getString("isweibo");
        if(weiboBound.equals("1")){
            weiboBindView.setText(getResources().getString(R.string.no_weibo_login));
        }else {
            weiboBindView.setText(getResources().getString(R.string.weibo_login));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_third_bind;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {

        findViews();
        refreshBindLabels();
        // Taken after the labels are set; the click handlers and authListener use this instance to
        // start login and fetch profiles.
        shareApi = UMShareAPI.get(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the login result of the QQ or WeChat screen to the SDK, which then calls
        // authListener; without this forward no bind request would follow.
        UMShareAPI.get( this ).onActivityResult( requestCode, resultCode, data);
    }

    /**
     * Shared by all three providers; a single successful login can reach onComplete twice, first
     * for authorization and then for profile data.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {}

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String,String> data) {
            // Action 0 is treated as finished authorization, so the profile is fetched with this
            // same listener. Any other action is treated as profile data, and the account id is
            // taken from it.
            if (action == 0) {
                shareApi.getPlatformInfo(ThirdBindingActivity.this, platform, authListener);
            }else {
                // Providers are told apart by enum constant name; a platform other than these
                // three is ignored.
                if (platform.name().equals ("QQ") )
                {
                    String openId = data.get("openid").toString();
                    bindThirdParty ("qq",openId, "");
                }else if (platform.name().equals("WEIXIN")){
                    String openId = data.get("openid").toString();
                    // String.valueOf turns a missing unionid into the text "null" rather than
                    // throwing; WeChat is the only provider that sends a second id.
                    String unionId = String.valueOf(data.get("unionid"));
                    bindThirdParty("weixin",openId, unionId);
                }else if (platform.name().equals("SINA")){
                    try {
                        // Weibo profile data is read as JSON and its "id" becomes the account id;
                        // if that key is missing, the failure toast is shown and no request is
                        // sent.
                        JSONObject userJson = new JSONObject(data);
                        String uid = userJson.getString("id");
                        bindThirdParty("weibo",uid, "");
                    }catch (Exception e){
                        e.printStackTrace();
                        Toast.makeText (getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText (getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText (getApplicationContext(), "授权取消", Toast.LENGTH_SHORT).show();
        }
    };

    public void onqqclick(View view){
        bindType = 0x77;
        // Only the exact value "0" starts a login; any other stored value, including an empty one,
        // opens the unbind confirmation instead.
        if(qqBound.equals("0")){
            shareApi.doOauthVerify(ThirdBindingActivity.this, SHARE_MEDIA.QQ, authListener);
        }else {
            DialogHelper.getInstance().showUnwrapDialog(ThirdBindingActivity.this, getResources().getString( R.string.sure_unbang), new VoidCallback() {
                @Override
                public void invoke() {
                    unbindThirdParty("qq");
                }
            });
        }
    }

    public void onweiboclick(View view){
        bindType = 0x79;
        if(weiboBound.equals("0")){
            // Weibo goes straight to the profile fetch, without the separate authorization call
            // used for QQ and WeChat.
            shareApi.getPlatformInfo(ThirdBindingActivity.this, SHARE_MEDIA.SINA, authListener);
        }else {
            DialogHelper.getInstance().showUnwrapDialog(ThirdBindingActivity.this, getResources().getString( R.string.sure_unbang), new VoidCallback() {
                @Override
                public void invoke() {
                    unbindThirdParty("weibo");
                }
            });
        }
    }

    public void onweixinclick(View view){
        bindType = 0x78;
        if(weixinBound.equals("0")){
            shareApi.doOauthVerify(ThirdBindingActivity.this, SHARE_MEDIA.WEIXIN, authListener);
        }else {
            DialogHelper.getInstance().showUnwrapDialog(ThirdBindingActivity.this, getResources().getString( R.string.sure_unbang), new VoidCallback() {
                @Override
                public void invoke() {
                    unbindThirdParty("weixin");
                }
            });
        }
    }

    /**
     * Reply handler for bind requests. Errcode is compared as text: "200" stores the provider's
     * flag as "1" and relabels, "101" shows the already-bound-elsewhere message, and any other
     * code shows the server's errmsg. A missing key throws and ends in the Binding_error toast.
     */
    DialogCallbackWrapper.DataCallback bindCallback = new DialogCallbackWrapper.DataCallback(){

        @Override
        public void execute(JSONObject data) {
            if (data == null) {return;}
            try {
                String errcode = data.get("errcode").toString();
                if (errcode.equals("200")) {
                    //成功
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Binding_succes), Toast.LENGTH_SHORT).show();

                    // bindType picks the flag to set; a value matching no case leaves storage
                    // unchanged, but the labels are still refreshed.
                    switch (bindType){
                        case QQ_CODE:
                            SPUtils.getInstance().put("isqq", "1");
                            break;
                        case WEIBO_CODE:
                            SPUtils.getInstance().put("isweibo", "1");
                            break;
                        case WEIXIN_CODE:
                            SPUtils.getInstance().put("isweixin", "1");
                            break;
                    }
                    refreshBindLabels();
                }else if(errcode.equals("101")) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.binding_other_account), Toast.LENGTH_SHORT).show();
                }else {
                    //失败
                    String msg = data.get("errmsg").toString();
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Binding_fail) + msg, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                //解析异常
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.Binding_error), Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Reply handler for unbind requests. It has the same structure as bindCallback, but success
     * writes "0" and code "101" reports that no third-party account is bound.
     */
    DialogCallbackWrapper.DataCallback unbindCallback = new DialogCallbackWrapper.DataCallback() {
        @Override
        public void execute(JSONObject data) {
            if (data == null) {
                return;
            }
            try {
                String errcode = data.get("errcode").toString();
                if (errcode.equals("200")) {
                    //成功
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.un_bundling_ok), Toast.LENGTH_SHORT).show();
                    // The provider comes from bindType, which the click handler set before the
                    // confirmation dialog appeared.
                    switch (bindType){
                        case QQ_CODE:
                            SPUtils.getInstance().put("isqq", "0");
                            break;
                        case WEIXIN_CODE:
                            SPUtils.getInstance().put("isweixin", "0");
                            break;
                        case WEIBO_CODE:
                            SPUtils.getInstance().put("isweibo", "0");
                            break;
                    }
                    refreshBindLabels();

                }else if(errcode.equals("101")) {
                    Toast.makeText(getApplicationContext(),getResources().getString(R.string.no_third_party_account),Toast.LENGTH_SHORT).show();
                }else {
                    String msg = data.get("errmsg").toString();
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.un_bundling_file) + msg, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.un_bundling_error), Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Builds the bind URL from the stored auth_key, provider name, openid and uid (empty for QQ
     * and Weibo), then sends it with bindCallback as the reply handler.
     */
    private void bindThirdParty(String provider, String openid, String uid){
        String auth_key = SPUtils.getInstance().getString("auth_key");
        String url = ApiUrls.getInstance().getBindApiUrl(this, auth_key, provider, openid, uid);
        ApiUrls.getInstance().sendRequest(ThirdBindingActivity.this, url, new DialogCallbackWrapper(ThirdBindingActivity.this, bindCallback, true));
    }

    /**
     * Same as bindThirdParty but with no account ids, and the reply goes to unbindCallback.
     */
    private void unbindThirdParty(String provider){
        String auth_key = SPUtils.getInstance().getString("auth_key");

        String url = ApiUrls.getInstance().getUnbindApiUrl(this, auth_key, provider);
        ApiUrls.getInstance().sendRequest(ThirdBindingActivity.this, url, new DialogCallbackWrapper(ThirdBindingActivity.this, unbindCallback, true));
    }

}
