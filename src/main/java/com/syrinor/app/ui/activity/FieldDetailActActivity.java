/*
 * Lists the activities of one fishing venue and, in manage mode, lets the user add, edit and
 * delete them. The venue id and the manage flag come from the intent. The list is filled from
 * FieldPresenter's venue detail response. Changes go through FishingActivityRequest and, on
 * success, reload the whole list. DialogHelper popups supply the add and edit forms, and delete
 * asks for confirmation first.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.bean.YujuShopDetailBean;
import com.syrinor.app.entity.FishFieldDetailBean;
import com.syrinor.app.listener.ItemActionListener;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.FieldPresenter;
import com.syrinor.app.presenter.FishingActivityRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.adapter.DetailSaleActAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.DialogHelper;
import com.syrinor.app.widget.CustomLinearLayoutManager;
import com.syrinor.app.widget.MyDividerItemDecoration;

import java.util.List;

public class FieldDetailActActivity extends MVPbaseActivity {


    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.simple_recycle)
    RecyclerView mSimpleRecycle;
    @BindView(R.id.title)
    TextView mTitle;


    private FishingActivityRequest actPresenter;
    private FieldPresenter fishPresenter;
    private boolean firstLoad = true;
    private DetailSaleActAdapter adapter;
    /**
     * Venue id from the "shopid" extra, 0 when absent; it is sent with every load and change
     * request.
     */
    private int shopId;
    /**
     * Read from the "key" extra. It sets the add button text, gates the right-layout click and is
     * passed to the adapter.
     */
    private boolean manageable;
    /**
     * Used only as the comparison actType == 1, whose result goes to the adapter and to both edit
     * popups.
     */
    private int actType = 1;

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("钓场活动");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_recycler_match;
    }

    @Override
    protected BasePresenter createPresenter() {
        fishPresenter = new FieldPresenter(this);
        actPresenter = new FishingActivityRequest(this);
        return null;
    }

    @Override
    protected void initView() {
        // initIntent must run first because initRecycler builds the adapter with manageable, which
        // the adapter receives only at construction.
        initIntent();
        initRecycler();
    }

    private void initRecycler() {
        mSimpleRecycle.setLayoutManager(new LinearLayoutManager(this));
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(activity);
        // This custom manager is the one in use; it replaces the one set just above.
        mSimpleRecycle.setLayoutManager(linearLayoutManager);
        mSimpleRecycle.addItemDecoration(new MyDividerItemDecoration(activity, RecyclerView.VERTICAL,
                R.drawable.shape_split_line));

        adapter = new DetailSaleActAdapter(R.layout.item_pref_sale_action, manageable,
                actType == 1);
        mSimpleRecycle.setAdapter(adapter);

        // Only the edit icon is checked by id. A click on any other child view of a row is treated
        // as a delete request.
        adapter.setOnItemChildClickListener((quickAdapter, view, i) -> {
            if (view.getId() == R.id.iv_modify) {   //编辑
                showModifyDialog(adapter.getData().get(i));
            } else {
                confirmDelete(adapter.getData().get(i));
            }
        });

    }

    @Override
    protected void loadData() {
        loadActivities();
    }

    private void loadActivities() {
        // The refresh spinner is turned on here and turned off in either callback.
        swipeRefreshLayout.setRefreshing(true);
        fishPresenter.loadFieldDetail(shopId, new RequestContract.ResultCallback<FishFieldDetailBean>() {
            @Override
            public void onFailed(FishFieldDetailBean fishFieldDetailBean) {
                // Both callbacks return early when swipeRefreshLayout is null, so such a response
                // does nothing.
                if (swipeRefreshLayout == null) return;
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccessful(FishFieldDetailBean fishFieldDetailBean) {
                if (swipeRefreshLayout == null) return;
                swipeRefreshLayout.setRefreshing(false);
                showData(fishFieldDetailBean.getActivities());
            }
        });
    }

    private void initIntent() {
        manageable = getIntent().getBooleanExtra("key", false);
        shopId = getIntent().getIntExtra("shopid", 0);
        if (manageable) {
            mRightTv.setText("添加");
        }
    }

    private void showData(List<YujuShopDetailBean.Activity2> list) {
        // list.size() is read directly, so the list must be non-null. When it is empty, the
        // empty-view message is set before the empty data replaces the adapter's.
        if (list.size() == 0) {
            AppUtils2.getInstance().setEmptyView(activity, adapter, "还没有添加钓场活动哦~");
        }
        adapter.setNewData(list);
    }

    /**
     * Sends a new activity for this venue. On success the list is reloaded from the server rather
     * than changed locally, so it shows what the server returns.
     */
    public void add(int type, String title, String detail) {
        actPresenter.submitFishingActivity(shopId, type, title, detail, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean result) {
                // The failure bean goes to AppUtils2.showErrorToast for display.
                AppUtils2.showErrorToast(result);
            }

            @Override
            public void onSuccessful(BaseBean bean) {
                loadData();
                ToastUtils.showShort("添加成功");
            }
        });
    }

    /**
     * id picks the activity to change, and shopId ties the request to this venue.
     */
    public void modify(int id, int type, String title, String detail) {
        actPresenter.updateFishingActivity(shopId, id, type, title, detail, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean result) {
                AppUtils2.showErrorToast(result);
            }

            @Override
            public void onSuccessful(BaseBean bean) {
                loadData();
                ToastUtils.showShort("修改成功");
            }
        });
    }

    public void delete(int activityId) {
        actPresenter.removeFishingActivity(shopId, activityId, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean result) {
                AppUtils2.showErrorToast(result);
            }

            @Override
            public void onSuccessful(BaseBean bean) {
                loadData();
                ToastUtils.showShort("删除成功");
            }
        });
    }

    @OnClick(R.id.right_layout)
    public void onClick() {
        // Outside manage mode a click on the right layout does nothing.
        if (manageable) {
            showAddDialog();
        }
    }

    // 添加
    private void showAddDialog() {
        // The popup's listener reports the chosen type, which becomes add's first argument.
        DialogHelper.getInstance().showActivityEditPopupDefault(activity,actType == 1, new ItemActionListener() {
            @Override
            public void onItemAction(String title, String detail, int activityType) {
                add(activityType, title, detail);
            }
        });
    }

    // 修改
    private void showModifyDialog(YujuShopDetailBean.Activity2 item) {
        DialogHelper.getInstance().showActivityEditPopup(activity, item.getTitle(),
                item.getDetail(),item.getAct_type(),actType == 1, new ItemActionListener() {
                    @Override
                    public void onItemAction(String title, String detail, int activityType) {
                        // The row's item is captured, so the edited values are sent under that
                        // activity's id.
                        modify(item.getId(),activityType,title, detail);
                    }
                });
    }

    // 删除
    private void confirmDelete(YujuShopDetailBean.Activity2 item) {
        // Only the positive button triggers delete; dismissing the dialog leaves the activity in
        // place.
        DialogHelper.getInstance().showMaterialChooseDialog(activity, "确定删除该活动吗?", new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                delete(item.getId());
            }
        });
    }
}
