/*
 * Lists the anglers attached to the fishing spot whose id arrives as the fishid extra (0 when
 * absent), and deletes the ones the user ticks. Pages come from fisherRepo.loadPage:
 * loadData(false) restarts at page 1, load-more passes the current mIndex, and showData advances
 * mIndex after each non-empty page. Tapping a row toggles that angler's user id string in
 * selectedIds and updates the header count. The header button joins those ids with commas for
 * fisherRepo.search; on success it clears the selection and reloads from page 1.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.StarFisherBean;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.FishingDataRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.MyDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 删除钓场的钓友
 */

public class DeleteFieldFisherActivity extends MVPbaseActivity {
    private FishingDataRequest fisherRepo;
    private BaseQuickAdapter<StarFisherBean, BaseViewHolder> adapter;
    /**
     * Holds user ids as strings, in tap order. Binding reads this list to set each radio button,
     * so it alone decides the checked state across recycled rows.
     */
    private List<String> selectedIds = new ArrayList<>();
    private int fishId;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.right_layout)
    RelativeLayout mRightLayout;
    @BindView(R.id.simple_recycle)
    RecyclerView mSimpleRecycle;


    private void initIntent() {
        Intent intent=getIntent();
        fishId=intent.getIntExtra("fishid",0);
    }

    /**
     * Example: a first page of 10 at mIndex 1 replaces the data and moves mIndex to 2. An empty
     * page at mIndex 1 clears the list, while an empty later page ends load-more.
     */
    private void showData(List<StarFisherBean> list){
        int number = list.size();
        if (number == 0) {
            if (mIndex == 1) {
                adapter.setNewData(null);
            }else {
                adapter.loadMoreEnd(false);
            }
        } else {
            if (mIndex++ == 1) {
                adapter.setNewData(list);
                adapter.disableLoadMoreIfNotFullPage(mSimpleRecycle);
            } else {
                adapter.addData(list);
            }
            adapter.loadMoreComplete();
        }
    }


    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("删除钓友");
        mRightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection does nothing.
                if (selectedIds.size()>0) {
                    deleteSelectedFishers();
                }
            }
        });
        mRightTv.setText("确认删除");
    }

    @Override
    protected void initView() {
        initIntent();
        initRecycler();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title_refresh_recycle;
    }


    @Override
    protected void loadData() {
        swipeRefreshLayout.setRefreshing(true);
        loadData(false);
    }
    private void deleteSelectedFishers() {
       StringBuilder sb=new StringBuilder();
       // count is captured before the request, so the success toast reports the number sent even
       // after selectedIds is cleared.
       int count = selectedIds.size();
        // Joins the ids with commas and no trailing separator: ["12", "34"] becomes "12,34".
        for (int i = 0; i < count; i++) {
            if (i > 0 ) {
                sb.append(",");
            }
            sb.append(selectedIds.get(i));
        }
        fisherRepo.search(fishId, sb.toString(), new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean result) {
                AppUtils2.getInstance().showResultToast(result);
            }

            @Override
            public void onSuccessful(BaseBean result) {
                String errmsg = result.errmsg;
                // The server message is shown when present; only an empty errmsg falls back to the
                // local message with the count.
                if (TextUtils.isEmpty(errmsg)) {
                    errmsg = "成功删除" + count + "位所选钓友";
                }
                ToastUtils.showShort(errmsg);
                selectedIds.clear();
                mRightTv.setText("确认删除");
                // Reloading through loadData() shows the refresh spinner and restarts at page 1.
                loadData();
            }
        });
    }

    private void initRecycler() {
        mSimpleRecycle.setLayoutManager(new LinearLayoutManager(this));
        mSimpleRecycle.addItemDecoration(new MyDividerItemDecoration(this, LinearLayoutManager.VERTICAL,
                R.drawable.shape_split_line_gray));
        mSimpleRecycle.setVerticalScrollBarEnabled(true);


        adapter = new BaseQuickAdapter<StarFisherBean, BaseViewHolder>(R.layout.item_delete_fisher_attend) {
            @Override
            protected void convert(BaseViewHolder helper, final StarFisherBean fisher) {
                RadioButton iv_choose = helper.getView(R.id.iv_choose);
                ImageView eiv_head = helper.getView(R.id.eiv_head);
                TextView tv_name = helper.getView(R.id.tv_name);
                Glide.with(activity).load(fisher.getHeadimg())
                        .asBitmap()
                        .placeholder(R.drawable.un_login_head)
                        .error(R.drawable.un_login_head)
                        .override(150, 150)
                        .into(eiv_head);
                tv_name.setText(fisher.getNickname());

                // The checked state is set on every bind, in both branches, because recycled rows
                // would otherwise keep the previous row's state.
                if (selectedIds.contains(String.valueOf(fisher.getUserid()))) {
                    iv_choose.setChecked(true);
                } else {
                    iv_choose.setChecked(false);
                }
                eiv_head.setOnClickListener((v) -> {
                    FisherDetailActivity.showActivity(activity, String.valueOf(fisher.getUserid()));
                });
                // Row taps toggle the selection, while head taps open the profile.
                // notifyDataSetChanged rebinds every row so each radio button matches selectedIds.
                helper.itemView.setOnClickListener(v -> {
                    String thisId = String.valueOf(fisher.getUserid());
                    boolean contains = selectedIds.contains(thisId.toString());
                    if (contains) {
                        selectedIds.remove(thisId.toString());
                    } else{
                        selectedIds.add(thisId.toString());
                    }
                    mRightTv.setText("确认删除("+selectedIds.size()+")");
                    notifyDataSetChanged();
                });
            }
        };
        mSimpleRecycle.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(true);
            }
        }, mSimpleRecycle);
    }


    @Override
    protected BasePresenter createPresenter() {
        // fisherRepo is assigned only here, so loadData and deleteSelectedFishers depend on this
        // having run first.
        fisherRepo = new FishingDataRequest(this);
        return null;
    }
    public void loadData(boolean isMore){
        // A fresh load assigns mIndex = 1 inline and requests page 1; a load-more request uses the
        // mIndex that showData has already advanced.
        fisherRepo.loadPage(fishId,isMore?mIndex:(mIndex=1),new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean result) {
                // Callbacks that arrive while swipeRefreshLayout is null are dropped.
                if (swipeRefreshLayout == null) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                // Marks only a load-more as failed, so the same page can be requested again.
                if (isMore) adapter.loadMoreFail();
                AppUtils2.getInstance().showResultToast(result);
            }

            @Override
            public void onSuccessful(BaseBean result) {
                if (swipeRefreshLayout == null) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                showData(result.list);
            }
        });
    }

}
