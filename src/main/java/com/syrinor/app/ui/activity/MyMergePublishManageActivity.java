/*
 * Lists the fishing-spot group-buy types the user has published, with paging, and lets the user
 * create, edit or delete entries. createPresenter builds the MergeApi used for every request, so
 * it has to run before loadData. loadData fetches page 1 with the pull-to-refresh spinner on, and
 * load-more fetches the page held in mIndex. Both hand the list to showData, which updates the
 * adapter and stores the next page index. Create and edit open AddMergeorderTypeActivity with
 * request code 0, and any return with that code reloads from page 1, as does a successful delete.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.MergeTypeManageBean;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.MergeApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.MyDividerItemDecoration;

import java.util.List;

public class MyMergePublishManageActivity extends MVPbaseActivity {
    /**
     * Built in initRecycler; showData and the load-more callbacks also use it.
     */
    private BaseQuickAdapter<MergeTypeManageBean, BaseViewHolder> adapter;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    private MergeApi mergeApi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mergeorder_type_manage;
    }

    private void showData(List<MergeTypeManageBean> list) {
       // setPageData takes the current page index and returns the one to use next, so mIndex is
       // reassigned from its result; the string is the empty-list message.
       mIndex= AppUtils2.getInstance().setPageData
               (activity, adapter, list, mIndex, "暂无拼团哦~",false);

    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("我发布的钓场拼团");
    }

    @Override
    protected void initView() {
        initRecycler();
    }

    @Override
    protected void loadData() {
        swipeRefreshLayout.setRefreshing(true);
        // Resetting to 1 makes this a full reload, so showData treats the result as the first
        // page.
        mIndex =1;
        mergeApi.loadMergeFlow(mIndex,new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean baseBean) {
                // The spinner is switched off only if the layout exists and is still spinning; the
                // success path runs the same check.
                if(swipeRefreshLayout!=null &&swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
                AppUtils2.showErrorToast(baseBean);
            }

            @Override
            public void onSuccessful(BaseBean baseBean) {
                if(swipeRefreshLayout!=null &&swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
                List<MergeTypeManageBean> list = baseBean.list;
                showData(list);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The create button and edit both use request code 0. resultCode is ignored, so backing
        // out also reloads.
        if(requestCode==0){
            //返回
            loadData();
        }
    }

    @OnClick(R.id.stv_create_mergeorder)
    public void onClick() {
        startActivityForResult(new Intent(activity,AddMergeorderTypeActivity.class),0);
        smoothEntry();
    }

    private void initRecycler() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerview.addItemDecoration(new MyDividerItemDecoration(activity,
                LinearLayoutManager.VERTICAL,R.drawable.shape_split_line_10dp));
        adapter = new BaseQuickAdapter<MergeTypeManageBean, BaseViewHolder>(R.layout.item_mergeorder_type_manage) {
            @Override
            protected void convert(BaseViewHolder helper, final MergeTypeManageBean item) {
                TextView tvFishTime = helper.getView(R.id.tv_fish_time);
                TextView tvPublishTime = helper.getView(R.id.tv_publish_time);
                TextView tvMergeStatues = helper.getView(R.id.tv_merge_statues);
                TextView tvFailedReason = helper.getView(R.id.tv_failed_reason);
                TextView stvModify = helper.getView(R.id.stv_modify);
                TextView stvDelete = helper.getView(R.id.stv_delete);
                LinearLayout llContainer = helper.getView(R.id.ll_container);
                View viewLine = helper.getView(R.id.view_line);
                tvFishTime.setText(item.getZd_dates());
                String string;
                int color;
                // Maps status to a label and a colour: 1 is pending, 2 is failed and 3 is expired.
                // Every other value, 0 included, falls to the default approved label in green. For
                // example, status 2 gives the red failed label.
                switch (item.getStatus()) {
                    default:
                        color = R.color.btn_green_noraml;
                        string = "审核通过";
                        break;
                    case 1:
                        color = R.color.star_bg_color;
                        string = "待审核";
                        break;
                    case 2:
                        color = R.color.red;
                        string = "审核失败";
                        break;
                    case 3:
                        color = R.color.gray_normal;
                        string = "已失效";
                        break;
                }
                tvMergeStatues.setText(string);
                // color holds a colour resource id, so it is resolved through getResources before
                // it is applied.
                tvMergeStatues.setTextColor(getResources().getColor(color));
                tvPublishTime.setText("发布时间: "+item.getAdd_time());
                // status 0 shows no modify/delete actions
                if(item.getStatus()==0){
                    viewLine.setVisibility(View.GONE);
                    llContainer.setVisibility(View.GONE);
                }else {
                    // Both branches set visibility because rows are recycled; a row last used for
                    // status 0 would otherwise keep its actions hidden.
                    viewLine.setVisibility(View.VISIBLE);
                    llContainer.setVisibility(View.VISIBLE);
                }
                String errmsg = item.getErrmsgX();
                if(TextUtils.isEmpty(errmsg)){
                    tvFailedReason.setVisibility(View.GONE);
                }else {
                    // The reason is hidden whenever the label is the default one, so for status 0
                    // or any value outside 1 to 3 no message shows. For example, status 2 with a
                    // non-empty message shows it.
                    if(string.equals("审核通过")){
                        tvFailedReason.setVisibility(View.GONE);
                    }else {
                        tvFailedReason.setVisibility(View.VISIBLE);
                        tvFailedReason.setText(errmsg);
                    }

                }
                item.getFishing_id();
                // Copied into a final local so the delete listener below can capture it.
                final int pin_type_id = item.getPin_type_id();

                // Listeners are set on every bind, so a recycled row acts on its current item and
                // not the one it showed before.
                stvModify.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editMergeorderType(item);
                    }
                });
                stvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteMergeorderType(pin_type_id);
                    }
                });
            }
        };
        // Requests page mIndex as last advanced by showData. A failure marks the footer load as
        // failed through loadMoreFail and shows the error toast.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mergeApi.loadMergeFlow(mIndex, new RequestContract.ResultCallback<BaseBean>() {
                    @Override
                    public void onFailed(BaseBean baseBean) {
                        adapter.loadMoreFail();
                        AppUtils2.showErrorToast(baseBean);
                    }

                    @Override
                    public void onSuccessful(BaseBean baseBean) {
                        List<MergeTypeManageBean> list = baseBean.list;
                        showData(list);
                    }
                });
            }
        }, mRecyclerview);
        mRecyclerview.setAdapter(adapter);
    }

    @Override
    protected BasePresenter createPresenter() {
        // The request helper is built here rather than in initView or loadData, and no presenter
        // is returned.
        mergeApi = new MergeApi(this);
        return null;
    }
    //删除拼团类型。
    private void deleteMergeorderType(int pin_type_id) {
        // Sends pin_type_id through loadMergeStatus. On success the server's errmsg is toasted and
        // the list reloads from page 1.
        mergeApi.loadMergeStatus(pin_type_id, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean baseBean) {
                AppUtils2.showErrorToast(baseBean);
            }

            @Override
            public void onSuccessful(BaseBean baseBean) {
                ToastUtils.showShort(baseBean.errmsg);
                loadData();
            }
        });
    }
    //编辑拼团类型
    private void editMergeorderType(MergeTypeManageBean item) {
        Intent intent = new Intent(activity, AddMergeorderTypeActivity.class);
        // The whole item is passed under the "angel_class" key; request code 0 makes the list
        // reload when that screen returns.
        intent.putExtra("angel_class",item);
        startActivityForResult(intent,0);
        smoothEntry();
    }
}
