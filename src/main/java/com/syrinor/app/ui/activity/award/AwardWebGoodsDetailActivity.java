/*
 * Shows a prize's description as an HTML fragment. The goods id from EXTRA_ID goes to
 * AwardPresenter.loadOrderStatus, and the returned html is loaded into a WebView built in code
 * inside fl_container. initView must create the WebView before any response reaches loadHtml.
 * onDestroy detaches and destroys it.
 */
package com.syrinor.app.ui.activity.award;

import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syrinor.app.R;
import com.syrinor.app.base.App;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.entity.BaseEntity;
import com.syrinor.app.presenter.AwardPresenter;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;

/**
 * describe  奖品web详情，加载html片段
 *
 */

public class AwardWebGoodsDetailActivity extends MVPbaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;

    private AwardPresenter awardPresenter;
    private int goodsId;
    private WebView webView;

    @Override
    protected BasePresenter createPresenter() {
        awardPresenter = new AwardPresenter(this);
        return null;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("商品详情");
    }

    @Override
    protected void initView() {
        initIntent();
        initWebView();
    }

    @Override
    protected void loadData() {
        awardPresenter.loadOrderStatus(goodsId, new RequestContract.ResultCallback<BaseEntity>() {

            @Override
            public void onFailed(BaseEntity bean) {
                AppUtils2.getInstance().showResultToast(bean);
            }

            @Override
            public void onSuccessful(BaseEntity response) {
                loadHtml(response.html);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_award_web_goods_detail;
    }

    private void initWebView() {
        // Built with the application context and added by hand rather than declared in the layout.
        webView = new WebView(App.app);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return true;
            }
        });
        mFlContainer.addView(webView);
    }

    private void initIntent() {
        goodsId = getIntent().getIntExtra(AppConstants.EXTRA_ID, 0);
    }
    @Override
    public void onDestroy() {
        if (webView != null) {
            // The view is removed from its container before it is destroyed, and the field is
            // nulled so a repeated call skips this block.
            mFlContainer.removeAllViews();
            webView.clearCache(true);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    private void loadHtml(String response) {
        // An empty or null fragment leaves the page blank.
        if(TextUtils.isEmpty(response)){
            return;
        }
        String style = "<style>min-width:100%;max-width:100%;height:auto</style>";
        // Each tag gains an inline width limit so media scale down to the screen width; for
        // example, "<img src=a>" becomes "<img style=max-width:100%;height:auto src=a>".
        String content = style + response
                .replace("<img", "<img style=max-width:100%;height:auto")
                .replace("<video", "<video style=max-width:100%;height:auto");
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }
}
