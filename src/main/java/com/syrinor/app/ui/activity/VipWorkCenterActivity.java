/*
 * Shows the member center screen: at setup it loads a fixed HTTPS page into the WebView with
 * JavaScript on, and exposes this activity to page scripts under a fixed name. The presenter
 * fetches member data, and showVipInfoData saves the member flag to preferences and fills the buy
 * button and the expiry hint. The inner client handles link taps. Custom-scheme links are consumed
 * and may open the recharge screen, while other links load in the same view and keep the script
 * bridge only on the start page's host. Every resume after the first refetches data.
 */
package com.syrinor.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BannerBean;
import com.syrinor.app.entity.SVipInfoBean;
import com.syrinor.app.entity.VipInfoBean;
import com.syrinor.app.mvp.VipWorkCenterPresenter;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.view.SuperTextView;

public class VipWorkCenterActivity extends MVPbaseActivity<VipWorkCenterPresenter> {
    private static final String VIP_PAGE_URL = "https://h5.fishing-app.example/ads/27.html?os=android";
    private static final String JS_INTERFACE_NAME = "jingjingapp";
    @BindView(R.id.tv_vip_hint)
    TextView mTvVipHint;
    @BindView(R.id.stv_buyvip)
    SuperTextView mStvBuyvip;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.webView)
    WebView mWebView;
    /**
     * Keeps the first onResume from calling loadData; later resumes, such as returning from the
     * recharge screen, fetch the member data again.
     */
    private boolean firstResume = true;
    private VipWebViewClient webViewClient;
    private boolean isPaused;
    private boolean isLoading;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vipwork_center;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("会员中心");
    }

    @Override
    protected void initView() {
        initWebView();
    }

    @Override
    protected void loadData() {
        presenter.loadData();
    }

    @Override
    protected VipWorkCenterPresenter createPresenter() {
        return new VipWorkCenterPresenter(this);
    }

    public void showSvipInfoData(SVipInfoBean data) {
        if (data == null) return;
    }
    //取完会员数据后，解析数据
    public void showVipInfoData(VipInfoBean data) {
        if (data == null) return;
        int is_vip = data.getIs_vip();
        String vip_end_time = data.getVip_end_time();
        // The flag is saved as text, so an is_vip of 1 is stored as "1".
        SPUtils.getInstance().put(AppConstants.PREF_IS_VIP, String.valueOf(is_vip));
        // Any non-zero flag counts as a member and the button reads renew; zero makes it read
        // open.
        if (is_vip != 0) {
            mStvBuyvip.setText("续费");
        } else {
            mStvBuyvip.setText("开通");
        }
        // The hint is replaced only when an end time is given, so an empty or null time leaves the
        // layout's existing text.
        if (!(TextUtils.isEmpty(vip_end_time))) {
            mTvVipHint.setText(vip_end_time + "到期");
        }
    }

    public void showVipBannerData(BannerBean data) {
        if (data == null) return;
    }


    @OnClick({R.id.ll_vip_container})
    public void onClick(View view) {
        Intent intent = new Intent();
        // The switch picks the destination by view id; the one bound id, the container, opens the
        // recharge screen.
        switch (view.getId()) {
            case R.id.ll_vip_container:
                intent.setClass(activity, VipRechargeCenterActivity.class);
                break;
        }
        startActivity(intent);
        smoothEntry();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!firstResume) {
           loadData();
        }
        firstResume = false;
        // The delayed runnable in onDestroy sets mWebView to null, so the field is checked before
        // timers are resumed and JavaScript is switched back on.
        if (null != mWebView) {
            mWebView.resumeTimers();
            mWebView.getSettings().setJavaScriptEnabled(true);
        }
    }

    private void openVipRecharge() {
        startActivity(new Intent(activity, VipRechargeCenterActivity.class));
        smoothEntry();
    }
    private class VipWebViewClient extends WebViewClient {

        /**
         * 网页加载完成
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        /**
         * 在跳转链接时强制在当前webview中加载
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.e(logTag,"shouldOverrideUrlLoading: "+url);
            // Takes the text after the last '=', so a link ending in ?uid=42 gives "42", and a
            // link with no '=' keeps the whole string.
            String[] split = url.split("=");
            String uid = split[split.length-1];
            // Links with the custom fishingapp prefix are consumed by returning true and never
            // loaded; only those containing user_vip open the recharge screen.
            if (url.startsWith("fishingapp")){
                if (url.contains("user_vip")) openVipRecharge();
                return true;
            }else {
                // Before the load, the bridge is added when the target is HTTPS on the start
                // page's host, and removed for any other destination.
                if (isVipPageHost(url)) {
                    view.addJavascriptInterface(VipWorkCenterActivity.this, JS_INTERFACE_NAME);
                } else {
                    view.removeJavascriptInterface(JS_INTERFACE_NAME);
                }
                view.loadUrl(url);
                return false;
            }
        }

    }

    /**
     * The scheme is compared ignoring case and the host exactly, so an http link to the same host
     * returns false; a link with no host yields null, which does not equal the start page's host.
     */
    private static boolean isVipPageHost(String url) {
        Uri uri = Uri.parse(url);
        return "https".equalsIgnoreCase(uri.getScheme())
                && TextUtils.equals(uri.getHost(), Uri.parse(VIP_PAGE_URL).getHost());
    }
    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webViewClient = new VipWebViewClient();
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Added before the first load so the start page can call jsFunction; the client then adds
        // or drops it as navigation changes host.
        mWebView.addJavascriptInterface(this, JS_INTERFACE_NAME);
        mWebView.setWebViewClient(webViewClient);
        mWebView.loadUrl(VIP_PAGE_URL);
    }
    /**
     * The WebView calls this from its own background thread, not the UI thread; it only logs what
     * the page passes in.
     */
    @JavascriptInterface
    public void jsFunction(String result) {
        LogUtils.e(logTag,"jsFunction:"+result);
    }


    @Override
    public void onDestroy() {
        if (mWebView != null) {
            mWebView.getSettings().setBuiltInZoomControls(true);
            // The view is hidden at once and destroyed one second later by the posted runnable,
            // which also nulls the field; the cache and history clears below run right away,
            // before that runnable.
            mWebView.setVisibility(View.GONE);
            //延时1s去销毁WebView
            mWebView.postDelayed(new Runnable() {
                public void run() {
                    if (mWebView != null) {
                        mWebView.destroy();
                        mWebView = null;
                    }
                }
            }, 1000);

            mWebView.clearCache(true);
            mWebView.clearHistory();
        }
        super.onDestroy();
    }
}
