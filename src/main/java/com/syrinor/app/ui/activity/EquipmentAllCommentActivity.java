/*
 * Shows a paged list of comments for the shop id passed in the intent and lets the user post a
 * comment or reply, copy an entry's text, or delete an entry. Each top-level comment and its
 * replies are flattened into one multi-type RecyclerView list. Pull-to-refresh and load-more both
 * go through getPinglunList, which picks a page size and calls loadData. loadData asks
 * productRequest for a page and either replaces or appends the adapter data, keeping the next page
 * number in pageIndex. Tapping a row records replyTarget and replyPosition, which sendComment uses
 * to choose the answer id and hideInputAndScroll uses to scroll back after a reload. After a send
 * or delete, fullReload makes later refreshes fetch enough rows to cover replyPosition.
 */
package com.syrinor.app.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.DynamicCommentBean;
import com.syrinor.app.entity.DynamicCommentPage;
import com.syrinor.app.entity.DynamicRepCommentBean;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.ProductRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.NameTextView;
import com.syrinor.app.widget.dialog.CircleLongClickDialog;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;
import com.hyphenate.easeui.model.JJDefaultEmojiconDatas;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the adapter's load-more listener, so the adapter calls onLoadMoreRequested when the
 * list is scrolled to its end.
 */
public class EquipmentAllCommentActivity extends MVPbaseActivity
        implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.title)
    TextView mTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_equipment_allcomment;
    }

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.ecim_input_menu)
    EaseChatInputMenu mEcimInputMenu;
    /**
     * Taken from the input menu's primary menu in initInputMenu; it is null until then.
     */
    EditText inputEditText;
    ClipboardManager clipboardManager;
    /**
     * Blocks a second send while a request is in flight; set in sendComment and cleared in both of
     * its callbacks.
     */
    boolean sending;
    /**
     * Set as soon as the user sends, before the result is known; onDestroy then posts a
     * KeyValueHolder(1) event.
     */
    boolean commentSent;
    /**
     * Read from the "type" extra; when true the edit text is focused and the keyboard shown on
     * start.
     */
    boolean openInput;
    @BindView(R.id.recycle_comment)
    RecyclerView mRecyclerView;
    /**
     * The DynamicCommentBean or DynamicRepCommentBean being replied to, or null for a new
     * top-level comment; hideInputAndScroll clears it after a successful send.
     */
    Object replyTarget;
    private ProductRequest productRequest;

    /**
     * Set by a successful send or delete and never reset in this class, so every later refresh
     * sizes its page from replyPosition.
     */
    private boolean fullReload;
    private int shopId;
    /**
     * Next page to request on load-more; a successful refresh sets it to 2 because page 1 has just
     * been loaded.
     */
    int pageIndex = 1;
    List<DynamicCommentBean> commentList = new ArrayList<>();
    List<DynamicRepCommentBean> replyList = new ArrayList<>();
    /**
     * Initial backing list handed to the adapter.
     */
    List<BaseBean> dataList = new ArrayList<>();
    CommentAdapter adapter;

    private String myUid;
    private int userId;
    /**
     * Adapter position of the last tapped row, -1 until a row is tapped.
     */
    private int replyPosition = -1;
    /**
     * Together with targetComment, both from the intent: the first bound comment by this user
     * opens a reply hint aimed at targetComment.
     */
    private int replyUserId;
    private DynamicCommentBean targetComment;
    boolean niming;

    //刷新
    SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            getPinglunList(false);
        }
    };

    /**
     * Posted one second after every list request so the spinner stops even if no callback clears
     * it; onDestroy removes it.
     */
    Runnable stopRefreshTask = new Runnable() {
        public void run() {
            if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                mRefreshLayout.setRefreshing(false);
            }
        }
    };
    /**
     * Lets the intent-driven reply hint in CommentAdapter fire only once.
     */
    private boolean needScroll = true;

    private void getPinglunList(boolean more) {
        // Posted before the network check, so the spinner also stops when the device is offline.
        mRefreshLayout.postDelayed(stopRefreshTask, 1000);
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.error_net_msg);
            return;
        }
        //重新加载时取足够覆盖回复位置的条数
        int pageSize = 10;
        if (fullReload) {
            // Rounds up to whole tens past replyPosition: 23 gives (2+1)*10 = 30 rows, so row 23
            // is on page 1; -1 gives (0+1)*10 = 10 because Java integer division truncates toward
            // zero.
            pageSize = (replyPosition / 10 + 1) * 10;
        }
        loadData(more, pageSize);
    }

    /**
     * Turns the spinner on by hand and calls the listener directly, since setRefreshing(true) does
     * not itself invoke onRefresh; the 100 ms delay posts this through the layout's view.
     */
    private void startRefresh() {
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                refreshListener.onRefresh();
            }
        }, 100);
    }

    /**
     * Flattens a page into adapter rows: each comment with itemtype 3, then its replies with
     * itemtype 0, each reply carrying the parent comm_id and only the last flagged. Comments A (2
     * replies) and B (none) give [A, a1, a2 last, B]. A null page returns null.
     */
    public List<BaseBean> getListData(DynamicCommentPage pageBean) {
        List<BaseBean> dataList = new ArrayList<>();
        if (pageBean == null) return null;
        dataList.clear();
        int cLength = pageBean.getList().size();
        for (int i = 0; i < cLength; i++) {
            DynamicCommentBean c = pageBean.getList().get(i);
            c.itemtype = 3;
            dataList.add(c);
            if (c.getRelist() != null && c.getRelist().size() > 0) {
                for (int j = 0; j < c.getRelist().size(); j++) {
                    DynamicRepCommentBean r = c.getRelist().get(j);
                    r.setLastTag(false);
                    r.setAnswerCommId(c.getComm_id());
                    if (j == c.getRelist().size() - 1) {
                        //每条评论的最后一条回复做标记
                        r.setLastTag(true);
                    }
                    r.itemtype = 0;
                    dataList.add(r);
                }
            }
        }
        return dataList;
    }

    @Override
    public void initView() {
        // Missing extras fall back to -1 or false; -1 for userid_reply turns the automatic reply
        // hint off.
        shopId = getIntent().getIntExtra("shopid", -1);
        userId = getIntent().getIntExtra("userId", -1);
        openInput = getIntent().getBooleanExtra("type", false);
        replyUserId = getIntent().getIntExtra("userid_reply", -1);
        targetComment = (DynamicCommentBean) getIntent().getSerializableExtra("entity");
        // 刷新
        mRefreshLayout.setOnRefreshListener(refreshListener);
        mRefreshLayout.setColorSchemeResources(R.color.theme_color);
        // Spinner stops at one fifth of the display height.
        mRefreshLayout.setProgressViewEndTarget(false, AppConstants.DISPLAY_HEIGHT / 5);

        myUid = AppUtils2.getAuthKey();
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        mTitle.setText("全部评论");
        initRecyclerView();
        initInputMenu();
        // Runs last because the refresh needs the adapter built by initRecyclerView.
        startInitialRefresh();
    }

    @Override
    protected void loadData() {
    }


    /**
     * 获得列表数据
     */
    public void loadData(final boolean isLoadMore, int pageSize) {
        // A refresh always asks for page 1 and resets pageIndex; load-more asks for pageIndex.
        if (!isLoadMore) pageIndex = 1;
        productRequest.loadProductPage(shopId, pageSize, 1,
                isLoadMore ? pageIndex : 1,
                new RequestContract.ResultCallback<BaseBean<DynamicCommentBean>>() {

                    @Override
                    public void onSuccessful(BaseBean<DynamicCommentBean> result) {
                        try {
                            // An empty or null result on a refresh sets the empty view, unless one
                            // is already shown, in which case it returns before loadMoreEnd;
                            // otherwise it ends load-more so no further pages are requested.
                            if (result == null || result.list.size() == 0) {
                                if (!isLoadMore) {
                                    if (adapter.getEmptyViewCount() > 0)
                                        return;
                                        AppUtils2.getInstance()
                                                .setEmptyView(activity, adapter, "还没有评论哦~");
                                }
                                adapter.loadMoreEnd(true);
                                return;
                            }
                            List<BaseBean> datas = getListData(result);
                            if (datas==null){
                                adapter.loadMoreEnd(true);
                                return;
                            }
                            if (isLoadMore) {
                                ++pageIndex;
                                // Load-more appends and advances pageIndex.
                                adapter.addData(datas);
                                adapter.loadMoreComplete();
                            } else {
                                pageIndex = 2;
                                adapter.setNewData(datas);
                                // Turns load-more off when the first page does not fill the
                                // screen.
                                adapter.disableLoadMoreIfNotFullPage(mRecyclerView);

                            }

                        } catch (Exception ex) {
                            // Exceptions while building or applying the page are only logged.
                            LogUtils.e(logTag, ex.getLocalizedMessage());
                        }

                    }

                    @Override
                    public void onFailed(BaseBean<DynamicCommentBean> result) {
                        // Only load-more is put in its failed state, so the user can retry it;
                        // both cases show the error toast.
                        if (isLoadMore) adapter.loadMoreFail();
                        AppUtils2.getInstance().showErrorToast(result);
                    }
                });
    }


    @Override
    public void onDestroy() {
        // The event is posted only if the user sent at least one comment on this screen.
        if (commentSent) {
            KeyValueHolder kv = new KeyValueHolder(1);
            EventBus.getDefault().post(kv);
        }
        // Stops a pending spinner task from running after destruction.
        mRefreshLayout.removeCallbacks(stopRefreshTask);
        super.onDestroy();

    }

    @Override
    public void onLoadMoreRequested() {
        // Uses a page size of 10 unless fullReload is set.
        getPinglunList(true);
    }

    private void startInitialRefresh() {
        startRefresh();
    }

    //聊天输入框
    private void initInputMenu() {
        // One emoji group built from JJDefaultEmojiconDatas.
        List<EaseEmojiconGroupEntity> emojiconGroupList = new ArrayList<EaseEmojiconGroupEntity>();
        List my = Arrays.asList(JJDefaultEmojiconDatas.getData(AppUtils2.appContext));
        emojiconGroupList.add(new EaseEmojiconGroupEntity(R.drawable.j_1, my));
        mEcimInputMenu.init(emojiconGroupList);
        mEcimInputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onNimingClicked(boolean isOpen) {
                niming = isOpen;
            }

            @Override
            public void onSendMessage(String content) {
                // Empty text and sends made while one is pending are ignored; users without an
                // auth key get the visitor login dialog instead.
                if (!content.isEmpty() && !sending) {
                    if (AppUtils2.isAuthKeyEmpty()) {
                        AppUtils2.showVisitorLoginDialog(activity);
                        return;
                    }
                    commentSent = true;
                    sendComment(content);
                }
            }

            @Override
            public void onBigExpressionClicked(EaseEmojicon emojicon) {
            }

            @Override
            public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
                return false;
            }
        });

        mEcimInputMenu.getPrimaryMenu().jjHideSm(true);
        inputEditText = mEcimInputMenu.getPrimaryMenu().getEditText();
        inputEditText.setHint("说点什么...");
        inputEditText.setHintTextColor(getResources().getColor(R.color.huise));

        mEcimInputMenu.getPrimaryMenu().getNimingTv().setVisibility(View.GONE);
        // Focuses the edit text only when the intent asked for input.
        if (openInput) focusEditText(inputEditText);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommentAdapter(dataList);
        // Registers this activity as the load-more listener.
        adapter.setOnLoadMoreListener(this);

        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Called after a successful send: hides the keyboard and extend menu and resets the hint, then
     * scrolls to the replied row and clears replyTarget, or scrolls to the top when the send was a
     * top-level comment.
     */
    private void hideInputAndScroll() {
        hideSoftKeyboard();

        // The binding sets this field to null on unbind; nothing below runs then.
        if (mEcimInputMenu == null) return;
            mEcimInputMenu.hideExtendMenuContainer();
            inputEditText.setHint("说点什么...");
            inputEditText.clearFocus();
            getMyId();
            if (replyTarget != null) {
                if (replyTarget instanceof DynamicCommentBean) {
                    LogUtils.e(logTag, "huifuTemp:" + "CircleAnswerEntity");
                } else if (replyTarget instanceof DynamicRepCommentBean) {
                    LogUtils.e(logTag, "huifuTemp:" + "CircleAnswerReEntity");
                }
                LogUtils.e(logTag, "addPosition:" + replyPosition);
                mRecyclerView.scrollToPosition(replyPosition);
                replyTarget = null;
            } else {
                if (mRecyclerView.getChildCount() > 0)
                    mRecyclerView.scrollToPosition(0);
            }

    }

    /**
     * productRequest is created here and used by every request on this screen.
     */
    @Override
    protected BasePresenter createPresenter() {
        productRequest = new ProductRequest(this);
        return null;
    }

    /**
     * Maps itemtype 3 to the comment layout and 0 to the reply layout, matching what getListData
     * sets.
     */
    class CommentAdapter extends BaseMultiItemQuickAdapter<BaseBean, BaseViewHolder> {


        public CommentAdapter(List<BaseBean> data) {
            super(data);
            addItemType(3, R.layout.item_comment_list);
            addItemType(0, R.layout.circle_detail_pinglun_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, BaseBean item) {
            switch (helper.getItemViewType()) {
                case 0:
                    // A reply-typed row whose item is not a reply is left unbound.
                    if (!(item instanceof DynamicRepCommentBean)) return;
                    DynamicRepCommentBean subBean = (DynamicRepCommentBean) item;
                    helper.setVisible(R.id.circle_detail_pl_item_block2, false).setText(R.id.circle_detail_pinglun_item_time,
                            AppUtils2.formatRelativeTime(subBean.getAdd_time()));
                    // Position captured at bind time; the click and long-click listeners pass it
                    // on as replyPosition or as the row to delete.
                    int position = helper.getLayoutPosition();
                    // Every reply but the last of its comment shows block1, using the flag set in
                    // getListData.
                    if (subBean.isLastTag()) {
                        helper.setVisible(R.id.circle_detail_pl_item_block1, false);
                    } else {
                        helper.setVisible(R.id.circle_detail_pl_item_block1, true);
                    }


                    final NameTextView tv = helper.getView(R.id.circle_detail_pinglun_item_nametv);
                    tv.setText(EaseSmileUtils.getSmiledText(mContext, subBean.getContent(), (int) (tv.getTextSize() * 1.5)),
                            TextView.BufferType.SPANNABLE);
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showReplyHint(subBean, position);
                        }
                    });
                    tv.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            showCommentMenu(subBean, position);
                            return true;
                        }
                    });


                    final String userName = subBean.getUser_name();
                    // The colon is part of toName so it matches the clickable span passed to
                    // setNameText and the url compared below.
                    final String toName = subBean.getTo_name() + ":";
                    // Replaces the text set above with "user reply to: content", with both names
                    // as clickable spans and emoji sized at 1.5 times the text size.
                    tv.setNameText(userName + "回复" + toName + subBean.getContent(), new String[]{userName, toName},
                            (int) (tv.getTextSize() * 1.5));
                    tv.setUrlClickListener(new NameTextView.OnUrlClickListener() {
                        @Override
                        public void onUrlClick(String url) {
                            int userID;
                            // A tapped span equal to the sender's name opens the sender, one equal
                            // to toName opens the recipient, anything else passes -1.
                            if (url.equals(userName)) {
                                userID = subBean.getUserid();
                            } else if (url.equals(toName)) {
                                userID = subBean.getTo_userid();
                            } else userID = -1;

                            FisherDetailActivity.showActivity(activity, String.valueOf(userID));
                        }
                    });
                    break;

                case 3:
                    if (!(item instanceof DynamicCommentBean)) return;
                    final DynamicCommentBean comment = (DynamicCommentBean) item;
                    helper.setText(R.id.item_uasername, comment.nickname)
                            .setVisible(R.id.item_block, false)
                            .setText(R.id.item_time, AppUtils2.formatRelativeTime(comment.getAdd_time()));

                    TextView content = (TextView) helper.getView(R.id.item_content);
                    content.setText(EaseSmileUtils.getSmiledText(mContext, comment.getContent(),
                            (int) (content.getTextSize() * 1.5)), TextView.BufferType.SPANNABLE);

                    EaseImageView headView = (EaseImageView) helper.getView(R.id.item_head);
                    headView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FisherDetailActivity.showActivity(activity, String.valueOf(comment.getUserid()));
                        }
                    });
                    // Loads the author's head image as a bitmap; tapping the head opens the
                    // author's FisherDetailActivity.
                    Glide.with(mContext).load(comment.headimg).asBitmap().into(headView);

                    int pos = helper.getLayoutPosition();
                    helper.setOnClickListener(R.id.item_content, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            showReplyHint(comment, pos);
                        }
                    });
                    helper.setOnLongClickListener(R.id.item_content, new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            showCommentMenu(comment, pos);
                            return true;
                        }
                    });
                    // When the intent named a reply user, the first comment by that user to be
                    // bound aims the hint at targetComment, not at the bound comment, but records
                    // the bound row's position.
                    if (replyUserId != -1 && targetComment != null && needScroll) {
                        if (comment.getUserid() == replyUserId) {
                            showReplyHint(targetComment, pos);
                            needScroll = false;
                        }
                    }
                    break;

            }
        }

    }

    /**
     * Sets the hint from the item's type, stores the target and position, shows the input menu if
     * gone, then focuses the edit text and toggles the keyboard.
     */
    private void showReplyHint(Object object, final int pos) {
        if (object instanceof DynamicCommentBean) {
            DynamicCommentBean bean = (DynamicCommentBean) object;
            inputEditText.setHint("回复" + bean.nickname + ":");
        } else if (object instanceof DynamicRepCommentBean) {
            DynamicRepCommentBean bean = (DynamicRepCommentBean) object;
            inputEditText.setHint("回复" + bean.getUser_name() + ":");
        }
        replyTarget = object;
        replyPosition = pos;
        if (mEcimInputMenu.getVisibility() == View.GONE)
            mEcimInputMenu.setVisibility(View.VISIBLE);
        inputEditText.requestFocus();
        InputMethodManager toggle = (InputMethodManager) AppUtils2.appContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        toggle.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Clearing focus first lets requestFocus take effect again; the window mode keeps the keyboard
     * visible when the window opens.
     */
    private void focusEditText(EditText editText) {
        editText.clearFocus();
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    private void sendComment(String content) {
        if (sending) return;
        // Answer id 0 is sent for a top-level comment; a reply sends the comm_id of the tapped
        // item, and only when both replyTarget and replyPosition are set.
        int answerId = 0;
        if (replyTarget != null && replyPosition != -1) {
            if (replyTarget instanceof DynamicCommentBean) {
                answerId = ((DynamicCommentBean) replyTarget).getComm_id();
            } else if (replyTarget instanceof DynamicRepCommentBean) {
                answerId = ((DynamicRepCommentBean) replyTarget).getComm_id();
            }
        }
        if (content.isEmpty()) content = "";
        // Set before the request so a second send is dropped until a callback clears it.
        sending = true;
        productRequest.loadProductByKeyword(shopId,answerId, content, new RequestContract.ResultCallback<BaseBean>() {

            @Override
            public void onSuccessful(BaseBean result) {
                sending = false;
                // The view may already be unbound when the result arrives.
                if (mEcimInputMenu == null) return;
                mEcimInputMenu.getPrimaryMenu().getEditText().setText("");
                // Reloads page 1 with fullReload set, so the page is sized to include
                // replyPosition before the view scrolls.
                pageIndex = 1;
                fullReload = true;
                getPinglunList(false);
                hideInputAndScroll();
            }

            @Override
            public void onFailed(BaseBean result) {
                sending = false;
                AppUtils2.getInstance().showResultToast(result);
            }
        });
    }


    /**
     * 获得列表数据
     */
    public List<BaseBean> getListData(BaseBean<DynamicCommentBean> pageBean) {
        List<BaseBean> dataList = new ArrayList<>();
        if (pageBean == null) return null;
        dataList.clear();
        int cLength = pageBean.list.size();
        for (int i = 0; i < cLength; i++) {
            DynamicCommentBean c = pageBean.list.get(i);
            c.itemtype = 3;
            dataList.add(c);
            if (c.getRelist() != null && c.getRelist().size() > 0) {
                for (int j = 0; j < c.getRelist().size(); j++) {
                    DynamicRepCommentBean r = c.getRelist().get(j);
                    r.setLastTag(false);
                    r.setAnswerCommId(c.getComm_id());
                    if (j == c.getRelist().size() - 1) {
                        //每条评论的最后一条回复做标记
                        r.setLastTag(true);
                    }
                    r.itemtype = 0;
                    dataList.add(r);
                }
            }
        }
        return dataList;
    }

    //长按评论弹出菜单
    private void showCommentMenu(Object o, final int pos) {
        String content = "";
        int target_id = -1;
        final String finalContent;
        boolean showDelete = true;
        if (o instanceof DynamicCommentBean) {
            DynamicCommentBean bean = (DynamicCommentBean) o;
            // The flag passed to the dialog is true when getMyId() differs from the item's user
            // id. An item of another type keeps empty content and id -1.
            showDelete = getMyId() != bean.getUserid();
            content = bean.getContent();
            target_id = bean.getComm_id();
        } else if (o instanceof DynamicRepCommentBean) {
            DynamicRepCommentBean bean = (DynamicRepCommentBean) o;
            showDelete = getMyId() != bean.getUserid();
            content = bean.getContent();
            target_id = bean.getComm_id();
        }
        finalContent = content;
        final int finalTarget_id = target_id;
        final CircleLongClickDialog confirmDialog = new CircleLongClickDialog(activity, showDelete);
        confirmDialog.setActionListener(new CircleLongClickDialog.LongClickListener() {
            @Override
            public void onCopyClick() {
                clipboardManager.setText(finalContent);
                ToastUtils.showShort("复制成功");
            }

            @Override
            public void onDeleteClick() {
                deleteComment(finalTarget_id, pos);
            }
        });
        confirmDialog.show();
    }

    /**
     * On success removes only the row at pos locally, without refetching, then rebinds the rows
     * after it so their captured positions update.
     */
    private void deleteComment(int id, final int pos) {
        productRequest.loadProductDetail(id, new RequestContract.ResultCallback<BaseBean>() {

            @Override
            public void onSuccessful(BaseBean result) {
                ToastUtils.showShort("删除成功");
                adapter.getData().remove(pos);
                adapter.notifyItemRemoved(pos);
                adapter.notifyItemRangeChanged(pos, adapter.getItemCount());
                pageIndex = 1;
                fullReload = true;
                // Example: deleting row 5 sets replyPosition to 4, so the next refresh asks for 10
                // rows; deleting row 0 gives -1, also 10 rows.
                replyPosition = pos - 1;
            }

            @Override
            public void onFailed(BaseBean result) {
                AppUtils2.getInstance().showResultToast(result);
            }
        });
    }
}
