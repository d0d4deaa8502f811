/*
 * Screen that shows a web page in a WebView built in code and, above it, an end date fetched
 * through MallRequest. The page loads START_URL with JavaScript on and exposes the activity to
 * scripts under JS_INTERFACE_NAME. On each navigation the interface is kept for URLs sharing the
 * start page's scheme and host and removed for the rest. onDestroy takes the WebView out of its
 * container and destroys it.
 */
package com.syrinor.app.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.entity.mall.MallIntroducerBean;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.MallRequest;
import com.syrinor.app.presenter.RequestContract;

public class ReferralCenterActivity extends MVPbaseActivity{
    /**
     * Loaded first; its scheme and host also decide which pages keep the script interface.
     */
    private static final String START_URL = "https://h5.fishing-app.example/ads/3862.html";
    private static final String JS_INTERFACE_NAME = "jingjingapp";
    private ReferralWebViewClient webViewClient;
    private WebView webView;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.include)
    View mInclude;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    private MallRequest introducerPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_referral_center;
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        // Built in code rather than in the layout, so onDestroy has to remove it from mFlContainer
        // itself.
        webView = new WebView(this);
        mFlContainer.addView(webView);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webViewClient = new ReferralWebViewClient();

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);


        // Added before the first load, so the start page can reach the interface.
        webView.addJavascriptInterface(ReferralCenterActivity.this, JS_INTERFACE_NAME);
        webView.setWebViewClient(webViewClient);
        webView.loadUrl(START_URL);
    }

    /**
     * Compares scheme and host without case; port and path are ignored, so any page on the same
     * host passes. A URL with no scheme or host fails, since equalsIgnoreCase on null returns
     * false.
     */
    private static boolean isStartPageOrigin(String url) {
        Uri target = Uri.parse(url);
        Uri start = Uri.parse(START_URL);
        return start.getScheme().equalsIgnoreCase(target.getScheme())
                && start.getHost() != null
                && start.getHost().equalsIgnoreCase(target.getHost());
    }

    private class ReferralWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        /**
         * URLs starting with "syrinor" are consumed: true is returned and nothing loads. Every
         * other URL is loaded here after the JS interface is set for its origin.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String params[] = url.split("=");
            String signature = params[params.length - 1];

            if (url.startsWith("syrinor")) {
                if (url.contains("user_vip")) {
                }
                return true;
            }
            // Checked on every navigation, so leaving the start host drops the interface and
            // coming back adds it again.
            if (isStartPageOrigin(url)) {
                view.addJavascriptInterface(ReferralCenterActivity.this, JS_INTERFACE_NAME);
            } else {
                view.removeJavascriptInterface(JS_INTERFACE_NAME);
            }
            view.loadUrl(url);
            return false;
        }

    }
    /**
     * Keeps the MallRequest in introducerPresenter for loadData and returns null, so the base
     * class holds no presenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        introducerPresenter = new MallRequest(this);
        return null;
    }
    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("代理中心");
        mInclude.setBackgroundColor(Color.WHITE);
    }
    @Override
    protected void initView() {
        initWebView();
    }

    @Override
    protected void loadData() {
        initIntroducerInfo();
    }

    @Override
    public void onDestroy() {
        if (webViewClient != null) {
            webViewClient = null;
        }

        // The container's removeAllViews takes the WebView out of the view tree before destroy is
        // called on it.
        if (webView != null) {
            mFlContainer.removeAllViews();

            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }

        super.onDestroy();
    }

    /**
     * A failed load is ignored, so the end date text stays as it was.
     */
    private void initIntroducerInfo() {
        introducerPresenter.loadHomeData(new RequestContract.ResultCallback<MallIntroducerBean>() {
            @Override
            public void onSuccessful(MallIntroducerBean result) {
                showEndDate(result);
            }

            @Override
            public void onFailed(MallIntroducerBean result) {

            }
        });
    }

    /**
     * Shows the end date string as given, followed by the suffix 到期.
     */
    private void showEndDate(MallIntroducerBean result) {
        mTvEndTime.setText(result.info.getEnd_date() + "到期");
    }

    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;
    @OnClick(R.id.rtv_pay)
    public void onClick() {

    }
}
