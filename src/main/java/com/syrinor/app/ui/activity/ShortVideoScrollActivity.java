/*
 * Shows a full-screen, vertically paged video feed: a RecyclerView with a PagerSnapHelper puts one
 * video item on each page. Items come either from a list passed in the Intent or from city-based
 * pages loaded through articleApi. Playback starts when a scroll settles or when the first row
 * attaches, and it is released when a row detaches or the activity pauses. Each item click records
 * clickedPosition and currentItem. The follow, like, comment, share and EventBus handlers all act
 * on that shared pair, so they assume an item was clicked first. A bottom comment popup is built
 * on first use and then reused for every video.
 */
package com.syrinor.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.DynamicCommentBean;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.entity.dynamic.DynamicFeedItem;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.ArticleApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.DialogCallbackWrapper;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.ui.activity.circle.AngellShareReportActivity;
import com.syrinor.app.ui.activity.circle.DynamicDetailAdapter;
import com.syrinor.app.ui.adapter.ShortVideoScrollAdapter;
import com.syrinor.app.ui.adapter.VideoDynamicCommnetAdapter;
import com.syrinor.app.update.ApkDownloader;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.UMVideoShare;
import com.syrinor.app.view.AnimationImageView;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.widget.popupwindow.EasyPopup;
import com.obromex.fish.utils.StatusBarUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Description: 滑动切换视频界面（PagerSnapHelper实现）
 */
public class ShortVideoScrollActivity extends MVPbaseActivity {

    /**
     * Set in createPresenter, which returns null, so every network call in this screen goes
     * through this object rather than through a presenter.
     */
    private ArticleApi articleApi;
    @BindView(R.id.iv_back)
    View mIvBack;
    @BindView(R.id.recyclerview)
    RecyclerView mRVVideo;

    private ShortVideoScrollAdapter videoAdapter;
    private String cityCode;
    private int startPosition;
    /**
     * Feed passed in through the Intent; when it is non-empty it replaces the first network page
     * in loadData.
     */
    private List<DynamicFeedItem> angelClassList;
    /**
     * Forwarded unchanged as the second argument of loadCityPage.
     */
    private int listType;
    /**
     * Built lazily by showCommentPopup and reused for every later video, so its listeners read
     * currentItem when they fire instead of capturing it.
     */
    private EasyPopup commentPopup;
    private VideoDynamicCommnetAdapter commentAdapter;
    /**
     * onEventBus compares these strings with KeyValueHolder.mStr; they are public static so that
     * senders can post matching keys.
     */
    public static String EVENT_BUS_COLLECT = "EVENT_BUS_COLLECT";
    public static String EVENT_BUS_BAOHU = "EVENT_BUS_BAOHU";
    /**
     * Reassigned on every item child click and read later by asynchronous callbacks, so a response
     * always acts on whichever item was clicked most recently when it arrives.
     */
    private DynamicFeedItem currentItem;
    /**
     * 0 means a top-level comment. It is set by tapping a comment or its reply link, and cleared
     * when the popup is dismissed or a send succeeds.
     */
    private int replyCommentId;
    /**
     * Index in the comment list of the comment being replied to; sendComment uses it to size the
     * reload that follows a reply.
     */
    private int replyPosition;
    private String commentHint = "有爱评论，说点好听的～";
    private int clickedPosition;
    /**
     * When true, load-more requests from the video adapter are ignored, so only the Intent list is
     * shown.
     */
    private boolean statusFlag;
    private LinearLayoutManager layoutManager;
    private PagerSnapHelper snapHelper;

    @Override
    protected int getLayoutId() {
        // Window styling is applied here as well as returning the layout, so the transparent
        // status bar and hidden navigation bar are set whenever the base class asks for the
        // layout.
        StatusBarUtils.makeStatusBarTransparent(this);
        hideNavigationBar();
        return R.layout.activity_short_video_scroll;
    }

    @Override
    protected void initUtils() {
    }

    private void initIntent() {
        statusFlag = getIntent().getBooleanExtra("status", false);
        // mIndex is the next video page to request; it defaults to 1 when the caller passes no
        // "key".
        mIndex = getIntent().getIntExtra("key", 1);
        startPosition = getIntent().getIntExtra("position", 0);
        listType = getIntent().getIntExtra("type", 0);
        // Unchecked cast of the serialized extra; a missing extra yields null, which loadData
        // treats like an empty list.
        angelClassList = (List<DynamicFeedItem>) getIntent().getSerializableExtra("angel_class");
    }

    /**
     * Null and empty results are handled the same way. On the first page the list is cleared, and
     * the empty view is added only if none is present, so repeated empty loads do not stack views.
     * On a later page loadMoreEnd(true) stops further paging.
     */
    private void showData(List<DynamicFeedItem> userList) {
        if (userList == null) {
            if (mIndex == 1) {
                videoAdapter.setNewData(null);
                if (videoAdapter.getEmptyViewCount() == 0) {
                    AppUtils2.getInstance().setEmptyView(activity, videoAdapter, "");
                }
            } else {
                videoAdapter.loadMoreEnd(true);
            }
        } else if (userList.size() == 0) {
            if (mIndex == 1) {
                videoAdapter.setNewData(null);
                if (videoAdapter.getEmptyViewCount() == 0) {
                    AppUtils2.getInstance().setEmptyView(activity, videoAdapter, "");
                }
            } else {
                videoAdapter.loadMoreEnd(true);
            }
        } else {
            // Post-increment compares first and then advances. With mIndex 1 the data replaces the
            // list and mIndex becomes 2; with mIndex 3 and ten items they are appended and mIndex
            // becomes 4.
            if (mIndex++ == 1) {
                videoAdapter.setNewData(userList);
            } else {
                videoAdapter.addData(userList);
            }
            videoAdapter.loadMoreComplete();

        }
    }

    public void hideSoftKeyboard(EditText et_content) {
        // Uses the window token of the given EditText, so the field must still be attached for the
        // keyboard to close.
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_content.getWindowToken(), 0);
    }

    @Override
    protected void initView() {
        // EventBus rejects registering the same subscriber twice, so the check keeps a repeated
        // initView from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Intent values must be read before the list is built and before loadData runs, because
        // loadData relies on angelClassList, startPosition and mIndex.
        initIntent();
        initVideoList();
        // cityCode must be set before loadData sends its first page request, because loadVideoPage
        // passes it to the server.
        loadCityCode();
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish(true);
            }
        });
    }

    /**
     * 页面数据请求
     */
    @Override
    protected void loadData() {
        // Without an Intent list, page 1 is requested from the network. Otherwise the given list
        // is shown directly and mIndex is advanced past the caller's page. For example, key 3
        // shows the list and leaves mIndex at 4, so load-more asks for page 4 unless statusFlag is
        // set. scrollToPosition opens the pager on the item that was tapped.
        if (angelClassList == null || angelClassList.size() == 0) {
            mIndex = 1;
            loadVideoPage(1);
        } else {
            mIndex++;
            videoAdapter.setNewData(angelClassList);
            mRVVideo.scrollToPosition(startPosition);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Removes every sticky event on the default bus, not only those this screen used.
        EventBus.getDefault().removeAllStickyEvents();
        super.onDestroy();
    }

    /**
     * Runs on the main thread. COLLECT copies mInt into the favourite flag of the last clicked
     * item. BAOHU marks that item liked and redraws its row at clickedPosition.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(KeyValueHolder event) {
        if (event == null) {
            return;
        }
        if (EVENT_BUS_COLLECT.equals(event.mStr)) {
            currentItem.setIs_favorite(event.mInt);
            LogUtils.e(logTag, "" + event.mInt);
        } else if (EVENT_BUS_BAOHU.equals(event.mStr)) {
            currentItem.setU_is_y(1);
            videoAdapter.notifyItemChanged(clickedPosition);
            LogUtils.e(logTag, "");
        }
    }

    @Override
    protected void onPause() {
        // Stops every Jzvd player when the activity leaves the foreground; the scroll-idle handler
        // starts one again after the user scrolls.
        Jzvd.releaseAllVideos();
        super.onPause();
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null leaves the base class without a presenter; articleApi is the only request
        // path here.
        articleApi = new ArticleApi(this);
        return null;
    }

    /**
     * 按城市分页加载视频
     */
    private void loadVideoPage(int pageNo) {
        // On success the list goes to showData, which advances mIndex only when data arrives. A
        // failed later page calls loadMoreFail so the adapter can offer a retry; a failed first
        // page leaves the list unchanged.
        articleApi.loadCityPage(cityCode, listType, pageNo, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean response) {
                showData(response.list);
            }

            @Override
            public void onFailed(BaseBean response) {
                if (pageNo > 1) videoAdapter.loadMoreFail();
            }
        });
    }


    /**
     * Lets only the first row that attaches with a player auto-start; later pages are started by
     * the scroll-idle handler.
     */
    private boolean firstAttach = true;

    private void hideNavigationBar() {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // IMMERSIVE together with HIDE_NAVIGATION keeps the navigation bar hidden during touches;
        // an edge swipe reveals it.
        attributes.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        window.setAttributes(attributes);
    }

    /**
     * Keeps the first four characters of the stored id and appends "00"; for example, "123456"
     * becomes "123400". An id of four characters or fewer leaves cityCode null.
     */
    private void loadCityCode() {
        //暂时就是自己城市的视频
        String cityId = SPUtils.getInstance("").getString("CITY_COUNTY_ID", "");
        if (cityId.length() > 4) {
            cityCode = cityId.substring(0, 4) + "00";
        }
    }

    private int pendingPosition;

    private void initVideoList() {
        // The default vertical LinearLayoutManager combined with PagerSnapHelper snaps exactly one
        // item into view per fling, which gives the page-by-page feel.
        layoutManager = new LinearLayoutManager(this);
        mRVVideo.setLayoutManager(layoutManager);
        //为其添加滑动切换视频的功能
        snapHelper =new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRVVideo);
        videoAdapter = new ShortVideoScrollAdapter(R.layout.item_short_video_scroll);
        // Load-more fires when the user comes within two items of the end, so with ten items
        // loaded, reaching position 8 requests the next page.
        videoAdapter.setPreLoadNumber(2);
        mRVVideo.setAdapter(videoAdapter);
        videoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page requested is the current mIndex, which showData has already advanced
                // past the last page received.
                if (!statusFlag)
                loadVideoPage(mIndex);
            }
        }, mRVVideo);
        mRVVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Once scrolling stops, the snapped page's player is started unless its state
                // equals 4, so a player already in that state is not restarted.
                if (newState==RecyclerView.SCROLL_STATE_IDLE){
                    View snapView = snapHelper.findSnapView(layoutManager);
                    ViewGroup group= (ViewGroup) snapView;
                    Jzvd videoplayer = group.findViewById(R.id.videoplayer);
                    if (videoplayer!=null&&videoplayer.state!=4)videoplayer.startVideo();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        mRVVideo.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                if (view instanceof ViewGroup){
                    ViewGroup group = (ViewGroup) view;
                    Jzvd videoplayer = group.findViewById(R.id.videoplayer);
                    if (videoplayer != null) {
                        // The 200 ms delay gives the first page time to lay out before playback
                        // starts; firstAttach then stays false for the life of the activity.
                        if (firstAttach) {
                            firstAttach = false;
                            mRVVideo.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    videoplayer.startVideo();
                                }
                            }, 200);
                        }
                    }
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                if (view instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) view;
                    // Any detaching row that holds a player releases all videos while a current
                    // player exists whose screen is not 1. This way the page scrolled away from
                    // stops before the next page starts.
                    ShortVideoScrollPlayer videoplayer = group.findViewById(R.id.videoplayer);
                    if (videoplayer != null && Jzvd.CURRENT_JZVD != null&&Jzvd.CURRENT_JZVD.screen != 1) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
        // Comments typed in a video row are always top-level (comId 0). They use resetPosition
        // false, so the only feedback is a toast and no popup list is reloaded.
        videoAdapter.setCommentListener(new ShortVideoScrollAdapter.CommentSubmitListener() {
            @Override
            public void onCommentSubmit(EditText etContent, String content, DynamicFeedItem item) {
                sendComment(item.getAsk_id(), 0, content, false);
                etContent.setText("");
                etContent.setHint(commentHint);
                hideSoftKeyboard(etContent);
            }
        });
        videoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both fields are set before the switch so that each branch, and any response that
                // arrives later, acts on this row.
                clickedPosition = position;
                currentItem = videoAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.back:
                        finish(true);
                        break;
                    case R.id.stv_attend://关注按钮
                        if (AppUtils2.isAuthKeyEmpty()) {
                            AppUtils2.showVisitorLoginDialog(activity);
                            return;
                        }
                        // Only a not-yet-followed author is followed here; this branch never
                        // unfollows.
                        if (!currentItem.getUserinfo().getIs_fav()) {
                            followUser(view, String.valueOf(currentItem.getUserid()));
                        }
                        break;
                    case R.id.tv_baohu://点赞保护
                        if (AppUtils2.isAuthKeyEmpty()) {
                            AppUtils2.showVisitorLoginDialog(activity);
                            return;
                        }
                        // likeVideo returns early for an item that is already liked. On success
                        // the model count rises by one, and the tapped TextView gets the liked
                        // icon, the new count and the animation.
                        likeVideo(1, new DynamicDetailAdapter.OnVoteDoneListener() {
                            @Override
                            public void onDone() {
                                currentItem.setU_is_y(1);
                                currentItem.setY_count(currentItem.getY_count() + 1);
                                Drawable drawable = activity.getResources().getDrawable(R.drawable.icon_video_baohu);
                                /// 这一步必须要做,否则不会显示.
                                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                TextView tv_1 = (TextView) view;
                                tv_1.setCompoundDrawables(null, drawable, null, null);
                                tv_1.setText(String.valueOf(currentItem.getY_count()));
                                playLikeAnimation(view);
                            }
                        });
                        break;
                    case R.id.tv_comment://评论
                        // No login check is made here; sendComment checks login when the user
                        // actually posts.
                        showCommentPopup(currentItem.getReplycount());

                        break;
                    case R.id.tv_content:
                        //jump dynamic detail
                        openDynamicDetail(currentItem.getAsk_id());

                        break;
                    case R.id.tv_share://分享
                        if (AppUtils2.isAuthKeyEmpty()) {
                            AppUtils2.showVisitorLoginDialog(activity);
                            return;
                        }
                        shareVideo(currentItem);
                        break;
                }
            }
        });
    }

    /**
     * Builds the popup once at 75 % of screen height, so a 2000 px screen gives 1500 px. Each call
     * then refreshes the count, shows the popup and reloads page 1 of the comments for currentItem
     * in pages of 10.
     */
    private void showCommentPopup(int commnetNum) {
        if (commentPopup == null) {
            commentPopup = new EasyPopup(this).setBackgroundDimEnable(true) //是否允许背景变暗
                    .setAnimationStyle(R.style.Popup_bottom_entry)//动画样式
                    .setContentView(R.layout.item_pop_video_comment, ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight() * 0.75f))
                    .createPopup();
            // ADJUST_PAN shifts the popup so the keyboard does not cover the input field.
            commentPopup.getPopupWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);//软键盘不会挡着popupwindow
            final View contentView = commentPopup.getContentView();
            final TextView tv_commentNum = contentView.findViewById(R.id.tv_comments_num);
            ImageView iv_cancel = contentView.findViewById(R.id.iv_cancel);
            final EditText et_comment = contentView.findViewById(R.id.et_comment);
            RecyclerView rv_list = contentView.findViewById(R.id.rv_list);
            tv_commentNum.setText(commnetNum + "");
            iv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    commentPopup.dismiss();
                }
            });//取消关闭
            // Clearing the reply target on dismiss means the next opening starts as a top-level
            // comment with the default hint.
            commentPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    replyPosition = 0;
                    replyCommentId = 0;
                    et_comment.setHint(commentHint);
                }
            });
            // Empty text returns false, so the send action is ignored. Otherwise the comment goes
            // out to replyCommentId with resetPosition true, so the list reloads after success.
            et_comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_SEND) {
                        String content = et_comment.getText().toString();
                        if (TextUtils.isEmpty(content)) {
                            return false;
                        }
                        sendComment(currentItem.getAsk_id(), replyCommentId, content, true);
                        et_comment.setText("");
                        et_comment.setHint(commentHint);
                        hideSoftKeyboard(et_comment);
                        return true;
                    }
                    return false;
                }
            });
            rv_list.setLayoutManager(new LinearLayoutManager(this));
            commentAdapter = new VideoDynamicCommnetAdapter(R.layout.item_video_dynamic_comment);
            rv_list.setAdapter(commentAdapter);

            commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Tapping a comment body makes that comment the reply target and shows its
                    // author's nickname in the hint.
                    replyPosition = position;
                    DynamicCommentBean data = commentAdapter.getData().get(position);
                    replyCommentId = data.getComm_id();
                    et_comment.setHint("" + data.getUserinfo().getNickname() + ": ");
                }
            });
            commentAdapter.setReplyListener(new VideoDynamicCommnetAdapter.ReplyClickListener() {
                @Override
                public void onReplyClick(int position, int commnetId, String name) {
                    replyPosition = position;
                    replyCommentId = commnetId;
                    et_comment.setHint("" + name + ": ");
                }
            });

            commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // mCommentIndex has already been advanced by showComments, so this requests
                    // the page after the last one received.
                    loadComments(currentItem.getAsk_id(), 10, mCommentIndex);
                }
            }, rv_list);
        }
        // 弹窗复用时也要显示当前视频的评论数
        ((TextView) commentPopup.getContentView().findViewById(R.id.tv_comments_num)).setText(commnetNum + "");
        // Anchored to the decor view so the popup sits at the bottom of the whole window.
        commentPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        //获取评论
        int ask_id = currentItem.getAsk_id();
        // Resetting to 1 makes showComments replace the previous video's comments instead of
        // appending to them.
        mCommentIndex = 1;
        loadComments(ask_id, 10, mCommentIndex);
    }

    private void unfollowUser(final View view, String angelid) {
        // On success the model is marked not followed, and if the view is a SuperTextView it is
        // repainted red.
        articleApi.loadByText(angelid, new RequestContract.ResultCallback() {
            @Override
            public void onSuccessful(Object response) {
                currentItem.getUserinfo().setIs_fav(false);
                if (view instanceof SuperTextView) {
                    SuperTextView tv_1 = (SuperTextView) view;
                    tv_1.setText("");
                    tv_1.setSolid(Color.RED);
                    ToastUtils.showShort("");
                }
            }

            @Override
            public void onFailed(Object response) {
            }
        });
    }

    private void openDynamicDetail(int askId) {
        // Opens the detail screen for the given ask id through DynamicDetailActivity.showActivity.
        DynamicDetailActivity.showActivity(activity, askId);
    }

    //举报
    private void openShareReport(String angelId) {
        // Passes the author's user id as "Angelid", a fixed info type of "2" and empty list and
        // bar fields.
        Intent intent = new Intent(activity, AngellShareReportActivity.class);
        intent.putExtra("Angelid", angelId);
        intent.putExtra("Infotype", "2");
        intent.putExtra("Msglist", "");
        intent.putExtra("Barid", "");
        startActivity(intent);
    }

    private void loadComments(int askId, int pageSize, int pageNo) {
        // pageSize is a parameter so that sendComment can reload a larger first page. A failed
        // later page calls loadMoreFail; a failed first page leaves the list unchanged.
        articleApi.loadAskPage(askId, pageSize, pageNo, new RequestContract.ResultCallback<BaseBean<DynamicCommentBean>>() {
            @Override
            public void onSuccessful(BaseBean<DynamicCommentBean> response) {
                showComments(response.list);
            }

            @Override
            public void onFailed(BaseBean<DynamicCommentBean> response) {
                if (pageNo > 1) commentAdapter.loadMoreFail();
            }
        });
    }

    /**
     * Mirrors showData but drives commentAdapter and mCommentIndex, with its own empty-view text.
     */
    private void showComments(List<DynamicCommentBean> data) {
        if (data == null) {
            if (mCommentIndex == 1) {
                commentAdapter.setNewData(null);
                if (commentAdapter.getEmptyViewCount() == 0) {
                    AppUtils2.getInstance().setEmptyView(this, commentAdapter, "等着你来评论哦~");
                }
            } else {
                commentAdapter.loadMoreEnd(true);
            }
        } else if (data.size() == 0) {
            if (mCommentIndex == 1) {
                commentAdapter.setNewData(null);
                if (commentAdapter.getEmptyViewCount() == 0) {
                    AppUtils2.getInstance().setEmptyView(this, commentAdapter, "等着你来评论哦~");
                }
            } else {
                commentAdapter.loadMoreEnd(true);
            }
        } else {
            if (mCommentIndex++ == 1) {
                commentAdapter.setNewData(data);
                try {
                    // Hides the load-more footer when the first page does not fill the list; any
                    // exception it throws is ignored.
                    commentAdapter.disableLoadMoreIfNotFullPage();
                } catch (Exception e) {

                }
            } else {
                commentAdapter.addData(data);
            }
            commentAdapter.loadMoreComplete();
        }
    }

    private void followUser(final View view, String angelid) {
        // The response updates both currentItem and the item at clickedPosition. Both are read
        // when the response arrives, so they reflect the latest click at that moment.
        articleApi.loadByKey(angelid, new RequestContract.ResultCallback() {
            @Override
            public void onSuccessful(Object response) {
                currentItem.getUserinfo().setIs_fav(true);
                DynamicFeedItem dynamicFeedItem = videoAdapter.getData().get(clickedPosition);
                dynamicFeedItem.getUserinfo().setIs_fav(true);
                if (view instanceof SuperTextView) {
                    SuperTextView tv_1 = (SuperTextView) view;
                    tv_1.setSolid(getResources().getColor(R.color.gray_normal));
                    tv_1.setText("");
                    ToastUtils.showShort("");
                }
            }

            @Override
            public void onFailed(Object response) {
            }
        });
    }

    private void likeVideo(int yn, final DynamicDetailAdapter.OnVoteDoneListener listener) {
        // Returning for an item that is already liked keeps repeated taps from sending a second
        // vote.
        if (currentItem == null || currentItem.getU_is_y() == 1) {
            return;
        }
        if (AppUtils2.isAuthKeyEmpty()) {
            AppUtils2.showVisitorLoginDialog(activity);
            return;
        }
        DialogCallbackWrapper.DataCallback dialogCallback = new DialogCallbackWrapper.DataCallback() {
            @Override
            public void execute(final JSONObject response) {
                if (response != null) {
                    try {
                        // The error code is compared as the string "200". Other codes show errmsg,
                        // a JSON error is logged, and a null response is ignored.
                        if (response.get("errcode").toString().equals("200")) {
                            listener.onDone();
                        } else {
                            ToastUtils.showShort(response.get("errmsg").toString());
                        }
                    } catch (Exception e) {
                        LogUtils.e(logTag, e.getLocalizedMessage());
                    }
                }
            }
        };

        // The request is only sent when a connection is present; otherwise the network error text
        // is toasted.
        if (NetworkUtils.isConnected()) {
            final String auth_key = SPUtils.getInstance().getString("auth_key", "");
            String url = ApiUrls.getInstance().getDianpingUrl(activity, auth_key, "" + currentItem.getAsk_id(), "" + yn);
            ApiUrls.getInstance().sendRequest(activity, url, new DialogCallbackWrapper(activity, dialogCallback, false));
        } else {
            ToastUtils.showShort(activity.getResources().getString(R.string.error_net_msg));
        }
    }

    private void playLikeAnimation(View view) {
        // Height keeps a 126:86 ratio to the 60 dp width. At a density of 3, the 180 px width
        // gives 180 * 126 / 86 = 263 px after integer division.
        int width = SizeUtils.dp2px(60);
        int height = width * 126 / 86;
        int gap = AppConstants.SCREEN_WIDTH;
        final AnimationImageView animationImageView = new AnimationImageView(activity);
        int pRight = view.getMeasuredHeight() / 2;
        int pLeft = (gap - SizeUtils.dp2px(30)) / (3 + 1);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        animationImageView.setLayoutParams(params);
        // The animation container is looked up among the views under the tapped view's parent, so
        // the row layout must keep fl_anim_baohu there.
        ViewGroup vp_root = (ViewGroup) ((ViewGroup) view.getParent()).findViewById(R.id.fl_anim_baohu);
        final ViewGroup vpRoot = vp_root;
        vpRoot.addView(animationImageView);
        animationImageView.playAnimation(R.drawable.cicle_yyy_animation, new AnimationImageView.AnimationListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onAnimationEnd() {
                animationImageView.clearAnimation();
                // The view removes itself once the animation ends, so repeated likes do not pile
                // up views.
                vpRoot.removeView(animationImageView);
            }
        });
    }

    /**
     * Requires login. comId 0 posts a top-level comment, and any other value posts a reply to that
     * comment.
     */
    private void sendComment(int askId, int comId, String content, final boolean resetPosition) {
        if (AppUtils2.isAuthKeyEmpty()) {
            AppUtils2.showVisitorLoginDialog(activity);
            return;
        }
        articleApi.loadByFourParams(askId, comId, 0, content, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean response) {
                replyCommentId = 0;
                if (resetPosition) {
                    // Reloads enough comments to include the replied-to one as page 1. For
                    // replyPosition 23 this gives (23 / 10 + 1) * 10 = 30 comments.
                    int pageCount = (replyPosition / 10 + 1) * 10;
                    int ask_id = currentItem.getAsk_id();
                    mCommentIndex = 1;
                    loadComments(ask_id, pageCount, mCommentIndex);
                    replyPosition = 0;
                } else {
                    AppUtils2.getInstance().showResultToastWithMessage(response, "");
                }
            }

            @Override
            public void onFailed(BaseBean response) {
                AppUtils2.getInstance().showResultToastWithMessage(response, "发送失败,请重试!");
            }
        });
    }

    private void shareVideo(final DynamicFeedItem item) {
        // With no share data the method does nothing and no dialog appears.
        DynamicFeedItem.ShareContent share = item.share;
        if (share == null) {
            return;
        }
        String icon = share.img;
        // The icon falls back first to the first photo and then to the author's head image when
        // the share image is empty.
        if (TextUtils.isEmpty(icon)) {
            List<String> photolist = item.getPhotolist();
            if (photolist != null && photolist.size() > 0) {
                icon = photolist.get(0);
            } else {
                icon = item.getUserinfo().getHeadimg();
            }
        }
        final UMVideoShare videoShare = new UMVideoShare(activity);
        videoShare.setCollected(currentItem.getIs_favorite());
        videoShare.setVideoShareData(AppUtils2.getInstance().getUserId(), 1, share.url, share.title, share.desc, icon, 1, currentItem.getAsk_id());
        videoShare.setActionListener(new UMVideoShare.VideoShareListener() {
            @Override
            public void onCollect() {
                // Collecting is only sent when the item is not already a favourite, and the dialog
                // is marked collected before the server answers.
                if (currentItem.getIs_favorite() == 0) {
                    collectVideo(item.getAsk_id());
                    videoShare.setCollected(1);
                }
            }

            @Override
            public void onDownload() {
                downloadVideo(item.getVideo());
            }

            @Override
            public void onReport() {
                openShareReport(String.valueOf(item.getUserid()));

            }
        });
        videoShare.show();
    }

    private void downloadVideo(String url) {
        // The dialog is dismissed in both onSuccess and onError; progress text reaches it through
        // runOnUiThread.
        final LoadingDialog loadingDialog = LoadingDialog.show(activity, "");
        loadingDialog.show();
        ApkDownloader.getInstance().download(url, 0, new ApkDownloader.DownloadListener2() {
            @Override
            public void onSuccess(String local_path) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ToastUtils.showShort("下载完成，存放路径为:" + local_path);

                //保存到相册
                AppUtils2.scanMediaFile(local_path);
            }

            @Override
            public void onProgress(final int progress) {
                LogUtils.e(logTag, "progress: " + progress);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.setMessage("" + progress + "%");
                    }
                });
            }

            @Override
            public void onError(Exception e) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                LogUtils.e(logTag, "onDownloadFailed" + e.toString());
                ToastUtils.showShort("");
            }
        });
    }

    private void collectVideo(int askId) {
        // On success currentItem is marked favourite, so the next share dialog shows it as
        // collected.
        articleApi.loadById(askId, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean response) {
                currentItem.setIs_favorite(1);
                AppUtils2.getInstance().showResultToastWithMessage(response, "成功收藏动态");
            }

            @Override
            public void onFailed(BaseBean response) {
                AppUtils2.getInstance().showResultToastWithMessage(response, "成功失败，请重试");
            }
        });
    }


}
