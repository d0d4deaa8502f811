/*
 * Shows a paginated list of bookings for one shop. initView reads the shop id from the intent and
 * sets up the list with an adapter whose load-more callback requests the next page; loadData
 * requests page 1. Each network result reaches showData, which replaces the list on page 1 or
 * appends to it, and advances the shared page index mIndex. The request helper is built in
 * createPresenter, and requestData dereferences it.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.CatchRecord;
import com.syrinor.app.entity.FisherInfoBean;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.FishingListRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.MyDividerItemDecoration;

import java.util.List;

/**
 * @desc : 钓场预约名单页面
 */
public class PreOrderFieldListActivity extends MVPbaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.recycle_list)
    RecyclerView mRecycleList;

    /**
     * Shop whose bookings are listed; 0 when the intent has no "shopid" extra.
     */
    private int shopId;

    private BaseQuickAdapter<CatchRecord, BaseViewHolder> adapter;
    private FishingListRequest fishingListRequest;

    private void initIntent() {
        Intent intent = getIntent();
        // Every request in this screen sends this shopId.
        shopId = intent.getIntExtra("shopid", 0);
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("预订名单");
    }

    @Override
    protected void initView() {
        initIntent();
        initRecycler();
    }

    @Override
    protected void loadData() {
        // false marks a fresh load, so requestData resets the page index to 1.
        requestData(false);
    }

    /**
     * 展示数据
     */
    public void showData(BaseBean bean) {
        // A null result is treated as a failed page, and the load-more footer switches to its
        // failure state.
        if (bean == null) {
            adapter.loadMoreFail();
            return;
        }
        // A missing list leaves the adapter untouched.
        if (bean.list == null)
            return;
        // Empty page: on page 1 the list is cleared and an empty view is shown; on later pages
        // loadMoreEnd(false) marks that there is no more data.
        if (bean.list.size() == 0) {
            if (mIndex == 1) {
                adapter.setNewData(null);

                // The guard keeps repeated empty first pages from adding the empty view more than
                // once.
                if (adapter.getEmptyViewCount() == 0) {
                    AppUtils2.getInstance().setEmptyView(activity, adapter, "还没有预订名单");
                }
            } else
                adapter.loadMoreEnd(false);
        } else {
            List<CatchRecord> records = bean.list;
            // The post-increment tests the current page, then advances it. For example, with
            // mIndex 1 and 10 records, the list is replaced and mIndex becomes 2, so the next
            // load-more asks for page 2.
            if (mIndex++ == 1) {
                adapter.setNewData(records);
                // If the first page does not fill the screen, load-more is turned off so it does
                // not fire at once.
                adapter.disableLoadMoreIfNotFullPage(mRecycleList);
            } else {
                adapter.addData(records);
            }
            // Resets the loading footer so that reaching the end again can trigger another
            // request.
            adapter.loadMoreComplete();
        }
    }

    private void initRecycler() {
        mRecycleList.setLayoutManager(new LinearLayoutManager(this));
        mRecycleList.addItemDecoration(new MyDividerItemDecoration(this, DividerItemDecoration.VERTICAL, R.drawable.shape_split_line_gray));
        adapter = new BaseQuickAdapter<CatchRecord, BaseViewHolder>(R.layout.item_order_field_list) {
            @Override
            protected void convert(BaseViewHolder helper, CatchRecord item) {
                FisherInfoBean userinfo = item.getUserinfo();
                // Row shows nickname, level prefixed with Lv, honor, arrival time and head count.
                // The small label icon is visible only when getChuanbo() is 1.
                helper.setText(R.id.tv_name, userinfo.getNickname()).setText(R.id.stv_lv_grade, "Lv" + userinfo.getLevel())
                        .setText(R.id.stv_fish_honor, userinfo.getHonor())
                        .setText(R.id.tv_order_info, item.getArrival_time() + "，人数：" + item.getNumber() + "人").setVisible(R.id.iv_label, userinfo.getChuanbo() == 1);
                // Values 1 to 3 show the badge, each with its own text; any other value hides it.
                // Every branch sets visibility because row views are recycled and would otherwise
                // keep the previous item's badge.
                int cer = userinfo.getReal_cer();
                switch (cer) {
                    case 1:
                        helper.setVisible(R.id.stv_rel_name, true);
                        helper.setText(R.id.stv_rel_name, "实名");
                        break;
                    case 2:
                        helper.setVisible(R.id.stv_rel_name, true);
                        helper.setText(R.id.stv_rel_name, "塘主");
                        break;
                    case 3:
                        helper.setVisible(R.id.stv_rel_name, true);
                        helper.setText(R.id.stv_rel_name, "店主");
                        break;
                    default:
                        helper.setVisible(R.id.stv_rel_name, false);
                        break;
                }
                // Avatar is decoded as a bitmap resized to 150 by 150.
                Glide.with(mContext).load(userinfo.getHeadimg()).asBitmap().override(150, 150).into((ImageView) helper.getView(R.id.eiv_head));
                TextView detail_tv = helper.getView(R.id.tv_detail);
                // TextUtils.isEmpty covers both null and "", so the note line is hidden in either
                // case.
                if (TextUtils.isEmpty(item.getDetail()))
                    detail_tv.setVisibility(View.GONE);
                else {
                    detail_tv.setVisibility(View.VISIBLE);
                    detail_tv.setText("备注：" + item.getDetail());
                }
                helper.setText(R.id.tv_time, AppUtils2.formatRelativeTime(item.getAdd_time()));
                String diaoling = userinfo.getDiaoling();
                TextView stv_fish_age = helper.getView(R.id.stv_fish_age);
                // The fishing-age tag is hidden when empty and made visible again otherwise, for
                // the same recycling reason as the badge.
                if (TextUtils.isEmpty(diaoling))
                    stv_fish_age.setVisibility(View.GONE);
                else {
                    stv_fish_age.setVisibility(View.VISIBLE);
                    stv_fish_age.setText(diaoling);
                }
                // Tapping a row opens the user's detail screen, passing the user id as a string.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FisherDetailActivity.showActivity(activity, String.valueOf(item.getUserinfo().getUserid()));
                    }
                });
            }
        };
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // true keeps the current mIndex, which showData has already advanced to the next
                // page.
                requestData(true);
            }
        });
        mRecycleList.setAdapter(adapter);
    }

    @Override
    protected BasePresenter createPresenter() {
        // The request helper is created here, and null is returned, so this screen supplies no
        // presenter.
        fishingListRequest = new FishingListRequest(this);
        return null;
    }

    /**
     * refresh true means load-more: it keeps mIndex and sets the pull spinner off. false means a
     * first load: it resets mIndex to 1 and shows the spinner. Trace: loadData calls
     * requestData(false) for page 1; on success mIndex becomes 2; the end-of-list callback calls
     * requestData(true) for page 2.
     */
    private void requestData(boolean refresh) {
        swipeRefreshLayout.setRefreshing(!refresh);
        // The assignment inside the argument resets the index before the call whenever refresh is
        // false.
        fishingListRequest.loadFishingList(shopId, refresh ? mIndex : (mIndex = 1), new RequestContract.ResultCallback<BaseBean>() {

            @Override
            public void onFailed(BaseBean error) {
                // Either outcome stops the spinner. On failure, an error toast is shown and the
                // list is left unchanged.
                if (swipeRefreshLayout != null)
                    swipeRefreshLayout.setRefreshing(false);
                AppUtils2.showErrorToast(error);
            }

            @Override
            public void onSuccessful(BaseBean result) {
                if (swipeRefreshLayout != null)
                    swipeRefreshLayout.setRefreshing(false);
                // Successful results go through showData, which handles pagination.
                showData(result);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preorder_field_lsit;
    }
}
