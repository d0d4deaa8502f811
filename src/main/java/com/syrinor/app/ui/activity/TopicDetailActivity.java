/*
 * Shows one discussion topic: a header filled from a topic-detail request, and below it a fragment
 * listing that topic's posts. The "more" icon opens a full-screen popup to follow or unfollow the
 * topic or share it; the join button opens the post editor for this topic. Both of those, and
 * sharing, wait for topicInfo, which is null until the detail request succeeds. The app bar's
 * collapse offset decides when the scroll-to-top button shows. Following or unfollowing flips
 * isAttended and broadcasts so other screens can refresh.
 */
package com.syrinor.app.ui.activity;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.syrinor.app.R;
import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.entity.ResultObserver;
import com.syrinor.app.entity.ShareInfo;
import com.syrinor.app.entity.TopicTopBean;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.JsonCallback;
import com.syrinor.app.ui.adapter.FisherCircleDynamicAdapter;
import com.syrinor.app.ui.fragment.FisherCircleRefreshFragment;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.UMShare;
import com.google.android.material.appbar.AppBarLayout;
import com.hyphenate.easeui.widget.EaseImageView;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Registers itself as the app bar offset listener in initView and removes itself in onDestroy.
 */
public class TopicDetailActivity extends MVPbaseActivity implements AppBarLayout.OnOffsetChangedListener {
    private static final String TAG = "TopicDetailActivity";

    @BindView(R.id.iv_to_top)
    ImageView mIvToTop;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.activity_common_return)
    TextView mBack;
    @BindView(R.id.iv_more)
    ImageView mtitleMore;
    @BindView(R.id.iv_love_attend)
    ImageView mtitleAttendt;

    @BindView(R.id.appbar)
    AppBarLayout mAppBar;
    @BindView(R.id.tv_topic_title)
    TextView mTvTitle;
    @BindView(R.id.tv_contain)
    TextView mTvContain;
    @BindView(R.id.tv_name)
    TextView mTvNickName;
    @BindView(R.id.tv_people_join)
    TextView mTvPeopleJoin;
    @BindView(R.id.tv_people_read)
    TextView mTvPeopleRead;
    @BindView(R.id.jj_circle_detail_head_rimg)
    EaseImageView mIvTopicImg;
    @BindView(R.id.ll_topic_contain)
    RelativeLayout mRlContainer;
    @BindView(R.id.coordinator)
    CoordinatorLayout mCoordinator;
    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;

    /**
     * Read from the "tid" extra, defaulting to 0; the fragment, the detail request and the post
     * editor all use it.
     */
    private int topicId;
    private FisherCircleDynamicAdapter dynamicAdapter;
    /**
     * Null until loadTopicDetail succeeds; the follow, share and join actions do nothing while it
     * is null.
     */
    private TopicTopBean topicInfo;
    /**
     * Set from the topic's isfav (1 means followed) and flipped after each successful follow or
     * unfollow reply; it chooses the popup text and which request toggleAttention sends.
     */
    private boolean isAttended;


    //addpopup
    PopupWindow attendPopup;
    private View popupView;
    private LinearLayout shareContainer;
    private FrameLayout popupBackground;
    private TextView attendButton;
    private TextView shareButton;
    private UMShare shareHelper;


    private  void addDynamicFragment() {
        // Needs topicId, which initView reads before calling this; the fragment goes into
        // fl_container below the header.
        FisherCircleRefreshFragment dynamicFragment = FisherCircleRefreshFragment.newTopicInstance(2,topicId);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_container, dynamicFragment).commit();
    }

    private void registerOffsetListener() {
        mAppBar.addOnOffsetChangedListener(this);
    }

// add pop

    private void showAttendPopup() {
        // attendButton doubles as the marker that the popup views were inflated, so inflation
        // happens once and later calls reuse the same views.
        if (attendButton == null) {
            popupView = View.inflate(TopicDetailActivity.this,R.layout.item_popup_attend,null);
            shareContainer = popupView.findViewById(R.id.ll_share_container);
            popupBackground = popupView.findViewById(R.id.fl_background);
            attendButton = popupView.findViewById(R.id.tv_attend);
            shareButton = popupView.findViewById(R.id.tv_share);
        }
        // Refreshed on every opening because isAttended can change between openings.
        if(isAttended){
            attendButton.setText("取消关注该话题");
        }else {
            attendButton.setText("关注该话题");
        }
        if (attendPopup == null) {
            attendPopup = new PopupWindow(popupView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, true);
        }
        // A tap on "more" while the popup is open closes it instead of reopening it.
        if (attendPopup.isShowing()) {
            attendPopup.dismiss();
            return;
        }
        attendPopup.setOutsideTouchable(true);
        attendPopup.setBackgroundDrawable(new BitmapDrawable());
        // Pins the menu box to the right, 56dp down from the top; the 15 right margin is raw
        // pixels, since setMargins takes pixels.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) shareContainer.getLayoutParams();
        params.gravity = Gravity.RIGHT;
        params.setMargins(0,SizeUtils.dp2px(56),15,0);
        shareContainer.setLayoutParams(params);


        // Dims the activity window to 70% while the popup is up; the dismiss listener sets it back
        // to 1.0 however the popup closes.
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        lp.gravity = Gravity.RIGHT;
        getWindow().setAttributes(lp);
        attendPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                final WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
        // The popup is screen-sized and placed at 0,0, so its background covers everything; a tap
        // on that background closes it.
        attendPopup.showAtLocation(mtitleMore, Gravity.TOP | Gravity.LEFT, 0, 0);
        //点击空白消失
        popupBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != attendPopup && attendPopup.isShowing()) {
                    attendPopup.dismiss();
                }
            }
        });

        //关注按钮
        attendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != attendPopup && attendPopup.isShowing()) {
                    attendPopup.dismiss();
                }
                if(AppUtils2.isAuthKeyEmpty()){
                    AppUtils2.showVisitorLoginDialog(TopicDetailActivity.this);
                    return;
                }
                if(topicInfo!=null){
                    // Passes the current state, so a followed topic gets the unfollow request and
                    // the reverse.
                    toggleAttention(isAttended);
                }
            }
        });

        //分享按钮
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != attendPopup && attendPopup.isShowing()) {
                    attendPopup.dismiss();
                }
                if(topicInfo == null) return;

                // Created lazily on the first share and reused after that.
                if(shareHelper == null)  shareHelper = new UMShare(activity);

                ShareInfo info = topicInfo.getShare();
                if(info == null )return;
                String title = info.getTitle();
                String shareUrl = info.getUrl();
                String shareText = info.getText();
                String shareImg = info.getImg();
                String appId = info.getMiniweixin_appid();
                String appUrl = info.getMiniweixin_url();
                // Falls back to the topic's own image when the share data has none.
                if (TextUtils.isEmpty(shareImg)) {
                    shareImg = topicInfo.getImg();
                }
                shareHelper.setShareDataWithUser(AppUtils2.getInstance().getUserId(), -1 , shareUrl, title, shareText, shareImg,appId,appUrl);
                shareHelper.show();
            }
        });

    }

    private void initIntent() {
        topicId = getIntent().getIntExtra("tid", 0);
    }

    private static final int REQUEST_TAG = 20;

    /**
     * Static entry point that puts the id under "tid"; the entry animation plays only when the
     * caller is a BaseActivity.
     */
    public static void showActivity(Context context, int topicId) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra("tid", topicId);
        context.startActivity(intent);
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).smoothEntry();
        }
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();

        mTitle.setText("话题详情");
            mBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish(true);
                }
            });
        mtitleMore.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAttendPopup();
            }
        } );

        // The separate heart icon is hidden because following is done from the popup.
        mtitleAttendt.setVisibility( View.GONE );



        }

    @Override
    public void initView() {
        // The id must be read first, since the fragment built in the next step is created with it.
        initIntent();
        addDynamicFragment();
        registerOffsetListener();
    }

    @Override
    protected void loadData() {
        loadTopicDetail();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_detail;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 20 triggers a broadcast; every result also goes to the share
        // SDK so share callbacks arrive.
        if (requestCode == REQUEST_TAG) {
            Intent intent=new Intent();
            intent.setAction("JJCirclePagerFragment");
            sendBroadcast(intent);
        }
        UMShareAPI.get( this ).onActivityResult( requestCode, resultCode, data);
    }

    @OnClick({R.id.iv_to_top, R.id.bt_topic_join})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_to_top:
                // Expands the header and posts a sticky event naming the list fragment; sticky
                // means a subscriber registered later still gets it.
                mAppBar.setExpanded(true);
                EventBus.getDefault().postSticky(new KeyValueHolder("FisherCircleRefreshFragment"));
                break;
            case R.id.bt_topic_join:
                // Joining needs a logged-in user and a loaded topic; the editor gets the topic id
                // and name.
                if(AppUtils2.isAuthKeyEmpty()){
                    AppUtils2.showVisitorLoginDialog(TopicDetailActivity.this);
                    return;
                }
                if(topicInfo==null) return;
                Intent intent = new Intent(activity, PublishRichDynamicActivity.class);
                intent.putExtra("tid", topicId);
                intent.putExtra("title", topicInfo.getName());
                startActivity(intent);
                smoothEntry();
                break;
        }
    }


    @Override
    public void onDestroy() {
        // Releases the share SDK, then removes the offset listener before dropping the app bar
        // reference.
        UMShareAPI.get( this ).release();
        if (mAppBar != null) {
            mAppBar.removeOnOffsetChangedListener(this);
            mAppBar = null;
        }
        super.onDestroy();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (mIvToTop == null) return;
        // The offset is 0 when fully expanded and reaches minus the scroll range when fully
        // collapsed. With a range of 300, an offset of -300 shows the button and -120 hides it.
        if (-verticalOffset >= appBarLayout.getTotalScrollRange()) {
            mIvToTop.setVisibility(View.VISIBLE);
        } else {
            mIvToTop.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // The video player takes back presses first, for example to leave fullscreen; only when it
        // declines does the activity handle back.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // Stops every playing video when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
        super.onPause();
    }

    /**
     * Runs the request on the io scheduler and delivers on the main thread. On error nothing is
     * shown, topicInfo stays null and the header stays as laid out.
     */
    private void loadTopicDetail() {
        RetrofitClient.getService().getTopicDetail(topicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<TopicTopBean>() {
                    @Override
                    public void loadSucessful(TopicTopBean bean) {
                        showTopicInfo(bean);
                    }

                    @Override
                    public void loadError(TopicTopBean bean) {
                    }
                });
    }

    private void showTopicInfo(TopicTopBean bean) {
        topicInfo = bean;
        String description = bean.getDescription();
        String title = bean.getName();
        String nickName = bean.getNickname();
        String headimg = bean.getHeadimg();
        // isfav 1 means followed; any other value counts as not followed.
        int is_fav = this.topicInfo.getIsfav();
        isAttended = is_fav == 1;
        int viewCount = bean.getView_count();
        int askCount = bean.getAsk_count();
        // Counts are formatted by formatWanCount, then suffixed with 人 ("people").
        String peopleJoin = AppUtils2.formatWanCount(askCount) + "人";
        String peopleRead = AppUtils2.formatWanCount(viewCount) + "人";
        // The only place the header container is made visible, once the data has arrived.
        mRlContainer.setVisibility(View.VISIBLE);
        mTvTitle.setText(title);
        mTvContain.setText(description);
        mTvNickName.setText(nickName);
        mTvPeopleJoin.setText(peopleJoin);
        mTvPeopleRead.setText(peopleRead);
        Glide.with(this)
                .load(headimg)
                .override(150,150)
                .into(mIvTopicImg);
    }


    /**
     * The parameter shadows the field: it picks the unfollow or follow URL, while the reply
     * handler flips the field itself. The server's errmsg is shown as a toast whether the call
     * succeeds or not.
     */
    private void toggleAttention(boolean isAttended) {

        JsonCallback callback = new JsonCallback() {
            @Override
            public void execute(JSONObject data) {
                if (data == null) return;
                try {
                    String errmsg = data.get("errmsg").toString();
                    String errcode = data.get("errcode").toString();
                    if ("200".equals(errcode)) {
                        // Only code "200" flips the state and sends the refresh broadcasts to the
                        // circle pager and the all-circles list.
                        TopicDetailActivity.this.isAttended = !TopicDetailActivity.this.isAttended;

                        Intent intent= new Intent();
                        intent.setAction("JJCirclePagerFragment");
                        intent.putExtra("action","TopicDetailActivity");
                        TopicDetailActivity.this.sendBroadcast(intent);

                        Intent intent1= new Intent("SmallCircleAlllistActivity");
                        TopicDetailActivity.this.sendBroadcast(intent1);
                    }
                    ToastUtils.showShort(errmsg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        String url;
        if (isAttended) {
            // The unfollow URL takes the topic id as a string; the follow URL takes it as an int.
            url = ApiUrls.getInstance().getQuanFavoritesDelUrl(this, AppUtils2.getAuthKey(),
                    String.valueOf(topicInfo.getId()));
        } else {
            url = ApiUrls.getInstance().getQuanFavoritesAddUrl(this, AppUtils2.getAuthKey(), topicInfo.getId());
        }
        ApiUrls.getInstance().sendRequest(this, url, callback);
    }
}
