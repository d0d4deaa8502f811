/*
 * Shows the full list of comments for one shop or listing in a RecyclerView, and lets the user
 * reply, copy or remove entries through a bottom emoji input bar. Intent extras read in initIntent
 * pick one of two request objects by the boolean "type" flag. fetchComments requests a page, and
 * showComments flattens the result with getListData into top-level rows and reply rows, keeping
 * the next page number in mIndex. A send or a removal that touches a comment with replies triggers
 * a fresh reload sized to cover the affected row. That reload is flagged by reloadAfterSend, so
 * showComments computes the page counter from the item count.
 */
package com.syrinor.app.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.bean.YujuShopDetailBean;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.presenter.CommentRequest;
import com.syrinor.app.presenter.LikeRequest;
import com.syrinor.app.presenter.FishingCommentRequest;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.adapter.YujuShopAllCommentAdapter;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.dialog.CircleLongClickDialog;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;
import com.hyphenate.easeui.model.JJDefaultEmojiconDatas;
import com.hyphenate.easeui.widget.EaseChatInputMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Description  查看全部评论
 */
public class DetailAllCommentActivity extends MVPbaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.right_tv)
    TextView mRightTitle;
    @BindView(R.id.simple_recycle)
    RecyclerView mSimpleRecycle;

    @BindView(R.id.ec_input_emnu)
    EaseChatInputMenu mEcimInputMenu;

    /**
     * Id sent with every list, send and delete request; it is 0 when the "shopid" extra is absent.
     */
    private int shopId;

    /**
     * Read from the "type" extra. When true, sends and deletes go through shopCommentService and
     * lists through unlikeItem; when false, they go through commentService and likeItem. Only the
     * request object for the chosen mode is created.
     */
    private boolean shopMode;

    private YujuShopAllCommentAdapter commentAdapter;
    private CommentRequest commentService;
    private FishingCommentRequest shopCommentService;
    private LikeRequest commentListService;

    private LinearLayoutManager layoutManager;

    private String userName,headImg;


    /**
     * Comment id that a new message replies to, where 0 means a top-level comment. It starts from
     * the "tid" extra, is replaced by taps on rows, and goes back to 0 after each successful send.
     */
    private int replyTid;

    EditText inputEditText;

    /**
     * Row bean chosen by replyTo, or null; onCommentSent checks it to decide whether to scroll
     * back to replyPosition.
     */
    Object replyTarget;
    /**
     * Adapter index of the last reply target, or of the removed row minus one; sendComment turns
     * it into the size of the reload.
     */
    private int replyPosition = 0;

    private String nickname;
    /**
     * Adapter index from the "position" extra. The first filled fresh load scrolls there, and only
     * when the value is above 0.
     */
    private int scrollPosition;

    /**
     * Set by the input bar's toggle and sent as 1 or 0 with each comment.
     */
    private boolean anonymous;
    private boolean legacyFlag;
    /**
     * Set before a reload caused by a send or by removing a comment that has replies, so
     * showComments derives mIndex from the item count instead of pageindex. It is cleared at the
     * end of every showComments call that gets past the empty-list return.
     */
    private boolean reloadAfterSend;
    /**
     * Allows only one send at a time; both send callbacks clear it.
     */
    private boolean sendingComment;

    ClipboardManager clipboard;

    /**
     * Reads the launch extras, sets the title texts and the write button, and creates the request
     * object for the chosen mode. initView calls it first because initInputMenu depends on
     * nickname.
     */
    private void initIntent() {
        shopId = getIntent().getIntExtra("shopid", 0);
        replyTid = getIntent().getIntExtra("tid", 0);
        scrollPosition = getIntent().getIntExtra("position", 0);
        nickname = getIntent().getStringExtra("nickname");
        userName=getIntent().getStringExtra("username");
        headImg=getIntent().getStringExtra("headimg");
        shopMode=getIntent().getBooleanExtra("type",false);
        clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        mTitle.setText("全部钓友点评");
        mRightTitle.setText("写点评");
        // The write button opens MyShopCommentActivity with request code 0, and onActivityResult
        // reloads the list for that code.
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, MyShopCommentActivity.class);

                intent.putExtra("nickname",userName);
                intent.putExtra("headimg",headImg);
                intent.putExtra("type",shopMode);
                intent.putExtra("shopid",shopId);
                intent.putExtra(AppConstants.EXTRA_NEED_RESULT,true);
                startActivityForResult(intent,0);
                smoothEntry();
            }
        });


        if (shopMode){
            shopCommentService = new FishingCommentRequest(this);
        }else {
            commentService = new CommentRequest(this);
        }
    }

    /**
     * Starts this screen for result with request code 10 without the type, username, headimg or
     * position extras, so shopMode is false and no initial scroll happens.
     */
    public static void showActivity(BaseActivity activity, int shopid, int tid, String name) {
        Intent intent = new Intent(activity, DetailAllCommentActivity.class);
        intent.putExtra("shopid", shopid);
        intent.putExtra("tid", tid);
        intent.putExtra("nickname", name);
        activity.startActivityForResult(intent, 10);
        activity.smoothEntry();
    }

    /**
     * Full launcher. A non-empty name makes the input bar open focused with a reply hint.
     */
    public static void showActivity(BaseActivity activity, int shopid, int tid, String name,int position,String username,String headimg,boolean type) {
        Intent intent = new Intent(activity, DetailAllCommentActivity.class);
        intent.putExtra("shopid", shopid);
        intent.putExtra("tid", tid);
        intent.putExtra("type",type);
        intent.putExtra("username",username);
        intent.putExtra("headimg",headimg);
        intent.putExtra("nickname", name);
        intent.putExtra("position", position);
        activity.startActivityForResult(intent, 10);
        activity.smoothEntry();
    }



    /**
     * Flattens comments into adapter rows. Each comment becomes a row of item type 0, followed by
     * its replies as rows of item type 5; each reply carries its parent's comm_id, and the last
     * reply in a group is tagged. For example, two comments where the first has three replies give
     * five rows with types 0,5,5,5,0. A null list returns null and an empty list returns an empty
     * list.
     */
    public List<BaseBean> getListData(List<YujuShopDetailBean.CommentsBean> list) {
        if (list == null) {
            return null;
        }
        List<BaseBean> listData = new ArrayList<>();
        int length = list.size();
        for (int i = 0; i < length; i++) {
            YujuShopDetailBean.CommentsBean commentsBean = list.get(i);
            commentsBean.itemtype = 0;
            listData.add(commentsBean);
            if (commentsBean.getRelist() != null && commentsBean.getRelist().size() > 0) {
                for (int j = 0; j < commentsBean.getRelist().size(); j++) {
                    YujuShopDetailBean.CommentsBean.RelistBean relistBean = commentsBean.getRelist().get(j);
                    // Cleared for every reply so that only the reply at index size-1 ends up
                    // tagged.
                    relistBean.setLastTag(false);
                    relistBean.setAnswerCommId(commentsBean.getComm_id());
                    if (j == commentsBean.getRelist().size() - 1) { //布局下面有分隔符标识
                        relistBean.setLastTag(true);
                    }
                    relistBean.itemtype = 5;
                    listData.add(relistBean);
                }
            }
        }
        return listData;
    }


    public void showProgress() {
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(true);
    }

    public void hideProgress() {
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yujushop_all_comment;
    }

    @Override
    protected BasePresenter createPresenter() {
        // The list request object is created here as a side effect, and the method returns null
        // instead of a presenter.
        commentListService = new LikeRequest(this);
        return null;
    }

    @Override
    protected void initView() {
        // initInputMenu must run after initIntent because it reads nickname.
        initIntent();
        initRecycler();
        initInputMenu();
    }

    @Override
    protected void loadData() {
        // Always a fresh load that restarts from page 1.
        loadComments(false);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 0, the write screen, is handled. Whatever the resultCode, the extend
        // menu closes, the keyboard state is set to hidden and the list reloads from page 1.
        switch (requestCode){
            case 0:
                mEcimInputMenu.hideExtendMenuContainer();
                inputEditText.clearFocus();
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                loadData();
        }
    }

    private void initInputMenu() {
        // Registers one emoji group built from JJDefaultEmojiconDatas, then wires the send,
        // anonymous-toggle and voice callbacks of the input bar.
        List<EaseEmojiconGroupEntity> emojiconGroups = new ArrayList<>();
        EaseEmojicon[] nicknames = JJDefaultEmojiconDatas.getData(AppUtils2.appContext);
        List<EaseEmojicon> emonList = Arrays.asList(nicknames);
        emojiconGroups.add(new EaseEmojiconGroupEntity(R.drawable.j_1, emonList));
        mEcimInputMenu.init(emojiconGroups);
        mEcimInputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onSendMessage(String content) {
                // Drops a send while an earlier one is still pending.
                if(sendingComment){
                    return;
                }
                if (content.isEmpty()){
                    ToastUtils.showShort("发送内容不能为空");
                    return;
                }
                // Without an auth key, the visitor login dialog is shown instead of sending.
                if (AppUtils2.isAuthKeyEmpty()) {
                    AppUtils2.showVisitorLoginDialog(activity);
                    return;
                }
                sendComment(content);
            }

            @Override
            public void onBigExpressionClicked(EaseEmojicon emojicon) {

            }

            @Override
            public void onNimingClicked(boolean niming) {
                anonymous = niming;
            }

            @Override
            public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
                return false;
            }
        });
        mEcimInputMenu.getPrimaryMenu().jjHideSm(true);
        inputEditText =mEcimInputMenu.getPrimaryMenu().getEditText();
        inputEditText.setHintTextColor(getResources().getColor(R.color.huise));
        mEcimInputMenu.getPrimaryMenu().getNimingTv().setVisibility(View.VISIBLE);

        // A nickname extra means the screen opened in reply mode, so the bar shows focused with
        // the keyboard state set to visible. Otherwise the bar stays hidden until replyTo shows
        // it.
        if (!TextUtils.isEmpty(nickname)) {
            focusInput(inputEditText);
            inputEditText.setHint("回复" + nickname + ":");
            mEcimInputMenu.setVisibility(View.VISIBLE);
        } else {
            mEcimInputMenu.setVisibility(View.GONE);
        }
    }


    private void initRecycler() {
        layoutManager = new LinearLayoutManager(this);
        mSimpleRecycle.setLayoutManager(layoutManager);
        // Starts with no data; showComments fills it.
        commentAdapter = new YujuShopAllCommentAdapter(null);
        AppUtils2.getInstance().setGlideScrollListener(activity, mSimpleRecycle);
        mSimpleRecycle.setAdapter(commentAdapter);
        commentAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The whole row bean goes to showCommentMenu, which checks its type.
                showCommentMenu(commentAdapter.getData().get(position), position);
                return true;
            }
        });
        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load more asks for 10 rows at page mIndex.
                fetchComments(10, true);
            }
        });
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the reply button or the content of a top-level row replies to that
                // comment. Tapping the name in a reply row replies to that reply. Both set
                // replyTid to the tapped item's comm_id, and the casts rely on each view id
                // existing only in the matching row type.
                if (view.getId() == R.id.stv_reply || view.getId() == R.id.tv_content) {
                    YujuShopDetailBean.CommentsBean detailTopic = (YujuShopDetailBean.CommentsBean) commentAdapter.getData().get(position);
                    replyTid = detailTopic.getComm_id();
                    replyTo(detailTopic, position);
                } else if (view.getId() == R.id.circle_detail_pinglun_item_nametv) {
                    YujuShopDetailBean.CommentsBean.RelistBean relistBean =
                            (YujuShopDetailBean.CommentsBean.RelistBean) commentAdapter.getData().get(position);
                    replyTid = relistBean.getComm_id();
                    replyTo(relistBean, position);
                }

            }
        });


        // Any touch on the list hides the keyboard and the extend menu; returning false lets
        // scrolling and clicks continue.
        mSimpleRecycle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (activity != null && !activity.isFinishing()) {
                    hideSoftKeyboard();
                    mEcimInputMenu.hideExtendMenuContainer();
                }
                return false;
            }
        });
    }

    /**
     * Sets the hint to the target's name, remembers the target and its position for onCommentSent
     * and sendComment, shows the bar if it is gone, and toggles the soft keyboard.
     */
    private void replyTo(Object target, int position) {
        if (target instanceof YujuShopDetailBean.CommentsBean) {
            YujuShopDetailBean.CommentsBean commentsBean = (YujuShopDetailBean.CommentsBean) target;
            inputEditText.setHint("回复" + commentsBean.getUserinfo().getNickname() + ":");
        } else if (target instanceof YujuShopDetailBean.CommentsBean.RelistBean) {
             YujuShopDetailBean.CommentsBean.RelistBean relist = (YujuShopDetailBean.CommentsBean.RelistBean) target;
            inputEditText.setHint("回复" + relist.getUser_name() + ":");
        }
        replyTarget = target;
        replyPosition = position;
        if (mEcimInputMenu.getVisibility() == View.GONE) {
            mEcimInputMenu.setVisibility(View.VISIBLE);
        }
        inputEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) AppUtils2.appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void loadComments(boolean fromLoadMore) {
        fetchComments(10, fromLoadMore);
    }


    /**
     * offline is the row count sent with the request, and page is the page number. A fresh load
     * shows the spinner, resets mIndex to 1 and asks for page 1, possibly with more than 10 rows.
     * Load more reads the page from mIndex and keeps the spinner off.
     */
    private void fetchComments(int offline, boolean fromLoadMore) {
        swipeRefreshLayout.setRefreshing(!fromLoadMore);
        // a fresh load restarts paging from the first page
        int page = 1;
        if (fromLoadMore) {
            page = mIndex;
        } else {
            mIndex = 1;
        }
        if (shopMode) {
            // The two branches differ only in the request method; their callbacks are the same.
            commentListService.unlikeItem(shopId, offline, page, new RequestContract.ResultCallback<BaseBean>() {
                @Override
                public void onFailed(BaseBean result) {
                    hideProgress();
                    // Only a load-more failure marks the adapter's load-more footer as failed.
                    if (fromLoadMore) {
                        commentAdapter.loadMoreFail();
                    }
                    AppUtils2.showErrorToast(result);
                }

                @Override
                public void onSuccessful(BaseBean bean) {
                    hideProgress();
                    showComments(bean, fromLoadMore);

                }
            });
        } else {
            commentListService.likeItem(shopId, offline, page, new RequestContract.ResultCallback<BaseBean>() {
                @Override
                public void onFailed(BaseBean result) {
                    hideProgress();
                    if (fromLoadMore) {
                        commentAdapter.loadMoreFail();
                    }
                    AppUtils2.showErrorToast(result);
                }

                @Override
                public void onSuccessful(BaseBean bean) {
                    hideProgress();
                    showComments(bean, fromLoadMore);

                }
            });
        }

    }

    /**
     * A null list, or an empty list on a fresh load, shows the empty view and clears the rows. On
     * page 1, non-empty data replaces the rows; on later pages it is appended. mIndex ends up one
     * past the page just shown.
     */
    private void showComments(BaseBean bean, boolean fromLoadMore) {
        if (bean.list == null || (bean.list.size() == 0 && !fromLoadMore)) {
            // Sets the empty view only when the adapter has none yet.
            if (commentAdapter.getEmptyViewCount() == 0) {
                AppUtils2.getInstance().setEmptyView(activity, commentAdapter, "还没有钓友点评哦~");
            }
            commentAdapter.setNewData(null);
            return;
        }
        List<BaseBean> baseBeans = getListData(bean.list);
        LogUtils.e(logTag, "pageindex:" + bean.pageindex);

        // Reached only from load more, because the empty fresh case returned above. At page 1,
        // loadMoreEnd(true) hides the end footer; on later pages, loadMoreEnd(false) shows it.
        if (bean.list.size() == 0) {
            if (mIndex == 1) {
                commentAdapter.setNewData(null);
                commentAdapter.loadMoreEnd(true);
            } else {
                commentAdapter.loadMoreEnd(false);
            }
        } else {
            if (mIndex == 1) {
                // After a send the reload may cover more than one page of 10, so the next page is
                // derived from the count. 25 items gives 25/10+2 = 4; 30 items gives 30/10+1 = 4.
                // The send and delete reloads set this flag.
                if (reloadAfterSend) {
                    if (bean.list.size() % 10 != 0) {
                        mIndex = bean.list.size() / 10 + 2;
                    } else {
                        mIndex = bean.list.size() / 10 + 1;
                    }
                } else {
                    // Normal path: the next page follows the server's pageindex.
                    mIndex = bean.pageindex + 1;
                }
                commentAdapter.setNewData(baseBeans);
                // Turns load more off when the rows do not fill the list.
                commentAdapter.disableLoadMoreIfNotFullPage(mSimpleRecycle);

                // The launch scroll happens once, on the first non-empty fresh load.
                if (firstLoad) {
                    firstLoad = false;
                    if (scrollPosition > 0) {
                        layoutManager.scrollToPositionWithOffset(scrollPosition, 0);
                    }
                }
            } else {
                mIndex = bean.pageindex + 1;
                commentAdapter.addData(baseBeans);
            }
            commentAdapter.loadMoreComplete();
        }
        // Cleared so that later reloads use pageindex again.
        reloadAfterSend = false;
    }

    /**
     * True until the first non-empty fresh load, which uses up scrollPosition.
     */
    boolean firstLoad = true;

    /**
     * Resets the input after a successful send: hides the keyboard, the extend menu and the bar,
     * clears the text, scrolls to the reply row or to the top, and sets replyTid back to 0. It
     * runs right after the reload is requested, before that reload's result arrives.
     */
    private void onCommentSent(String text) {
        hideSoftKeyboard();
        mEcimInputMenu.hideExtendMenuContainer();
        inputEditText.clearFocus();
        inputEditText.setText("");
        if (replyTarget != null) {
            LogUtils.e(logTag, "addPosition:" + replyPosition);
            mSimpleRecycle.scrollToPosition(replyPosition);
            replyTarget = null;
        } else {
            // A comment with no reply target scrolls to the top, but only when the list has
            // children and replyTid is 0.
            if (mSimpleRecycle.getChildCount() > 0 && replyTid == 0)
                mSimpleRecycle.scrollToPosition(0);
        }
        mEcimInputMenu.setVisibility(View.GONE);

        replyTid = 0;

    }

    /**
     * Posts the text as a reply to replyTid (0 for top level) with the anonymous flag. On success,
     * it reloads from page 1 enough rows to cover replyPosition, then resets the input.
     */
    private void sendComment(String text) {
        if(sendingComment){
            return;
        }
        sendingComment = true;
        if (shopMode){
            shopCommentService.submitReply(shopId,replyTid, anonymous ? 1 : 0, text, "", new RequestContract.ResultCallback<BaseBean>() {
                @Override
                public void onFailed(BaseBean result) {
                    sendingComment = false;
                    AppUtils2.showErrorToast(result);
                }

                @Override
                public void onSuccessful(BaseBean result) {
                    sendingComment = false;
                    reloadAfterSend = true;
                    // Rounds the reply row up to the next multiple of 10: position 0 gives 10, 23
                    // gives 30, and 40 gives 50. Integer division truncates toward zero, so -1,
                    // which is set after removing row 0, still gives 10.
                    int offline = (replyPosition/10 + 1) * 10;
                    fetchComments(offline < 10 ? 10 : offline, false);
                    onCommentSent(text);
                }
            });
        }else {
            commentService.editComment(shopId, replyTid, anonymous ? 1 : 0, text,"", new RequestContract.ResultCallback<BaseBean>() {
                @Override
                public void onFailed(BaseBean result) {
                    sendingComment = false;
                    AppUtils2.showErrorToast(result);
                }

                @Override
                public void onSuccessful(BaseBean result) {
                    sendingComment = false;
                    reloadAfterSend = true;
                    int offline = (replyPosition/10 + 1) * 10;
                    fetchComments(offline < 10 ? 10 : offline, false);
                    onCommentSent(text);
                }
            });
        }

    }


    /**
     * Makes the field focusable, requests focus and sets the window to keep the keyboard visible;
     * used when the screen opens in reply mode.
     */
    private void focusInput(EditText editText) {
        editText.clearFocus();
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Builds the long-press dialog for a row from its content and comm_id. The boolean passed to
     * the dialog is true when getMyId() differs from the row's userid. A row of any other type
     * gets id -1, empty content and true.
     */
    private void showCommentMenu(Object target, int position) {
        int commId;
        String content;
        final boolean isByMe;
        if (target instanceof YujuShopDetailBean.CommentsBean) {
            YujuShopDetailBean.CommentsBean detailTopic = (YujuShopDetailBean.CommentsBean) target;
            isByMe = getMyId() != detailTopic.getUserid();
            content = detailTopic.getContent();
            commId = detailTopic.getComm_id();
        } else if (target instanceof YujuShopDetailBean.CommentsBean.RelistBean) {
            YujuShopDetailBean.CommentsBean.RelistBean relistBean = (YujuShopDetailBean.CommentsBean.RelistBean) target;
            isByMe = getMyId() != relistBean.getUserid();
            content = relistBean.getContent();
            commId = relistBean.getComm_id();
        } else {
            commId = -1;
            content = "";
            isByMe = true;
        }
        // Copied into effectively final locals so the anonymous listener can capture them.
        String finalContent = content;
        int finalCommId = commId;
        CircleLongClickDialog dialog = new CircleLongClickDialog(activity, isByMe);
        dialog.setActionListener(new CircleLongClickDialog.LongClickListener() {

            @Override
            public void onCopyClick() {
                clipboard.setText(finalContent);
                hideSoftKeyboard();
                ToastUtils.showShort("复制成功");
            }

            @Override
            public void onDeleteClick() {
                hideSoftKeyboard();
                deleteComment(target, finalCommId, position);
            }
        });
        dialog.show();

    }


    /**
     * Removes a comment on the server, then updates the list. A reply row, or a comment without
     * replies, is dropped from the adapter, and replyPosition moves to the row before it. A
     * comment with replies has reply rows after it, so it triggers a reload sized to cover the row
     * instead. mIndex is set to 1 in every success case.
     */
    private void deleteComment(Object target, int mCommId, int commentPosition) {
        if (shopMode){
            // In shop mode the removal goes through shopCommentService.likeComment.
            shopCommentService.likeComment(shopId,mCommId, new RequestContract.ResultCallback<BaseBean>() {
                @Override
                public void onFailed(BaseBean result) {
                    AppUtils2.showErrorToast(result);
                }

                @Override
                public void onSuccessful(BaseBean result) {
                    if (target instanceof YujuShopDetailBean.CommentsBean) {
                        List<YujuShopDetailBean.CommentsBean.RelistBean> relist = ((YujuShopDetailBean.CommentsBean) target).getRelist();
                        if (relist == null || relist.size() == 0) {
                            commentAdapter.getData().remove(commentPosition);
                            commentAdapter.notifyDataSetChanged();
                            replyPosition = commentPosition - 1;
                        } else {
                            // Row 23 gives (23/10+1)*10 = 30; row 150
                            // gives 160.
                            reloadAfterSend = true;
                            int offline = (commentPosition / 10 + 1) * 10;
                            fetchComments(offline < 10 ? 10 : offline, false);
                        }
                    } else {
                        commentAdapter.getData().remove(commentPosition);
                        commentAdapter.notifyDataSetChanged();
                        replyPosition = commentPosition - 1;
                    }
                    mIndex = 1;
                }
            });
        }else {
            commentService.deleteComment(shopId, mCommId, new RequestContract.ResultCallback<BaseBean>() {

                @Override
                public void onFailed(BaseBean result) {
                    AppUtils2.showErrorToast(result);
                }

                @Override
                public void onSuccessful(BaseBean bean) {

                    //判断是否为二级评论

                    if (target instanceof YujuShopDetailBean.CommentsBean) {
                        List<YujuShopDetailBean.CommentsBean.RelistBean> relist = ((YujuShopDetailBean.CommentsBean) target).getRelist();
                        if (relist == null || relist.size() == 0) {
                            // Only the comment row itself is removed here, since no reply rows
                            // follow it.
                            commentAdapter.getData().remove(commentPosition);
                            commentAdapter.notifyDataSetChanged();
                            replyPosition = commentPosition - 1;
                        } else {
                            reloadAfterSend = true;
                            int offline = (commentPosition / 10 + 1) * 10;
                            fetchComments(offline < 10 ? 10 : offline, false);
                        }
                    } else {
                        commentAdapter.getData().remove(commentPosition);
                        commentAdapter.notifyDataSetChanged();
                        replyPosition = commentPosition - 1;
                    }
                    mIndex = 1;
                }
            });
        }

    }
}
