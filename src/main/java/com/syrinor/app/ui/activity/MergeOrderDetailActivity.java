/*
 * Shows the detail of one group-buy ("pin") order, keyed by the PinId intent extra: the fishing
 * field's album and optional video, discount, group size, remaining slots, participants and a
 * countdown to the end time. loadData requests the detail through MergeApi, and showData stores
 * the order id, the can-pin flag and the server time before it binds the field info, the pin info
 * and the participant grid. bindPinInfo reads those stored values to set joinState, which the join
 * button's click handler branches on. It also starts a CountDownTimer that rewrites the
 * remaining-time text until a new load replaces it or onDestroy cancels it. Joining opens a
 * confirm dialog; requestPay then fetches the pay details and opens the success screen.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JZUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.entity.MergeFieldDetailBean;
import com.syrinor.app.entity.MergePayBean;
import com.syrinor.app.listener.DialogClickListener;
import com.syrinor.app.presenter.MergeApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.ui.adapter.GoodsPicturepagerAdapter;
import com.syrinor.app.update.ApkDownloader;
import com.syrinor.app.utils.UMShare;
import com.syrinor.app.utils.DialogHelper;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.HYJCVideoPlayer;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.view.VerticalScrollView;
import com.obromex.fish.utils.StatusBarUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class MergeOrderDetailActivity extends MVPbaseActivity {

    @BindView(R.id.viewpager_picture)
    ViewPager mViewpagerPicture;
    @BindView(R.id.tv_show_num)
    TextView mTvShowNum;
    @BindView(R.id.tv_field_name)
    TextView mTvFieldName;
    @BindView(R.id.tv_field_tese)
    TextView mTvFieldTese;
    @BindView(R.id.tv_fish_location)
    TextView mTvFishLocation;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.stv_tuan_num)
    SuperTextView mStvTuanNum;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.stv_join_pindan)
    SuperTextView mStvJoinPindan;
    @BindView(R.id.scroll_view)
    VerticalScrollView mScrollView;
    @BindView(R.id.univers_root_layout1)
    RelativeLayout mUniversRootLayout1;
    @BindView(R.id.univers_root_layout)
    RelativeLayout mUniversRootLayout;
    @BindView(R.id.fake_status_bar)
    View mStatuesView;
    @BindView(R.id.tv_fish_date)
    TextView mTvFishDate;
    @BindView(R.id.tv_fish_note)
    TextView mTvFishNote;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.tv_remain_pindan_num)
    TextView mTvRemainPindanNum;
    @BindView(R.id.tv_remain_time)
    TextView mTvRemainTime;
    @BindView(R.id.iv_video)
    ImageView mIvVideo;
    @BindView(R.id.videoplayer)
    HYJCVideoPlayer mJCVideoPlayer;



    /**
     * Read from the PinId extra in initIntent and 0 when the extra is absent; it keys both the
     * detail request and the pay request.
     */
    private int pinId;
    /**
     * Set in bindFieldInfo; shareOrder does nothing while it is null, so sharing works only after
     * a successful load.
     */
    private MergeFieldDetailBean.FieldDetailFishingInfo.FieldDetailShare shareInfo;
    /**
     * Taken from the loaded fishing info and passed on by the field-name and launch-order clicks;
     * it stays 0 until the first successful load.
     */
    private int fishingId;
    /**
     * Built once in setupPinUserList; showData replaces its data on every load.
     */
    private BaseQuickAdapter<MergeFieldDetailBean.FieldDetailUser, BaseViewHolder> pinUserAdapter;
    /**
     * True when is_canpin equals 1; bindPinInfo reads it, so showData must set it before binding.
     */
    private boolean canJoinPin;
    /**
     * Replaced by each startCountdown call that starts a timer, after the old one is cancelled,
     * and cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;
    private Observable<Long> countdownObservable;
    /**
     * Server clock parsed from the detail response; the countdown subtracts it from the parsed end
     * time instead of using the device clock.
     */
    private long serverTime;
    private long remainTime;
    private MergeFieldDetailBean detailBean;
    private MergeApi mergeOrderModel;
    private LoadingDialog loadingDialog;
    /**
     * Order id from the detail response; the join button opens the success screen with it only
     * when joinState is 2 and the id is non-empty.
     */
    private String orderId;
    private int pendingState;
    private GoodsPicturepagerAdapter picturePagerAdapter;
    /**
     * One list instance shared by the pager adapter and the page counter; each load refills it in
     * place so both see the same size.
     */
    private List<String> albumUrls = new ArrayList<>();
    /**
     * Lets onResume skip its reload on the first resume only.
     */
    private boolean isFirstResume = true;
    /**
     * Holds the end-minus-server difference until the timer starts, then whole seconds once onTick
     * has run; updateCountdownText always reads it as seconds.
     */
    private long remainingMillis;
    private int joinState;//0参与拼单 1已结束 2已参与

    /**
     * Besides returning the layout, this makes the status bar transparent and hides the navigation
     * bar, so both window changes happen whenever the layout id is requested.
     */
    @Override
    protected int getLayoutId() {
        StatusBarUtils.makeStatusBarTransparent(this);
        hideNavigationBar();//沉浸式状态栏显示颜色
        return R.layout.activity_mergeorder_detail;
    }

    /**
     * Returns no presenter; it builds the MergeApi that loadData and requestPay both use, so it
     * must run before either request.
     */
    @Override
    protected BasePresenter createPresenter() {
        mergeOrderModel = new MergeApi(this);
        return null;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
    }

    @Override
    protected void initView() {
        // The content stays hidden until showData accepts a response, so a failed or incomplete
        // first load shows nothing. The grid and the scroll listener are wired before any data
        // arrives.
        mLlContainer.setVisibility(View.GONE);
        initIntent();
        setupPinUserList();
        initScrollFade();

    }

    private void initIntent() {
        pinId = getIntent().getIntExtra("PinId", 0);
    }

    /**
	 * 加载拼单详情
	 */
	@Override
	protected void loadData() {
        // Both callbacks stop the spinner; each returns early if swipeRefreshLayout is null, and
        // only the success path reaches showData.
        swipeRefreshLayout.setRefreshing(true);
        mergeOrderModel.loadFieldDetail(pinId, new RequestContract.ResultCallback<MergeFieldDetailBean>() {
            @Override
            public void onFailed(MergeFieldDetailBean result) {
                if (swipeRefreshLayout == null) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccessful(MergeFieldDetailBean result) {
                if (swipeRefreshLayout == null) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                showData(result);
            }
        });
	}


	@OnClick({R.id.stv_launch_pindan, R.id.activity_common_return,R.id.activity_common_return1,
             R.id.tv_field_name,R.id.right_image,
             R.id.right_layout,R.id.stv_join_pindan})
	public void onClick(View view) {
		// Share icons share the order, the two return buttons finish, the field name opens the
		// field detail, the launch button starts a new group order for the same field, and the
		// join button branches on joinState.
		switch (view.getId()) {
            case R.id.right_image:
            case R.id.right_layout:
                shareOrder();
                break;
            case R.id.activity_common_return:
            case R.id.activity_common_return1:
                finish(true);
                break;
            case R.id.tv_field_name:
                //进入鱼塘
                Intent intent = new Intent(activity, FieldDetailActivity.class);
                // fishingId is still 0 if this is tapped before the first successful load.
                intent.putExtra("userId",fishingId);
                startActivity(intent);
                smoothEntry();
                break;
            case R.id.stv_launch_pindan:
                //进入我来拼单
                Intent launchIntent = new Intent(activity, LaunchMergeOrderActivity.class);
                launchIntent.putExtra("fishid",fishingId);
                startActivity(launchIntent);
                smoothEntry();
                break;
            // State 0 asks for confirmation before paying, 1 ignores the tap, and 2 opens the
            // success screen for orderId when it is non-empty.
            case R.id.stv_join_pindan:   //参与拼单
                if (joinState==0){
                    showJoinDialog();
                }else if (joinState==1){   //已结束
                }else if (joinState==2){  //已参与
                    if (!TextUtils.isEmpty(orderId)){
                        Intent intent1 = new Intent(activity, MergeOrderSuccessActivity.class);
                        intent1.putExtra("ORDER_ID",orderId);
                        intent1.putExtra("type",true);
                        startActivity(intent1);
                        smoothEntry();
                    }
                }
                break;
		}
	}

	/**
	 * 展示数据
	 */
    public void showData(MergeFieldDetailBean data) {
        // A response without fishing info or pin info only shows a toast; no view, joinState or
        // stored id is changed.
        if (data == null || data.getFishing_info() == null || data.getInfo() == null) {
            ToastUtils.showShort("");
            return;
        }
        detailBean = data;
        orderId = data.getOrderid();
        // canJoinPin and serverTime must be set before bindPinInfo, which reads both to pick
        // joinState and to compute the remaining time.
        canJoinPin = data.getIs_canpin() == 1;
        serverTime = AppUtils2.getInstance().parseDateTimeWithFormat("",data.getServer_time());


        MergeFieldDetailBean.FieldDetailFishingInfo fishingInfo = data.getFishing_info();
        bindFieldInfo(fishingInfo);
        bindPinInfo(data.getInfo());
        // Replaces the whole participant grid with the new user list on every load.
        pinUserAdapter.setNewData(data.getUser_list());
        // The container becomes visible only here, after every bind step has run.
        mLlContainer.setVisibility(View.VISIBLE);
    }

    private void bindFieldInfo(MergeFieldDetailBean.FieldDetailFishingInfo fishingInfo) {
        mTvFieldName.setText(fishingInfo.getName());
        mTvFieldTese.setText(""+fishingInfo.getTese());
        mTvFishLocation.setText(""+fishingInfo.getLocation_address());
        bindAlbum(fishingInfo);
        // shareInfo and fishingId are kept for the share click and the two navigation clicks.
        shareInfo = fishingInfo.getShare();
        fishingId = fishingInfo.getFishing_id();
    }

    private void bindAlbum(MergeFieldDetailBean.FieldDetailFishingInfo fishingInfo) {
        // Cleared and refilled in place, then a fresh pager adapter is built from the album and
        // the video URL on every load.
        albumUrls.clear();
        albumUrls.addAll(fishingInfo.getAlbum());
        String video = fishingInfo!=null?fishingInfo.getVideo():"";
        picturePagerAdapter = new GoodsPicturepagerAdapter(this, albumUrls, video);
        mViewpagerPicture.setAdapter(picturePagerAdapter);
        // Sizing and video wiring run after the new adapter is set, so the page counter starts
        // from the refilled album size.
        setupMediaViews(fishingInfo);
    }

    private void bindPinInfo(MergeFieldDetailBean.FieldDetailInfo info) {
        //折扣比例
        String zkRate = info.getZk_rate();
        SpanUtils spanUtils = new SpanUtils();
        // The discount rate is rendered in red through a span between fixed pieces.
        spanUtils.append("").append(zkRate + "").setForegroundColor(Color.RED)
                .append("");
        mTvContent.setText(spanUtils.create());

        //成团人数
        int fullNum = info.getNumber();
        mStvTuanNum.setText(fullNum + "");

        //上钩日期
        String zdDate = info.getZd_date();
        mTvFishDate.setText("" +zdDate);

        //上钩备注
        String notTip = info.getNote();
        // An empty note hides the view, so an earlier note does not remain after a reload.
        if (TextUtils.isEmpty(notTip)){
            mTvFishNote.setVisibility(View.GONE);
        }else {
            mTvFishNote.setVisibility(View.VISIBLE);
            mTvFishNote.setText(""+notTip);
        }
        String endTime = info.getEnd_time();

        //判断时间是否是过期时间
        long stampEnd = AppUtils2.getInstance().parseDateTimeWithFormat("",endTime);
        // Remaining slots are group size minus joined count; for example, number 5 and pin_number
        // 3 give 2.
        int pinNum = info.getNumber()-info.getPin_number();//剩余余人数

        SpannableStringBuilder message = new SpanUtils()
                .append("").append(pinNum + "").setForegroundColor(Color.RED)
                .append("")
                .create();
        mTvRemainPindanNum.setText(message);
        // is_canpin of 1 gives state 2 with the view-my-group label. Otherwise, free slots plus at
        // least one joiner give 0. Anything else gives 1 with a grey button, for example number 5
        // with pin_number 5 (pinNum 0) or any pin_number of 0.
        if (canJoinPin){  //已参与拼单
            joinState=2;
            mStvJoinPindan.setText("查看我的拼团");
            mStvJoinPindan.setSolid(getResources().getColor(R.color.theme_color));
        }else {
            if (pinNum>0 && info.getPin_number()!=0) {
                joinState=0;
                mStvJoinPindan.setText("");
                mStvJoinPindan.setSolid(getResources().getColor(R.color.theme_color));
            }else {
                joinState=1;
                mStvJoinPindan.setText(pinNum<=0?"":"");
                mStvJoinPindan.setSolid(Color.GRAY);
            }
        }

        // Both stamps come from the same parser; a non-positive difference makes startCountdown
        // show zeros and start no timer.
        remainTime = stampEnd-serverTime;
        remainingMillis = remainTime;
        startCountdown();


    }

    private void hideNavigationBar() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Sets the immersive and hide-navigation flags through the window's layout params.
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        window.setAttributes(params);
    }

    /**
     * 半透明 - 沉浸式状态栏
     * 监听scrollview滚动
     */
    private void initScrollFade() {
        // The collapsed bar and the fake status bar start transparent, so only the expanded bar is
        // visible until the user scrolls.
        mStatuesView.setAlpha(0);
        mUniversRootLayout1.setAlpha(0);

        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The fade range is half the screen width. With width 1080, toup is 540; at
                // scrollY 405 the ratio is 0.75, so the expanded bar gets 0.25 and the collapsed
                // bar and status view get 0.25; below scrollY 270 the latter two get values of 0
                // or less.
                int toup = (int) (ScreenUtils.getScreenWidth() * 0.5);
                if (scrollY < toup) {//未超过轮播图
                    mStatuesView.setAlpha((float) ((scrollY * 1.0)/ toup) - 0.5f);
                    mUniversRootLayout.setAlpha(1 - (float) ((scrollY * 1.0) / toup));
                    mUniversRootLayout1.setAlpha((float) ((scrollY * 1.0) / toup) - 0.5f);
                } else if (mUniversRootLayout1.getAlpha() < 1) {//要设置background颜色
                    mStatuesView.setAlpha(1);
                    mUniversRootLayout.setAlpha(0);
                    mUniversRootLayout1.setAlpha(1);
                }

            }
        });
    }

    private void setupPinUserList() {
        // Five avatars per row.
        mRecyclerview.setLayoutManager(new GridLayoutManager(activity, 5, GridLayoutManager.VERTICAL, false));
        pinUserAdapter = new BaseQuickAdapter<MergeFieldDetailBean.FieldDetailUser, BaseViewHolder>(R.layout.item_head_label) {
            @Override
            protected void convert(BaseViewHolder helper, MergeFieldDetailBean.FieldDetailUser item) {
                int position = helper.getLayoutPosition();
                ImageView ivPhoto = helper.getView(R.id.eiv_head);
                SuperTextView tvlabel = helper.getView(R.id.tv_lv_label);
                // Each avatar gets an 8dp top margin, reapplied on every bind because rows are
                // recycled.
                final int dp_height = SizeUtils.dp2px(8);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivPhoto.getLayoutParams();
                layoutParams.topMargin = dp_height;
                ivPhoto.setLayoutParams(layoutParams);
                // Only a user whose is_faqi equals 1 shows the red label; other rows hide it,
                // which also clears it from recycled rows.
                if (item.getIs_faqi()==1){
                    tvlabel.setSolid(Color.RED);
                    tvlabel.setText("");
                    tvlabel.setVisibility(View.VISIBLE);
                }else {
                    tvlabel.setVisibility(View.GONE);
                }
                // Loads the avatar at 150x150 and falls back to a default head drawable on error.
                Glide.with(mContext)
                        .load(item.getHeadimg())
                        .override(150, 150)
                        .error(R.drawable.un_login_head)
                        .into(ivPhoto);

            }
        };
        pinUserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks the user up in the adapter's current data by position and opens that
                // user's profile by id.
                MergeFieldDetailBean.FieldDetailUser item = pinUserAdapter.getData().get(position);
                FisherDetailActivity.showActivity(activity,String.valueOf(item.getUserid()));

            }
        });
        mRecyclerview.setAdapter(pinUserAdapter);
    }

    private void requestPay() {
        // The loading dialog is created on the first pay request and reused afterwards.
        if (loadingDialog==null){
            loadingDialog = LoadingDialog.show(activity,"");
        }
        loadingDialog.show();
        mergeOrderModel.loadPayDetail(pinId, new RequestContract.ResultCallback<MergePayBean>() {
            @Override
            public void onFailed(MergePayBean result) {
                if (loadingDialog!=null && loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }
                // Failure dismisses the dialog if it is showing and toasts the server's errmsg
                // when present, or a fixed message otherwise.
                if (result!=null && !TextUtils.isEmpty(result.errmsg)){
                    ToastUtils.showShort(result.errmsg);
                }else {
                    ToastUtils.showShort("");
                }
            }

            @Override
            public void onSuccessful(MergePayBean result) {
                if (loadingDialog==null){
                    return;
                }
                // Success dismisses the dialog and hands the response to openPaySuccess.
                loadingDialog.dismiss();
                openPaySuccess(result);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Every resume after the first reloads the detail, so returning from a screen opened here
        // refreshes joinState, orderId and the countdown.
        if (!isFirstResume){
            loadData();
        }
        isFirstResume =false;
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further ticks from writing to the remaining-time view after
        // destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    private void startCountdown() {
        // With nothing left, the text is drawn once as zeros and no timer starts.
        if (remainingMillis <= 0) {
            updateCountdownText();
            return;
        }

        // Cancelling the previous timer keeps a reload from leaving two timers writing the same
        // text.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // CountDownTimer takes its total in milliseconds here and ticks every 1000 ms.
        countDownTimer = new CountDownTimer(remainingMillis, 1000) {
            public void onTick(long millisUntilFinished) {
                // Stores whole seconds, which is the unit updateCountdownText divides by.
                remainingMillis = millisUntilFinished / 1000;
                updateCountdownText();
            }

            public void onFinish() {
                // Forces zero so the last text shown is all zeros.
                remainingMillis = 0;
                updateCountdownText();
            }
        };

        countDownTimer.start();
    }

    private void updateCountdownText() {
        // Negative values clamp to zero before splitting.
        if (remainingMillis <= 0) {
            remainingMillis = 0;
        }
        // Splits the seconds into days, hours, minutes and seconds. For example, 90061 gives 1 day
        // (86400), and the remaining 3661 gives 1 hour, 1 minute and 1 second.
        int day = (int) (remainingMillis / (24 * 3600));
        int hour = (int) (remainingMillis % (24 * 3600) / 3600);
        int minute = (int) (remainingMillis % (24 * 3600) % 3600 / 60);
        int second = (int) (remainingMillis % (24 * 3600) % 3600 % 60);

        String strDay = String.valueOf(day);
        String strHour = String.valueOf(hour);
        String strMinute = String.valueOf(minute);
        String strSecond = String.valueOf(second);
        // Single digits get a leading zero; a day count of 100 or more keeps all its digits.
        if (strDay.length() <= 1) {
            strDay = "0" + strDay;
        }
        if (strHour.length() <= 1) {
            strHour = "0" + strHour;
        }

        if (strMinute.length() <= 1) {
            strMinute = "0" + strMinute;
        }

        if (strSecond.length() <= 1) {
            strSecond = "0" + strSecond;
        }

        // Each number gets a space on both sides and is then drawn as white text on the theme
        // colour, between separator spans.
        strDay = " " + strDay + " ";
        strHour = " " + strHour + " ";
        strMinute = " " + strMinute + " ";
        strSecond = " " + strSecond + " ";
        SpannableStringBuilder message = new SpanUtils()
                .append(strDay).setForegroundColor(Color.WHITE).setBackgroundColor(getResources().getColor(R.color.theme_color))
                .append("")
                .append(strHour).setForegroundColor(Color.WHITE).setBackgroundColor(getResources().getColor(R.color.theme_color))
                .append("")
                .append(strMinute).setForegroundColor(Color.WHITE).setBackgroundColor(getResources().getColor(R.color.theme_color))
                .append("")
                .append(strSecond).setForegroundColor(Color.WHITE).setBackgroundColor(getResources().getColor(R.color.theme_color))
                .append("")
                .create();
        mTvRemainTime.setText(message);

    }

    /**
     * 剩多少人成团的按钮弹框
     */
    private void showJoinDialog() {
        // The listener ignores type and value, so any callback it receives starts payment.
        DialogHelper.getInstance().showConfirmDialogWithButtons(activity, "", "", "", "", ScreenUtils.getScreenWidth(), new DialogClickListener() {
            @Override
            public void onClick(String type, String value) {
                requestPay();
            }
        });

    }

    private void shareOrder() {
        // There is nothing to share until a load has stored shareInfo.
        if (shareInfo==null){
            return;
        }
        UMShare umShare = new UMShare(this);
        // The web share uses the url, title, text and image from the loaded share info.
        umShare.setWebShareData(-1,shareInfo.getUrl(),shareInfo.getTitle(),shareInfo.getText(),shareInfo.getImg());
        umShare.show();
    }

    private void openPaySuccess(MergePayBean payResponse) {
        // These locals shadow the fields, which keep their values until the next reload; the
        // success screen gets the pay response's order id, its pin id and type true.
        String orderId = payResponse.getOrderid();
        int pinId = payResponse.getPin_id();
        Intent intent = new Intent(activity, MergeOrderSuccessActivity.class);
        intent.putExtra("ORDER_ID",orderId);
        intent.putExtra("PinId",pinId);
        intent.putExtra("type",true);
        startActivity(intent);
        smoothEntry();
    }

    /**
     * 视频支持播放
     * @param fishingInfo
     */

    private void setupMediaViews( MergeFieldDetailBean.FieldDetailFishingInfo fishingInfo) {
        //viewpager of album and video

        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) mViewpagerPicture.getLayoutParams();
        // The pager is the full screen width at a 4:3 height; for example, 1080 wide gives 810
        // high.
        p.width = ScreenUtils.getScreenWidth();
        p.height = (int) (ScreenUtils.getScreenWidth() * 0.75);
        LogUtils.e(logTag,p.width+","+p.height);
        mViewpagerPicture.setLayoutParams(p);

        // The counter starts at 1 of the album size.
        mTvShowNum.setText("1/" + albumUrls.size());
        mViewpagerPicture.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // With a video, leaving page 0 releases playing videos and hides the play icon,
                // and returning to page 0 shows it again; the counter updates on every page.
                if (fishingInfo != null && !TextUtils.isEmpty(fishingInfo.getVideo())) {
                    //有视频
                    if (i != 0) {
                        Jzvd.releaseAllVideos();
                        mIvVideo.setVisibility(View.GONE);
                        //释放正在播放的视频
                    } else {
                        mIvVideo.setVisibility(View.VISIBLE);
                    }
                }
                mTvShowNum.setText(i + 1 + "/" + albumUrls.size());
            }
        });

        if (fishingInfo != null) {
            String video   = fishingInfo.getVideo();
            // Without a video, the play icon is hidden and no player is set up.
            if (!TextUtils.isEmpty(video)) {
                //播放器宽高置为0
                FrameLayout.LayoutParams playerParams = (FrameLayout.LayoutParams) mJCVideoPlayer.getLayoutParams();
                // The inline player is sized to zero so it takes no space; playback is started
                // fullscreen from the play icon.
                playerParams.height=0;
                playerParams.width=0;
                mJCVideoPlayer.setLayoutParams(playerParams);
                //展示视频按钮
                mIvVideo.setVisibility(View.VISIBLE);
                //有视频
                LinkedHashMap map = new LinkedHashMap();
                map.put("", video);
                // Sets up the player with the video URL, hides the battery, time and clarity
                // controls, and marks the Wi-Fi tip as already shown.
                mJCVideoPlayer.setUp(video,"",0);
                mJCVideoPlayer.batteryTimeLayout.setVisibility(View.GONE);//隐藏时间和电池images
                mJCVideoPlayer.clarity.setText("");
                mJCVideoPlayer.clarity.setVisibility(View.INVISIBLE);//隐藏清晰度button
                mJCVideoPlayer.clarity.setClickable(false);
                mJCVideoPlayer.WIFI_TIP_DIALOG_SHOWED = true;
                //设置 点击 videoview播放视频事件
                mIvVideo.setOnClickListener(v -> {
                    // A tap always makes the player visible, but fullscreen starts only when the
                    // player state is 0 or 6.
                    mJCVideoPlayer.setVisibility(View.VISIBLE);
                    //触发播放按钮
                    int currentState = mJCVideoPlayer.state;
                    if(currentState==0 || currentState==6){
                        Jzvd.startFullscreenDirectly(activity,mJCVideoPlayer.getClass(),video,"");
                        //额外添加下载按钮
                        ViewGroup vp = (ViewGroup) JZUtils.scanForActivity(activity).findViewById(Window.ID_ANDROID_CONTENT);
                        // After going fullscreen, the current player instance gets a visible
                        // download button; if there is no current player, the tap ends here.
                        ViewGroup jzvdplayer = Jzvd.CURRENT_JZVD;
                        if (jzvdplayer==null){
                            return;
                        }
                        ImageView imageView = jzvdplayer.findViewById(R.id.iv_download);
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The download shows a progress dialog; success dismisses it,
                                // toasts the saved path and scans the file, and an error dismisses
                                // it and toasts.
                                final LoadingDialog progressDialog = LoadingDialog.show(activity, "");
                                progressDialog.show();
                                ApkDownloader.getInstance().download(video, 0, new ApkDownloader.DownloadListener2() {

                                    @Override
                                    public void onSuccess(String filePath) {
                                        if (progressDialog != null) {
                                            progressDialog.dismiss();
                                        }
                                        ToastUtils.showShort("下载完成，存放路径为:" + filePath);
                                        // Scanning the saved file lets media apps find it.
                                        AppUtils2.scanMediaFile(filePath);
                                    }

                                    @Override
                                    public void onProgress(int progress) {
                                        LogUtils.e(logTag, "progress: " + progress);
                                        // Progress is posted with runOnUiThread because the
                                        // callback may run off the main thread.
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                progressDialog.setMessage(""+progress + "%");
                                            }
                                        });
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        if (progressDialog != null) {
                                            progressDialog.dismiss();
                                        }
                                        LogUtils.e(logTag, "onDownloadFailed" + e.toString());
                                        ToastUtils.showShort("");
                                    }
                                });
                            }
                        });

                    }
                });
                //设置播放完成的事件
                mJCVideoPlayer.setJCComletionListner(() -> {
                    // When playback completes, the play icon returns and the player hides.
                    LogUtils.e(logTag,"");
                    mIvVideo.setVisibility(View.VISIBLE);
                    mJCVideoPlayer.setVisibility(View.GONE);
                });
                //设置 返回事件 -- 播放退出全屏事件
                mJCVideoPlayer.backButton.setOnClickListener(v -> {
                    // The back button restores the icon, hides the player and also releases all
                    // videos.
                    LogUtils.e(logTag,"backButton");
                    mIvVideo.setVisibility(View.VISIBLE);
                    mJCVideoPlayer.setVisibility(View.GONE);
                    Jzvd.releaseAllVideos();
                });
            } else {
                //no video
                mIvVideo.setVisibility(View.GONE);
            }
        }
    }

}
