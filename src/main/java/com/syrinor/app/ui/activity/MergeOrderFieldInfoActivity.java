/*
 * Loads group-order (pindan) data for one fishing field, using the id from the "fishid" extra,
 * through MergeFieldInfoPresenter. The result is shown in a RecyclerView with a header that holds
 * a picture pager, an optional video cover, and the field's name, price, features and location;
 * the list of group orders sits below the header. showData takes each loaded result, fills the
 * header, rebuilds the picture pager, replaces the rows and adds an empty-state footer when there
 * are none. While the list scrolls, one top bar fades out and a second bar and the status-bar view
 * fade in. Order matters: the adapter is created before the header is added to it. The first load
 * comes from loadData and later ones from onResume. Timers are cancelled on destroy and videos are
 * released on pause.
 */
package com.syrinor.app.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JZUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.entity.MergeFieldInfoBean;
import com.syrinor.app.mvp.MergeFieldInfoPresenter;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.presenter.TimedRequest;
import com.syrinor.app.ui.adapter.GoodsPicturepagerAdapter;
import com.syrinor.app.ui.adapter.MergeOrderTimeAdapter;
import com.syrinor.app.update.ApkDownloader;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.HYJCVideoPlayer;
import com.syrinor.app.widget.MyDividerItemDecoration;
import com.obromex.fish.utils.StatusBarUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class MergeOrderFieldInfoActivity extends MVPbaseActivity<MergeFieldInfoPresenter>{

    @BindView(R.id.univers_root_layout)
    RelativeLayout mUniversRootLayout;
    @BindView(R.id.univers_root_layout1)
    RelativeLayout mUniversRootLayout1;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.fake_status_bar)
    View mStatuesView;

    /**
     * Header views below are found by hand in initHeaderView, because the header is inflated
     * separately from the bound layout.
     */
    private ImageView ivVideo;
    private HYJCVideoPlayer videoPlayer;
    private ViewPager mViewPager;
    private LinearLayoutManager mLayoutManager;
    private GoodsPicturepagerAdapter adapterPicture;
    private MergeOrderTimeAdapter timeAdapter;
    private TextView tvName;
    private TextView tvPrice;
    private TextView tvTese;//特色
    private TextView tvLocation;// 位置
    /**
     * Read from the "fishid" extra and 0 when the extra is absent. It is sent with every load and
     * passed on to the detail and launch screens.
     */
    private int fishId;

    /**
     * Latest fishing info set by showData. The page listener and the video setup read it later and
     * check it for null.
     */
    private MergeFieldInfoBean.FieldInfoFishingInfo fishLicenseBean;
    // 是否跳过第一次
    private boolean skipLast=true;
    /**
     * Album URLs shown by the pager. loadPictures refills this same list, and the page counter
     * reads its size.
     */
    private List<String> picuters=new ArrayList<>();


    private void initIntent(){
        fishId = getIntent().getIntExtra("fishid", 0);
    }

    /**
     * 动态获取滑动距离的位置
     */
    public int getScollYDistance() {
        // Estimates vertical scroll as the first visible position times the header height, minus
        // that row's top. For example, position 0 with top -300 gives 300, and position 2 with a
        // 600-pixel header and top -100 gives 1300, so every row is counted as tall as the header.
        int position = mLayoutManager.findFirstVisibleItemPosition();
        View firstVisibleChildView = mLayoutManager.findViewByPosition(position);
        int itemHeight = timeAdapter.getHeaderLayout().getHeight();
        return (position) * itemHeight - firstVisibleChildView.getTop();
    }

    public void hideProgress() {
        // swipeRefreshLayout comes from the base class; the null check covers a layout without
        // one.
        if (swipeRefreshLayout!=null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /** 初始化标题栏 */
    @Override
    protected void initTitleBar() {
        super.initTitleBar();
    }

    @Override
    protected void initView() {
        // The list stays invisible until showData receives non-null data, so the blank header is
        // not shown during the first load.
        mRecyclerview.setVisibility(View.INVISIBLE);
        new TimedRequest(this);

        // initRecyclerView must run before initHeaderView, which adds the header to timeAdapter,
        // and before initScrollListener, whose callback reads mLayoutManager and timeAdapter.
        initIntent();
        //初始化适配器
        initRecyclerView();


        initHeaderView();
        initScrollListener();
    }

    @Override
    protected void loadData() {
        // First load for the field; onResume skips its first call, so this load is not repeated
        // right away.
        presenter.loadFieldInfo(fishId);
    }


    @Override
    public void onBackPressed() {
        // Lets the video player handle the back press first; the activity only closes when the
        // player reports that it did not.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    public void setEmptyView(final Context context, BaseQuickAdapter baseQuickAdapter, String emptyText, int height, boolean hideIcon) {
        // Inflates the no-data view at the given height, optionally strips its compound drawables
        // and appends it as a footer. It never checks for an existing footer, so the caller
        // decides that.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_nodata, null);
        inflate.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        TextView textView = (TextView) inflate.findViewById(R.id.tv_no_data);
        if (hideIcon) {
            textView.setCompoundDrawables(null, null, null, null);
        }
        textView.setText(emptyText);
        baseQuickAdapter.addFooterView(inflate);
    }

    @OnClick({ R.id.activity_common_return, R.id.activity_common_return1, R.id.stv_to_pindan})
    public void onClick(View view) {
        // Both return buttons close the screen. stv_to_pindan opens LaunchMergeOrderActivity with
        // type 1 and the current field id.
        switch (view.getId()) {
            case R.id.activity_common_return1:
            case R.id.activity_common_return:
                finish(true);
                break;
            case R.id.stv_to_pindan://直接发起拼单
                Intent intent = new Intent(activity,LaunchMergeOrderActivity.class);
                intent.putExtra("type",1);
                intent.putExtra("fishid",fishId);
                startActivity(intent);
                smoothEntry();
                break;
        }
    }


    @Override
    public void onDestroy() {
        // The adapter's timers are cancelled before super, so they cannot fire after the screen is
        // gone.
        timeAdapter.cancelAllTimers();
        super.onDestroy();
    }


    @Override
    protected void onPause() {
        // Stops any playing video whenever the screen leaves the foreground.
        Jzvd.releaseAllVideos();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // skipLast starts true, so the first resume after creation does not reload. Every later
        // resume, for example returning from LaunchMergeOrderActivity, loads the field again to
        // refresh the list.
        if (!skipLast) {
            presenter.loadFieldInfo(fishId);
        }
        skipLast=false;
    }

    public void showData(MergeFieldInfoBean infoBean) {
        // A null result leaves the screen unchanged; on the first load the list therefore stays
        // hidden.
        if (infoBean ==null) {
            return;
        }

        mRecyclerview.setVisibility(View.VISIBLE);

       fishLicenseBean = infoBean.getFishing_info();
      //中间数据显示
        bindFieldInfo(fishLicenseBean);
        //显示渔场图片和视频
        loadPictures(fishLicenseBean);

        //显示列表 如果没有拼团时的设置
        List<MergeFieldInfoBean.FieldInfoPin> pinList = infoBean.getPin_list();
        // A non-empty list removes any empty-state footer. An empty list adds one only when no
        // footer exists yet, so repeated empty refreshes do not stack footers.
        if (pinList.size()  > 0) {
            timeAdapter.removeAllFooterView();
        } else if (timeAdapter.getFooterLayoutCount() == 0) {
            setEmptyView(activity, this.timeAdapter, "暂时还没有钓友发起拼团，\n赶紧去“发起拼团”并邀请好友加入吧~", SizeUtils.dp2px(150), false);
        }
        // The server time from the response is parsed and handed to the adapter before setNewData
        // replaces the rows.
        timeAdapter.syncServerTime(AppUtils2.getInstance().parseDateTimeWithFormat("",infoBean.getServer_time()));
        timeAdapter.setNewData(pinList);
    }

    public void showProgress() {
        if (swipeRefreshLayout!=null) {
            swipeRefreshLayout.setRefreshing(true);
        }

    }
    private TextView tvNum;

    private void bindFieldInfo(MergeFieldInfoBean.FieldInfoFishingInfo fieldInfoFishingInfo) {

        // String concatenation turns price, features and address into text before setText.
        tvName.setText(fieldInfoFishingInfo.getName());//名字
        tvPrice.setText(fieldInfoFishingInfo.getPrice()+"");
        tvTese.setText(fieldInfoFishingInfo.getTese()+"");
        tvLocation.setText(fieldInfoFishingInfo.getLocation_address()+"");
    }

    private void loadPictures(MergeFieldInfoBean.FieldInfoFishingInfo goodsInfoBean) {
        // Refills the shared list in place, so the pager adapter and the page counter read the
        // same list. A new pager adapter is built on each call with the video URL.
        picuters.clear();
        picuters.addAll(goodsInfoBean.getAlbum());
        String vedioUrl = "";
        if (goodsInfoBean != null) {
            vedioUrl = goodsInfoBean.getVideo();
        }
        adapterPicture = new GoodsPicturepagerAdapter(this, picuters, vedioUrl);
        mViewPager.setAdapter(adapterPicture);
        initPictureAndVideo();
    }

    /**
     * 隐藏导航栏（沉浸模式）
     */
    private void hideNavigationBar(){
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Hides the navigation bar in immersive mode, which keeps it hidden until the user swipes
        // from the screen edge. The flags are applied through the window attributes.
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;

                window.setAttributes(params);
    }
    
    private void initHeaderView() {

        // The header is inflated with no parent, which is why its views are looked up here and
        // kept in fields.
        View view = View.inflate(activity, R.layout.item_headlayout_mergeorder_field, null);
        mViewPager = (ViewPager) view.findViewById(R.id.viewpager_picture);
        videoPlayer = (HYJCVideoPlayer) view.findViewById(R.id.videoplayer);
        ivVideo = (ImageView) view.findViewById(R.id.iv_video);

        tvNum = (TextView) view.findViewById(R.id.tv_show_num);
        tvName = (TextView) view.findViewById(R.id.tv_field_name);
        tvPrice = (TextView) view.findViewById(R.id.tv_price);
        tvTese = (TextView) view.findViewById(R.id.tv_tese);
        tvLocation = (TextView) view.findViewById(R.id.tv_location);

        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the field name opens FieldDetailActivity for the current fishId.
                FieldDetailActivity.showActivity(activity,fishId);
            }
        });
        // Needs timeAdapter, which initRecyclerView creates.
        timeAdapter.addHeaderView(view);
    }

    private void initScrollListener(){
        // The status-bar view and the second bar start transparent and are faded in by the scroll
        // callback.
        mStatuesView.setAlpha(0);//状态栏
        mUniversRootLayout1.setAlpha(0);
        mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The threshold is three quarters of the screen width, which is also the pager
                // height. For example, a width of 1080 gives 810. At 405 pixels scrolled the ratio
                // is 0.5, so mUniversRootLayout is at 0.5 and the other two are at 0. At 810 or
                // more the else branch sets final values.
                int screenWith = (int) (ScreenUtils.getScreenWidth()*.75);//屏幕宽度的3/4
                int scollYDistance = getScollYDistance();

                if (scollYDistance < screenWith) {
                    // Subtracting 0.5 keeps the status view and the second bar at or below zero
                    // until half the threshold, while the first bar fades linearly from 1 to 0.
                    mStatuesView.setAlpha((float) (scollYDistance * 1.0 / screenWith)-0.5f);
                    mUniversRootLayout.setAlpha(1 - (float) (scollYDistance * 1.0 / screenWith));
                    mUniversRootLayout1.setAlpha((float) (scollYDistance * 1.0 / screenWith)-0.5f);
                } else {
                    // Past the threshold the final alphas are written only while the second bar is
                    // not yet fully opaque, so further scrolling does not set them again.
                    if (mUniversRootLayout1.getAlpha()<1) {
                        mStatuesView.setAlpha(1f);
                        mUniversRootLayout.setAlpha(0f);
                        mUniversRootLayout1.setAlpha(1f);
                    }
                }

            }
        });
    }

    private void initPictureAndVideo(){
        // Sizes the pager to the full screen width and three quarters of it in height, for example
        // 1080 by 810.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mViewPager.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth();
        layoutParams.height = (int) (ScreenUtils.getScreenWidth()*.75);
        LogUtils.e(logTag, layoutParams.width + "," + layoutParams.height);
        mViewPager.setLayoutParams(layoutParams);
        // The counter starts at the first picture and is updated on every page change.
        tvNum.setText("1/" + picuters.size());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // When a video exists, page 0 carries its cover. Moving off that page releases
                // playback and hides the cover icon; coming back shows the icon again.
                if (fishLicenseBean != null && !TextUtils.isEmpty(fishLicenseBean.getVideo())) {
                    if (position != 0) {//图片
                        Jzvd.releaseAllVideos();
                        ivVideo.setVisibility(View.GONE);
                    } else {//视频
                        ivVideo.setVisibility(View.VISIBLE);
                    }
                }
                tvNum.setText((position + 1) + "/" + MergeOrderFieldInfoActivity.this.picuters.size());

            }
        });

        //有视频
        if (fishLicenseBean != null){
            final String videoUrl = fishLicenseBean.getVideo();
            if (!TextUtils.isEmpty(videoUrl)) {
                // Shrinks the inline player to zero size, so playback only starts from the cover's
                // click handler.
                FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) videoPlayer.getLayoutParams();
                layoutParams2.height = 0;
                layoutParams2.width = 0;
                videoPlayer.setLayoutParams(layoutParams2);

                ivVideo.setVisibility(View.VISIBLE);
                LinkedHashMap<String, String> stringStringLinkedHashMap = new LinkedHashMap<>();
                stringStringLinkedHashMap.put("", videoUrl);
                videoPlayer.setUp(videoUrl, "", 0);
                // Hides the battery and clarity controls and makes clarity unclickable. The static
                // flag below marks the data-usage tip as already shown for every player.
                videoPlayer.batteryTimeLayout.setVisibility(View.GONE);
                videoPlayer.clarity.setText("");
                videoPlayer.clarity.setVisibility(View.INVISIBLE);
                videoPlayer.clarity.setClickable(false);
                // 数据流量提示信息已经显示过
                Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
                ivVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        videoPlayer.setVisibility(View.VISIBLE);
                        // Fullscreen starts only for the two checked state values. In other states
                        // the tap just makes the player visible.
                        if (videoPlayer.state == 0 ||
                                videoPlayer.state == 6) {

                            WeakReference<Activity> weakReference = new WeakReference<>(activity);
                            final Activity activity = weakReference.get();
                            // 全屏启动
                            Jzvd.startFullscreenDirectly(
                                    activity,
                                    videoPlayer.getClass(),
                                    videoUrl,
                                    "");

                            ViewGroup vp = (JZUtils.scanForActivity(activity))
                                    .findViewById(Window.ID_ANDROID_CONTENT);
                            // Reads the fullscreen player back from the library's current
                            // instance. Without one, no download button is shown.
                            ViewGroup currentJzvd = Jzvd.CURRENT_JZVD;

                            if (currentJzvd == null) {
                                return;
                            }
                            ImageView download = currentJzvd.findViewById(R.id.iv_download);
                            download.setVisibility(View.VISIBLE);
                            download.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Shows a loading dialog and downloads the video URL. On
                                    // success it closes the dialog, shows the saved path and
                                    // passes the file to AppUtils2.scanMediaFile.
                                    final LoadingDialog dialog = LoadingDialog.show(activity, "");
                                    dialog.show();
                                    ApkDownloader.getInstance().download(videoUrl, 0, new ApkDownloader.DownloadListener2() {

                                        @Override
                                        public void onSuccess(String filePath) {
                                            if (dialog != null) {
                                                dialog.dismiss();
                                            }
                                            ToastUtils.showShort("下载完成，存放路径为:" + filePath);
                                            AppUtils2.scanMediaFile(filePath);
                                        }

                                        @Override
                                        public void onProgress(final int progress) {
                                            LogUtils.e(logTag, "progress: " + progress);
                                            // runOnUiThread keeps the percentage update on the
                                            // main thread, whichever thread reports the progress.
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    dialog.setMessage(progress + "%");
                                                }
                                            });

                                        }

                                        @Override
                                        public void onError(Exception e) {
                                            // On failure the dialog is closed and the exception is
                                            // logged.
                                            if (dialog != null) {
                                                dialog.dismiss();
                                            }
                                            LogUtils.e(logTag, "onDownloadFailed" + e.toString());
                                            ToastUtils.showShort("");
                                        }
                                    });
                                }
                            });
                        }
                    }
                });

                // 视频播放结束后 直接显示封面
                videoPlayer.setJCComletionListner(new HYJCVideoPlayer.CompletionListener() {
                    @Override
                    public void onCompletion() {
                        LogUtils.e(logTag, "");
                        // After playback ends, the cover icon returns and the player is hidden.
                        ivVideo.setVisibility(View.VISIBLE);
                        videoPlayer.setVisibility(View.GONE);
                    }
                });
                videoPlayer.backButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The back button hides the player, shows the cover and releases all
                        // playback.
                        LogUtils.e(logTag, "backButton");
                        ivVideo.setVisibility(View.VISIBLE);
                        videoPlayer.setVisibility(View.GONE);
                        Jzvd.releaseAllVideos();

                    }
                });
            } else {
                // Without a video URL the cover icon stays hidden, and every page shows a picture.
                ivVideo.setVisibility(View.GONE);
            }
        }

    }

    private void initRecyclerView(){
        mLayoutManager = new LinearLayoutManager(this);
        // getScollYDistance reads this same manager when it computes the fade.
        mRecyclerview.setLayoutManager(mLayoutManager);//必须先设置布局

        mRecyclerview.addItemDecoration(new MyDividerItemDecoration(activity
                , LinearLayoutManager.VERTICAL, R.drawable.shape_split_line_10dp));
        // Rows use item_show_mergeordering. The header and the empty-state footer are added to
        // this adapter later.
        timeAdapter = new MergeOrderTimeAdapter(R.layout.item_show_mergeordering);
        mRecyclerview.setAdapter(timeAdapter);
    }

    @Override
    protected MergeFieldInfoPresenter createPresenter() {
        return new MergeFieldInfoPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        // Makes the status bar translucent and hides the navigation bar before returning the
        // layout id; the scroll listener then fades the fake status-bar view over the translucent
        // bar.
        StatusBarUtils.setTranslucentStatus(this);

        hideNavigationBar();
        return R.layout.activity_mergeorder_field;

    }


}
