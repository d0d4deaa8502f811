/*
 * Shows the user's voucher balance and a paged log of voucher records. initView builds the list
 * and then a header holding the balance, the credited total and the pending total. loadData fires
 * two independent requests through the VoucherRequest made in createPresenter: one fills the
 * header via bindVoucherInfo and one fills the list. Paging uses the inherited mIndex: a fresh
 * load resets it to 1, each load-more passes its current value, and showData stores the index
 * returned by the shared page helper. Leaving through either back path returns the last known
 * balance with result code 3.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ActivityRecord;
import com.syrinor.app.entity.MyVoucherInfoBean;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.presenter.VoucherRequest;
import com.syrinor.app.ui.activity.award.MallVoucherListActivity;
import com.syrinor.app.ui.activity.mall.VoucherCreditDetailActivity;
import com.syrinor.app.ui.adapter.VoucherLogAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.MyDividerItemDecoration;

import java.util.List;

/**
 * description: 我的抵用券
 */

public class MyVoucherActivity extends MVPbaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.simple_recycle)
    RecyclerView mRVList;
    /**
     * Created in initRecyclerView; initHeaderView and the page helper both need it to exist first.
     */
    private VoucherLogAdapter adapter;

    private TextView remainVoucherView, alreadyCreditView, waitCreditView;
    private VoucherRequest voucherRequest;
    /**
     * Set by bindVoucherInfo once the info request succeeds and null before that, in which case
     * the result intent carries no VOUCHER_MONEY extra.
     */
    private MyVoucherInfoBean.VoucherInfo info;

    @Override
    protected BasePresenter createPresenter() {
        // The request helper is built here as a side effect and no presenter is returned, so this
        // activity calls VoucherRequest directly for all data.
        voucherRequest = new VoucherRequest(this);
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title_refresh_recycle;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("我的抵用券");
        // setOnClickListener replaces any earlier listener on the back area, so the title-bar back
        // button returns the balance the same way onBackPressed does.
        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent data = new Intent();
                if (info != null) {

                    data.putExtra("VOUCHER_MONEY", info.getBalance());
                }
                // Result code 3 is sent even while info is still null, in which case the intent
                // has no extras.
                setResult(3, data);
                finish(true);
            }
        });
    }

    @Override
    protected void initView() {
        // The order matters: initHeaderView adds its header to adapter, which
        // initRecyclerView creates.
        initRecyclerView();
        initHeaderView();
    }

    @Override
    protected void loadData() {
        requestVoucherInfo();
        // The header info and the first list page are requested side by side; neither waits for
        // the other.
        loadData(false);
    }


    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        if (info != null) {

            data.putExtra("VOUCHER_MONEY", info.getBalance());
        }
        setResult(3, data);
        finish(true);
    }

    private void initHeaderView() {
        View view = View.inflate(this, R.layout.item_voucher_head, null);
        remainVoucherView = view.findViewById(R.id.tv_remain_voucher);
        alreadyCreditView = view.findViewById(R.id.tv_already_credit);
        TextView alreadyCreditHint = view.findViewById(R.id.tv_already_credit_hint);
        TextView toBuyGoods = view.findViewById(R.id.tv_to_buy_voucher_goods);
        waitCreditView = view.findViewById(R.id.tv_wait_credit);
        TextView waitCreditHint = view.findViewById(R.id.tv_wait_credit_hint);
        TextView voucherHelp = view.findViewById(R.id.tv_voucher_help);
        // Both the credited amount and its hint label open the credit detail screen with position
        // 0.
        View.OnClickListener creditClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCreditDetail(0);
            }
        };
        alreadyCreditView.setOnClickListener(creditClickListener);
        alreadyCreditHint.setOnClickListener(creditClickListener);

        // The pending amount and its hint open the same screen with position 1.
        View.OnClickListener waitClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCreditDetail(1);
            }
        };
        waitCreditView.setOnClickListener(waitClickListener);
        waitCreditHint.setOnClickListener(waitClickListener);
        voucherHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils2.openLink(activity, "https://h5.app-host.example/ads/25507.html");
            }
        });
        toBuyGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openVoucherMall();
            }
        });

        // Keeps the header shown together with the adapter's empty view, so the totals stay
        // visible when there are no records.
        adapter.setHeaderAndEmpty(true);
        adapter.addHeaderView(view);
    }

    private void openVoucherMall() {
        Intent intent = new Intent(this, MallVoucherListActivity.class);
        startActivity(intent);
        smoothEntry();
    }

    private void initRecyclerView() {
        mRVList.setLayoutManager(new LinearLayoutManager(this));
        mRVList.addItemDecoration(new MyDividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.shape_split_line));
        adapter = new VoucherLogAdapter(R.layout.item_exp_detail);
        mRVList.setAdapter(adapter);
        // Reaching the list end calls loadData(true), which requests page mIndex without resetting
        // it.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(true);
            }
        }, mRVList);
    }

    private void requestVoucherInfo() {
        voucherRequest.loadVoucherInfo(new RequestContract.ResultCallback<MyVoucherInfoBean>() {
            @Override
            public void onSuccessful(MyVoucherInfoBean response) {
                bindVoucherInfo(response);
            }

            @Override
            public void onFailed(MyVoucherInfoBean response) {

            }
        });
    }

    // 列表数据
    private void loadData(boolean isMore) {
        // Only a fresh load shows the refresh spinner; load-more relies on the adapter's footer
        // instead.
        if (!isMore)
            showRefreshProgress();
        // Example: a refresh assigns mIndex = 1 and requests page 1; the next load-more then
        // requests whatever index showData stored after that page.
        voucherRequest.loadVoucherDetail(isMore ? mIndex : (mIndex = 1), new RequestContract.ResultCallback<BaseBean<ActivityRecord>>() {
            @Override
            public void onFailed(BaseBean<ActivityRecord> response) {
                hideRefreshProgress();
                // Only a failed load-more marks the adapter footer as failed; a failed refresh
                // just hides the spinner.
                if (isMore)
                    adapter.loadMoreFail();
            }

            @Override
            public void onSuccessful(BaseBean<ActivityRecord> response) {
                hideRefreshProgress();
                showData(response.list);
            }
        });
    }

    private void showData(List<ActivityRecord> data) {
        // The helper gets the current index and the page data, and its return value overwrites
        // mIndex for the next request.
        mIndex = AppUtils2.getInstance().setPageData(this, adapter, data, mIndex, "暂无抵用券记录~");
    }

    private void bindVoucherInfo(MyVoucherInfoBean response) {
        info = response.getInfo();
        MyVoucherInfoBean.MallOrderTotal total = response.getMall_order_total();
        // Each figure is shown as the number followed by the suffix string.
        remainVoucherView.setText(info.getBalance() + "元");
        alreadyCreditView.setText(total.getYiruzhang() + "元");
        waitCreditView.setText(total.getDairuzhang() + "元");
        // The balance is also stored as a string through AppUtils2.
        AppUtils2.getInstance().setStoredCoin(String.valueOf(info.getBalance()));
    }

    private void openCreditDetail(int position) {
        Intent intent = new Intent(this, VoucherCreditDetailActivity.class);
        // The detail screen receives 0 from the credited amount and 1 from the pending amount.
        intent.putExtra("position", position);
        startActivity(intent);
        smoothEntry();
    }
}
