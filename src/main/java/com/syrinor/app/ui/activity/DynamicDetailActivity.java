/*
 * Shows one dynamic post with its paged comment list, and lets the viewer comment or reply,
 * collect, share, report, raise the bounty, rate service and reward or adopt selected replies.
 * initView binds the listeners, reads the post id from the intent, builds the adapter with no data
 * and sets up the input menu; the swipe layout then fires a refresh 100 ms later. That refresh
 * calls getCircleInfo, whose callback parses a DynamicRootInfo, refreshes the header through
 * updateView and chains getPinglunList to fill the comments. The fields currentIndex, isRefreshPL,
 * addPosition and huifuTemp are shared across methods and decide which page is fetched, how large
 * it is, which comment a reply targets and where the list scrolls. The flags isLoading, isSending
 * and isRewarding block a second request of the same kind while one is pending. Requests go
 * through ApiUrls.sendRequest, the presenter, ShareRequest, or a one-off Volley queue for posting
 * comments.
 */
package com.syrinor.app.ui.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.contract.DynamicContract;
import com.syrinor.app.entity.DynamicCommentBean;
import com.syrinor.app.entity.DynamicCommentPage;
import com.syrinor.app.entity.DynamicRepCommentBean;
import com.syrinor.app.entity.FisherInfoBean;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.entity.SelectablePath;
import com.syrinor.app.entity.dynamic.CoinChoice;
import com.syrinor.app.entity.dynamic.DynamicInfo;
import com.syrinor.app.entity.dynamic.DynamicRootInfo;
import com.syrinor.app.entity.dynamic.ShareDetail;
import com.syrinor.app.listener.DialogClickListener;
import com.syrinor.app.mvp.DynamicDetailPresenter;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.DialogCallbackWrapper;
import com.syrinor.app.net.JsonCallback;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.presenter.ShareRequest;
import com.syrinor.app.presenter.TimedRequest;
import com.syrinor.app.ui.activity.circle.AngellShareReportActivity;
import com.syrinor.app.ui.activity.circle.DynamicDetailAdapter;
import com.syrinor.app.ui.adapter.circle.ScoreButtonAdapter;
import com.syrinor.app.ui.fragment.FragmentScroe;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.DialogHelper;
import com.syrinor.app.utils.UMShare;
import com.syrinor.app.view.DragImageView;
import com.syrinor.app.view.LoadRecyclerView;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.widget.MyDividerItemDecoration;
import com.syrinor.app.widget.dialog.ConfirmDialog;
import com.syrinor.app.widget.popupwindow.DebatePointPopup;
import com.syrinor.app.widget.popupwindow.EasyPopup;
import com.google.gson.Gson;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;
import com.hyphenate.easeui.model.JJDefaultEmojiconDatas;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 动态详情
 */
public class DynamicDetailActivity extends MVPbaseActivity<DynamicDetailPresenter>
        implements DynamicContract.ListView2<BaseBean>, LoadRecyclerView.OnRecyclerLoadListener {

    private static final int FLAG_ON = 1;
    private static final int FLAG_OFF = 0;
    public static final int DELETED = 1;
    /**
     * Used as the Bundle key in three places: showActivity writes the post id under it, initIntent
     * reads it back, and finish writes resultCode under it for the caller.
     */
    public static final String ASK_ID = ""; // 动态的ID
    /** 打开保护窗口的请求码 */
    public static final int BAOHU_REQUEST = 0xC9;
    /** 一键送符的请求码 */
    public static final int BAOHU_REQUEST_ONE_KEY_SEND = 0xCA;

    public static final String TAG = "CircleDetailActivity";

    /**
     * Post id read from the intent. Loading the post and its comments, the bounty change,
     * deletion, sharing and service rating use this value, while comment posting and adopting use
     * the ask id from the loaded info.
     */
    private int dynamicId;
    /**
     * True only when the extra "key" equals "MyCollectionDynamicFragment"; stays false when the
     * intent has no extras.
     */
    private boolean fromMyCollection;
    /**
     * Created on the first sendGiftReward and reused for later calls.
     */
    private LoadingDialog loadingDialog;

    // 收藏状态
    private boolean isFavorite;

    /**
     * Null until the first successful getCircleInfo. Many handlers dereference it without
     * checking, so they depend on that load having finished; the more button checks for null and
     * does nothing until then.
     */
    private DynamicRootInfo dynamicInfo;
    /**
     * Replaced by a refresh load and grown by load-more appends; handed to the adapter after each
     * successful load.
     */
    private DynamicCommentPage commentPage;

    /**
     * Built lazily by ShowFindWindow through initBountyPopup and kept for later openings.
     */
    private PopupWindow bountyPopup;
    private Dialog customDialog;
    private GridView coinGridView;
    private ScoreButtonAdapter coinAdapter;
    /**
     * One CoinChoice per entry of R.array.myscroe. An entry of -1 stands for the custom amount and
     * is always selectable; the others depend on balance and current bounty.
     */
    private CoinChoice[] coinOptions;
    /**
     * Snapshot of the "coin" preference taken when the options are built or recomputed, not a live
     * value.
     */
    private double coinBalance;
    private TextView submitText, walletText;

    @BindView(R.id.activity_circle_detail_recy_view)
    LoadRecyclerView revyvlerView;

    @BindView(R.id.activity_common_return)
    TextView back;

    @BindView(R.id.tv_title)
    TextView title;

    @BindView(R.id.iv_more)
    ImageView more;

    @BindView(R.id.activity_circle_detail_swip)
    SwipeRefreshLayout swipView;

    // 收藏
    @BindView(R.id.iv_love_attend)
    public ImageView mIvLoveAttend;

    /*************************用于评论功能的 控件*********************/
    @BindView(R.id.activity_circle_detail_answer)
    TextView answer;//右下角的 确认打赏

    @BindView(R.id.activity_circle_detail_line)
    View line;

    @BindView(R.id.activity_circle_detail_choose)
    public LinearLayout chooseAngel;

    @BindView(R.id.activity_circle_detail_total)
    TextView totalselect;

    @BindView(R.id.activity_circle_detail_input_menu)
    public EaseChatInputMenu inputMenu;

    public TextView mDebatePoint; // 底部回复框内部的争议点
    /**
     * Set by updateView from the post's is_debate flag; while true, every posted comment carries
     * the "debate" parameter.
     */
    private boolean isDebate; // 当前是否是争议点
    /**
     * Index into the three debate labels, set by the debate popup or by the adapter's argue
     * listener, and sent as "debate".
     */
    private int debateIndex = 0; // 争议点默认选择

    public LinearLayout mShowDebatePoint; // 回复框内部的选择争议点控件
    /**
     * Toggled by the input menu's onNimingClicked and sent as is_privacy, "1" when true and "0"
     * otherwise.
     */
    private boolean isPrivacy = false;//是否保密
    /**
     * True from the moment a comment request is queued until its callback runs; onSendMessage and
     * sendComment both ignore sends while it is set.
     */
    private boolean isSending = false;
    public EditText huifuEdit;//用于评论功能的 editview
    /**
     * Null means a top-level comment. A DynamicCommentBean or DynamicRepCommentBean here makes the
     * next post a reply to that comment's comm_id. It is cleared by resetReplyInput, by touching
     * the list with an empty input, and by showChooseAngel.
     */
    public Object huifuTemp;//记录打赏或者点击的位置item，用于确定评论重点

    /**
     * Reloads comments from page 1 with isRefreshPL set, so the page is enlarged to cover
     * addPosition. The scroll runs at once on the current data, before the new page arrives.
     */
    public void showGiftReply(String msg) {
        isRefreshPL = true;
        currentIndex = 1;
        getPinglunList(false);
        revyvlerView.scrollToPosition(addPosition);
    }

    /**
     * Marks the post as collected, switches the icon, and posts a KeyValueHolder on EventBus keyed
     * by ShortVideoScrollActivity.EVENT_BUS_COLLECT with mInt 1 so subscribers can mirror the
     * state.
     */
    public void attendDyanmic(BaseBean bean) {
        isFavorite = true;
        mIvLoveAttend.setImageResource(R.drawable.icon_attend_theme);
        KeyValueHolder event = new KeyValueHolder<>();
        event.mStr = ShortVideoScrollActivity.EVENT_BUS_COLLECT;
        event.mInt = 1;
        EventBus.getDefault().post(event);
    }

    /**
     * Counterpart of attendDyanmic: clears the collected state, shows the gray icon and posts the
     * same event key with mInt 0.
     */
    public void attendNoDyanmic(BaseBean bean) {
        isFavorite = false;
        mIvLoveAttend.setImageResource(R.drawable.icon_attend_gray);
        KeyValueHolder event = new KeyValueHolder<>();
        event.mStr = ShortVideoScrollActivity.EVENT_BUS_COLLECT;
        event.mInt = 0;
        EventBus.getDefault().post(event);
    }

    /**
     * Caches huifuEdit, mDebatePoint and mShowDebatePoint from the primary menu. updateView, the
     * adapter listeners and showChooseAngel use these fields, so this method must have run before
     * any of them fires.
     */
    private void initInputMenu() {
        List<EaseEmojiconGroupEntity> emojiconGroupList = new ArrayList<>();
        emojiconGroupList.add(new EaseEmojiconGroupEntity(R.drawable.j_1, Arrays.asList(JJDefaultEmojiconDatas.getData(this))));

        inputMenu.init(emojiconGroupList);
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {

            @Override
            public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
                return false;
            }

            @Override
            public void onNimingClicked(boolean isNimingClicked) {
                isPrivacy = isNimingClicked;
            }

            @Override
            public void onSendMessage(String content) {
                // Empty text and taps while a post is in flight are dropped. A visitor whose auth
                // key is empty gets the login dialog instead of a request.
                if (!content.isEmpty() && !isSending) {
                    if (AppUtils2.isAuthKeyEmpty()){ // 游客登陆
                        AppUtils2.showVisitorLoginDialog(activity);
                        return;
                    }
                    sendComment(content);
                }
            }

            @Override
            public void onBigExpressionClicked(EaseEmojicon emojicon) {

            }
        });
        inputMenu.getPrimaryMenu().jjHideSm(true);
        huifuEdit = inputMenu.getPrimaryMenu().getEditText();
        huifuEdit.setHint("");
        huifuEdit.setHintTextColor(getResources().getColor(R.color.huise));
        mDebatePoint = inputMenu.getPrimaryMenu().getDebatePoint();
        mShowDebatePoint = inputMenu.getPrimaryMenu().getShowDebatePoint();
        final ImageView iv_debatePoint = inputMenu.getPrimaryMenu().getDebatePointIcon();
        // The three labels offered by the debate popup; the chosen index becomes debateIndex and
        // its label is shown in the reply box.
        final List<String> lists = new ArrayList<>();
        lists.add("");
        lists.add("");
        lists.add("");
        final DebatePointPopup debatePopup = new DebatePointPopup(this, lists, new DebatePointPopup.DebatePointSelectListener() {
            @Override
            public void onPointSelected(int position) {
                debateIndex = position;
                mDebatePoint.setText(lists.get(position));
            }
        });
        debatePopup.setDismissListener(new DebatePointPopup.DebatePointDismissListener() {
            @Override
            public void onDismiss() {
                // Turns the arrow back from 180 to 0 degrees when the popup closes, undoing the
                // rotation applied when it opened.
                rotateView(iv_debatePoint, -180, 0);
            }
        });
        mShowDebatePoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the popup anchored on the label and rotates the arrow from 0 to 180
                // degrees over the 300 ms set in rotateView.
                debatePopup.show(mDebatePoint);
                rotateView(iv_debatePoint, 0, 180);
            }
        });
    }

    /**
     * Runs after a successful post: hides the keyboard and extend menu, clears the hint and focus,
     * and keeps the input hidden for the post owner. If a reply target was set, it scrolls to
     * addPosition and clears huifuTemp so the next post is top-level; otherwise it scrolls to
     * index 1 when the list has children.
     */
    private void resetReplyInput(String content) {
        hideSoftKeyboard();
        inputMenu.hideExtendMenuContainer();
        huifuEdit.setHint("");
        huifuEdit.clearFocus();
        if (dynamicInfo.getInfo().getUserid() == myID) {
            inputMenu.setVisibility(View.GONE);
        }
        if (huifuTemp != null) {
            if (huifuTemp instanceof DynamicCommentBean) {
                LogUtils.e(TAG, "huifuTemp:CircleAnswerEntity");
            } else if (huifuTemp instanceof DynamicRepCommentBean) {
                LogUtils.e(TAG, "huifuTemp:CircleAnswerReEntity");
            }
            LogUtils.e(TAG, "addPosition:" + addPosition);
            revyvlerView.scrollToPosition(addPosition);
            huifuTemp = null;
        } else {
            if (revyvlerView.getChildCount() > 0) {
                revyvlerView.scrollToPosition(1);
            }
        }
    }

    /**
     * Makes the field focusable in touch mode, requests focus and asks the window to keep the soft
     * keyboard visible.
     */
    private void focusInput(EditText mInput) {
        mInput.setFocusable(true);
        mInput.setFocusableInTouchMode(true);
        mInput.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Animates the view's rotation property from start to end degrees over 300 ms; used only for
     * the debate arrow.
     */
    private void rotateView(View target, int start, int end) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(target, "rotation", start, end);
        anim.setDuration(300);
        anim.start();
    }

    // 提交发表评论
    private void sendComment(final String content) {
        // Second guard behind onSendMessage, so a direct call cannot start a duplicate post
        // either.
        if (isSending) {
            return;
        }

        // Clears isSending whatever the outcome. On errcode "200" it empties the input, resets to
        // page 1 with isRefreshPL set and calls getCircleInfo(true), which reloads the post and
        // then the comments. Any other code shows errmsg. A null root, meaning a network or JSON
        // failure, only resets the flag.
        DialogCallbackWrapper.DataCallback commentCallback = new DialogCallbackWrapper.DataCallback() {
            @Override
            public void execute(JSONObject rootBean) {
                LogUtils.e(TAG, "" + rootBean);
                isSending = false;
                if (rootBean != null) {
                    try {
                        String errCode = rootBean.get("errcode").toString();
                        if (errCode.equals("200")) {

                            inputMenu.getPrimaryMenu().getEditText().setText("");
                            currentIndex = 1;

                            isRefreshPL = true;
                            getCircleInfo(true);
                            resetReplyInput(content);
                        } else {
                            String errMsg = rootBean.get("errmsg").toString();
                            Toast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        LogUtils.e("", e.getLocalizedMessage());
                    }
                }
            }
        };

        // isSending is set only after the request is queued; when offline a toast is shown and the
        // flag stays false, so the user can retry.
        if (NetworkUtils.isConnected()) {
            String url = ApiUrls.getInstance().getAltQuanUrl(this);
            PostJSONByVolley(url, dynamicInfo.getInfo().getAsk_id() + "", content, new DialogCallbackWrapper(this, commentCallback, false));
            isSending = true;
        } else {
            ToastUtils.showShort(getResources().getString(R.string.error_net_msg));
        }
    }

    /**
     * Posts a comment form with its own RequestQueue, stopped in both listeners after the single
     * response. A reply that is not valid JSON reaches the callback as null, the same as a Volley
     * error, so callers treat null as failure.
     */
    public void PostJSONByVolley(String url, final String askId, final String content, final JsonCallback callback) {

        final RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        StringRequest myReq = new StringRequest(Request.Method.POST,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        requestQueue.stop();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            callback.execute(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.execute(null);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        requestQueue.stop();
                        LogUtils.e("", "" + error);
                        callback.execute(null);
                    }
                }) {//添加UA头信息
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("User-Agent",
                        "ExampleApp/" + AppUtils.getAppVersionName() + " " + AppUtils2.getUserAgent());
                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls getParams when it sends the request, so the reply target, privacy
                // flag and debate fields are read at that moment, not when sendComment was called.
                // The reply target is used only when huifuTemp is set and addPosition is not -1;
                // otherwise comm_id stays empty and the post is a top-level comment.
                String commid = "";
                if (huifuTemp != null && addPosition != -1) {
                    if (huifuTemp instanceof DynamicCommentBean) {
                        commid = ((DynamicCommentBean) huifuTemp).getComm_id() + "";
                    } else if (huifuTemp instanceof DynamicRepCommentBean) {
                        commid = ((DynamicRepCommentBean) huifuTemp).getComm_id() + "";
                    }
                }
                String comment = content;
                if (!content.isEmpty()) {
                    comment = content;
                }

                HashMap<String, String> hashMap = new HashMap<String, String>();
                String authKey = AppUtils2.getAuthKey();
                hashMap.put("model", "addcomment");
                hashMap.put("auth_token", authKey);
                hashMap.put("", askId);
                hashMap.put("comm_id", commid);
                hashMap.put("is_privacy", isPrivacy ? "1" : "0");

                // The text goes through ApiUrls.urlEncode before Volley form-encodes the map, so
                // the server receives it encoded twice.
                hashMap.put("content", ApiUrls.urlEncode(comment));
                // 添加争议点
                if (isDebate) {
                    hashMap.put("debate", String.valueOf(debateIndex));
                }
                LogUtils.e(TAG, "mCommid: " + commid);
                return hashMap;
            }
        };
        requestQueue.add(myReq);
    }

    /**
     * When true, the next getPinglunList asks for a page large enough to contain addPosition; a
     * successful load clears it.
     */
    public boolean isRefreshPL;
    /**
     * -1 means no remembered position. It is set by showAdmire, rewardBest and the reply flow, and
     * used for scrolling and for sizing refreshed pages.
     */
    public int addPosition;//任何操作之后,记住之前点过的位置

    /**
     * Deletes the post with the stored auth_key. On "200" it sets result DELETED, broadcasts the
     * action "JJCirclePagerFragment" so registered receivers can react, and finishes. Other codes
     * show errmsg; exceptions while reading the reply are ignored.
     */
    private void deleteDynamic() {
        DialogCallbackWrapper.DataCallback callBack = new DialogCallbackWrapper.DataCallback() {
            @Override
            public void execute(JSONObject rootBean) {
                if (rootBean != null) {
                    try {
                        String errCode = rootBean.get("errcode").toString();
                        if (errCode.equals("200")) {
                            ToastUtils.showShort("");
                            setResult(DELETED);

                            Intent intent = new Intent();
                            intent.setAction("JJCirclePagerFragment");
                            sendBroadcast(intent);

                            activity.finish(true);
                        } else {
                            String errMsg = rootBean.get("errmsg").toString();
                            Toast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                    }
                }
            }
        };
        String authKey = SPUtils.getInstance().getString("auth_key","");
        String getuUrl = ApiUrls.getInstance().getCommentsDelAskUrl(this,authKey,dynamicId+"");
        ApiUrls.getInstance().sendRequest(this, getuUrl, new DialogCallbackWrapper(this, callBack,false));
    }

    /**
     * Runs loadShareCity for the service rating and loadShareContent for rewarding replies; it is
     * built in the field initializer with this activity as its argument.
     */
    private ShareRequest rewardModel = new ShareRequest(this);
    public DynamicDetailAdapter mAdapter; // 动态详细Adapter
    private TimedRequest rewardHelper;
    public UMShare mUMShare; // 分享

    /**
     * Floating button added for the post owner by initDragImage; it is created once and stays on
     * the content view afterwards.
     */
    private DragImageView dragImage; // 悬浮按钮

    @Override
    protected DynamicDetailPresenter createPresenter() {
        return new DynamicDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_detail;
    }

    @Override
    protected void initView() {
        // The user id from the "userId" preference, with "-1" as default. Comparing it with the
        // post owner's id decides the owner-only UI in updateView and the reply methods.
        myID = Integer.parseInt(SPUtils.getInstance().getString("userId","-1"));
        clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        // The order matters: views and the input menu are wired here, and initSwipeRefresh2 posts
        // the first load 100 ms later, so every field that the load callbacks touch already exists
        // when they run.
        initClickListeners();// 初始化点击事件
        initIntent();
        initRecyclerView();// 设置适配器
        initSwipeRefresh2();
        initInputMenu();
    }

    /**
     * Left empty because the first load is triggered by the refresh posted in initSwipeRefresh2.
     */
    @Override
    protected void loadData() {

    }

    /**
     * 悬赏框
     */
    private void initBountyPopup() {
        // Inflates the bounty sheet. Tapping the outer layout closes it, and the submit button
        // sends the selected amount. initCoinOptions reads dynamicInfo, so the post must be loaded
        // first.
        View bountyView = LayoutInflater.from(this).inflate(R.layout.question_dialog_add_bounty, null);
        LinearLayout btn_bounty_ll = (LinearLayout) bountyView.findViewById(R.id.btn_bounty_ll);
        btn_bounty_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bountyPopup.isShowing()) {
                    bountyPopup.dismiss();
                }
            }
        });
        coinGridView = (GridView) bountyView.findViewById(R.id.add_county_grid_view);
        walletText = (TextView) bountyView.findViewById(R.id.wealth_mine);

        submitText = (TextView) bountyView.findViewById(R.id.btn_bounty_submit);
        submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Zero means no option was picked, so submit just closes the sheet without a
                // request.
                if (rewardCoin == 0) {
                    if (bountyPopup.isShowing()) {
                        bountyPopup.dismiss();
                    }
                    return;
                }
                sendRewardCoin(rewardCoin);
            }
        });

        initCoinOptions();

        bountyPopup = new PopupWindow(this);
        bountyPopup.setContentView(bountyView);
        bountyPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        bountyPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        bountyPopup.setFocusable(true);
        bountyPopup.setClippingEnabled(true);
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        bountyPopup.setBackgroundDrawable(dw);
        ShowFindWindow();
    }

    private int rewardCoin = 0;

    /**
     * Builds the popup on first use, then shows it at the bottom of the window. The dismiss
     * listener resets rewardCoin to 0, clears the grid selection and recomputes which amounts are
     * selectable, so the next opening reflects any new balance or bounty.
     */
    public void ShowFindWindow() {
        if (bountyPopup == null) {
            initBountyPopup();
        }
        bountyPopup.setAnimationStyle(R.style.PopupTakePhotoAnimation);
        bountyPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        bountyPopup.update();

        //消失的时候恢复字体颜色
        bountyPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rewardCoin = 0;
                coinAdapter.clearSelection();
                updateCoinOptions();
            }
        });
    }

    /**
     * Shows the more icon and wires the back arrow, the collect toggle and the more menu, whose
     * entries depend on ownership, anonymity and manager rights.
     */
    private void initClickListeners() {
        more.setVisibility(View.VISIBLE);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves only when the input menu's onBackPressed returns true, the same check as
                // onBackPressed. When the post is not collected it first sets resultCode 3, which
                // finish hands back to the caller.
                if (inputMenu.onBackPressed()) {
                    if (!isFavorite) {
                        resultCode = 3;// 收藏状态传递回去
                    }
                    finish(true);
                }
            }
        });
        title.setText("");

        mIvLoveAttend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops here whenever checkLoginOrPrompt returns true, so nothing is sent to the
                // presenter.
                if (AppUtils2.checkLoginOrPrompt(activity)) return;

                // The direction depends on isFavorite, which updateView sets from the server and
                // attendDyanmic or attendNoDyanmic update afterwards.
                if (isFavorite) {
                    // 取消收藏
                    presenter.cancelCollect(dynamicId);
                } else {
                    presenter.collectDynamic(dynamicId);
                }
            }
        });

        // 更多分享
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the post has loaded the menu does nothing, because every entry needs owner
                // and manager data.
                if (dynamicInfo == null) {
                    return;
                }

                boolean isMe = getMyId() == dynamicInfo.getInfo().getUserid();
                boolean isManage = dynamicInfo.getInfo().getIs_manage();

                List<String> moreOptions = new ArrayList<>();

                BaseQuickAdapter<String, BaseViewHolder> mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_simple_textview_center) {

                    @Override
                    protected void convert(BaseViewHolder helper, String item) {
                        SuperTextView superTextView = helper.getView(R.id.tv_text);
                        superTextView.setSolid(0);
                        superTextView.setText(item);
                    }
                };

                // Owners get an optional first entry, skipped for anonymous posts, and then two
                // more. Other users get share and report. Managers of either kind get one more
                // entry at the end.
                if (isMe) { // 如果是自己动态
                    if (!isAnonymousType) {
                        moreOptions.add("");
                    }
                    moreOptions.add("");
                    moreOptions.add("");
                } else {
                    // 转发
                    moreOptions.add("");
                    // 举报
                    moreOptions.add("");
                }
                if (isManage) { // 服务质量评价
                    moreOptions.add("");
                }
                mAdapter.setNewData(moreOptions);

                // The menu popup is 90% of the screen width, centered, with a 50% black dim behind
                // it.
                int dialogWidth = (int) (ScreenUtils.getScreenWidth() * 0.9);
                final EasyPopup popup = new EasyPopup(activity)
                        .setContentView(R.layout.item_dynamic_more
                                , dialogWidth
                                , ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setFocusAndOutsideEnable(true).setBackgroundDimEnable(true).setDimColor(Color.BLACK)
                        .setDimValue(0.5f)
                        .createPopup();
                popup.showAtLocation(getWindow().getDecorView(),
                        Gravity.CENTER,
                        0,
                        0);

                View shareView = popup.getContentView();

                RecyclerView recyclerView = shareView.findViewById(R.id.recyclerview);
                recyclerView.setAdapter(mAdapter);
                recyclerView.addItemDecoration(new MyDividerItemDecoration(activity, DividerItemDecoration.VERTICAL, R.drawable.shape_split_line));
                recyclerView.setLayoutManager(new LinearLayoutManager(activity));

                final boolean finalIsMe = isMe;
                mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        popup.dismiss();
                        // Owner entries are matched by their text rather than by position, because
                        // the optional first entry shifts the positions of the rest. Each branch
                        // compares a precomputed hash before the full equals check. The entries
                        // open the bounty sheet, share, or a confirm dialog that deletes the post.
                        // If no label matches and the user is a manager, the service rating opens.
                        if (finalIsMe) {
                            // 按菜单文字分派
                            String text = moreOptions.get(position);
                            int hash = text.hashCode();
                            if (hash == 800117035 && text.equals("")) {
                                ShowFindWindow();
                            } else if (hash == 645585534 && text.equals("")) {
                                // 转发（分享）
                                shareDynamic();
                            } else if (hash == 664005021 && text.equals("")) {
                                ConfirmDialog dialog = new ConfirmDialog(activity, "您是否删除该动态?", "1、删除后赏金将退回到钱包；\n2、该动态所获得的经验值系统将收回。", Gravity.CENTER_VERTICAL | Gravity.LEFT);
                                dialog.setConfirmListener(new ConfirmDialog.ConfirmDialogListener() {
                                    @Override
                                    public void onConfirm() {
                                        deleteDynamic();
                                    }
                                });
                                dialog.setCancelButton("", null);
                                dialog.show();
                            } else if (isManage) {
                                // 服务质量评价
                                showScorePopup();
                            }
                        } else {

                            // A non-owner's list always starts with share and report, so positions
                            // are fixed here: 0 shares, 1 reports, and any later position can only
                            // be the manager's rating entry.
                            switch (position) {
                                case 0:
                                    // 转发（分享 ）
                                    shareDynamic();
                                    break;
                                case 1:
                                    // 举报

                                    if (AppUtils2.isAuthKeyEmpty()) {
                                        AppUtils2.showVisitorLoginDialog(activity);
                                        return;
                                    }
                                    Intent intent = new Intent(activity, AngellShareReportActivity.class);
                                    // 帖子
                                    intent.putExtra("Angelid", String.valueOf(dynamicInfo.getInfo().getUserid()));
                                    intent.putExtra("Infotype", "2");
                                    intent.putExtra("Msglist", "");
                                    intent.putExtra("Barid", "");
                                    startActivity(intent);
                                    break;
                                default:
                                    // 服务质量评价
                                    if (isManage) {
                                        showScorePopup();
                                    }
                                    break;
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * -1 until a rating row is tapped. As a field it survives between openings, so a reopened
     * popup still highlights the last choice, and confirming without any tap sends -1.
     */
    private int selectedIndex = -1;

    /**
     * 显示服务质量评价
     */
    private void showScorePopup() {

        // Bottom popup listing seven rating rows. Tapping a row stores its index and rebinds the
        // list; confirming dismisses the popup and sends sendGiftReward(dynamicId, selectedIndex).
        int dialogWidth = (int) (ScreenUtils.getScreenWidth() * 0.9);
        final EasyPopup popup = new EasyPopup(activity)
                .setContentView(R.layout.item_service_score
                        , dialogWidth
                        , ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusAndOutsideEnable(true).setBackgroundDimEnable(true).setDimColor(Color.BLACK).setAnimationStyle(R.style.Popup_bottom_entry)
                .setDimValue(0.5f)
                .createPopup();
        popup.showAtLocation(getWindow().getDecorView(),
                Gravity.BOTTOM,
                0,
                0);

        View shareView = popup.getContentView();

        RecyclerView recyclerView = shareView.findViewById(R.id.recyclerview);
        TextView tv_sure = shareView.findViewById(R.id.tv_sure);

        BaseQuickAdapter<String, BaseViewHolder> mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_simple_textview_center) {

            @Override
            protected void convert(BaseViewHolder helper, String item) {
                final int layoutPosition = helper.getLayoutPosition();
                SuperTextView itemView = helper.getView(R.id.tv_text);
                itemView.setText(item);
                // The stored index and this comparison both use layoutPosition - 1, so they always
                // refer to the same row. notifyDataSetChanged rebinds every row, which clears the
                // previous highlight.
                if (selectedIndex == layoutPosition - 1) {
                    itemView.setSolid(getResources().getColor(R.color.theme_color));
                    itemView.setTextColor(Color.WHITE);
                } else {
                    itemView.setSolid(0);
                    itemView.setTextColor(getResources().getColor(R.color.theme_color));
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 记录选择的index
                        selectedIndex = layoutPosition - 1;
                        notifyDataSetChanged();
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new MyDividerItemDecoration(activity, DividerItemDecoration.VERTICAL));

        recyclerView.setAdapter(mAdapter);

        List<String> evaluateOptions = Arrays.asList(new String[]{"", "", "", "", "", "", ""});

        mAdapter.setNewData(evaluateOptions);

        // 底部确定 点击事件
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                sendGiftReward(dynamicId, selectedIndex);
            }
        });
    }

    /**
     * Forwards to the presenter with this screen's post id plus the chosen coin id, count and
     * comment text.
     */
    public void sendDynamicGift(int coinId, int coinCount, String comment) {
        presenter.sendGiftReply(dynamicId, coinId, coinCount, comment);
    }

    /**
     * Set by updateView for the owner when infotype equals 4; while true, the first owner menu
     * entry is left out.
     */
    private boolean isAnonymousType;
    /**
     * Becomes 1 when the adapter reports a comment action; the reward button in showRewardSummary
     * acts only in that mode.
     */
    private int replyMode = 0;

    /**
     * Shared by getCircleInfo and the load-more path of getPinglunList, so a post load and a
     * load-more never overlap.
     */
    private boolean isLoading = false;

    /**
     * With no extras, dynamicId keeps its default 0 and fromMyCollection stays false.
     */
    private void initIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            dynamicId = bundle.getInt(ASK_ID);
            fromMyCollection = "MyCollectionDynamicFragment".equals(bundle.getString("key"));
        }
    }

    /**
     * BaseActivity callers get smoothEntry and startActivityForResult with request code 1, so they
     * receive the code set in finish. Other contexts start the screen normally and get no result.
     * The return value is always 0.
     */
    public static int showActivity(Context context, int askId) {
        Intent intent = new Intent(context, DynamicDetailActivity.class);
        Bundle data = new Bundle();
        data.putInt(ASK_ID, askId);
        intent.putExtras(data);
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).smoothEntry();
            ((BaseActivity) context).startActivityForResult(intent, 1);
        } else {
            context.startActivity(intent);
        }
        return 0;
    }

    @Override
    public void showData(BaseBean bean) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Called by LoadRecyclerView at the end of the list; appends the page numbered currentIndex.
     */
    @Override
    public void onLoadListener() {
        getPinglunList(true);
    }

    /**
     * Adopts every selected reply in one request. It returns early when the post is not loaded, an
     * adopt is already pending, or nothing is selected. selectedAngels is read without a null
     * check, so callers such as confirmReward must test for null first.
     */
    public void adoptSelectedAngels() {
        if (dynamicInfo == null || isRewarding || selectedAngels.size() < 1) {
            return;
        }

        DialogCallbackWrapper.DataCallback mainCallback = new DialogCallbackWrapper.DataCallback() {

            @Override
            public void execute(JSONObject rootBean) {
                LogUtils.e("CircleDetailActivity", "caina=" + rootBean);
                isRewarding = false;
                if (rootBean != null) {
                    try {
                        String errCode = rootBean.get("errcode").toString();
                        if (errCode.equals("200")) {
                            // 采纳成功
                            if (dynamicInfo.getInfo().getCoin() > 0) {
                                // 赏金有效

                                double coin = Double.parseDouble(SPUtils.getInstance().getString("coin", "0"));
                                String coin1 = String.valueOf(coin - dynamicInfo.getInfo().getCoin());
                                coin1 = AppUtils2.getInstance().truncateDecimals(coin1, 2);
                                SPUtils.getInstance().put("coin", coin1);
                            }
                            // 更新界面
                            currentIndex = 1;
                            getCircleInfo(true);
                            selectedAngels.clear();
                            mAdapter.clearSelectedAngels();
                            showChooseAngel(selectedAngels);
                        } else {
                            String errMsg = rootBean.get("errmsg").toString();
                            Toast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        LogUtils.e("Exception", "" + e);
                    }
                }
            }
        };
        if (NetworkUtils.isConnected()) {
            // Joins the map's values with commas; for example {3→15, 8→42} gives "15,42", though
            // HashMap gives no fixed order. The size check at the top guarantees a trailing comma,
            // so removing the last character is valid.
            Iterator iterator = selectedAngels.keySet().iterator();
            StringBuilder builder = new StringBuilder();
            while (iterator.hasNext()) {
                Object key = iterator.next();
                builder.append(String.valueOf(selectedAngels.get(key)) + ",");

            }
            String ids = builder.toString();
            String authKey = SPUtils.getInstance().getString("auth_key", "");
            String url = ApiUrls.getInstance().getAdoptAllUrl(activity, authKey, dynamicInfo.getInfo().getAsk_id() + "", ids.substring(0, ids.length() - 1));
            LogUtils.e("CircleDetailActivity", "" + url);
            ApiUrls.getInstance().sendRequest(activity, url, new DialogCallbackWrapper(activity, mainCallback, false));

            // Set after queuing, like isSending; the callback clears it on every response.
            isRewarding = true;
        } else {
            ToastUtils.showShort(getResources().getString(R.string.error_net_msg));
        }
    }

    /**
     * Number of the next page to request. Refreshes reset it to 1, and each successful load sets
     * it to the returned pageindex plus 1.
     */
    public int currentIndex = 1;
    public ClipboardManager clipboard;

    /**
     * A pull-to-refresh goes back to page 1, clears the adapter's selection and reloads the post,
     * which chains a full comment reload.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            currentIndex = 1;
            mAdapter.clearSelected();
            getCircleInfo(true);
        }
    };

    private void initSwipeRefresh2() {
        swipView.setOnRefreshListener(refreshListener);
        swipView.setColorSchemeResources(R.color.theme_color);
        int screenHeight = AppConstants.SCREEN_HEIGHT;
        // The spinner stops at one eighth of the screen height.
        swipView.setProgressViewEndTarget(false, screenHeight / 8);
        // setRefreshing(true) only shows the spinner and does not notify the listener, so
        // onRefresh is called by hand to start the first load.
        swipView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (swipView != null) {
                    swipView.setRefreshing(true);
                    refreshListener.onRefresh();
                }
            }
        }, 100);
    }

    /**
     * Dialog for a custom bounty amount. It is built once; later openings from onScoreChanged
     * reuse it through customDialog.show().
     */
    public void setZidingyiDialog(Context mContext) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View v = inflater.inflate(R.layout.dialogtool_input_name, null);

        customDialog = new AlertDialog.Builder(mContext).create();
        customDialog.show();
        customDialog.setCancelable(true);
        customDialog.setCanceledOnTouchOutside(true);

        Window window = customDialog.getWindow();
        window.setContentView(v);
        // Clearing these flags lets the EditText inside this AlertDialog bring up the soft
        // keyboard, which is then requested as visible.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (AppConstants.SCREEN_WIDTH * 0.8);
        window.setAttributes(p);

        ((TextView) v.findViewById(R.id.textView1)).setText("");
        TextView zidingyibtn = (TextView) v.findViewById(R.id.dialogtool_input_name_quding);
        final EditText use_name = (EditText) v.findViewById(R.id.dialogtool_input_name_nicheng);
        use_name.setHint("");
        // The keyboard shows digits only.
        use_name.setInputType(InputType.TYPE_CLASS_NUMBER);
        ImageView guanyi = (ImageView) v.findViewById(R.id.dialogtool_level_close);
        guanyi.setVisibility(View.VISIBLE);
        guanyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        final EditText finalUse_name = use_name;
        customDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finalUse_name.setHint("");
            }
        });
        zidingyibtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String zidingyi = use_name.getText().toString().trim();
                //若用户金额输入空格，直接关闭
                if (zidingyi.isEmpty() || zidingyi.trim().equals("")) {
                    customDialog.dismiss();

                } else {
                    if (zidingyi.length() > 5) {
                        Toast.makeText(activity, "您输入的金额不存在", Toast.LENGTH_SHORT).show();
                    } else {
                        int customAmount = Integer.parseInt(zidingyi);
                        if (customAmount < 1) {
                            Toast.makeText(activity, "悬赏金额不能少于1元", Toast.LENGTH_SHORT).show();
                        } else {
                            if (isNumeric(zidingyi)) {
                                //如果余额不足
                                if (customAmount > Double.parseDouble(SPUtils.getInstance().getString("coin", "0"))) {
                                    Toast.makeText(activity, "您的金额不足", Toast.LENGTH_SHORT).show();
                                } else {
                                    //不能低于当前悬赏
                                    if (customAmount <= dynamicInfo.getInfo().getCoin()) {
                                        Toast.makeText(activity, "不能少于当前悬赏", Toast.LENGTH_SHORT).show();
                                    } else {
                                        rewardCoin = customAmount;
                                        use_name.setText("");
                                        customDialog.dismiss();
                                        sendRewardCoin(rewardCoin);
                                    }
                                }
                            } else {
                                Toast.makeText(activity, "输入有效金额", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }

        });
    }

    /**
     * Raises the bounty to rewardCoin0. Any response closes the bounty sheet. On success the old
     * bounty is refunded and the new one charged: a balance of 100, old bounty 10 and new bounty
     * 30 gives 80, truncated to two decimals. The post is then reloaded. The old bounty comes from
     * dynamicInfo before that reload replaces it.
     */
    private void sendRewardCoin(final int rewardCoin0) {
        DialogCallbackWrapper.DataCallback mainCallback = new DialogCallbackWrapper.DataCallback() {
            @Override
            public void execute(JSONObject rootBean) {
                LogUtils.e("CircleDetailActivity", "getshoucang=" + rootBean);

                if (bountyPopup.isShowing()) {
                    bountyPopup.dismiss();
                }

                if (rootBean != null) {
                    try {
                        String errCode = rootBean.get("errcode").toString();
                        if (errCode.equals("200")) {
                            // 1. 更新用户钓鱼币
                            String coinnnn = SPUtils.getInstance().getString("coin", "");
                            Float coin = Float.parseFloat(coinnnn);
                            coin = coin - rewardCoin0 + dynamicInfo.getInfo().getCoin();
                            String coin1 = coin + "";
                            coin1 = AppUtils2.getInstance().truncateDecimals(coin1, 2);
                            SPUtils.getInstance().put("coin", coin1);
                            // 2. 更新本帖子
                            currentIndex = 1;
                            getCircleInfo(true);
                        } else {
                            // 获取失败
                            String errMsg = rootBean.get("errmsg").toString();
                            Toast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {

                    }
                }
            }
        };

        if (NetworkUtils.isConnected()) {
            String authKey = SPUtils.getInstance().getString("auth_key","");
            String getuUrl = ApiUrls.getInstance().getEditCoinUrl(this,authKey,dynamicId+"",rewardCoin0+"");
            LogUtils.e("url", "url=" + getuUrl);
            ApiUrls.getInstance().sendRequest(this, getuUrl, new DialogCallbackWrapper(this, mainCallback,false));
            // rewardCoin is cleared as soon as the request is queued; the callback uses the
            // captured rewardCoin0 instead.
            this.rewardCoin = 0;
        } else {

            ToastUtils.showShort(getResources().getString(R.string.error_net_msg));
        }

    }

    /**
     * True when the string contains only ASCII digits.
     */
    public boolean isNumeric(String zidingyi) {
        Pattern pattern = Pattern.compile("[0-9]*"); // 判断是否为整数
        return pattern.matcher(zidingyi).matches();
    }

    /**
     * Builds one choice per array entry against a fresh balance snapshot. With a balance of 50, a
     * current bounty of 10 and options 5, 20 and 100, only 20 becomes selectable besides the -1
     * custom entry. It also shows the balance and attaches the adapter to the grid.
     */
    private void initCoinOptions() {
        int[] coinChoices = getResources().getIntArray(R.array.myscroe);
        coinOptions = new CoinChoice[coinChoices.length];
        coinBalance = Double.parseDouble(SPUtils.getInstance().getString("coin","0"));
        for (int i = 0; i < coinChoices.length; i++) {
            CoinChoice choice = new CoinChoice();
            if (coinChoices[i] == -1) {
                choice.setCanChoose(true);
            } else {
                if (coinChoices[i] <= coinBalance && coinChoices[i] > dynamicInfo.getInfo().getCoin()) {
                    choice.setCanChoose(true);
                }
            }
            choice.setCoin(coinChoices[i]);
            coinOptions[i] = choice;
        }
        walletText.setText("" + coinBalance);
        coinAdapter = new ScoreButtonAdapter(this, coinOptions);
        coinAdapter.setListener(new FragmentScroe.OnFragmentInteractionListener() {

            @Override
            public void onCoinSelected(int coin) {
            }

            @Override
            public void onImagePicked(Uri uri) {
            }

            @Override
            public void onBack() {
            }

            @Override
            public void onItemSelected(SelectablePath item) {
            }

            // The -1 entry closes the sheet and opens the custom amount dialog, building it on
            // first use. Any other entry just records the amount until submit.
            @Override
            public void onScoreChanged(int position, int coin) {
                if (coin == -1) {
                    bountyPopup.dismiss();
                    if (customDialog == null){
                        setZidingyiDialog(activity);
                    }else{
                        customDialog.show();
                    }
                } else {
                    rewardCoin = coin;
                }
                LogUtils.e("coin", "" + rewardCoin);
            }

            @Override
            public void onListChanged(List<SelectablePath> items) {
            }
        });
        coinGridView.setAdapter(coinAdapter);
    }

    /**
     * Recomputes selectability on the existing CoinChoice objects. Each one is reset to false
     * first because the objects are reused and a previously selectable amount may no longer
     * qualify.
     */
    private void updateCoinOptions() {
        coinBalance = Double.parseDouble(SPUtils.getInstance().getString("coin","0"));
        for (int i = 0; i < coinAdapter.getItems().length; i++) {
            CoinChoice choice = coinAdapter.getItems()[i];
            choice.setCanChoose(false);
            if (choice.getCoin() == -1) {
                choice.setCanChoose(true);
            } else {
                if (choice.getCoin() <= coinBalance && choice.getCoin() > dynamicInfo.getInfo().getCoin()) {
                    choice.setCanChoose(true);
                }
            }
        }
        coinAdapter.notifyDataSetChanged();
    }

    /**
     * Result passed back by finish: 0 unless the back arrow is used while the post is not
     * collected, which sets it to 3.
     */
    private int resultCode;

    @Override
    public void onBackPressed() {
        // A video player that handles the back press, for example by leaving fullscreen, consumes
        // it before the input menu is asked.
        if (Jzvd.backPress()) {
            return;
        }

        if (inputMenu.onBackPressed()) {
            finish(true);
        }
    }

    @Override
    protected void onPause() {
        // Stops any playing video when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
        super.onPause();
    }

    /**
     * Every finish path returns resultCode both as the activity result and as an extra under
     * ASK_ID on the original intent.
     */
    @Override
    public void finish() {
        Intent intent = getIntent();
        intent.putExtra(ASK_ID, resultCode);
        setResult(resultCode, intent);
        super.finish();
    }

    public int myID;

    /**
     * 获取动态详情
     *
     * @param loadComments 成功后是否刷新评论列表
     */
    public void getCircleInfo(final boolean loadComments) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.error_net_msg);
            return;
        }
        if (isLoading) {
            return;
        }

        String getuUrl = ApiUrls.getInstance().getAskViewUrl(this, AppUtils2.getAuthKey(), dynamicId + "");
        LogUtils.e(TAG, "getCircleInfo:" + getuUrl);
        ApiUrls.getInstance().sendRequest(this, getuUrl, new DialogCallbackWrapper(
                new DialogCallbackWrapper.ResultListener() {
                    @Override
                    public void onResult(JSONObject rootBean, int errcode, String errmsg) {
                        isLoading = false;
                        if (loadComments) {
                            getPinglunList(false);
                        }
                        if (errcode == 200) {
                            try {
                                String json = rootBean.toString();
                                Gson gson = new Gson();
                                dynamicInfo = gson.fromJson(json, DynamicRootInfo.class);
                                mAdapter.setRootInfo(dynamicInfo);
                                mAdapter.notifyDataSetChanged();
                                revyvlerView.setFocusableInTouchMode(false);
                                updateView();
                            } catch (Exception e) {
                                LogUtils.e(TAG, e.getLocalizedMessage());
                            }
                        } else if (errcode == 301) {
                            ToastUtils.showShort(errmsg);
                        }
                    }
                }));
        isLoading = true;
    }

    /**
     * 获取评论列表；
     *
     * @param isLoadmore
     */
    public void getPinglunList(final boolean isLoadmore) {

        //获取请求页面数据
        if (!NetworkUtils.isConnected()) {

            ToastUtils.showShort(R.string.error_net_msg);
            if (isLoading) {
                isLoading = false;
            }
            return;
        }

        if (isLoadmore) {
            if (isLoading) {
                return;
            }
            isLoading = true;
        }

        String getuUrl;
        // A refresh that must include addPosition asks for whole tens beyond it: addPosition 23
        // gives (2 + 1) * 10 = 30 items, and -1 gives (0 + 1) * 10 = 10 because integer division
        // truncates toward zero. Otherwise the page size is 10.
        if (isRefreshPL) {
            getuUrl = ApiUrls.getInstance().getRelistUrl(this, AppUtils2.getAuthKey(), dynamicId + "", currentIndex + "",
                    ((addPosition / 10) + 1) * 10);
        } else {
            getuUrl = ApiUrls.getInstance().getRelistUrl(this, AppUtils2.getAuthKey(), dynamicId + "", currentIndex + "",
                    10);
        }

        LogUtils.e(TAG, "" + getuUrl);
        ApiUrls.getInstance().sendRequest(this, getuUrl, new DialogCallbackWrapper(

                new DialogCallbackWrapper.ResultListener() {
                    @Override
                    public void onResult(JSONObject rootBean, int errcode, String errmsg) {
                        isLoading = false;
                        // After a refresh the spinner is stopped 500 ms later; the null checks
                        // cover a view that is gone by then.
                        if (!isLoadmore) {
                            if (swipView != null) {
                                swipView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        if (swipView != null) {
                                            swipView.setRefreshing(false);
                                        }
                                    }
                                }, 500);
                            }
                        }
                        if (errcode == 200) {
                            try {
                                String json = rootBean.toString();
                                Gson gson = new Gson();

                                DynamicCommentPage commentData = gson.fromJson(json, DynamicCommentPage.class);

                                // An empty load-more page leaves the list and currentIndex
                                // unchanged. A non-empty page is appended and advances the index;
                                // a refresh replaces the page, so a returned pageindex of 2 makes
                                // the next load-more request page 3.
                                if (isLoadmore) {
                                    if (commentData.getList().size() <= 0) {

                                        return;
                                    } else {
                                        commentPage.getList().addAll(commentData.getList());
                                        currentIndex = commentData.getPageindex() + 1;
                                    }

                                } else {
                                    commentPage = commentData;
                                    currentIndex = commentData.getPageindex() + 1;
                                }

                                mAdapter.setCommentData(commentPage);
                                mAdapter.notifyDataSetChanged();
                                revyvlerView.finishLoading();
                                isRefreshPL = false;

                            } catch (Exception e) {
                                LogUtils.e(TAG, e.getLocalizedMessage());
                            }
                        }
                    }
                }));

    }

    /**
     * Sends the service rating with the loading dialog shown, and dismisses it on either outcome.
     * Success shows a short toast; failure shows the server's result through showResultToast.
     */
    private void sendGiftReward(int askId, int coinId) {

        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.show(activity, "");
        }
        loadingDialog.show();

        rewardModel.loadShareCity(askId, coinId, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean shareBean) {
                if (loadingDialog == null) {
                    return;
                }
                loadingDialog.dismiss();
                ToastUtils.showShort("");
            }

            @Override
            public void onFailed(BaseBean shareBean) {
                if (loadingDialog == null) {
                    return;
                }
                loadingDialog.dismiss();
                AppUtils2.getInstance().showResultToast(shareBean);
            }
        });
    }

    private boolean isRewarding = false;
    /**
     * The adapter starts with null post and comment data; getCircleInfo and getPinglunList fill it
     * later through setRootInfo and setCommentData.
     */
    private void initRecyclerView() {
        revyvlerView.setOnLoadListener(this);
        mAdapter = new DynamicDetailAdapter(this, dynamicInfo, commentPage);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        revyvlerView.setLayoutManager(linearLayoutManager);
        revyvlerView.setAdapter(mAdapter);
        mAdapter.setArgueListener(new DynamicDetailAdapter.OnArgueChangeListener() {
            @Override
            public void onChoiceChanged(int pos) {
                // Positions 0 to 2 each set the label in the reply box; any other position leaves
                // the label unchanged. Focus then moves to the input and the soft keyboard is
                // toggled open.
                debateIndex = pos;
                switch (debateIndex) {
                    case 0:
                        mDebatePoint.setText("");
                        break;
                    case 1:
                        mDebatePoint.setText("");
                        break;
                    case 2:
                        mDebatePoint.setText("");
                        break;
                }
                huifuEdit.requestFocus();
                // 唤起底部软键盘
                InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                mInputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        mAdapter.setActionListener(new DynamicDetailAdapter.OnCommentActionListener() {
            @Override
            public void onAction(int checkCount, int value) {
                // Switches to reward mode so the bottom button rewards the checked comments, and
                // shows the count and value summary.
                replyMode = 1;
                showRewardSummary(checkCount, value);
            }
        });
    }

    /**
     * A count of zero or less hides the bar. Otherwise the count and value are drawn at 15 sp in
     * the theme color, and the button's click listener is replaced. That replaces the owner's
     * confirmReward listener from updateView until updateView runs again. The reward runs only in
     * replyMode 1 when re_jiangli's status is 1.
     */
    private void showRewardSummary(int checkCount, int value) {
        if (checkCount <= 0) {
            chooseAngel.setVisibility(View.GONE);
            return;
        }
        chooseAngel.setVisibility(View.VISIBLE);

        SpanUtils span = new SpanUtils();
        SpannableStringBuilder builder = span.append("")
                .append("" + checkCount).setFontSize(15, true).setForegroundColor(getResources().getColor(R.color.theme_color))
                .append("位钓客，他们将平分平台赋予您的")
                .append("" + value).setFontSize(15, true).setForegroundColor(getResources().getColor(R.color.theme_color))
                .append("").create();
        totalselect.setText(builder);
        answer.setText("");
        answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (replyMode == 1 && dynamicInfo.getRe_jiangli().getStatus() == 1) {
                    rewardComments(checkCount);
                }
            }
        });
    }

    /**
     * The reward needs between 3 and 10 checked comments: 11 shows the upper-limit toast, 2 shows
     * the lower-limit toast, and 3 to 10 open a confirmation that names the count.
     */
    private void rewardComments(int checkCount) {
        if (checkCount > 10) {
            ToastUtils.showLong("您最多只能勾选10位回复者进行奖励");
        } else {
            String confirmTip;
            if (checkCount < 3) {
                ToastUtils.showLong("您至少需要勾选3位回复者进行奖励");
                return;
            } else {
                confirmTip = String.format("您确认要对勾选的%d条评论进行奖励？", checkCount);
            }

            DialogHelper.getInstance().showChooseTypeDialog(this, confirmTip, new DialogClickListener() {
                @Override
                public void onClick(String s1, String s2) {
                    chooseAngel.setVisibility(View.GONE);
                    // Ids come from the adapter's selection and are joined with commas, the last
                    // one removed; a null list shows a toast instead.
                    List<String> list = mAdapter.getSelectedIds();

                    if (list == null) {
                        ToastUtils.showLong("");
                        return;
                    }

                    StringBuilder builder = new StringBuilder();

                    for (String id : list) {
                        builder.append(id + ",");
                    }
                    rewardBest(dynamicInfo.getInfo().getAsk_id(), builder.substring(0, builder.length() - 1));
                }
            });
        }
    }

    /**
     * On success it shows a toast, stores currentIndex in addPosition and reloads the comments.
     * With currentIndex 3, the refresh asks for (0 + 1) * 10 = 10 items and scrolls to index 3.
     */
    private void rewardBest(int askId, String builder) {
        rewardModel.loadShareContent(askId, builder, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean shareBean) {
                AppUtils2.getInstance().showResultToastWithMessage(shareBean, "优质回帖奖励成功");
                addPosition = currentIndex;
                refreshComments();
            }

            @Override
            public void onFailed(BaseBean shareBean) {
                AppUtils2.getInstance().showResultToastWithMessage(shareBean, "");
            }
        });
    }

    /**
     * Reloads comments from page 1, sized to include addPosition, and scrolls there at once on the
     * current data.
     */
    private void refreshComments() {
        isRefreshPL = true;
        currentIndex = 1;
        getPinglunList(false);
        revyvlerView.scrollToPosition(addPosition);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void updateView() {
        DynamicRootInfo rootInfo = dynamicInfo;
        if (rootInfo == null) {
            return;
        }
        final DynamicInfo theInfo = rootInfo.getInfo();
        if (theInfo == null) {
            return;
        }

        // 更新关注按钮状态
        isFavorite = theInfo.getIs_favorite() != 0;

        if (isFavorite) {
            mIvLoveAttend.setImageResource(R.drawable.icon_attend_theme);
        } else {
            mIvLoveAttend.setImageResource(R.drawable.icon_attend_gray);
        }

        // The owner gets the floating send button, the anonymity flag from infotype, and a bottom
        // button that confirms adopting the selected replies.
        if (theInfo.getUserid() == myID) { // 自己
            initDragImage();
            isAnonymousType = theInfo.getInfotype() == 4;
            answer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmReward();
                }
            });
        }

        // The owner cannot comment on their own post, so the input menu is hidden for them and
        // shown for everyone else.
        if (theInfo.getUserid() == myID) {
            inputMenu.setVisibility(View.GONE);
        } else {
            inputMenu.setVisibility(View.VISIBLE);
        }

        // Touching the list hides the keyboard and extend menu. If the input is blank it drops the
        // reply target and sets addPosition to -1. Returning false lets the list still scroll.
        revyvlerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideSoftKeyboard();
                if (inputMenu == null) return false;
                inputMenu.hideExtendMenuContainer();

                if (TextUtils.isEmpty(huifuEdit.getText().toString().trim())) {
                    huifuEdit.setHint("");
                    huifuTemp = null;
                    addPosition = -1;
                }

                huifuEdit.clearFocus();

                if (theInfo.getUserid() == myID) {
                    inputMenu.setVisibility(View.GONE);
                }
                return false;
            }
        });

        // 更新争议点
        if (dynamicInfo.getInfo().getIs_debate() != 0) {
            isDebate = true;
            if (dynamicInfo.getDebate_info().getDebate_my() == -1) {
                mShowDebatePoint.setVisibility(View.VISIBLE);
            } else {
                mShowDebatePoint.setVisibility(View.GONE);
            }
        } else {
            isDebate = false;
            mShowDebatePoint.setVisibility(View.GONE);
        }
    }

    /**
     * The null check keeps adoptSelectedAngels from calling size() on a map that showChooseAngel
     * has never set.
     */
    private void confirmReward() {
        if (selectedAngels == null) {
            ToastUtils.showShort("选择人数不能为空");
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(activity, "", "是否确认打赏? ");
        dialog.setConfirmListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                adoptSelectedAngels();
            }
        });
        dialog.setCancelButton("", null);
        dialog.show();
    }

    // 处理转发
    private void shareDynamic() {

        if (mUMShare == null) {
            mUMShare = new UMShare(activity);
        }

        DynamicInfo dynamicInfo = this.dynamicInfo.getInfo();
        ShareDetail share = this.dynamicInfo.getShare();
        FisherInfoBean theUserinfo = dynamicInfo.getUserinfo();
        if (share == null || theUserinfo == null) {
            return;
        }

        String url = share.getUrl();
        String title = share.getTitle();
        String desc = share.getDesc();
        String img = share.getImg();

        // 优先尝试动态图片
        if (TextUtils.isEmpty(img)) {
            List<String> thePhotoList = dynamicInfo.getPhotolist();
            if (thePhotoList != null && thePhotoList.size() > 0) {
                img = thePhotoList.get(0);
            } else {
                // 用户头像
                img = theUserinfo.getHeadimg();
            }

        }

        mUMShare.setShareData(dynamicId, 1, url, title, desc, img, 1);
        mUMShare.show();
    }

    /**
     * Adds the button to the content view once, at the bottom right. With round equal to 22 dp,
     * the bottom margin is 66 dp and the right margin 11 dp. The icon is loaded at 150 by 150
     * pixels.
     */
    private void initDragImage() {
        if (dragImage == null) {
            ViewGroup rootView = (ViewGroup) (getWindow().getDecorView().findViewById(android.R.id.content));
            dragImage = new DragImageView(activity);
            int round = SizeUtils.dp2px(22.0f);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            params.bottomMargin = round * 3;
            params.rightMargin = round / 2;
            dragImage.setLayoutParams(params);

            Glide.with(activity).load(R.drawable.icon_onekey_send_baohufu).override(150, 150).into(dragImage);

            dragImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showonekeySendBaohufu(2, dynamicId);
                }
            });
            rootView.addView(dragImage);
        }
    }

    /**
     * Stores addPosition so the list can scroll back there when BaohuWindowActivity returns under
     * BAOHU_REQUEST, and opens it with no transition.
     */
    public void showAdmire(int type, int infoId, int buyerId, int addPosition) {
        LogUtils.e(TAG, "infoid:" + infoId + ",buyuid:" + buyerId + ",addPosition: " + addPosition);
        Intent intent = new Intent(AppUtils2.appContext, BaohuWindowActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("angel_intro", infoId);
        intent.putExtra("userId", buyerId);
        this.addPosition = addPosition;
        startActivityForResult(intent, BAOHU_REQUEST);
        overridePendingTransition(0, 0);
    }

    // 一键送福报
    public void showonekeySendBaohufu(int type, int infoId) {
        // Opens the same window with key 1 under BAOHU_REQUEST_ONE_KEY_SEND; its result reloads
        // the comments.
        Intent intent = new Intent(AppUtils2.appContext, BaohuWindowActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("key", 1);
        intent.putExtra("angel_intro", infoId);
        startActivityForResult(intent, BAOHU_REQUEST_ONE_KEY_SEND);
        overridePendingTransition(0, 0);
    }

    /**
     * Map received from showChooseAngel; its values are the ids joined in adoptSelectedAngels.
     */
    private HashMap<Integer, Integer> selectedAngels;

    /**
     * Keeps the caller's map itself rather than a copy, so the clear in adoptSelectedAngels
     * empties the same map. A positive count shows the selection bar and divider and drops any
     * reply target. Zero hides the bar and brings back the input menu for non-owners.
     */
    public void showChooseAngel(HashMap<Integer, Integer> data) {
        int checkCount = data.size();
        selectedAngels = data;
        if (checkCount > 0) {
            selectedAngels = data;
            String count = checkCount + "";
            String content = "" + count + "";
            SpannableStringBuilder builder = new SpannableStringBuilder(content);

            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.theme_color));

            builder.setSpan(foregroundColorSpan, 5, 5 + count.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.2f);
            builder.setSpan(relativeSizeSpan, 5, 5 + count.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字体相对于当前的像素大小
            totalselect.setText(builder, TextView.BufferType.SPANNABLE);

            chooseAngel.setVisibility(View.VISIBLE);
            answer.setText("");
            line.setVisibility(View.VISIBLE);

            hideSoftKeyboard();
            inputMenu.hideExtendMenuContainer();
            huifuEdit.setHint("");
            huifuEdit.clearFocus();
            if (dynamicInfo.getInfo().getUserid() == myID) {
                inputMenu.setVisibility(View.GONE);
            }
            huifuTemp = null;
            addPosition = -1;
        } else {
            chooseAngel.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            if (dynamicInfo.getInfo().getUserid() != myID) {
                inputMenu.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // The share SDK gets every result first, so share callbacks arrive even when the intent is
        // null.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);

        // A result without data refreshes nothing, even for the two protection-window request
        // codes.
        if (intent == null) {
            return;
        }
        if (requestCode == BAOHU_REQUEST) {
            int sendType = intent.getIntExtra("type", 1);
            intent.getIntExtra("", 1);

            isRefreshPL = true;
            currentIndex = 1;
            // A "type" of 1, also the default, reloads only the post, even though isRefreshPL is
            // set. Other types reload the comments sized to addPosition and scroll there.
            if (sendType == 1) {
                ToastUtils.showShort("");
                getCircleInfo(false);
            } else {
                ToastUtils.showShort("");
                getPinglunList(false);
                revyvlerView.scrollToPosition(addPosition);
            }
        } else if (requestCode == BAOHU_REQUEST_ONE_KEY_SEND) {
            refreshComments();
            ToastUtils.showShort("一键送符成功");
        }
    }

    @Override
    public void onDestroy() {
        // Releases the share SDK's hold on this activity before the base teardown.
        UMShareAPI.get(this).release();

        super.onDestroy();
    }

}
