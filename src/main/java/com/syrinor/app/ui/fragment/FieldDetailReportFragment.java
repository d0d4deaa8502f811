/*
 * Shows a list of report items for a fish, with a footer link to the full report list. newInstance
 * hands the list to the constructor and stores the fish id and a count as arguments. initView
 * reads them and builds the adapter, and loadData or setData pass a list to showReportList.
 * Tapping a row opens the detail screen for its ask id, and the footer opens
 * DetailAllReportListActivity for the fish id.
 */
package com.syrinor.app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.entity.dynamic.DynamicFeedItem;
import com.syrinor.app.presenter.DynamicPresenter;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.activity.DetailAllReportListActivity;
import com.syrinor.app.ui.activity.DynamicDetailActivity;
import com.syrinor.app.ui.adapter.FishReportAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.MyDividerItemDecoration;

import java.util.List;

public class FieldDetailReportFragment extends MVPBaseFragment {
    @BindView(R.id.simple_recycle)
    RecyclerView mRVList;
    @BindView(R.id.iv_totop)
    ImageView mIvTotop;

    private FishReportAdapter adapter;
    /**
     * Set by the list constructor or by setData; not kept in the arguments, so it is null after
     * the no-arg constructor.
     */
    private List<DynamicFeedItem> dataList;
    private int position;
    private int fishId;
    private DynamicPresenter presenter;


    @SuppressLint("ValidFragment")
    public FieldDetailReportFragment(List<DynamicFeedItem> dataList) {
        this.dataList = dataList;
    }

    public FieldDetailReportFragment() {
    }

    private void initArguments() {
        Bundle args = getArguments();
        // Missing arguments leave position and fishId at 0 instead of throwing.
        if (args != null) {
            position = args.getInt("position");
            fishId = args.getInt("fishid");
        }

    }

    private void initRecycler() {
        adapter = new FishReportAdapter(null);
        mRVList.setLayoutManager(new LinearLayoutManager(activity));
        mRVList.addItemDecoration(new MyDividerItemDecoration(activity, LinearLayoutManager.VERTICAL, R.drawable.shape_split_line_gray));
        mRVList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The outer this reaches the FishReportAdapter field, since the listener's
                // parameter of the same name hides it.
                DynamicFeedItem item = FieldDetailReportFragment.this.adapter.getData().get(position);
                int questionID = item.getAsk_id();
                DynamicDetailActivity.showActivity((BaseActivity) FieldDetailReportFragment.this.activity, questionID);
            }
        });
    }

    @Override
    protected void loadData() {
        showReportList(dataList);
    }

    @Override
    protected void initView() {
        initArguments();
        initRecycler();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_recycler_match;
    }

    @Override
    protected BasePresenter createPresenter() {
        // A DynamicPresenter is kept in the field while null goes back to the base class, so the
        // base holds no presenter.
        presenter = new DynamicPresenter((BaseActivity) getActivity());
        return null;
    }

    public static FieldDetailReportFragment newInstance(List<DynamicFeedItem> dataList,int fishId,int type) {
        FieldDetailReportFragment fieldDetailReportFragment = new FieldDetailReportFragment(dataList);
        Bundle args = new Bundle();
        args.putInt("fishid", fishId);
        // The type parameter is stored under "position" and is shown as the count in the footer
        // text.
        args.putInt("position",type);
        fieldDetailReportFragment.setArguments(args);
        return fieldDetailReportFragment;
    }

    private void showReportList(List<DynamicFeedItem> list) {
        // Returns quietly when no list was given, or before initRecycler has made the adapter.
        if ((list == null) || (adapter == null)) {
            return;
        }
        if (list.size() == 0) {
            // Checking the count keeps the empty view from being set again on each empty list.
            if (adapter.getEmptyViewCount() == 0) {
                AppUtils2.getInstance().setEmptyView(activity, adapter, "暂无作钓报告", SizeUtils.dp2px(120), false);
            }
            adapter.removeAllFooterView(); // 删空后也要移去 footer view
            adapter.setNewData(list);
        } else {
            // Data is set before the footer is added; the footer is added once and keeps the count
            // text it was made with.
            adapter.setNewData(list);

            if (0 == adapter.getFooterLayoutCount()) {
                View footerView = LayoutInflater.from(activity).inflate(R.layout.item_look_more, null);
                TextView tvLookMore = footerView.findViewById(R.id.tv_look_more);
                tvLookMore.setText("查看全部报告"+position+"条 >");
                tvLookMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the full report list for this fragment's fish id, passed as the
                        // "fishid" extra, then calls smoothEntry.
                        Intent intent = new Intent(activity, DetailAllReportListActivity.class);
                        intent.putExtra("fishid", fishId);
                        startActivity(intent);
                        smoothEntry();
                    }
                });
                adapter.addFooterView(footerView);
            }
        }
    }

    public void setData(List<DynamicFeedItem> list){
        // Keeps the list so a later loadData shows the same data, then shows it at once.
        dataList = list;
        showReportList(list);
    }
}
