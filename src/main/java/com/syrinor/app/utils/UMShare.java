/*
 * Builds a bottom share dialog for Umeng social sharing and sends a share to QQ, Sina Weibo,
 * WeChat, WeChat Moments or Qzone. The constructor inflates the layout, wires one click handler
 * per platform and shows the dialog at once. A caller then fills the share content with one of the
 * set methods; each rebuilds the web media through createMedia, and all but the six-argument
 * setShareData also rebuild the mini program media. The platform handlers read webMedia,
 * miniProgram and useMiniProgram at click time, so content set after the dialog opens is still
 * used. On a successful share the listener reports to the backend by pageType: 3 and 4 go through
 * a URL request, other non-negative values through the Retrofit service, and negative values send
 * nothing.
 */
package com.syrinor.app.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.R;
import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.App;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.JsonCallback;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

/**
 * Description:
 * 友盟分享处理类
 */
public class UMShare {
    /**
     * Must be an Activity, because every platform handler casts it to Activity before building a
     * ShareAction.
     */
    private Context context;
    private Dialog dialog;
    private LinearLayout layout;
    private View requestView;
    private TextView cancelText, qqText, sinaText, wxText, wxFriendText, qqZoneText;
    /**
     * Web page payload for every platform except WeChat chats when useMiniProgram is true; it
     * stays null until a set method runs createMedia.
     */
    private UMWeb webMedia;
    private UMImage thumbImage;
    private String url,thumbUrl,title,description;
    private String userName,miniPath;
    /**
     * Picks between miniProgram and webMedia for the WeChat button only; the mini program builders
     * set it from whether a path or a page index was given.
     */
    private boolean useMiniProgram;
    private int shareCode;
    private int shareType;

    /**
     * Mini program page prefixes indexed by initMiniProgramPage, with the numeric id appended
     * directly, so index 0 with id 15 becomes "pages/fishplace/fishplace?fishing_id=15". Valid
     * indexes are 0 to 4.
     */
    private String[] pagePaths = new String[]{
            "pages/fishplace/fishplace?fishing_id=",// 钓点
            "pages/quan_detail/quan_detail?ask_id=",// 问题详情
            "pages/dk_detail/dk_detail?userid=",
            "pages/yujidian_detail/yujidian_detail?id=",
            "pagesA/goods/goods?shop_id="// 商品
    };
    /**当前页面类型，3、4 分享成功后走web反馈，其余非负值走接口反馈，-1 小程序分享不走pagetype
     * */
    private int pageType = -1;
    private UMMin miniProgram;
    /**
     * 友盟分享监听
     */
    private UMShareListener shareListener = new UMShareListener() {
        // Closes the dialog once the SDK starts a share; the later result callbacks do not touch
        // it.
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            if(dialog!=null)
                dialog.dismiss();
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showShort("分享成功");
            LogUtils.e("umshare","platform:" + platform.name());
            // A negative pageType, as set by setMiniShareData, skips backend reporting. For 0, 1,
            // 2 and any other non-negative value except 3 and 4, the pageType itself is sent as
            // the id to reportShareResult.
            if(pageType>=0) {
                switch (pageType) {
                    case 3:
                    case 4:
                        reportWebShare(pageType);
                        break;
                    default:
                        reportShareResult(shareType, pageType);
                        break;
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showShort("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            LogUtils.e("umshare","分享取消" + platform.name());
        }
    };

    public UMShare(Context context) {
        this.context = context;
        initView();
    }

    private void initView(){
        // Inflated with a null parent because the view becomes the dialog's content instead of
        // being attached to a layout.
        View view = LayoutInflater.from(context).inflate(R.layout.um_share, null);
        requestView = view.findViewById(R.id.share_reque);
        layout = view.findViewById(R.id.share_layout);
        cancelText = view.findViewById(R.id.share_cancel);
        qqText = view.findViewById(R.id.share_qq);
        sinaText = view.findViewById(R.id.share_sina);
        wxText = view.findViewById(R.id.share_wx);
        wxFriendText = view.findViewById(R.id.share_wxfriend);
        qqZoneText = view.findViewById(R.id.share_qqzone);

        qqText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each handler builds a fresh ShareAction per click, so repeated taps start
                // separate shares with the same media.
                new ShareAction((Activity)context).setPlatform(SHARE_MEDIA.QQ).setCallback(shareListener).withMedia(webMedia).share();
            }
        });

        sinaText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction((Activity)context).setPlatform(SHARE_MEDIA.SINA).setCallback(shareListener).withMedia(webMedia).share();
            }
        });

        wxText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only WeChat chats can receive the mini program card; Moments, QQ, Qzone and Sina
                // always get the web page.
                if (useMiniProgram)
                    new ShareAction((Activity)context).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).withMedia(miniProgram).share();
                else
                    new ShareAction((Activity)context).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).withMedia(webMedia).share();

            }
        });

        wxFriendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction((Activity)context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).withMedia(webMedia).share();
            }
        });

        qqZoneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction((Activity)context).setPlatform(SHARE_MEDIA.QZONE).setCallback(shareListener).withMedia(webMedia).share();
            }
        });

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() closes without firing a cancel listener, while the request area below
                // uses cancel(), which fires one before closing.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        requestView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
            }
        });

        // The dialog is shown before its content is set and sized, then stretched to the full
        // screen width through the window attributes. Because of this, show() only has to reopen
        // it.
        dialog = new Dialog(context, R.style.UMShareDialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setContentView(view);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth(); // 设置宽度
        window.setAttributes(lp);
    }

    /**
     * Builds the web payload from the current url, title, description and thumbUrl fields, so
     * those must be assigned first; every set method does that just before calling it. The
     * thumbnail is compressed by quality.
     */
    private void createMedia(){
        thumbImage = new UMImage(context, thumbUrl);
        thumbImage.compressStyle = UMImage.CompressStyle.QUALITY;
        //分享网页
        webMedia = new UMWeb(url);
        webMedia.setTitle(title);
        webMedia.setDescription(description);
        webMedia.setThumb(thumbImage);
    }
    /**
     * web分享
     * @param pageType 当前页面类型呢，详情见成员变量注释
     * @param url 当前页面分享地址
     * @param title 分享标题
     * @param description 分享内容
     * @param thumbUrl 分享缩略图，网页地址
     */
    public void setWebShareData(int pageType,String url,String title,String description,String thumbUrl){
        // Uses share type 0 and leaves the mini program media untouched, so useMiniProgram keeps
        // whatever an earlier set call chose.
        setShareData(0,pageType,url, title, description, thumbUrl);
    }

    /**
     * 小程序分享
     * @param url 分享地址
     * @param title 分享标题
     * @param description 分享内容
     * @param thumbUrl 分享缩略图，网页地址
     */
    public void setMiniShareData(String url,String title,String description,String thumbUrl){
        // Page type -1 means a successful share is not reported to the backend.
        setWebShareData(-1,url, title, description, thumbUrl);
    }

    /**
     *
     * @param shareType 分享类型
     * @param pageType 当前页面类型呢，详情见成员变量注释
     * @param url 分享地址
     * @param title 分享标题
     * @param description 分享内容
     * @param thumbUrl 分享缩略图，网页地址
     * @param shareCode 小程序页面路径下标，小于0时不跳小程序页面
     */
    public void setShareData(int shareType,int pageType,String url,String title,String description,String thumbUrl,int shareCode){
        this.shareType=shareType;
        this.pageType=pageType;
        this.title = title;
        this.description = description;
        this.thumbUrl = thumbUrl;
        this.url=url;
        this.shareCode=shareCode;
        createMedia();
        // The arguments go in as page index shareCode and id shareType. So shareCode picks the
        // pagePaths prefix and shareType is appended: shareCode 4 with shareType 9 gives
        // "pagesA/goods/goods?shop_id=9". A negative shareCode makes WeChat share the web page.
        initMiniProgramPage(url,title,description,thumbImage,shareCode,shareType);

    }

    /**
     * Stores the fields and rebuilds webMedia only; miniProgram and useMiniProgram stay as any
     * previous call left them.
     */
    public void setShareData(int shareType,int pageType,String url,String title,String description,String thumbUrl){
        this.shareType=shareType;
        this.pageType=pageType;
        this.title = title;
        this.description = description;
        this.thumbUrl = thumbUrl;
        this.url=url;
        createMedia();
    }


    /**有跳小程序指定页面带参数页面的用这个
     * @param shareType 分享类型
     * @param pageType 当前页面类型呢，详情见成员变量注释
     * @param url 分享地址
     * @param title 分享标题
     * @param description 分享内容
     * @param thumbUrl 分享缩略图，网页地址
     * @param path 小程序需要跳转的地址
     */
    public void setShareDataWithPath(int shareType, int pageType, String url, String title, String description, String thumbUrl, String path){
        this.shareType=shareType;
        this.pageType=pageType;
        this.title = title;
        this.description = description;
        this.thumbUrl = thumbUrl;
        this.url=url;
        this.miniPath=path;
        createMedia();
        // The share type is appended to the given path, so path "pages/a?id=" with shareType 12
        // becomes "pages/a?id=12". An empty path makes WeChat share the web page.
        initMiniProgramWithPath(url,title,description,thumbImage,path,shareType);
    }

    public void setShareDataWithUser(int shareType, int pageType, String url, String title, String description, String thumbUrl, String userName, String path){
        this.shareType=shareType;
        this.pageType=pageType;
        this.title = title;
        this.description = description;
        this.thumbUrl = thumbUrl;
        this.url=url;
        this.userName=userName;
        this.miniPath=path;
        createMedia();
        // Unlike the other builders, the path is used as given, and a non-empty userName replaces
        // the fixed mini program user name.
        initMiniProgram(url,title,description,thumbImage,userName,path);
    }

    /**
     * The constructor always sets dialog, so this normally just reopens a dismissed dialog. The
     * initView branch would inflate a second view with new listeners.
     */
    public void show(){
        if(dialog==null)
            initView();
        else
            dialog.show();
    }
    /** 初始化带小程序分享
     * @param url 分享地址
     * @param title 分享标题
     * @param description 分享内容
     * @param thumbUrl 分享缩略图
     * @param userName 小程序id
     * @param path  小程序需要打开的页面
     */
    private void initMiniProgram(String url, String title, String description, UMImage thumbUrl,String userName,String path){
        miniProgram = new UMMin(url);
        miniProgram.setThumb(thumbUrl);  //小程序消息封面图片
        miniProgram.setTitle(title);  //小程序消息title
        miniProgram.setDescription(description);//小程序消息描述
        // An empty or null userName falls back to the same fixed user name the other builders use.
        if(!TextUtils.isEmpty(userName))
            miniProgram.setUserName(userName);  //小程序原始id
        else
            miniProgram.setUserName("YOUR_MINI_PROGRAM_USERNAME");  //小程序原始id
        // Without a path, WeChat gets the web page instead of the mini program card.
        if(!TextUtils.isEmpty(path)) {
            useMiniProgram=true;
            miniProgram.setPath(path);//小程序页面路径
        }else
            useMiniProgram=false;
    }


    /**
     * 小程序指定跳转
     * @param url 分享地址
     * @param title 分享标题
     * @param description 分享内容
     * @param thumbUrl 分享缩略图
     * @param pageType 当前页面类型
     * @param id 当前页面id
     */
    private void initMiniProgramPage(String url, String title, String description, UMImage thumbUrl,int pageType,int id){
        miniProgram = new UMMin(url);
        miniProgram.setThumb(thumbUrl);  //小程序消息封面图片
        miniProgram.setTitle(title);  //小程序消息title
        miniProgram.setDescription(description);//小程序消息描述
        miniProgram.setUserName("YOUR_MINI_PROGRAM_USERNAME");  //小程序原始id
        // A negative index turns the mini program off; a non-negative one must stay within the
        // five entries of pagePaths.
        if(pageType>=0) {
            useMiniProgram=true;
            miniProgram.setPath(pagePaths[pageType] + id);//小程序页面路径
        }else
            useMiniProgram=false;
    }

    private void initMiniProgramWithPath(String url, String title, String description, UMImage thumbUrl,String pathUrl,int id){
        miniProgram = new UMMin(url);
        miniProgram.setThumb(thumbUrl);  //小程序消息封面图片
        miniProgram.setTitle(title);  //小程序消息title
        miniProgram.setDescription(description);//小程序消息描述
        miniProgram.setUserName("YOUR_MINI_PROGRAM_USERNAME");  //小程序原始id
        if(!TextUtils.isEmpty(pathUrl)) {
            useMiniProgram=true;
            miniProgram.setPath(pathUrl + id);//小程序页面路径
        }else
            useMiniProgram=false;
    }

    /**
     * For page type 3 the reported id is the last path segment of this.url before its first dot,
     * so ".../topic/123.html" gives "123"; an empty url or a parse error logs and sends nothing.
     * For page type 4 the id is the stored "userId" preference, or an empty string when none is
     * saved.
     */
    private void reportWebShare(int pageType){
        //分享后反馈给后台
        String url="";
        switch (pageType) {
            case 3:
                if (TextUtils.isEmpty(this.url))
                    return;
                try {
                    String[] split = this.url.split("/");
                    String[] str = split[split.length - 1].split("\\.");
                    url = ApiUrls.getInstance().getShareUrl(context, AppUtils2.getAuthKey(), String.valueOf(pageType), str[0]);
                }catch (Exception e){
                    LogUtils.e("UMShare","url解析异常: " + this.url);
                    return;
                }
                break;
            case 4:
                String userId = String.valueOf(SPUtils.getInstance().getString("userId", ""));
                url = ApiUrls.getInstance().getShareUrl(context, AppUtils2.getAuthKey(), String.valueOf(pageType), userId);
                break;
        }
        // Sent with the application context App.app, not this dialog's context; the success
        // callback only logs.
        ApiUrls.getInstance().sendRequest(App.app, url, new JsonCallback() {
            @Override
            public void execute(JSONObject jsonObject) {
                LogUtils.e("UMShare","成功发送web分享到后台");
            }
        });
    }
    //反馈成功分享到后台的结果
    private void reportShareResult(int shareType, int id){
         // Subscribes on the io scheduler and observes on the main thread; only the response code
         // or the error is logged.
         RetrofitClient.getService().shareInfo(shareType, id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Responses that are not a BaseBean are ignored.
                        if(o instanceof BaseBean){
                            BaseBean baseBean = (BaseBean) o;
                            if(baseBean==null)
                                LogUtils.e("UMShare","失败");
                            else
                                LogUtils.e("UMShare","分享成功后反馈给后台code: " + baseBean.errcode);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("UMShare","分享反馈失败: " + throwable);
                    }
                });
    }

    /**
     * Changes only the url field. webMedia keeps the old address until a set method calls
     * createMedia again, while reportWebShare reads the new value for page type 3.
     */
    public void setUrl(String url){
        this.url=url;
    }
}
