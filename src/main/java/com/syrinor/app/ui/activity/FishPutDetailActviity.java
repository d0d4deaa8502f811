/*
 * Shows one fishing release entry. initView reads the fishid extra, then loadData asks
 * FishPutPresenter for that entry's detail. A successful reply stores the share info and, through
 * bindData, fills the header rows, the rich text body and the video player. bindFishingInfo also
 * copies the phone, coordinates, address and name into fields that the click handlers read later.
 * Until a load succeeds, sharing does nothing and the call dialog returns on an empty phone. Video
 * playback held by Jzvd gets the back press first and is released on destroy.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.entity.FishPutDShareBean;
import com.syrinor.app.entity.ShareInfo;
import com.syrinor.app.entity.FishingActivity;
import com.syrinor.app.presenter.FishPutPresenter;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.utils.UMShare;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.richview.RichTextView;
import com.syrinor.app.widget.FullScreenVideoPlayer;
import com.hyphenate.easeui.utils.EaseSmileUtils;

import java.util.List;

public class FishPutDetailActviity extends MVPbaseActivity {


    /**
     * Created in createPresenter and called directly by loadDetail.
     */
    private FishPutPresenter fishPutPresenter;
    /**
     * Filled on a successful load. shareFish ignores the share tap while this is still null.
     */
    private ShareInfo shareBean;

    @Override
    protected BasePresenter createPresenter() {
        fishPutPresenter = new FishPutPresenter(this);
        return null;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // Both title texts are set to empty strings.
        mTitle.setText("");
        mRightTv.setText("");


    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_fish_put_detail;
    }
    /**
     * Read from the fishid extra, 0 when absent, and sent to the presenter as the entry to load.
     */
    private int fishId ;
    @Override
    protected void initView() {
        initIntent();
    }
    private void initIntent(){

        fishId = getIntent().getIntExtra("fishid", 0);

    }
    @Override
    protected void loadData() {
        loadDetail();
    }


    private void loadDetail() {
        // The progress indicator is hidden in both callbacks, so it does not stay up after a
        // reply.
        showRefreshProgress();
        fishPutPresenter.loadShareDetail(fishId, new RequestContract.ResultCallback<FishPutDShareBean>() {
            @Override
            public void onFailed(FishPutDShareBean result) {
                hideRefreshProgress();
                // A failure only shows the result's message and binds nothing.
                AppUtils2.getInstance().showResultToast(result);
            }

            @Override
            public void onSuccessful(FishPutDShareBean result) {
                hideRefreshProgress();

                shareBean = result.getShare();
                bindData(result.getInfo());
            }
        });
    }

    private void bindData(FishingActivity fishing) {
        // fishingId is stored first because the venue row's click handler opens it. The text rows,
        // rich body and video are then bound one after another.
        fishingId = fishing.getFishing_id();
        bindFishingInfo(fishing);

        showContent(fishing.getDetail());

        bindVideo(fishing);

    }

    private void bindVideo(final FishingActivity fishing) {

        // Entries without a video URL hide the player and skip all setup below.
        if (TextUtils.isEmpty(fishing.getVideo())) {

            mVideoplayer.setVisibility(View.GONE);
            return;
        }
        mVideoplayer.setVisibility(View.VISIBLE);
        Glide.with(this)
                .load(fishing.getVideo_img())
                .asBitmap()
                .into(mVideoplayer.thumbImageView);


        // The player's top and bottom containers are hidden, leaving the thumbnail and the visible
        // start button inline.
        mVideoplayer.topContainer.setVisibility(View.GONE);
        mVideoplayer.bottomContainer.setVisibility(View.GONE);
        mVideoplayer.setAllViewGone(true);

        mVideoplayer.startButton.setVisibility(View.VISIBLE);
        mVideoplayer.setUp(fishing.getVideo()
                , "", 1);
        // Size follows the aspect ratio. If DISPLAY_WIDTH is 1080, a 1920 by 1080 video gives a
        // ratio of about 1.78 and a 1080 by 607 player. A 720 by 1280 video gives 0.5625, which is
        // below 1, so the width halves to 540 and the height becomes 960.
        float ratio = (float) (fishing.getVideo_width() * 1.0 / fishing.getVideo_height());
        int mWidth = AppConstants.DISPLAY_WIDTH;
        // 竖屏视频宽度减半
        if (ratio < 1) {
            mWidth = mWidth / 2;
        }
        int mHeight = (int) (mWidth / ratio);
        ViewGroup.LayoutParams layoutParams = mVideoplayer.getLayoutParams();
        layoutParams.width = mWidth;
        layoutParams.height = mHeight;
        mVideoplayer.setLayoutParams(layoutParams);
        // Both the start button and the thumbnail open the video straight into fullscreen through
        // Jzvd.startFullscreenDirectly.
        mVideoplayer.startButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Jzvd.startFullscreenDirectly(activity, mVideoplayer.getClass(),
                        fishing.getVideo(), "");
            }
        });

        mVideoplayer.thumbImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Jzvd.startFullscreenDirectly(activity, mVideoplayer.getClass(),
                        fishing.getVideo(), "");
            }
        });
    }

    private void showCallDialog() {
        // Reads the tel value stored by bindFishingInfo, so nothing happens until a loaded entry
        // has a phone value.
        String tel = this.tel;
        if (TextUtils.isEmpty(tel)) {
            return;
        }
        String cutFlag = ",";
        // A comma is checked before a slash, so a value holding both is split on commas. Each
        // piece becomes one choice in the call dialog.
        if (AppUtils2.containsAnyKeyword(tel, new String[]{",", "/", ""})) {
            if (tel.contains(",")) {
                cutFlag = ",";
            } else if (tel.contains("/")) {
                cutFlag = "/";
            } else if (tel.contains("")) {
                cutFlag = "";
            }
        }

        AppUtils2.getInstance().showCallPhoneDialog(activity, tel.split(cutFlag));

    }

    private String longitude;
    private String latitude;
    private String address;
    private String fishingName;

    private void openMap() {
        // Uses the coordinates, address and name copied in bindFishingInfo. Before a load they are
        // still null.
        MapLocationNaviActivity.showActivity(activity, this.longitude, this.latitude, this.address, this.fishingName);
    }

    private String tel;

    private void showContent(String detail) {
        // The body is cleared first, so binding again does not duplicate content.
        mRtvContent.clearContent();
        detail = AppUtils2.toHalfWidth(detail);
        String finalString = detail;
        // The HTML is split into ordered pieces. Image tags become images and the rest becomes
        // text, each added at the current end so the order is kept.
        List<String> splitImg = AppUtils2.getInstance().splitHtmlImages(finalString);
        for (int i = 0; i < splitImg.size(); i++) {
            String s = splitImg.get(i);
            if (s.startsWith("<img src=")) {
                s = AppUtils2.getInstance().extractImageSrc(s);
                mRtvContent.measure(0, 0);
                if (!s.contains("")) {
                    s = "" + s;
                }
                mRtvContent.addImage(mRtvContent.getLastIndex(), s);
            } else {
                // Text pieces go through EaseSmileUtils.getSmiledText at 20 dp and are added with
                // 3 dp padding.
                Spannable smiledText = EaseSmileUtils.getSmiledText(FishPutDetailActviity.this, s, SizeUtils.dp2px(20));
                mRtvContent.addTextWithPadding(mRtvContent.getLastIndex(), smiledText, SizeUtils.dp2px(3));
            }
        }
    }

    private void bindFishingInfo(FishingActivity fishing) {
        // These values are cached in fields for the map, call and venue click handlers.
        longitude = fishing.getLocation_lng();
        latitude = fishing.getLocation_lat();
        address = fishing.getLocation_address();
        fishingName = fishing.getFishing_name();
        tel = fishing.getTel();
        mTvPublishDate.setText(""+fishing.getAdd_time());
        mTvCreater.setText(""+fishing .getNickname());


        // The title goes through the same getSmiledText call as the body, but at 13 dp.
        Spannable smiledText = EaseSmileUtils.getSmiledText(FishPutDetailActviity.this, fishing.getTitle()
                , SizeUtils.dp2px(13));
        mTvContent.setText(smiledText);

        String fy_date = fishing.getFy_date();
        if (!TextUtils.isEmpty(fy_date)) {
            if (fy_date.endsWith("")) {
                fy_date = fy_date.substring(0, fy_date.lastIndexOf(""));
            }
        } else {
            fy_date = "";
        }
        // Each info row is an icon image followed by its text, with an empty string when the value
        // is missing. Address, phone and venue rows use the theme color, and the date and fee rows
        // use the description color.
        SpannableStringBuilder text1 = new SpanUtils()
                .appendImage(R.drawable.icon_fish_date, 1)
                .append("").append(fy_date)
                .setForegroundColor(getResources().getColor(R.color.color_desc)).create();
        mTvFishDate.setText(text1);
        SpannableStringBuilder text2 = new SpanUtils()
                .appendImage(R.drawable.icon_fish_location, 1)
                .append("").append(TextUtils.isEmpty(fishing.getLocation_address()) ? "" : fishing.getLocation_address())

                .setForegroundColor(getResources().getColor(R.color.theme_color)).create();
        mTvFishAddress.setText(text2);


        SpannableStringBuilder text3 = new SpanUtils()
                .appendImage(R.drawable.icon_fish_fee, 1)
                .append("").append(TextUtils.isEmpty(fishing.getPrice()) ? "" : fishing.getPrice())
                .setForegroundColor(getResources().getColor(R.color.color_desc)).create();
        mTvFishFee.setText(text3);
        SpannableStringBuilder text4 = new SpanUtils()
                .appendImage(R.drawable.icon_fish_phone, 1)
                .append("").append(TextUtils.isEmpty(fishing.getTel()) ? "" : fishing.getTel())
                .setForegroundColor(getResources().getColor(R.color.theme_color)).create();
        mTvPhone.setText(text4);

        SpannableStringBuilder text5 = new SpanUtils()
                .appendImage(R.drawable.icon_fish_location, 1)
                .append("").append(TextUtils.isEmpty(fishing.getFishing_name())?"":fishing.getFishing_name())
                .setForegroundColor(getResources().getColor(R.color.theme_color)).create();
        mTvField.setText(text5);
    }

    /**
     * Venue id of the loaded entry, 0 until a load succeeds.
     */
    private int fishingId;

    private void openField(int fishingId) {

        Intent intent = new Intent(activity, FieldDetailActivity.class);
        // The venue id is passed under the "userId" extra to FieldDetailActivity before the
        // smoothEntry transition runs.
        intent.putExtra("userId", fishingId);
        startActivity(intent);
        smoothEntry();
    }



    @BindView(R.id.videoplayer)
    FullScreenVideoPlayer mVideoplayer;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.rtv_content)
    RichTextView mRtvContent;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_publish_date)
    TextView mTvPublishDate;
    @BindView(R.id.tv_fish_date)
    TextView mTvFishDate;
    @BindView(R.id.tv_fish_address)
    TextView mTvFishAddress;
    @BindView(R.id.tv_fish_fee)
    TextView mTvFishFee;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_detail_hint_txt)
    TextView mTvDetailHintTxt;
    @BindView(R.id.tv_creater)
    TextView mTvCreater;
    @BindView(R.id.tv_field)
    TextView mTvField;

    /**
     * Each tappable view routes to an action that depends on data stored during binding.
     */
    @OnClick({R.id.right_layout, R.id.tv_phone, R.id.tv_fish_address, R.id.tv_field})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_layout:
                shareFish(shareBean);
                break;
            case R.id.tv_phone:
                showCallDialog();
                break;
            case R.id.tv_fish_address:
                openMap();
                break;
            case R.id.tv_field:
                openField(fishingId);
                break;
        }
    }

    private void shareFish(ShareInfo shareBean) {
        if (shareBean == null) {
            return;
        }
        UMShare umShare = new UMShare(this);
        // Shares with the current user id, type 1, and the link, title, text, image and
        // getMiniweixin_appid and getMiniweixin_url values of the loaded share info.
        umShare.setShareDataWithUser(AppUtils2.getInstance().getUserId(),
                1, shareBean.getUrl(), shareBean.getTitle(),
                shareBean.getText(), shareBean.getImg(), shareBean.getMiniweixin_appid(), shareBean.getMiniweixin_url());
        umShare.show();
    }

    @Override
    public void onBackPressed() {
        // Jzvd gets the back press first. When it reports handling it, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Every Jzvd player is released before teardown, so playback stops with the screen.
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }
}
