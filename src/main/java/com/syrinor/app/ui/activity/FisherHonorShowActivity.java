/*
 * Shows the level-rules page: initView sets the title and loads a fixed web page into the bound
 * WebView. onDestroy clears the WebView's cache and history and destroys it before the activity
 * itself is torn down.
 */
package com.syrinor.app.ui.activity;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.HonorLevel;

import java.util.List;

public class FisherHonorShowActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.webView)
    WebView mWebView;
    private String description;
    private List<HonorLevel> honorList;
    private String subtitle;
    private String titleText;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_fisher_honor_show;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        mTitle.setText("等级机制");
        mWebView.loadUrl("https://h5.angler.example/ads/17.html");

    }

    @Override
    protected void onDestroy() {
        // Passing true also removes cached files on disk, not just those in memory.
        mWebView.clearCache(true);
        mWebView.clearHistory();
        mWebView.destroy();
        super.onDestroy();
    }
}
