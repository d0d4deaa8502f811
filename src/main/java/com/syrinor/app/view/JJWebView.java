/*
 * Shows a web page inside an Activity using the X5 WebView, after adding os, auth_token and ver
 * query parameters to the address it was given. The page can talk back in two ways: links that
 * start with "syrinor" are caught in shouldOverrideUrlLoading and mapped by substring to native
 * screens, and page script can call jsFunction through the "jingjingapp" interface to hand over
 * share data, which turns on the share button. Startup runs in a fixed order: onCreate binds views
 * with ButterKnife, initIntent reads the extras, initData wires listeners and registers with
 * EventBus, and initWebView configures the view and starts the load. Long-pressing an image opens
 * a save dialog, and file-chooser results go back to whichever ValueCallback the page is waiting
 * on.
 */
package com.syrinor.app.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.syrinor.app.R;
import com.syrinor.app.base.App;
import com.syrinor.app.entity.ServiceOrderInfo;
import com.syrinor.app.entity.ChatUserPosition;
import com.syrinor.app.listener.DialogClickListener;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.JsonCallback;
import com.syrinor.app.ui.activity.BuyBaohufuActivity;
import com.syrinor.app.ui.activity.ChatActivity;
import com.syrinor.app.ui.activity.DynamicDetailActivity;
import com.syrinor.app.ui.activity.EquipmentDetailActivity;
import com.syrinor.app.ui.activity.FieldDetailActivity;
import com.syrinor.app.ui.activity.FieldItemListActivity;
import com.syrinor.app.ui.activity.FishShopDetailActivity;
import com.syrinor.app.ui.activity.FisherDetailActivity;
import com.syrinor.app.ui.activity.GoodsClassifyActvity;
import com.syrinor.app.ui.activity.MapSearchPoiActivity;
import com.syrinor.app.ui.activity.MeetOffLineActivity;
import com.syrinor.app.ui.activity.MyBaohufuActivity;
import com.syrinor.app.ui.activity.PublishEquipmentActivity;
import com.syrinor.app.ui.activity.PublishServiceActivity;
import com.syrinor.app.ui.activity.SecondHandShoppingActivity;
import com.syrinor.app.ui.activity.TopicDetailActivity;
import com.syrinor.app.ui.activity.VipRechargeCenterActivity;
import com.syrinor.app.ui.activity.WorkSpanApplyActivity;
import com.syrinor.app.ui.activity.auction.AuctionCenterActivity;
import com.syrinor.app.ui.activity.auction.AuctionDetailActivity;
import com.syrinor.app.ui.activity.award.AwardDetailActivity;
import com.syrinor.app.ui.activity.jj.BindingPhoneActivity;
import com.syrinor.app.ui.activity.mall.BrandIntroduceActivity;
import com.syrinor.app.ui.activity.mall.FishmallDetailActivity;
import com.syrinor.app.ui.activity.mall.MallCartActivity;
import com.syrinor.app.ui.activity.mall.MallClassifyActivity;
import com.syrinor.app.ui.activity.mall.MallShowListActivity;
import com.syrinor.app.ui.activity.mall.VoucherAwardHomeActivity;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.DialogHelper;
import com.syrinor.app.utils.UMShare;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebView.HitTestResult;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.UMShareAPI;

import java.util.Hashtable;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import com.obromex.fish.utils.StatusBarUtils;

/**
 * Implements OnClickListener for the back, close and share controls, and DownloadListener so that
 * downloads from the page are handed to an outside viewer.
 */
public class JJWebView extends Activity implements OnClickListener, DownloadListener {

    private static String TAG = JJWebView.class.getSimpleName();
    private static boolean mFromADSplash;

    /**
     * Intent extra keys shared by the show methods and initIntent; EXTRA_ADSPLASH is read with a
     * default of false, so callers that never set it get the plain back behaviour.
     */
    static final String EXTRA_URL = "URL";
    static final String EXTRA_TITLE = "TITLE";
    static final String EXTRA_ADSPLASH = "ADSPLASH";
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * Bound in onCreate and set to null one second after onDestroy by a delayed runnable, which is
     * why the lifecycle and key methods check it for null.
     */
    @BindView(R.id.wv_webview)
    WebView mWebView;

    @BindView(R.id.fl_container)
    FrameLayout mWebViewParent;

    @BindView(R.id.pb_progress)
    ProgressBar pb;

    /**
     * 是否由首页闪屏广告过来的
     */
    private boolean mIsADSplash;
    /**
     * Holds the full address after addOS_Ver has run; share uses it when the page gave no link,
     * shareSucces parses it, and onDestroy sets it to "".
     */
    private String url;
    @BindView(R.id.activity_webview_return)
    TextView mBack;
    @BindView(R.id.activity_webview_title)
    TextView mTitle;
    /**
     * Stays hidden until onReceivedTitle finds back history; tapping it closes the activity at
     * once instead of stepping back.
     */
    @BindView(R.id.tv_stop)
    AppCompatImageView mStop;
    /**
     * Made visible by handler message 0 or by the page callbacks once onGetData is true, and made
     * invisible by message -1.
     */
    @BindView(R.id.tv_share)
    TextView mTvShare;

    private WebChromeHandler mWebChromeClient;
    private WebClientHandler mWebViewClient;
    private String title;
    /**
     * Set by processpicture to record whether the last decoded image held a QR code.
     */
    boolean isQRCode;

    /**
     * Filled from the "onlineBean" and "offLineBean" extras; they are read only by the
     * buyservice_online and buyservice_offline link branches, which show an error toast when the
     * matching one is null.
     */
    private ChatUserPosition mOnlineBean;
    private ServiceOrderInfo mOffLineBean;

    private String mHxUserName;
    @BindView(R.id.line_black)
    View mLineBlack;

    /**
     * Arrives through DialogEventBus rather than the layout; processpicture dereferences it, so
     * the button has to be posted before a picture is processed.
     */
    Button mQRCode;
    private int mUserID;
    /**
     * Set from a sticky Boolean event, so a value posted before this activity registered is still
     * delivered when initData registers.
     */
    private boolean mControlBack;
    /**
     * Share fields filled by jsFunction; angelTitle is the page-supplied share title and is kept
     * apart from the header title held in title.
     */
    private String angelTitle;
    private String desc;
    private String imgUrl;
    private String link;
    /**
     * -1 means the page gave no share callback type; share passes any value of zero or less as -1.
     */
    private int mShareType=-1;
    /**
     * Holds the QR decode result; webLongClick clears it, and processpicture refills it.
     */
    private Result mResult;

    private View customView;
    IX5WebChromeClient.CustomViewCallback customViewCallback;
    private FrameLayout fullscreenContainer;
    /**
     * Set after every page start and finish; nothing shown here reads it.
     */
    private boolean firstLoaded;
    private int mOriginalOrientation = 1;


    /**
     * 记载分享按钮显示隐藏
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // what 0 shows the share button and -1 hides it; jsFunction posts 0 instead of
            // touching the view because JavaScript interface calls arrive off the UI thread.
            switch (msg.what) {
                case 0:
                    mTvShare.setVisibility(View.VISIBLE);
                    break;
                case -1:
                    mTvShare.setVisibility(View.INVISIBLE);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * setContentView has to run before ButterKnife.bind, and bind before initView, because
     * initView and the methods it calls use the bound views right away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setResourceId());
        ButterKnife.bind(this);
        initView();
        loadData();
    }

    /**
     * Opens the page with an empty title and type -1, so the header later shows whatever title the
     * page reports.
     */
    public static void show(Context context, String url) {
        show(context, url, "");
    }
    public static void show(int type , Context context, String url) {
        show(type,context, url, "");
    }

    /**
     * Passes the online-service data on for the buyservice_online link; no title or type extra is
     * set in this overload.
     */
    public static void show(Context context, String url, ChatUserPosition onlineBean) {
        Intent i = new Intent();
        i.setClass(context, JJWebView.class);
        i.putExtra(EXTRA_URL, url);
        i.putExtra("onlineBean", onlineBean);
        context.startActivity(i);
        smoothEntry(context);
    }

    /**
     * Same as the online overload, but carries the offline-service data that the
     * buyservice_offline link needs to open the meeting screen.
     */
    public static void show(Context context, String url, ServiceOrderInfo offLineBean) {
        Intent i = new Intent();
        i.setClass(context, JJWebView.class);
        i.putExtra(EXTRA_URL, url);
        i.putExtra("offLineBean", offLineBean);
        context.startActivity(i);
        smoothEntry(context);
    }

    public static void show(Context context, String url, String title) {
        show(-1,context, url, title);
    }
    /**
     * Every show path ends here or in the bean overloads; the "type" extra is written, but
     * initIntent does not read it.
     */
    public static void show(int type, Context context, String url, String title) {
        Intent i = new Intent();
        i.setClass(context, JJWebView.class);
        i.putExtra(EXTRA_URL, url);
        i.putExtra(EXTRA_TITLE, title);
        i.putExtra("type", type);
        context.startActivity(i);
        smoothEntry(context);
    }

    /**
     * overridePendingTransition is called after finish so that the slide-out animation replaces
     * the default exit animation.
     */
    public void finish(boolean delay) {
        finish();
        if (delay)
            overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);

    }

    /**
     * EventBus subscriber on the main thread that keeps the QR button posted from the long-press
     * dialog, so processpicture can show or hide it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DialogEventBus(Button btn_QR) {
        mQRCode = btn_QR;
    }


    /**
     * A sticky subscriber on the posting thread; onDestroy removes all sticky events, so a stale
     * value does not reach the next instance.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void EventBusData(Boolean controlBack) {
        mControlBack = controlBack;
    }


    /**
     * Hooks for subclasses: the layout id used in onCreate, and an empty loadData called after
     * initView.
     */
    protected int setResourceId() {
        return R.layout.activity_jjweb;
    }


    protected void loadData() {

    }

    /**
     * initIntent has to run first, because initData returns early and initWebView skips loading
     * when it left url empty.
     */
    protected void initView() {
        StatusBarUtils.makeStatusBarTransparent(this);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        initIntent();
        initData();
        initWebView();
    }

    /**
     * With no URL it shows a toast and finishes, but initView still goes on; initData then returns
     * early and initWebView loads only the blank page, leaving title and both beans null.
     */
    private void initIntent() {
        final Intent intent = getIntent();
        url = intent.getStringExtra(EXTRA_URL);
        mIsADSplash = intent.getBooleanExtra(EXTRA_ADSPLASH, false);
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShort("未传网址");
            finish(true);
        } else {
            url = addOS_Ver(url);
            title = intent.getStringExtra(EXTRA_TITLE);
            mOnlineBean = (ChatUserPosition) intent.getSerializableExtra("onlineBean");
            mOffLineBean = (ServiceOrderInfo) intent.getSerializableExtra("offLineBean");
        }
    }

    /**
     * 增加os=android、auth_token和ver参数
     *
     * @param newUrl
     */
    private String addOS_Ver(String newUrl) {
        if (!newUrl.contains("os=android")) {
            newUrl += newUrl.contains("?") ? "&" : "?";
            newUrl += "os=android";
        }
        if (!newUrl.contains("auth_token=")) {
            newUrl += newUrl.contains("?") ? "&" : "?";
            newUrl += "auth_token=" + AppUtils2.getAuthKey();
        }
        if (!newUrl.contains("ver=")) {
            newUrl += newUrl.contains("?") ? "&" : "?";
            newUrl += "ver=" + AppUtils.getAppVersionName();
        }
        // The log line goes through hideToken so the auth key is not written to the log.
        LogUtils.e(TAG, "接收到的网址为 : " + hideToken(newUrl));
        return newUrl;
    }

    /**
     * 日志中隐藏 auth_token 的值
     */
    private static String hideToken(String address) {
        // Replaces everything after auth_token= up to the next "&" or the end, so
        // "a?auth_token=xyz&ver=1" is logged as "a?auth_token=***&ver=1"; a null address gives
        // back null.
        return address == null ? null : address.replaceAll("auth_token=[^&]*", "auth_token=***");
    }


    /**
     * EventBus registration happens only when a URL was given, so the two subscribers above
     * receive nothing when the activity is closing for a missing URL.
     */
    private void initData() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!TextUtils.isEmpty(title)) {
            mTitle.setText(title);
        }
        // The bar stays visible until progress reaches 100 and closePogress hides it after its
        // delay.
        pb.setVisibility(View.VISIBLE);
        mBack.setOnClickListener(this);
        mTvShare.setOnClickListener(this);
        EventBus.getDefault().register(this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        LogUtils.e(TAG, "getX5WebViewExtension():" + mWebView.getX5WebViewExtension());
        mWebView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);// 取消 WebView 的滚动条渐变
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        // The app tag is appended straight after the existing user agent with no space, so pages
        // can spot the app by searching for "SyriNorApp/" followed by the version name.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "SyriNorApp/" + AppUtils.getAppVersionName());
        webSettings.setPluginState(WebSettings.PluginState.ON);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(2);
        }
        webSettings.setAllowFileAccess(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(-1);

        mWebChromeClient = new WebChromeHandler();
        mWebView.setWebChromeClient(mWebChromeClient);
        mWebViewClient = new WebClientHandler();
        mWebView.setWebViewClient(mWebViewClient);
        // A blank page is loaded first, then the real address only when it is longer than five
        // characters, so a very short or empty URL leaves the view blank.
        mWebView.loadData("", "text/html", null);
        if (!TextUtils.isEmpty(url) && url.length() > 5) {
            mWebView.loadUrl(url);
        }
        // Tapping the title scrolls the page back to the top, long presses go to webLongClick, and
        // downloads go to onDownloadStart.
        mTitle.setOnClickListener(mTitileClick);
        mWebView.setDownloadListener(JJWebView.this);
        mWebView.setOnLongClickListener(webLongClick);
    }

    /**
     * Sets the X5 video parameters through invokeMiscMethod only when the X5 extension is present;
     * any exception is swallowed, so the system WebView fallback keeps its default video
     * behaviour.
     */
    private void initX5WebVideo() {
        try {
            if (mWebView.getX5WebViewExtension() != null) {
                Bundle data = new Bundle();

                data.putBoolean("standardFullScreen", false);

                data.putBoolean("supportLiteWnd", false);

                data.putInt("DefaultVideoScreen", 2);

                mWebView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);

            }
        } catch (final Exception e) {
        }
    }

    private final OnClickListener mTitileClick = new OnClickListener() {

        @Override
        public void onClick(View v) {
            webGoUp();
        }
    };

    /**
     * 向上滑动
     */
    private void webGoUp() {
        // Does nothing when the page is already at the top; otherwise pageUp(true) jumps straight
        // to the top rather than one page up.
        if (this.mWebView != null) {
            if (mWebView.getScrollY() == 0) {
                return;
            } else {
                this.mWebView.pageUp(true);
            }
        }
    }

    /**
     * Chrome client that drives the progress bar and the header title, and answers both the old
     * and the new file-chooser requests from the page.
     */
    private class WebChromeHandler extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Every progress update is passed on, but closePogress acts only on exactly 100.
            closePogress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            String mtitle = mTitle.getText().toString();
            // Titles that contain the text "fishapp.example" are ignored, so the header keeps its
            // earlier text.
            if (!TextUtils.isEmpty(title) && title.contains("fishapp.example")) {
                return;
            }
            // A header that already contains "预览" is kept, so a preview title given by the caller
            // is not replaced by the page's own title.
            if (!mtitle.contains("预览")) {
                mTitle.setText(title);
            }

            // The close button shows once the page has history, and from then on it stays visible
            // for this activity, even after stepping back.
            if (mWebView.canGoBack()) {
                mStop.setVisibility(View.VISIBLE);
                mStop.setOnClickListener(JJWebView.this);
            }
        }

        /**
         * Old-style chooser entry: stores the single-Uri callback and opens an image picker;
         * onActivityResult delivers the picked Uri to it and then clears it.
         */
        @SuppressWarnings("unused")
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            mUploadMessage = uploadMsg;
            goToPhotos();
        }

        /**
         * The overloads with more arguments ignore acceptType and capture and always use the
         * image-only picker.
         */
        @SuppressWarnings("unused")
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            openFileChooser(uploadMsg);
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            openFileChooser(uploadMsg);
        }

        /**
         * Starts the chooser intent built from the page's parameters, then stores the callback;
         * returning true tells the WebView that a result will be sent through that callback later.
         */
        @SuppressWarnings("unused")
        @TargetApi(21)
        @Override
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            Intent intent = fileChooserParams.createIntent();
            startActivityForResult(intent, FILECHOOSER_RESULTCODE);
            mValueCallback = filePathCallback;
            return true;
        }

        private void goToPhotos() {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
        }


        /**
         * Returns an empty full-size FrameLayout, so nothing is drawn over the video while it
         * loads.
         */
        @Override
        public View getVideoLoadingProgressView() {

            FrameLayout frameLayout = new FrameLayout(JJWebView.this);

            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            return frameLayout;

        }
    }

    /**
     * Request code shared by both chooser paths; onActivityResult handles only results carrying
     * this code.
     */
    @SuppressWarnings("unused")
    int FILECHOOSER_RESULTCODE = 110;
    @SuppressWarnings("unused")
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mValueCallback;

    /**
     * Called by page script as jingjingapp.jsFunction with a JSON string. title, desc, link and
     * imgUrl are required, so a missing key throws, the catch shows a toast, and fields parsed
     * before the failure keep their new values. For example
     * {"title":"A","desc":"B","link":"L","imgUrl":""} sets imgUrl to the user's head image,
     * mShareType to -1 and onGetData to true, and posts message 0 to show the share button.
     */
    @JavascriptInterface
    public void jsFunction(String para) {
        try {
            JSONObject jb = new JSONObject(para);
            angelTitle = jb.getString("title");
            desc = jb.getString("desc");
            link = jb.getString("link");
            imgUrl = jb.getString("imgUrl");
            try {
                // callback is optional; when it is absent the inner catch sets the share type to
                // -1 instead of failing the whole parse.
                mShareType = jb.getInt("callback");
            } catch (JSONException e) {
                mShareType = -1;
            }
            LogUtils.e(TAG, "分享类型:" + mShareType);
            if(TextUtils.isEmpty(imgUrl)){
                AppUtils2.getInstance();
                imgUrl = AppUtils2.getHeadImage();
            }
            onGetData=true;
            handler.sendEmptyMessage(0);
            LogUtils.e("jsFunction\ntitle" + title + "\ndesc" + desc + "\nlink" + link + "\nimgurl" + imgUrl + "\n" + hideToken(url));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("获取网页数据失败");
        }
    }

    /**
     * Page client that re-attaches the bridge and asks the page for share data on each navigation,
     * and routes the app's custom links.
     */
    private class WebClientHandler extends WebViewClient {
        /**
         * Registers this activity as "jingjingapp" and then calls the page's appShareAndroid,
         * which is expected to answer through jsFunction; its return value is ignored.
         */
        @SuppressLint("AddJavascriptInterface")
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mWebView.addJavascriptInterface(JJWebView.this, "jingjingapp");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mWebView.evaluateJavascript("appShareAndroid()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            } else {
                mWebView.loadUrl("javascript:appShareAndroid()");
            }
            // onGetData is never reset here, so once any page has supplied share data, the button
            // is shown again on every later page.
            if(onGetData){
                mTvShare.setVisibility(View.VISIBLE);
            }
            firstLoaded = true;

        }

        /**
         * Does the same work as onPageFinished at load start, so the bridge and the share call are
         * in place before and after the page loads.
         */
        @SuppressLint("AddJavascriptInterface")
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            mWebView.addJavascriptInterface(JJWebView.this, "jingjingapp");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mWebView.evaluateJavascript("appShareAndroid()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            } else {
                mWebView.loadUrl("javascript:appShareAndroid()");
            }
            if(onGetData){
                mTvShare.setVisibility(View.VISIBLE);
            }
            firstLoaded = true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.e(TAG, "shouldOverrideUrlLoading: " + hideToken(url));
            String[] sss = url.split("=");
            String s = sss[sss.length - 1];
            // Branches test the whole URL with contains and the first match wins, so the order
            // matters: "mall_quan_goods" has to come before "quan", "shop_cate", "shop_user" and
            // "shop_add" before "shop", "ask_add" before "ask", and "user_baohufu_buy" before
            // "user_baohufu". Any URL containing "angel" always goes to the angler detail page.
            if (url.startsWith("syrinor")) {
                if (url.contains("angel")) {
                    jumpAngelDetail(s);
                } else if (url.contains("toshare")) {
                    share();
                } else if (url.contains("mall_brand_view")) {
                    toBrandIntroduce(Integer.parseInt(s));
                } else if (url.contains("mall_cat")) {
                    toMallClassify(s);
                } else if (url.contains("mall_view")) {
                    toMallDetail(Integer.parseInt(s));
                } else if (url.contains("mall_comm")) {
                    toMallBigPicList(Integer.parseInt(s));
                } else if (url.contains("ask_add")) {
                    toPublishHelp();
                } else if (url.contains("fishing_view")) {
                    toFieldDetail(Integer.parseInt(s));
                } else if (url.contains("yujudian_view")) {
                    toFishShopDetail(Integer.parseInt(s));
                } else if (url.contains("fishing_cate")) {
                    toFishClassify(s);
                } else if (url.contains("shop_cate")) {
                    toEquipmentShopClassify();//装备分类
                } else if (url.contains("shop_user")) {
                    toEquipmentShopHome();//个人二手店铺
                } else if (url.contains("shop_add")) {
                    toPublishEquipment();//发布二手店铺
                } else if (url.contains("shop")) {
                    toEquipmentDetail(Integer.parseInt(s));//二手商品详情
                } else if (url.contains("service_add")) {
                    toAddService();//添加服务
                } else if (url.contains("mall_quan_goods")) {//凭劵兑换商品
                    jumpVoucherExchangeGoods();
                } else if (url.contains("quan")) {
                    toTopicDetail(Integer.parseInt(s));
                } else if (url.contains("user_vip")) {
                    toVipOpen();
                } else if (url.contains("user_svip")) {
                    toSVipOpen();//跳转到个人工作室申请页
                } else if (url.contains("ask")) {//钓友帮详情
                    jumpAsk(s);
                } else if (url.contains("user_baohufu_buy")) {//购买包虎符
                    jumpBuyBaohufu();
                } else if (url.contains("hongyun")) {//红运当头 水到渠成 跳转到详情
                    jumpLuckyAward(s);
                } else if (url.contains("mall_car")) {//跳转到购物车
                    jumpMallCart();
                } else if (url.contains("user_baohufu")) {//我的包虎福
                    jumpMyBaohufu();
                }else if(url.contains("mall_paimai")){//拍卖中心 或 详情
                    jumpAuction(s);
                }else if(url.contains("fishing_map")){//去钓点 跳到地图界面查钓点
                    jumpFishingMap();
                }else if(url.contains("buyservice_online")){//购买线上服务
                    // The user's own service shows a toast; otherwise the chat screen opens and
                    // this page finishes, so going back does not return to the web page.
                    if(mOnlineBean!=null){
                        if(mOnlineBean.isme){
                            ToastUtils.showShort("不能购买自己的服务");
                        }else {
                            ChatActivity.showActivity(JJWebView.this,mOnlineBean);
                            finish();
                        }
                    }else {
                        ToastUtils.showShort("参数错误,缺少线上数据");
                    }

                }else if(url.contains("buyservice_offline")){//购买线下服务
                    if(mOffLineBean!=null){
                        if (mOffLineBean.isme) {
                            ToastUtils.showShort("不能预约自己的服务");
                        }else {
                            MeetOffLineActivity.show(JJWebView.this, mOffLineBean);
                            finish();
                        }
                    }else {
                        ToastUtils.showShort("参数错误,缺少线下数据");
                    }
                }

                // Every "syrinor" link is consumed here, including ones that match no branch, so
                // the WebView never tries to load them.
                return true;
            } else if (url.startsWith("tel://")) {
                String number = url.replace("tel://", "");
                callPhone(number);
                return true;
            } else {
                // Other addresses are loaded into this same view before returning false.
                view.loadUrl(url);
            }
            return false;
        }
    }

    /**
     * Opens the same screen as toPublishEquipment.
     */
    private void toPublishHelp() {
        startActivity(new Intent(this, PublishEquipmentActivity.class));
        smoothEntry();
    }

    /**
     * 跳转到发布服务页，未绑定手机时先提示绑定
     */
    private void toAddService() {
        // A missing stored phone number means the user has to bind one first; the dialog listener
        // starts the binding screen, and which button calls onClick is up to DialogHelper.
        String phone = SPUtils.getInstance().getString("phone");
        if (TextUtils.isEmpty(phone)) {
            int dialogWidth = AppConstants.DISPLAY_WIDTH;
            DialogHelper.getInstance().showConfirmDialogWithButtons(JJWebView.this, "温馨提示"
                    , "为及时接收订单，请您绑定手机", "立即绑定", "取消", dialogWidth, new DialogClickListener() {
                        @Override
                        public void onClick(String left, String right) {
                            Intent intent = new Intent(JJWebView.this, BindingPhoneActivity.class);
                            startActivity(intent);
                            smoothEntry();
                        }
                    });
        } else {
            startActivity(new Intent(this, PublishServiceActivity.class));
            smoothEntry();
        }
    }


    /**
     * 跳转到个人认证工作室申请页
     */
    private void toSVipOpen() {
        startActivity(new Intent(this, WorkSpanApplyActivity.class));
        smoothEntry();
    }

    /**
     * 跳转到二手店铺详情页
     *
     * @param id
     */
    private void toEquipmentDetail(int id) {
        // Passes the id as an int under "shopid"; the fish-shop and mall detail screens use the
        // same key.
        Intent intent = new Intent(this, EquipmentDetailActivity.class);
        intent.putExtra("shopid", id);
        startActivity(intent);
        smoothEntry();
    }

    /**
     * 跳转到发布二手店铺页
     */
    private void toPublishEquipment() {
        startActivity(new Intent(this, PublishEquipmentActivity.class));
        smoothEntry();

    }

    /**
     * 跳转到个人二手店铺页
     */
    private void toEquipmentShopHome() {
        startActivity(new Intent(this, SecondHandShoppingActivity.class));
        smoothEntry();

    }

    /**
     * 跳转到二手店铺分类页
     */
    private void toEquipmentShopClassify() {
        startActivity(new Intent(this, GoodsClassifyActvity.class));
        smoothEntry();

    }


    /**
     * 根据分类进入列表页
     *
     * @param cid
     */
    private void toFishClassify(String cid) {
        Intent intent = new Intent(this, FieldItemListActivity.class);
        intent.putExtra("cid", cid);
        startActivity(intent);
        smoothEntry();
    }

    /**
     * 跳转到渔具店铺详情页
     *
     * @param id
     */
    private void toFishShopDetail(int id) {
        Intent intent = new Intent(this, FishShopDetailActivity.class);
        intent.putExtra("shopid", id);
        startActivity(intent);
        smoothEntry();
    }

    /**
     * 根据专属钓场点击钓点详情
     */
    private void toFieldDetail(int userId) {
        Intent intent = new Intent(this, FieldDetailActivity.class);
        intent.putExtra("userId", userId);
        startActivity(intent);
        smoothEntry();
    }

    /**
     * 跳转到钓友详情页
     */
    private void jumpAngelDetail(String userId) {
        // The user id is passed as a String in a Bundle, unlike the int ids the other detail
        // screens receive.
        Intent intent = new Intent(this, FisherDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        intent.putExtras(bundle);
        startActivity(intent);
        smoothEntry();
    }

    /**
     * 跳转到渔具商城详情页
     *
     * @param id
     */
    private void toMallDetail(int id) {
        Intent intent = new Intent(this, FishmallDetailActivity.class);
        intent.putExtra("shopid", id);
        startActivity(intent);
        smoothEntry();
    }

    /**
     * 渔具商城分类页
     */
    private void toMallClassify(String cid) {
        // "0" opens the top-level mall categories; any other cid opens a list screen that gets the
        // id as a String under AppConstants.EXTRA_ID and the current header title.
        Intent intent = new Intent();
        if ("0".equals(cid)) {
            intent.setClass(this, MallClassifyActivity.class);
        } else {
            intent.setClass(this, MallShowListActivity.class);
            intent.putExtra(AppConstants.EXTRA_ID, cid);
            intent.putExtra("title", title);
        }
        startActivity(intent);
        smoothEntry();
    }

    /**
     * 跳转到钓圈详情页
     *
     * @param topicId
     */
    private void toTopicDetail(int topicId) {
        Intent intent = new Intent(this, TopicDetailActivity.class);
        intent.putExtra("tid", topicId);
        startActivity(intent);
        smoothEntry();
    }

    /**
     * 打开大图连接列表
     *
     * @param typeId
     */
    private void toMallBigPicList(int typeId) {
        // 0 opens the mall categories; other ids open the list screen with an int "tid" and the
        // current header title.
        Intent intent = new Intent();
        if (typeId == 0) {
            intent.setClass(this, MallClassifyActivity.class);
        } else {
            intent.setClass(this, MallShowListActivity.class);
            intent.putExtra("tid", typeId);
            intent.putExtra("title", title);
        }
        startActivity(intent);
        smoothEntry();
    }

    /**
     * 打开品牌介绍页面
     */
    private void toBrandIntroduce(int brandId) {
        Intent intent = new Intent(this, BrandIntroduceActivity.class);
        intent.putExtra("key", brandId);
        startActivity(intent);
        smoothEntry();
    }

    /**
     * 打开VIP成为页面
     */
    private void toVipOpen() {
        startActivity(new Intent(this, VipRechargeCenterActivity.class));
        smoothEntry();
    }

    /**
     * 跳转到 钓友帮详情
     *
     * @param id
     */
    private void jumpAsk(String id) {
        // The id is parsed here, so a non-numeric value throws; request code 1 comes back to
        // onActivityResult, which only passes it on to the share SDK.
        Intent intent = new Intent(this, DynamicDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("ASK_ID", Integer.parseInt(id));
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
        smoothEntry();
    }


    /**
     * 跳转到购买包虎符 页面
     */
    private void jumpBuyBaohufu() {
        Intent intent = new Intent();
        intent.setClass(this, BuyBaohufuActivity.class);
        startActivity(intent);
        smoothEntry();
    }

    /**
     * 跳转到 钓鱼地图
     */
    private void jumpFishingMap() {
        Intent intent = new Intent(this, MapSearchPoiActivity.class);
        startActivity(intent);
        smoothEntry();
    }

    /**
     * 跳转到凭券兑换商品首页
     */
    private void jumpVoucherExchangeGoods() {
        Intent intent = new Intent();
        intent.setClass(this, VoucherAwardHomeActivity.class);
        startActivity(intent);
        smoothEntry();
    }

    /**
     * 跳转到购物车
     */
    private void jumpMallCart() {
        Intent intent = new Intent();
        intent.setClass(this, MallCartActivity.class);
        startActivity(intent);
        smoothEntry();
    }

    /**
     * 跳转到我的 包虎符 页面
     */
    private void jumpMyBaohufu() {
        Intent intent = new Intent();
        intent.setClass(this, MyBaohufuActivity.class);
        startActivity(intent);
        smoothEntry();
    }

    /**
     * 跳转到拍卖页面
     */
    private void jumpAuction(String id) {
        // "0" opens the auction center; any other value is parsed as an int and opens that
        // auction's detail screen.
        Intent intent = new Intent();
        if ("0".equals(id)) {
            intent.setClass(this, AuctionCenterActivity.class);
        } else {
            intent.setClass(this, AuctionDetailActivity.class);
            intent.putExtra(AppConstants.EXTRA_ID, Integer.parseInt(id));
        }
        startActivity(intent);
        smoothEntry();
    }

    /**
     * 跳转到抽奖页面
     */
    private void jumpLuckyAward(String id) {
        // "0" opens the voucher home on its position 1; other ids are parsed and open the award
        // detail screen.
        Intent intent = new Intent();
        if ("0".equals(id)) {
            intent.setClass(this, VoucherAwardHomeActivity.class);
            intent.putExtra("position", 1);
        } else {
            intent.setClass(this, AwardDetailActivity.class);
            intent.putExtra(AppConstants.EXTRA_ID, Integer.parseInt(id));
        }
        startActivity(intent);
        smoothEntry();
    }

    /**
     * Visitors without an auth key get the login dialog instead. An empty desc falls back to the
     * header title, an empty image to the user's head image, and an empty link to the loaded
     * address; a share type of 0 or less is sent as -1.
     */
    private void share() {
        if (AppUtils2.isAuthKeyEmpty()) {
            AppUtils2.showVisitorLoginDialog(this);
            return;
        }
        if (TextUtils.isEmpty(desc)) {
            desc = title;
        }
        if (TextUtils.isEmpty(imgUrl)) {
            AppUtils2.getInstance();
            imgUrl = AppUtils2.getHeadImage();
        }
        UMShare share = new UMShare(JJWebView.this);
        String address = TextUtils.isEmpty(link) ? url : link;
        share.setWebShareData(mShareType<=0?-1:mShareType, address, angelTitle, desc, imgUrl);
        share.show();

    }

    /**
     * 分享成功埋点
     */
    private void shareSucces(int type) {
        // For type 3 the id is the last path segment up to its first dot, so a url ending
        // "/57.html?os=android&..." gives "57"; type 4 uses the stored userId. Any other type
        // leaves URL empty and still sends the request, whose reply is ignored.
        String URL = "";
        switch (type) {
            case 3:
                String[] split = url.split("/");
                String s2 = split[split.length - 1];
                String[] split1 = s2.split("\\.");
                String id = split1[0];
                URL = ApiUrls.getInstance().getShareUrl(this, AppUtils2.getAuthKey(), String.valueOf(type), id);
                break;
            case 4:
                String userId = String.valueOf(SPUtils.getInstance().getString("userId", ""));
                URL = ApiUrls.getInstance().getShareUrl(this, AppUtils2.getAuthKey(), String.valueOf(type), userId);
                break;
        }

        ApiUrls.getInstance().sendRequest(App.app, URL, new JsonCallback() {

            @Override
            public void execute(JSONObject jb) {

            }
        });
    }

    /**
     * 根据位图获取二维码
     *
     * @param bitmap
     * @return
     */
    public Result handleQRCodeFormBitmap(Bitmap bitmap) {
        // Copies every ARGB pixel into an int array (1080×1920 needs 2,073,600 ints, about 8.3
        // MB), binarizes it and runs the QR reader with a UTF-8 hint. Any exception, including the
        // one thrown when no code is found, makes it return null.
        if (bitmap == null) {
            return null;
        }
        Result result = null;
        Map<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>();
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8"); // 设置二维码内容的编码
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int[] data = new int[bitmapWidth * bitmapHeight];
        try {
            bitmap.getPixels(data, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
            RGBLuminanceSource source = new RGBLuminanceSource(bitmapWidth, bitmapHeight, data);
            BinaryBitmap bb = new BinaryBitmap(new HybridBinarizer(source));
            result = new QRCodeReader().decode(bb, hints);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 加载图片并识别其中的二维码，据此显示或隐藏二维码按钮
     */
    private void processpicture(String imageUrl) {
        // Glide loads the image asynchronously and calls onResourceReady on the main thread, where
        // the result decides whether the QR button is visible.
        Glide.with(this).load(imageUrl).asBitmap().dontAnimate().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                mResult = handleQRCodeFormBitmap(resource);
                if (mResult != null) {
                    isQRCode = true;
                    LogUtils.e(TAG, "是二维码");
                    mQRCode.setVisibility(View.VISIBLE);
                } else {
                    isQRCode = false;
                    LogUtils.e(TAG, "不是二维码");
                    mQRCode.setVisibility(View.GONE);
                }
            }
        });
    }

    private void jump2Ali(String url) {
    }

    /**
     * Kept in a field so the background save thread can read the address of the image that was
     * pressed.
     */
    private String saveImgUrl;

    private void showLongClickDialog() {

    }

    /**
     * Takes the hit test from the WebView itself or its parent. It returns false when there is no
     * result or the type is unknown, so default handling goes on, and true for every other type,
     * even though only images open a dialog.
     */
    private final OnLongClickListener webLongClick = new OnLongClickListener() {

        @Override
        public boolean onLongClick(View v) {
            // 如果不做任何处理，则什么都不弹
            HitTestResult result = null;
            if (v instanceof WebView) {
                result = ((WebView) v).getHitTestResult();
            } else {
                if (v.getParent() instanceof WebView) {
                    result = ((WebView) v.getParent()).getHitTestResult();
                }
            }
            if (null == result) {
                return false;
            }
            // Cleared so that a code decoded for an earlier image is not followed from this
            // dialog.
            mResult = null;
            int type = result.getType();
            if (type == HitTestResult.UNKNOWN_TYPE)
                return false;
            // 如果是文件类型可以进行其他操作
            switch (type) {
                case WebView.HitTestResult.IMAGE_TYPE: // 图片
                    saveImgUrl = result.getExtra();
                    showLongClickDialog();
                    // 获取图片
                    DialogHelper.getInstance().showSaveCancelDialog(JJWebView.this, new DialogClickListener() {

                        @Override
                        public void onClick(String from, String result) {
                            if (from.equals("save")) {
                                // Saving runs on a new thread so downloading and writing the image
                                // does not block the UI thread.
                                new Thread() {
                                    public void run() {
                                        AppUtils2.saveImageToGallery(JJWebView.this, saveImgUrl);
                                    }
                                }.start();
                            } else if (from.equals("qrcode")) {
                                if (mResult != null) {
                                    goQRIntent(mResult);
                                }
                            }
                        }
                    });
                    break;
                default:
                    break;
            }
            return true;
        }
    };


    /**
     * 二维码识别成功之后处理,跳转到具体URL
     */
    public void goQRIntent(Result result2) {
        // ZXing's Result.toString returns the decoded text, which is parsed as a Uri and opened
        // with ACTION_VIEW; content that no installed app can handle makes startActivity throw
        // ActivityNotFoundException.
        String resultString = result2.toString();
        // resultString就是二维码中包含的内容。
        Uri uri = Uri.parse(resultString);// 想要跳转的地址
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(it);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_webview_return:
                // Back steps through page history first and closes only at the first page, setting
                // RESULT_CANCELED when the page was opened with the splash-ad flag.
                if (this.mWebView != null && this.mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    LogUtils.e("misadsplash:" + mIsADSplash);
                    if (mIsADSplash) {
                        setResult(Activity.RESULT_CANCELED);
                    }
                    finish(true);
                }
                break;

            case R.id.tv_stop:
                finish(true);
                break;
            case R.id.tv_share:
                //:点击分享按钮进行分享;
                if(onGetData){
                    share();
                }
                break;
        }
    }

    /**
     * Handles the chooser callback. Several picked items fill the array from ClipData, but a
     * non-null data string then replaces it with a single Uri. A cancel or empty result delivers
     * null, which ends the page's pending chooser.
     */
    @TargetApi(16)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        if (requestCode != FILECHOOSER_RESULTCODE || mValueCallback == null)
            return;
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        mValueCallback.onReceiveValue(results);
        mValueCallback = null;
        return;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The share SDK sees every result first, whatever the request code, so share dialogs that
        // started activities get their replies.
        UMShareAPI.get(JJWebView.this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILECHOOSER_RESULTCODE) {
            // When no array callback is waiting, the result belongs to the old single-Uri chooser,
            // which gets null on cancel or empty data.
            if (null == mValueCallback) {
                if (null != mUploadMessage) {
                    Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                }
                return;
            }
            onActivityResultAboveL(requestCode, resultCode, data);
        }
        return;
    }


    /**
     * Downloads are not handled in-app; the URL is handed to whatever app handles ACTION_VIEW,
     * with the transition animation turned off.
     */
    @Override
    public void onDownloadStart(String url, String userAgent,
                                String contentDisposition, String mimetype, long contentLength) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }


    /**
     * Set by jsFunction once the page sends share data; it controls the share button's visibility
     * and tapping it.
     */
    private boolean onGetData;


    /**
     * At 100, one thread sleeps a second and then sets tag, while another loops until tag is true
     * and posts a runnable that hides the bar and ends the loop. Because tag is never set back to
     * false, later pages reaching 100 hide the bar without the one-second wait.
     */
    private void closePogress(int newProgress) {
        switch (newProgress) {
            case 100:
                tag1 = false;
                new Thread() {
                    public void run() {
                        SystemClock.sleep(1000);
                        tag = true;
                    }
                }.start();
                new Thread() {
                    public void run() {
                        tag1 = true;
                        while (tag1) {
                            if (tag) {
                                JJWebView.this.runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        if (pb == null) {
                                            return;
                                        }
                                        pb.setVisibility(View.GONE);
                                        tag1 = false;
                                    }
                                });
                            }
                        }
                    }
                }.start();
                break;
            default:
                break;
        }
    }

    /**
     * tag marks that the one-second delay has passed; tag1 keeps the waiting loop in closePogress
     * running.
     */
    private boolean tag = false;
    private boolean tag1 = true;

    /**
     * JavaScript is turned off while the activity is not visible and turned back on in onResume,
     * which also restarts the timers paused in onPause.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (this.mWebView != null) {
            this.mWebView.getSettings().setJavaScriptEnabled(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (this.mWebView != null) {
            this.mWebView.resumeTimers();
            this.mWebView.getSettings().setJavaScriptEnabled(true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (this.mWebView != null) {
            this.mWebView.pauseTimers();
        }

    }

    /**
     * Releases the share SDK and EventBus, then removes the decor views and detaches the WebView.
     * Its destroy is put off by one second on the handler, which first drops any pending messages,
     * while the cache and history are cleared at once on the instance that still exists.
     */
    @Override
    public void onDestroy() {
        UMShareAPI.get(this).release();
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        url = "";
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        if (this.mWebView != null) {
            this.mWebView.getSettings().setBuiltInZoomControls(true);
            this.mWebView.setVisibility(View.GONE);
            mWebViewParent.removeView(this.mWebView);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    handler.removeCallbacksAndMessages(null);
                    mWebView.destroy();
                    mWebView = null;
                }
            }, 1000);

            this.mWebView.clearCache(true);
            this.mWebView.clearHistory();
        }

        super.onDestroy();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // A back key press with page history steps back and consumes the event; otherwise the
        // default handling closes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (this.mWebView != null && this.mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Both branches call through to super, so key-up handling is left unchanged.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyUp(keyCode, event);
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 拨打电话
     *
     * @param number
     */
    private void callPhone(String number) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + number));
        startActivity(intent);
    }

    /**
     * 页面进入动画
     */
    public void smoothEntry() {
        overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
    }

    /**
     * Has an empty body, so activities started through the static show methods open with the
     * default transition.
     */
    private static void smoothEntry(Context context) {
    }

}
