/*
 * Shows a bottom popup for sharing a short video through Umeng to WeChat, WeChat Moments, Sina
 * Weibo, QQ or Qzone. A second row offers report, collect and download actions, which are handed
 * to a VideoShareListener. The constructor builds the popup and both grids but does not show them;
 * callers fill the content with setVideoShareData or setMiniVideoShareData, register a listener,
 * then call show(). Both set methods rebuild the web media and the mini program media, which the
 * grid click handler reads at click time. After a successful share, pageType picks the backend
 * report: 3 and 4 use a URL request, other non-negative values the Retrofit service, and negative
 * values none.
 */
package com.syrinor.app.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.App;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.StarFisherBean;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.JsonCallback;
import com.syrinor.app.ui.adapter.ShortVideoShareAdapter;
import com.syrinor.app.widget.popupwindow.EasyPopup;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Description:
 * 友盟分享处理类
 */
public class UMVideoShare {

    /**
     * Must be a BaseActivity for show() and an Activity for every share click, which cast it.
     */
    private Context context;
    /**
     * Created once in initPopup; every later show reuses the same instance.
     */
    private EasyPopup popup;
    private Dialog dialog;
    private LinearLayout layout;
    private View requestView;
    private TextView cancelText, qqText, sinaText, wxText, wxFriendText, qqZoneText;
    private UMWeb webMedia;
    private UMImage thumbImage;
    private String videoUrl,thumbUrl,title,description,url;
    private String userName,miniPath;
    private boolean useMiniProgram;
    /**
     * Mirrors the last flag given to setCollected, which also stores it as the collect item's tag.
     */
    private boolean collected;
    /**
     * Index into pagePaths for the mini program page, taken from setVideoShareData.
     */
    private int videoType;
    private int shareType;

    /**
     * Holds the report, collect and download items; setCollected reads its item at position 1.
     */
    private ShortVideoShareAdapter otherAdapter;
    /**
     * While this is null, taps on the second row do nothing.
     */
    private VideoShareListener shareCallback;

    /**
     * Mini program page prefixes selected by videoType, with the code appended, so index 2 with
     * code 30 gives "pages/dk_detail/dk_detail?userid=30". Valid indexes are 0 to 4.
     */
    private String[] pagePaths = new String[]{
            "pages/fishplace/fishplace?fishing_id=",// 钓点
            "pages/quan_detail/quan_detail?ask_id=",// 问题详情
            "pages/dk_detail/dk_detail?userid=",
            "pages/yujidian_detail/yujidian_detail?id=",
            "pagesA/goods/goods?shop_id="// 商品
    };
    /**当前页面类型，3、4 分享成功后走web反馈，其余非负值走接口反馈，-1 小程序分享
     * */
    private int pageType =-1;
    private UMMin miniProgram;
    /**
     * 友盟分享监听
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            if(dialog!=null)
                dialog.dismiss();
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showShort("分享成功");
            LogUtils.e("umshare","platform:" + platform.name());

            // A negative pageType sends nothing. For non-negative values other than 3 and 4, the
            // pageType itself is reported as the id.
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

    public UMVideoShare(Context context) {
        this.context = context;
        initPopup();
    }

    private void initPopup() {
        // The guard keeps a single popup, since both the constructor and show() call this method.
        if (popup == null) {
            // The popup spans the full width with its content's height and uses a bottom entry
            // animation style.
            popup = new EasyPopup(context).setAnimationStyle(R.style.Popup_bottom_entry)
                    .setContentView(R.layout.item_popup_video_share, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setFocusAndOutsideEnable(true)
                    .createPopup();
            View contentView = popup.getContentView();
            TextView cancel = contentView.findViewById(R.id.tv_cancel);
            RecyclerView shareRv = contentView.findViewById(R.id.rv_share);
            RecyclerView otherRv = contentView.findViewById(R.id.rv_other);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popup.dismiss();
                }
            });
            List<StarFisherBean> shareData = new ArrayList<>();
            List<StarFisherBean> otherData = new ArrayList<>();
            // The order of texts1 and icons1 must match the switch in the click handler below: 0
            // WeChat, 1 Moments, 2 Sina, 3 QQ, 4 Qzone. Both arrays need the same length because
            // the loop indexes icons1 with the texts1 index.
            String[] texts1 = new String[]{"微信", "微信朋友圈", "新浪微博", "QQ", "QQ空间"};
            int[] icons1 = new int[]{R.drawable.umeng_socialize_wechat, R.drawable.umeng_socialize_wxcircle, R.drawable.umeng_socialize_sina,
                    R.drawable.umeng_socialize_qq, R.drawable.umeng_socialize_qzone};
            for (int i = 0; i < texts1.length; i++) {
                StarFisherBean shareBean = new StarFisherBean();
                shareBean.setNickname(texts1[i]);
                shareBean.setHeadIcon(icons1[i]);
                shareData.add(shareBean);
            }
            // Positions 0, 1 and 2 map to onReport, onCollect and onDownload, and setCollected
            // relies on collect staying at position 1.
            String[] texts2 = new String[]{"举报","收藏","下载视频"};
            int[] icons2 = new int[]{R.drawable.icon_video_report, R.drawable.select_icon_video_collect, R.drawable.icon_video_download};

            for (int i = 0; i < texts2.length; i++) {
                StarFisherBean shareBean = new StarFisherBean();
                shareBean.setNickname(texts2[i]);
                shareBean.setHeadIcon(icons2[i]);
                otherData.add(shareBean);
            }

            // Five columns fit all five platforms in one row; the three extra actions fill the
            // first three cells of their own row.
            shareRv.setLayoutManager(new GridLayoutManager(context, 5, LinearLayoutManager.VERTICAL, false));
            ShortVideoShareAdapter adapter = new ShortVideoShareAdapter(R.layout.item_star_fisher);
            shareRv.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (position) {
                        case 0:
                            // Only WeChat chats receive the mini program card, and only when a
                            // path or page index was set; every other platform gets the web page.
                            if (useMiniProgram)
                                new ShareAction((Activity)context).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).withMedia(miniProgram).share();
                            else
                                new ShareAction((Activity)context).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).withMedia(webMedia).share();
                            break;
                        case 1:
                            new ShareAction((Activity)context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).withMedia(webMedia).share();
                            break;
                        case 2:
                            new ShareAction((Activity)context).setPlatform(SHARE_MEDIA.SINA).setCallback(shareListener).withMedia(webMedia).share();
                            break;
                        case 3:
                            new ShareAction((Activity)context).setPlatform(SHARE_MEDIA.QQ).setCallback(shareListener).withMedia(webMedia).share();
                            break;
                        case 4:
                            new ShareAction((Activity)context).setPlatform(SHARE_MEDIA.QZONE).setCallback(shareListener).withMedia(webMedia).share();
                            break;
                    }
                    // The popup closes after every platform tap, before the share result arrives.
                    popup.dismiss();
                }
            });
            adapter.setNewData(shareData);

            otherRv.setLayoutManager(new GridLayoutManager(context, 5, LinearLayoutManager.VERTICAL, false));
            otherAdapter = new ShortVideoShareAdapter(R.layout.item_star_fisher);
            otherRv.setAdapter(otherAdapter);
            otherAdapter.setNewData(otherData);
            otherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Tapping an action before setActionListener does nothing, not even closing
                    // the popup.
                    if(shareCallback==null)
                        return;
                    switch (position) {
                        case 0:
                            shareCallback.onReport();
                            // Only report closes the popup; collect and download leave it open.
                            popup.dismiss();
                            break;
                        case 1:
                            shareCallback.onCollect();
                            break;
                        case 2:
                            shareCallback.onDownload();
                            break;
                    }
                }
            });
        }
    }

    /**
     * Builds the web payload from the url, title, description and thumbUrl fields, so those must
     * be assigned first; both set methods do that just before calling it.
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
     * Flag 1 means collected and any other value means not collected. The constructor must already
     * have built otherAdapter with its three items. The state is stored as the item's tag and the
     * whole list is redrawn.
     */
    public void setCollected(int flag){
        collected = flag == 1;
        StarFisherBean bean = otherAdapter.getData().get(1);
        bean.setTag(collected);
        otherAdapter.notifyDataSetChanged();
    }

    public void setVideoShareData(int shareType, int pageType,String url,String title,String description,String thumbUrl,int videoType,int code){
        this.shareType=shareType;
        this.pageType=pageType;
        this.title = title;
        this.description = description;
        this.thumbUrl = thumbUrl;
        this.url=url;
        this.videoType=videoType;
        createMedia();
        // videoType is the pagePaths index and code the appended id, so videoType 0 with code 7
        // gives "pages/fishplace/fishplace?fishing_id=7". A negative videoType makes WeChat share
        // the web page, and pageType is kept only for the success report.
        initMiniProgramPage(url,title,description,thumbImage,videoType,code);
    }

    public void setMiniVideoShareData(int shareType, int pageType, String url, String title, String description, String thumbUrl, String userName, String miniPath){
        this.shareType=shareType;
        this.pageType=pageType;
        this.title = title;
        this.description = description;
        this.thumbUrl = thumbUrl;
        this.url=url;
        this.userName=userName;
        this.miniPath=miniPath;
        createMedia();
        // The given miniPath is used as is, and an empty one makes WeChat share the web page. An
        // empty userName falls back to the fixed user name.
        initMiniProgram(url,title,description,thumbImage,userName,miniPath);
    }

    public void setActionListener(VideoShareListener videoShareListener){
        this.shareCallback = videoShareListener;
    }

    /**
     * Anchors the popup to the bottom of the activity's decor view with no offset. The constructor
     * always builds the popup, and the first branch would only build it without showing it.
     */
    public void show(){
        if(popup == null) {
            initPopup();
        }else {
            popup.showAtLocation(((BaseActivity)context).getWindow().getDecorView(),Gravity.BOTTOM,0,0);
        }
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
        // A negative index turns the mini program off; a non-negative one must stay below the five
        // entries of pagePaths.
        if(pageType>=0) {
            useMiniProgram=true;
            miniProgram.setPath(pagePaths[pageType] + id);//小程序页面路径
        }else
            useMiniProgram=false;
    }


    /**
     * Callbacks for the popup's second row; each runs on the tap once the listener null check
     * passes.
     */
    public interface VideoShareListener{
        void onCollect();
        void onDownload();
        void onReport();
    }

    /**
     * Reached only with page type 3 or 4. For type 3 the id is the last path segment of this.url
     * without its extension, so ".../share/88.html" gives "88". An empty url, or a segment that
     * splits to nothing, drops the report.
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
                // For type 4 the id is the stored "userId" preference, or an empty string when
                // none is saved.
                String userId = String.valueOf(SPUtils.getInstance().getString("userId", ""));
                url = ApiUrls.getInstance().getShareUrl(context, AppUtils2.getAuthKey(), String.valueOf(pageType), userId);
                break;
        }
        // Sent with the application context App.app; the success callback only logs.
        ApiUrls.getInstance().sendRequest(App.app, url, new JsonCallback() {
            @Override
            public void execute(JSONObject jsonObject) {
                LogUtils.e("UMShare","成功发送web分享到后台");
            }
        });
    }
    //反馈成功分享到后台的结果
    private void reportShareResult(int shareType, int id){
        // Subscribes on the io scheduler and observes on the main thread. Only the response code
        // or the error message is logged, and responses that are not a BaseBean are ignored.
        RetrofitClient.getService().shareInfo(shareType, id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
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
                        LogUtils.e("UMShare","分享反馈失败: " + throwable.getMessage());
                    }
                });
    }
}
