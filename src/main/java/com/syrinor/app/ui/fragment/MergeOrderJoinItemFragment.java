/*
 * Shows a paged list of MergeJoinListBean records loaded through MergeApi, and changes each row's
 * layout according to orderType, which initArgs reads from the fragment arguments. Loading runs
 * from loadData or the adapter's load-more callback into loadPage and then requestPage, which
 * calls mergeApi.loadMergeList and hands the returned list to showList. There
 * AppUtils2.setPageData fills the adapter and returns the new value of the shared page field. Page
 * 1 is reloaded on an EventBus KeyValueHolder carrying AppConstants.REFRESH_FLAG, on return from
 * MergeOrderSuccessActivity, and after a successful refund request. initView runs initArgs before
 * initRecycler, so orderType is set before any row is bound.
 */
package com.syrinor.app.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.MergeJoinListBean;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.listener.DialogClickListener;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.MergeApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.ui.activity.FieldDetailActivity;
import com.syrinor.app.ui.activity.MergeOrderSuccessActivity;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.DialogHelper;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.widget.MyDividerItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class MergeOrderJoinItemFragment extends MVPBaseFragment {

    @BindView(R.id.recycle_list)
    RecyclerView mRecycleList;

    /**
     * Page number used by load-more; loadData and requestPage(1) reset it to 1, and showList
     * replaces it with the value setPageData returns.
     */
    private int page;
    private BaseQuickAdapter<MergeJoinListBean, BaseViewHolder> adapter;
    private MergeApi mergeApi;
    /**
     * Row layout selector taken from the "type" argument, defaulting to 1: 1 shows the owed count
     * and a refund button, 0 shows a coloured status badge, and any other value hides all three.
     */
    private int orderType;

    @Override
    protected int getLayoutId() {
        return R.layout.item_refresh_recycler_match;
    }

    /**
     * Called once from initView; each call would add another divider decoration to the same
     * RecyclerView.
     */
    private void initRecycler() {
        mRecycleList.setLayoutManager(new LinearLayoutManager(activity));
        mRecycleList.addItemDecoration(new MyDividerItemDecoration(activity, LinearLayoutManager.VERTICAL, R.drawable.touying));
        adapter = new BaseQuickAdapter<MergeJoinListBean, BaseViewHolder>(R.layout.item_merger_list) {
            @Override
            protected void convert(BaseViewHolder helper, MergeJoinListBean item) {
                helper.getLayoutPosition();

                TextView tvFieldName = (TextView) helper.getView(R.id.tv_field_name);
                TextView tvMergeType = (TextView) helper.getView(R.id.tv_merge_type);
                SuperTextView stvPinStatues = (SuperTextView) helper.getView(R.id.stv_pin_statues);
                TextView tvTuan = (TextView) helper.getView(R.id.tv_tuan);
                TextView tvoweNum = (TextView) helper.getView(R.id.tv_owe_num);
                TextView tvFishDate = (TextView) helper.getView(R.id.tv_fish_date);
                SuperTextView tvApplyRefund = (SuperTextView) helper.getView(R.id.stv_apply_refund);
                TextView tvLaunchName = (TextView) helper.getView(R.id.tv_launch_name);
                tvFieldName.setText(item.getName());
                SpanUtils spanUtils = new SpanUtils();
                // The rate is passed through trimZeroSuffix before it is drawn in red.
                String rate = item.getZk_rate();
                rate = AppUtils2.getInstance().trimZeroSuffix(rate);
                spanUtils.append("").append(rate + "").setForegroundColor(Color.RED).append("");
                tvMergeType.setText(spanUtils.create());
                tvTuan.setText(item.getNumber() + "");
                // Only the part of zd_date before the first space is kept and then split on '-';
                // the second and third fields are shown, so the value needs at least two '-'
                // separators or split[2] throws ArrayIndexOutOfBoundsException.
                String date = item.getZd_date().split(" ")[0];
                SpanUtils fishDate = new SpanUtils();
                String[] split = date.split("-");
                fishDate.append(split[1] + "").append(split[2] + "");
                tvFishDate.setText(fishDate.create() + "");
                tvLaunchName.setText(item.getNickname() + "");
                if (orderType == 1) {
                    stvPinStatues.setVisibility(View.GONE);
                    tvoweNum.setVisibility(View.VISIBLE);
                    // Owed count is the total number minus pin_number, for example 5 and 3 give 2;
                    // nothing clamps it, so a pin_number above the total shows a negative value.
                    tvoweNum.setText((item.getNumber() - item.getPin_number()) + "");
                    tvApplyRefund.setVisibility(View.VISIBLE);
                    // The listener is set again on every bind, so a recycled row view always
                    // refunds the order of the item it currently shows.
                    tvApplyRefund.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmRefund(item.getOrderid());
                        }
                    });
                } else if (orderType == 0) {
                    String status = "";
                    int textColor;
                    // A pay_status of 4 takes precedence and makes the badge red whatever the
                    // status string is; otherwise status "0", "1" and "2" pick orange, the theme
                    // colour and grey.
                    if (item.getPay_status() == 4) {
                        textColor = Color.RED;
                    } else {
                        // Switching on a String throws NullPointerException if getStatus() returns
                        // null.
                        switch (item.getStatus()) {
                            case "0":
                                textColor = getResources().getColor(R.color.color_status_orange);
                                break;
                            case "1":
                                textColor = getResources().getColor(R.color.theme_color);
                                break;
                            case "2":
                                textColor = Color.GRAY;
                                break;
                            default:
                                // Any other status uses colour 0, which is fully transparent as an
                                // Android ARGB colour.
                                textColor = 0;
                                break;
                        }
                    }
                    stvPinStatues.setVisibility(View.VISIBLE);
                    stvPinStatues.setStrokeColor(textColor);
                    stvPinStatues.setTextColor(textColor);
                    stvPinStatues.setText(status);

                    tvApplyRefund.setVisibility(View.GONE);
                } else {
                    stvPinStatues.setVisibility(View.GONE);
                    tvoweNum.setVisibility(View.GONE);
                    tvApplyRefund.setVisibility(View.GONE);
                }

                // The name has its own click listener, so tapping it opens the field page with
                // fishing_id under the "userId" key instead of the order page opened by a row tap.
                tvFieldName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, FieldDetailActivity.class);
                        int fishingId = item.getFishing_id();
                        intent.putExtra("userId", fishingId);
                        startActivity(intent);
                        smoothEntry();
                    }
                });
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Reads the order from the fragment's adapter field rather than the callback
                // argument; request code 0 is what onActivityResult matches to reload page 1.
                String orderId = MergeOrderJoinItemFragment.this.adapter.getData().get(position).getOrderid();
                Intent intent = new Intent(activity, MergeOrderSuccessActivity.class);
                intent.putExtra("ORDER_ID", orderId);
                startActivityForResult(intent, 0);
                smoothEntry();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Passes the page stored by the last showList call, so loadPage keeps the refresh
                // spinner off for any value above 1.
                loadPage(page);
            }
        }, mRecycleList);
        mRecycleList.setAdapter(adapter);
    }

    /**
     * Only a REFRESH_FLAG key reloads from page 1; events with other keys are ignored.
     */
    @Subscribe
    public void eventBus(KeyValueHolder holder) {
        String mStr = holder.mStr;
        if (AppConstants.REFRESH_FLAG.equals(mStr)) {
            //刷新
            loadData();
        }
    }

    @Override
    protected void initView() {
        // The isRegistered check avoids EventBus's exception for registering the same subscriber
        // twice if initView runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initArgs();
        initRecycler();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request code 0, whatever resultCode is, reloads page 1 directly without
        // switching the refresh spinner on.
        switch (requestCode) {
            case 0:
                //直接刷新接口
                requestPage(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // removeAllStickyEvents clears sticky events from the whole default bus, not only those
        // posted for this fragment.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().removeAllStickyEvents();
        super.onDestroy();
    }

    /**
     * A num of 1 or less resets page and requests page 1; larger values request the stored page
     * field, not num, so requestPage(5) with page at 2 asks for page 2.
     */
    private void requestPage(int num) {
        if (num <= 1) {
            page = 1;
        }
        mergeApi.loadMergeList(orderType, num <= 1 ? 1 : page, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean baseBean) {
                // The spinner is stopped only when the inherited layout exists and is spinning;
                // loadMoreFail is called for failed first-page loads as well.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                adapter.loadMoreFail();
            }

            @Override
            public void onSuccessful(BaseBean baseBean) {
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // baseBean.list is a raw List and is passed on unchecked as MergeJoinListBean
                // items.
                List baseBeanList = baseBean.list;
                showList(baseBeanList);
            }
        });

    }

    private void initArgs() {
        Bundle arguments = getArguments();
        // getArguments() must not be null here; a missing "type" key gives 1.
        orderType = arguments.getInt("type", 1);
    }

    @Override
    protected void loadData() {
        page = 1;
        loadPage(1);
    }


    @Override
    protected BasePresenter createPresenter() {
        // Builds mergeApi as a side effect and returns no presenter, so every request in this
        // fragment goes straight through MergeApi.
        mergeApi = new MergeApi((BaseActivity) getActivity());
        return null;
    }

    private void showList(List<MergeJoinListBean> baseBeanList) {
        page = AppUtils2.getInstance().setPageData(activity, adapter, baseBeanList, page, "暂无拼团信息", false);
    }

    protected void loadPage(int num) {
        // The spinner shows only for the first page; later pages use the adapter's load-more
        // footer instead.
        swipeRefreshLayout.setRefreshing(num <= 1);
        requestPage(num);
    }

    /**
     * Creates loadingDialog on first use; while it is showing the call returns early, so a second
     * tap cannot send another refund request for the pending one.
     */
    private void refundOrder(String orderId) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.show(activity, "");
        }
        if (loadingDialog.isShowing()) {
            return;
        }
        loadingDialog.show();
        mergeApi.loadMergeByCode(orderId, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean baseBean) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                AppUtils2.getInstance().showResultToast(baseBean);
            }

            @Override
            public void onSuccessful(BaseBean baseBean) {
                // Shows the server's errmsg, or a default success text when it is empty, then
                // reloads from page 1 before dismissing the dialog.
                String msg = baseBean.errmsg;
                ToastUtils.showShort(TextUtils.isEmpty(msg) ? "申请退款成功" : msg);
                loadData();
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    private LoadingDialog loadingDialog;

    /**
     * Asks for confirmation in a dialog as wide as the screen; its listener calls refundOrder with
     * the order id captured from the row.
     */
    private void confirmRefund(final String orderId) {
        DialogHelper.getInstance().showConfirmDialogWithButtons(activity, "", "您确定要退出此次拼团吗?",
                "", "", ScreenUtils.getScreenWidth(), new DialogClickListener() {
                    @Override
                    public void onClick(String str, String extra) {
                        refundOrder(orderId);
                    }
                });
    }
}
