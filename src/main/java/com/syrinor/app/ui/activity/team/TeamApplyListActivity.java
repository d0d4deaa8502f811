/*
 * Screen listing join applications, paged. loadData starts the spinner and fetchList(false)
 * restarts at page 1; reaching the list end calls fetchList(true), and each successful page goes
 * through showData, which stores the page index AppUtils2.setPageData returns. Tapping a row opens
 * that user's detail, approve runs through ApproveClickListener, and reject goes through
 * showRejectDialog.
 */
package com.syrinor.app.ui.activity.team;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.FisherInfoBean;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.FishingApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.FisherDetailActivity;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.MyDividerItemDecoration;

import java.util.List;

/**
 * 申请列表
 */
public class TeamApplyListActivity extends MVPbaseActivity {
    /**
     * Created in createPresenter; used here and by the row listeners through the adapter's
     * activity field.
     */
    FishingApi api;
    /**
     * Holds a TeamApplyAdapter; ApproveCallback replaces rows through this field.
     */
    BaseQuickAdapter<FisherInfoBean, BaseViewHolder> adapter;
    @BindView(R.id.title)
    TextView             mTitle ;
    @BindView(R.id.simple_recycle)
    RecyclerView         mSimpleRecycle ;
    private int teamId;
    private int pageNo;


    private  String emptyText = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title_refresh_recycle;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("申请列表");
    }
    @Override
    protected void initView() {
        initIntent();
        initRecycler();
    }

    private void initIntent() {
    }

    @Override
    protected void loadData() {
        swipeRefreshLayout.setRefreshing(true);
        fetchList(false);
        //获取申请数据
    }
    private void initRecycler() {
        mSimpleRecycle.setLayoutManager(new LinearLayoutManager(activity));
        mSimpleRecycle.addItemDecoration(new MyDividerItemDecoration(activity, RecyclerView.VERTICAL, R.drawable.shape_split_line));
        adapter = new TeamApplyAdapter(this, R.layout.item_team_member_list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the activity's typed adapter field rather than the raw callback parameter,
                // so getUserid is available without a cast; the id is turned into a string for
                // FisherDetailActivity.
                String userId = String.valueOf(TeamApplyListActivity.this.adapter.getData().get(position).getUserid());
                FisherDetailActivity.showActivity(activity,userId);
            }
        }) ;
        // The second argument ties load-more to this RecyclerView; when the end is reached the
        // listener fetches with the current mIndex, without resetting it.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override public void onLoadMoreRequested() {
                fetchList(true);
            }
        },mSimpleRecycle);
        mSimpleRecycle.setAdapter(adapter);
    }

    @Override
    protected BasePresenter createPresenter() {
        api = new FishingApi(this);
        return null;
    }
    /**
     * isMore false resets to page 1 before the request; true keeps mIndex as the last showData
     * left it.
     */
    private void fetchList(boolean isMore) {
        // 刷新时从第一页重新加载
        if (!isMore) {
            mIndex = 1;
        }
        api.fetchFisherInfo(mIndex,new RequestContract.ResultCallback<BaseBean>() {
                    @Override
                    public void onSuccessful(BaseBean bean) {
                        if (swipeRefreshLayout!= null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        showData(bean.list);
                    }

                    @Override
                    public void onFailed(BaseBean bean) {
                        // On failure the indicator stops and a load-more is marked failed. The
                        // list and page index stay as they were.
                        if (swipeRefreshLayout!= null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        adapter.loadMoreFail();
                    }
                });
    }
    private void  showData(List<FisherInfoBean> list){
        // setPageData receives the current index and the empty-list message, and its return value
        // becomes the new mIndex, which the next load-more request uses.
        mIndex = AppUtils2.getInstance().setPageData(this, adapter ,list ,mIndex, "暂无钓友申请加入战队哦") ;
    }

    /**
     * Builds a dialog that outside touches cannot close; the request is sent only on OK and the
     * row changes only after success, so a failed request leaves the dialog open and shows a
     * toast.
     */
    void showRejectDialog(final int position){
        final MaterialDialog dialog = new MaterialDialog.Builder(activity)
                .customView(R.layout.item_input_info, false)
                .canceledOnTouchOutside(false)
                .build() ;
        dialog.show();
        View parent = dialog.getCustomView();
        TextView tv_title = (TextView) parent.findViewById(R.id.tv_title);
        ImageView iv_delete = (ImageView) parent.findViewById(R.id.iv_delete);
        iv_delete.setVisibility(View.VISIBLE);
        Button bt_ok = (Button) parent.findViewById(R.id.bt_ok);
        final EditText et_content = (EditText) parent.findViewById(R.id.et_content);
        et_content.setHint("请输入拒绝原因");
        tv_title.setText("拒绝原因");
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String s = et_content.getText().toString().trim();
                // The reason is optional: empty text skips the length check and is sent as an
                // empty note, while more than 50 characters after trimming stops with a toast; for
                // example 51 characters sends nothing.
                if (!TextUtils.isEmpty(s)){
                    if (s.length() > 50){
                        ToastUtils.showShort("拒绝原因限50个字以内");
                        return;
                    }
                }
                // The bean is looked up by position when OK is pressed, so it is whatever item
                // sits at that index at that moment.
                final FisherInfoBean bean = adapter.getData().get(position);
                api.submitCatchRecord(bean.getTeam_id(), bean.getUserid(), 2, s, new RequestContract.ResultCallback<BaseBean>() {
                    @Override
                    public void onSuccessful(BaseBean result) {
                        dialog.dismiss();
                        // Status 2 and the note are set on the same bean object and passed to
                        // setData, so convert shows the rejected label with the reason.
                        bean.setStatus(2);
                        bean.setNotes(s);
                        adapter.setData(position, bean);
                    }

                    @Override
                    public void onFailed(BaseBean bean) {
                        AppUtils2.getInstance().showResultToast(bean);
                    }
                });
            }
        });

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }


}
