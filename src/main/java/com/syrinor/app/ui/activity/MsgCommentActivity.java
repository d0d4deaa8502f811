/*
 * Shows a paged list of comment notices, loaded through MsgCommentPresenter and handed back to
 * showData. The inherited mIndex field is the page counter that all three methods share: loadData
 * resets it to 1, showData advances it after each non-empty page, and the load-more listener
 * requests whatever page it now holds. A title-bar action asks for confirmation and then clears
 * every notice with a direct Retrofit call rather than through the presenter. When that call
 * succeeds, the list reloads from page 1, and the requesting flag keeps two clear calls from
 * overlapping.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.contract.DynamicContract;
import com.syrinor.app.entity.MsgCommentBean;
import com.syrinor.app.entity.ResultObserver;
import com.syrinor.app.listener.DialogClickListener;
import com.syrinor.app.mvp.MsgCommentPresenter;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.DialogHelper;
import com.syrinor.app.widget.MyDividerItemDecoration;

import java.util.List;

public class MsgCommentActivity extends MVPbaseActivity<MsgCommentPresenter> implements DynamicContract.ListView2{
    private BaseQuickAdapter<MsgCommentBean,BaseViewHolder> mAdapter;
    /**
     * True while a clear request is in flight. It is set just before subscribing and reset in both
     * the success and error callbacks.
     */
    private boolean requesting;

    @BindView(R.id.simple_recycle )  RecyclerView mSimpleRecycle;
    @BindView(R.id.right_layout )  RelativeLayout mRightLayout;
    @BindView(R.id.right_tv )  TextView mRightTv;
    @BindView(R.id.title )  TextView mTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_recycler_match;
    }

    @Override
    protected MsgCommentPresenter createPresenter() {
        return new MsgCommentPresenter(this);
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("点评消息");
        mRightTv.setText("清空");

        // The dialog callback ignores its action and info arguments and starts the clear whenever
        // it is called.
        mRightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.getInstance().showConfirmDialogWithButtons(activity, "温馨提示", "确定要删除所有消息吗?", "确定",
                        "取消", AppConstants.DISPLAY_WIDTH, new DialogClickListener() {
                            @Override
                            public void onClick(String action, String info) {
                                clearAllComments();
                            }
                        });
            }
        });
    }
    @Override
    protected void initView() {
        initRecycler();
    }

    @Override
    protected void loadData() {
        // Resetting to page 1 makes showData replace the list instead of appending to it.
        mIndex = 1;
        presenter.loadComments(mIndex);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }


    /**
     * A null list marks the load-more as failed. An empty page 1 empties the adapter and shows the
     * empty view, and an empty later page ends load-more. A non-empty page replaces the list on
     * page 1 and is appended otherwise. For example, if page 1 brings 20 items, they become the
     * list and mIndex becomes 2; the next load-more then asks for page 2, appends it and moves
     * mIndex to 3.
     */
    @Override
    public void showData(BaseBean data) {
        List<MsgCommentBean> list = data.list;
        if (list == null) {
            mAdapter.loadMoreFail();
        } else {
            if (list.size() == 0) {
                if (mIndex == 1) {
                    mAdapter.setNewData(null);
                    // The empty view is set only when the adapter has none yet, so repeated empty
                    // reloads do not add it again.
                    if (mAdapter.getEmptyViewCount() == 0) {
                        AppUtils2.getInstance().setEmptyView(activity, mAdapter,"哎呀！居然没有点评消息哦~");
                    }
                } else {
                    mAdapter.loadMoreEnd(false);
                }
            } else {
                // The post-increment compares the old value and then advances, so mIndex moves to
                // the next page in both branches.
                if (mIndex++==1) {
                    mAdapter.setNewData(list);
                    // Turns load-more off when the first page does not fill the RecyclerView.
                    mAdapter.disableLoadMoreIfNotFullPage(mSimpleRecycle);
                } else {
                    mAdapter.addData(list);
                }
                mAdapter.loadMoreComplete();
            }
        }

    }


    //清空所有点评消息，成功后重新加载
    private void clearAllComments() {
        // A tap made while a clear is pending is dropped.
        if (requesting) return;
        ResultObserver<BaseBean> resultObserver = new ResultObserver<BaseBean>() {
            @Override
            public void loadSucessful(BaseBean data) {
                requesting = false;
                loadData();
            }
            @Override
            public void loadError(BaseBean data) {
                requesting = false;
                AppUtils2.getInstance().showResultToast(data);
            }
        };
        requesting = true;
        // The request runs on the io scheduler and its results come back on the main thread, so
        // the callbacks can touch views and call loadData. The argument 3 is passed as it stands.
        RetrofitClient.getService().clearNotices(3)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(resultObserver);
    }



    private void initRecycler() {
        mSimpleRecycle.setLayoutManager(new LinearLayoutManager(this));
        mSimpleRecycle.addItemDecoration(new MyDividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.touying));
        mAdapter = new BaseQuickAdapter<MsgCommentBean, BaseViewHolder>(R.layout.item_msg_comment) {
            @Override
            protected void convert(BaseViewHolder holder, MsgCommentBean item) {
                TextView tv_name = holder.getView(R.id.tv_name);
                TextView stv_type = holder.getView(R.id.stv_type);
                TextView tv_time = holder.getView(R.id.tv_time);
                TextView tv_desc = holder.getView(R.id.tv_desc);
                ImageView eiv_head = holder.getView(R.id.eiv_head);
                ImageView iv_pictrue = holder.getView(R.id.iv_pictrue);

                tv_name.setText(item.getSubtitle());
                Glide.with(activity).load(item.getForm_headimg()).asBitmap().override(150,150)
                        .error(R.drawable.un_login_head).into(eiv_head);
                eiv_head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The user id is joined with an empty string to turn it into the String
                        // that showActivity takes.
                        FisherDetailActivity.showActivity(activity,item.getForm_userid()+"");
                    }
                });
                Glide.with(activity).load(item.getInfo_img()).asBitmap().override(150,150)
                        .error(R.drawable.un_login_head).into(iv_pictrue);
                tv_time.setText(AppUtils2.formatRelativeTime(item.getAdd_time()));
                tv_desc.setText(item.getContent());
                stv_type.setText(item.getTitle());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The infotype picks the detail screen (1, 2 or 3). Any other value makes
                        // the tap do nothing.
                        switch (item.getInfotype()) {
                            case 1:
                                FieldDetailActivity.showActivity(activity,item.getInfo_id());
                                break;
                            case 2:
                                FishShopDetailActivity.showActivity(activity, item.getInfo_id());
                                break;
                            case 3:
                                EquipmentDetailActivity.showActivity(activity,item.getInfo_id());
                                break;
                        }
                    }
                });
            }
        };
        mSimpleRecycle.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // mIndex already points past the last page showData accepted, so this asks for the
                // next page.
                presenter.loadComments(mIndex);
            }
        });
    }


}
