/*
 * Lets the user submit an order number for cashback and lists earlier submissions page by page. A
 * successful submit reloads the list from page one. Pages come from loadById using the counter
 * mIndex: a fresh load resets it to 1, and each non-empty page raises it by one. The adapter's
 * load-more callback fetches the next page, and handleOrders chooses between replacing rows,
 * appending them or ending load-more.
 */
package com.syrinor.app.ui.activity;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.TaobaoOrderBean;
import com.syrinor.app.presenter.UserPresenter;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.view.SuperTextView;

import java.util.List;

public class ApplyRebateActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.et_order_num)
    EditText mEtOrderNum;
    @BindView(R.id.tv_entry_taobao_order)
    TextView mTvEntryOrder;
    @BindView(R.id.stv_commit_apply)
    SuperTextView mStvCommitApply;
    @BindView(R.id.recycle_list)
    RecyclerView mRecycleList;

    private UserPresenter rebateApi;
    private BaseQuickAdapter<TaobaoOrderBean, BaseViewHolder> orderAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_rebate;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("申请返现");
    }

    @Override
    protected void initView() {
        mTvEntryOrder.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        rebateApi = new UserPresenter(this);
        initOrderList();
    }

    @Override
    protected void loadData() {
        loadOrders(false);
    }

    @OnClick({R.id.stv_commit_apply})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.stv_commit_apply:
                // Trimmed, so input made only of spaces counts as empty and is rejected.
                String orderId = mEtOrderNum.getText().toString().trim();
                if (TextUtils.isEmpty(orderId)) {
                    ToastUtils.showShort("请输入订单号");
                    return;
                }

                rebateApi.loadByKeyword(orderId, new RequestContract.ResultCallback() {
                    @Override
                    public void onSuccessful(Object o) {
                        // Reloads from page one, so the new submission appears in the list.
                        loadData();
                        mEtOrderNum.setText("");
                        ToastUtils.showShort("订单提交成功");
                    }

                    @Override
                    public void onFailed(Object o) {
                        ToastUtils.showShort("订单提交失败");
                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initOrderList() {
        mRecycleList.setLayoutManager(new LinearLayoutManager(this));
        orderAdapter = new BaseQuickAdapter<TaobaoOrderBean, BaseViewHolder>(R.layout.item_rebate_record) {
            @Override
            protected void convert(BaseViewHolder helper, TaobaoOrderBean item) {
                // Keeps only the part before the first space and turns dashes into dots, so
                // "YYYY-MM-DD hh:mm" becomes "YYYY.MM.DD".
                String time = item.getAdd_time();
                String[] split = time.split(" ");
                time = split[0];
                String timeStr = time.replace("-", ".");


                helper.setText(R.id.tv_order_id, item.getOrderid())
                      .setText(R.id.tv_time, timeStr);
                final TextView tvStatus = helper.getView(R.id.tv_statue);
                final TextView tvRebaTime = helper.getView(R.id.tv_rebate_time);
                final TextView tvSum = helper.getView(R.id.tv_sum);
                final TextView tvLev = helper.getView(R.id.tv_level);
                final TextView tvVip = helper.getView(R.id.tv_vip);
                // On a view's first bind, its original text colors are stored under a tag. Status
                // 2 can then restore them after a recycled row had been set to red or the theme
                // color.
                if (tvStatus.getTag(R.id.tv_statue) == null) {
                    tvStatus.setTag(R.id.tv_statue, tvStatus.getTextColors());
                }
                // Rows that are not completed show "-" for the refund time and all three amounts.
                String textStr = "";
                String endTimeStr = "-";
                String sumStr = "-";
                String levStr = "-";
                String vipStr = "-";

                // A status outside 0–3 shows empty status text and keeps whatever color the
                // recycled view had.
                switch (item.getStatus()) {
                    // status: 0 审核中 1 待返现 2 已完成 3 订单错误
                    case 0:
                        tvStatus.setTextColor(Color.RED);
                        textStr = "审核中";
                        break;
                    case 1:
                        tvStatus.setTextColor(getResources().getColor(R.color.theme_color));
                        textStr = "待返现";
                        break;
                    case 2:
                        tvStatus.setTextColor((ColorStateList) tvStatus.getTag(R.id.tv_statue));
                        // Only completed orders read the refund time and the three price fields.
                        String endTime = item.getFan_time();
                        String[] split1 = endTime.split(" ");
                        endTime = split1[0];
                        endTimeStr = endTime.replace("-", ".");
                        vipStr = item.getVip_price();
                        sumStr = item.getPrice();
                        levStr = item.getDashi_price();
                        textStr = "已完成";
                        break;
                    case 3:
                        tvStatus.setTextColor(Color.RED);
                        textStr = "订单错误";
                        break;
                }
                tvVip.setText(vipStr);
                tvLev.setText(levStr);
                tvSum.setText(sumStr);
                tvRebaTime.setText(endTimeStr);
                tvStatus.setText(textStr);
            }
        };

        mRecycleList.setAdapter(orderAdapter);
        // Fired by the adapter near the list end, and always requests in append mode.
        orderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadOrders(true);
            }
        });
    }

    private void loadOrders(boolean append) {
        // A fresh load assigns 1 to mIndex before the request, while append uses the current
        // counter. Only an append failure is reported to the adapter as a load-more failure.
        rebateApi.loadById(append ? mIndex : ( mIndex = 1), new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean res) {
                handleOrders(res.list);
            }

            @Override
            public void onFailed(BaseBean res) {
                if (append) {
                    orderAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * A null list is ignored and leaves the counter and the adapter unchanged.
     */
    private void handleOrders(List<TaobaoOrderBean> data) {
        if (data == null) {
            return;
        }

        int dataSize = data.size();
        if (dataSize == 0) {
            // When the first page is empty, the list is cleared; when a later page is empty,
            // load-more ends.
            if (mIndex == 1) {
                // 首页没数据，显示空页面
                orderAdapter.setNewData(null);
                orderAdapter.getEmptyViewCount();
            } else {
                // 非首页没数据，显示无更多数据
                orderAdapter.loadMoreEnd(false);
            }
        } else {
            // 有数据，首页替换，之后追加
            if (mIndex++ == 1) {
                orderAdapter.setNewData(data);
                // Turns load-more off when the first page does not fill the visible list.
                orderAdapter.disableLoadMoreIfNotFullPage(mRecycleList);
            } else {
                orderAdapter.addData(data);
            }

            // Marks the current load as finished, so the next scroll can request another page.
            orderAdapter.loadMoreComplete();
        }
    }

}
