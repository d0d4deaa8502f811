/*
 * Shows a paged five-column grid of users, each with an avatar and a nickname, fetched for the id
 * passed in the intent, and lets the user send one message to them from a popup. loadData asks
 * fishPresenter for page mIndex. showData either replaces or appends the rows and advances mIndex
 * after each non-empty page, and the adapter's load-more listener calls loadData again for the
 * next page. The title bar's right button opens a popup, built once and then reused, whose send
 * button passes the trimmed text and the same id to msgPresenter.
 */
package com.syrinor.app.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.StarFisherBean;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.presenter.RecordRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.presenter.SignInApi;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.dialog.CircleLongClickDialog;
import com.syrinor.app.widget.popupwindow.EasyPopup;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: SendGroupMsgActivity
 */
public class SendGroupMsgActivity extends MVPbaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.right_tv)
    TextView mRightTitle;
    @BindView(R.id.simple_recycle)
    RecyclerView mSimpleRecycle;

    /**
     * Built in initRecycler, so initView must run before any loadData result reaches showData.
     */
    private BaseQuickAdapter<StarFisherBean, BaseViewHolder> adapter;
    /**
     * Sends the message text. It is created in createPresenter together with fishPresenter, which
     * fetches the grid pages.
     */
    private RecordRequest msgPresenter;
    private SignInApi fishPresenter;
    /**
     * Taken from the "fishid" extra, or 0 if that extra is absent. Both the page request and the
     * message request send it.
     */
    private int fishId;
    /**
     * Built on first open and reused afterwards, so the typed text stays in the EditText between
     * openings.
     */
    private EasyPopup popup;
    /**
     * Created on the first send and shown again on later sends.
     */
    private LoadingDialog loadingDialog;

    private void initIntent() {
        fishId = getIntent().getIntExtra("fishid", 0);
    }

    /**
     * A null list marks the load as failed, so the adapter can retry. For example, when mIndex is
     * 1 and 10 rows arrive, the rows replace the list and mIndex becomes 2. When mIndex is 2 and
     * 10 rows arrive, the rows are appended and mIndex becomes 3. An empty page at 3 ends
     * load-more and hides the end footer.
     */
    private void showData(List<StarFisherBean> data) {
        if (null == data) {
            adapter.loadMoreFail();
        } else {
            if (data.size() == 0) {
                if (mIndex == 1) {
                    adapter.setNewData(null);
                    // The empty view is added only when none exists yet, so repeated empty first
                    // pages do not stack several of them.
                    if (adapter.getEmptyViewCount() == 0) {
                        AppUtils2.getInstance().setEmptyView(activity, adapter, "还没有内容哦~");
                    }
                } else {
                    adapter.loadMoreEnd(true);
                }
            } else {
                // The post-increment tests the page just shown, then advances mIndex so it names
                // the next page to request.
                if (mIndex++ == 1) {
                    adapter.setNewData(data);
                    // Turns load-more off when the first page does not fill the screen, so a short
                    // list does not trigger an extra page request.
                    adapter.disableLoadMoreIfNotFullPage(mSimpleRecycle);
                } else {
                    adapter.addData(data);
                }
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("已关注的钓客");
        mRightTitle.setText("");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title_refresh_recycle;
    }

    @Override
    protected void initView() {
        initIntent();
        initRecycler();
    }

    @Override
    protected void loadData() {
        // The pull-to-refresh spinner shows only for the first page; later pages use the adapter's
        // load-more footer instead.
        swipeRefreshLayout.setRefreshing(mIndex == 1);
        fishPresenter.fetchSignByRange(fishId, mIndex, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean object) {
                // Both callbacks stop the spinner. A failure passes null so that showData marks
                // the load-more as failed.
                swipeRefreshLayout.setRefreshing(false);
                showData(null);
            }

            @Override
            public void onSuccessful(BaseBean object) {
                swipeRefreshLayout.setRefreshing(false);
                showData(object.list);
            }
        });
    }

    @OnClick({R.id.right_layout})
    public void onClick() {
        showSendMsgPopup();
    }

    @Override
    protected BasePresenter createPresenter() {
        // Creates both request objects and returns null as the base class's presenter. These two
        // fields are the only ones loadData and sendGroupMessage use.
        msgPresenter = new RecordRequest(this);
        fishPresenter = new SignInApi(this);
        return null;
    }

    @Override
    public void onDestroy() {
        // Drops the popup reference, so nothing is kept pointing at its content views.
        popup = null;
        super.onDestroy();
    }

    private void initRecycler() {
        mSimpleRecycle.setLayoutManager(new GridLayoutManager(activity, 5));
        adapter = new BaseQuickAdapter<StarFisherBean, BaseViewHolder>(R.layout.item_sign_fisher) {
            @Override
            protected void convert(BaseViewHolder helper, StarFisherBean item) {
                EaseImageView head = (EaseImageView) helper.getView(R.id.riv_star_head);
                TextView name = (TextView) helper.getView(R.id.tv_star_name);
                // Each avatar is a square one eighth of the screen wide, for example 135 px on a
                // 1080 px screen, with 6 dp above and below it.
                int width = ScreenUtils.getScreenWidth() / 8;
                int margin = SizeUtils.dp2px(6f);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) head.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = width;
                layoutParams.setMargins(0, margin, 0, margin);
                head.setLayoutParams(layoutParams);
                name.setText(item.getNickname());
                name.setMaxEms(4);
                // The user id is captured for each bind, so a tap on a recycled cell opens the
                // user it currently shows.
                int userId = item.getUserid();
                head.setShapeType(1);
                // Loads the avatar as a bitmap downsized to 150×150, showing the default head
                // image while loading and on error.
                Glide.with(activity).load(item.getHeadimg()).asBitmap().override(150, 150).placeholder(R.drawable.un_login_head).error(R.drawable.un_login_head).into(head);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        FisherDetailActivity.showActivity((BaseActivity) mContext, String.valueOf(userId));
                    }
                });
            }
        };
        mSimpleRecycle.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Each load-more request reuses loadData, which reads the current mIndex, so
                // paging depends on showData having advanced it.
                loadData();
            }
        }, mSimpleRecycle);
    }

    private void showSendMsgPopup() {

        // The listeners below are attached only once, on the first open, and all of them refer to
        // the same EditText.
        if (popup == null) {
            popup = new EasyPopup(activity)
                    .setFocusAndOutsideEnable(true)
                    .setContentView(R.layout.item_popup_send_group_msg, (int) (ScreenUtils.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT)
                    .createPopup();
            popup.getPopupWindow().setAnimationStyle(R.style.PopupAnimation); // 利用style设置动画效果
            View inflate = popup.getContentView();
            ImageView close = (ImageView) inflate.findViewById(R.id.iv_close);
            TextView send = (TextView) inflate.findViewById(R.id.stv_send);
            final EditText content = (EditText) inflate.findViewById(R.id.et_send_content);
            // A long press on non-empty text opens the copy dialog. Returning false in both cases
            // leaves the EditText's own long-press handling in place.
            content.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    String text = content.getText().toString();
                    if (TextUtils.isEmpty(text)) {
                        return false;
                    }
                    showCopyDialog(text);
                    return false;
                }
            });
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popup.dismiss();
                }
            });
            send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The text is trimmed first, so input made only of whitespace is refused with
                    // a toast and nothing is sent.
                    String string = content.getText().toString().trim();
                    if (TextUtils.isEmpty(string)) {
                        ToastUtils.showShort("不能发送空消息");
                        return;
                    }
                    sendGroupMessage(string);
                }
            });
        }
        popup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private List<String> contentList = new ArrayList<>();

    /**
     * Copies the text to the system clipboard as plain text. The dialog's delete action does
     * nothing here.
     */
    private void showCopyDialog(final String text) {
        CircleLongClickDialog circleLongClickDialog = new CircleLongClickDialog(activity, true);
        circleLongClickDialog.setActionListener(new CircleLongClickDialog.LongClickListener() {
            @Override
            public void onCopyClick() {
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(null, text);
                clipboard.setPrimaryClip(clip);
                ToastUtils.showShort("");
            }

            @Override
            public void onDeleteClick() {
            }
        });
        circleLongClickDialog.show();
    }

    private void sendGroupMessage(String string) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.show(activity, "");
        }
        loadingDialog.show();
        // The request sends the same fishId used for the grid, with the trimmed message text.
        msgPresenter.loadRecordByKey(fishId, string, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean object) {
                // On failure the dialog closes and the server's errmsg is shown when a response
                // object exists. The popup stays open so the text can be sent again.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (object != null) {
                    ToastUtils.showShort(object.errmsg);
                } else {
                    ToastUtils.showShort("");
                }
            }

            @Override
            public void onSuccessful(BaseBean object) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // On success the popup also closes, but its EditText keeps the sent text for the
                // next opening.
                if (null != popup) {
                    popup.dismiss();
                }
                ToastUtils.showShort(object.errmsg);
            }
        });
    }

}
