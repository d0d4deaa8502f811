/*
 * Sets up a paged list of MergeBossManageBean rows drawn by MergeBossManageAdapter, where a row
 * tap opens MergeOrderManageDetailActivity with that row's pin id. initView first turns the
 * "FIELD_DATE" argument into the date field, then builds the list and its handlers. loadData and
 * the adapter's load-more callback both go through loadPage with the shared page counter, which
 * starts at 1 and is reset to 1 by loadData. The MergeApi used by this fragment is created in
 * createPresenter rather than through a presenter.
 */
package com.syrinor.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.entity.MergeBossManageBean;
import com.syrinor.app.presenter.MergeApi;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.activity.MergeOrderManageDetailActivity;
import com.syrinor.app.ui.adapter.MergeBossManageAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.MyDividerItemDecoration;

import java.util.List;

//拼团管理-对应钓场老板
public class MergeOrderManageFragment extends MVPBaseFragment {
    @BindView(R.id.recycle_list)
    RecyclerView mRecycleList;
    private String date;
    private int page = 1;
    private BaseQuickAdapter<MergeBossManageBean, BaseViewHolder> adapter;
    private MergeApi mergeApi;

    @Override
    protected int getLayoutId() {
        return R.layout.item_refresh_recycler_match;
    }

    @Override
    protected void loadData() {
        page = 1;
        loadPage(page);
    }

    @Override
    protected void initView() {
        parseDate();
        initRecycler();
    }

    /**
     * getArguments() must not be null; a missing or empty FIELD_DATE returns early and leaves date
     * null, otherwise the string is cut into three parts that are joined with '-'.
     */
    private void parseDate() {
        Bundle bundle = getArguments();
        String dateStr = bundle.getString("FIELD_DATE");
        if (TextUtils.isEmpty(dateStr)) {
            return;
        }
        int index = dateStr.indexOf("");
        String year = dateStr.substring(0, index);
        int end = dateStr.indexOf("");
        String month = dateStr.substring(index + 1, end);
        String day = dateStr.substring(end + 1, dateStr.length() - 1);
        date = year + "-" + month + "-" + day;
    }

    private void initRecycler() {
        mRecycleList.setLayoutManager(new LinearLayoutManager(activity));
        mRecycleList.addItemDecoration(new MyDividerItemDecoration(activity, LinearLayoutManager.VERTICAL, R.drawable.touying));
        adapter = new MergeBossManageAdapter(R.layout.item_mergeorder_manage);
        mRecycleList.setAdapter(adapter);
        // The callback parameter is named adapter2, so adapter here is the fragment's field and
        // the clicked bean comes from its data list.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter2, View view, int position) {
                MergeBossManageBean bean = adapter.getData().get(position);
                Intent intent = new Intent(activity, MergeOrderManageDetailActivity.class);
                intent.putExtra("PinId", bean.getPin_id());
                startActivity(intent);
                smoothEntry();
            }
        });
        // Load-more passes the current page value, which loadData resets to 1.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadPage(page);
            }
        }, mRecycleList);
    }

    @Override
    protected BasePresenter createPresenter() {
        // Builds mergeApi as a side effect and returns no presenter, so this fragment has to call
        // MergeApi itself.
        mergeApi = new MergeApi((BaseActivity) getActivity());
        return null;
    }

    private void showList(List<MergeBossManageBean> baseBeanList) {
        page = AppUtils2.getInstance().setPageData(activity, adapter, baseBeanList, page, "暂无拼团信息", false);
    }

    protected void loadPage(int pageNum) {
    }
}
