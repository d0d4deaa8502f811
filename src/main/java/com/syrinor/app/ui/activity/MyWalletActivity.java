/*
 * Shows the wallet: a header with the coin balance and income figures above a paged list of income
 * records. WalletPresenter drives loading; loadData resets pageIndex and calls it, and load-more
 * requests page pageIndex. Results come back through showWalletData and showData, and showData
 * advances pageIndex after each non-empty page. The title-bar scan button opens a scanner for
 * result; onActivityResult parses a JSON QR payload and, for a field_pay code, requests field
 * payment details before opening the payment screen. Withdraw and recharge are started with
 * request code 0, and returning from either reloads everything.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.contract.DynamicContract;
import com.syrinor.app.entity.FieldPayBean;
import com.syrinor.app.entity.IncomeRecordsBean;
import com.syrinor.app.entity.DiaoyuPayload;
import com.syrinor.app.entity.SyrinorWrapper;
import com.syrinor.app.entity.WalletInfoBean;
import com.syrinor.app.mvp.WalletPresenter;
import com.syrinor.app.presenter.PayApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.adapter.MyWalletAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.WrapContentLinearLayoutManager;
import com.google.gson.Gson;

import java.util.List;

public class MyWalletActivity extends MVPbaseActivity<WalletPresenter> implements DynamicContract.ListView2<BaseBean<IncomeRecordsBean>> {

    /**
     * Request code for the scanner; onActivityResult matches it to handle scan results.
     */
    public static final int SCAN_PAY = 1;
    /**
     * Extra key set to true when opening the withdraw and recharge screens.
     */
    public static final String PURCHASE = "purchase";

    @BindView(R.id.left_layout)
    RelativeLayout mLeftLayout;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.right_layout)
    RelativeLayout mRightLayout;
    @BindView(R.id.recycle_list)
    RecyclerView mRecycleList;
    /**
     * Read by showProgress to set the swipe spinner; load-more sets it false before requesting a
     * page.
     */
    boolean isRefreshing;
    @BindView(R.id.rl_nodata)
    RelativeLayout mRlNodata;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mRefreshlayout;
    private MyWalletAdapter adapter;
    /**
     * Header views found in initRecycler and filled by showWalletData.
     */
    private TextView extendIncomeView, teachIncomeView, shoppingIncomeView, coinView, fishIncomeView, payStatusView;

    private PayApi fieldPayPresenter;
    private String lastScanValue;
    private List<IncomeRecordsBean> incomeRecords;
    private WalletInfoBean walletInfo;

    @Override
    protected WalletPresenter createPresenter() {
        return new WalletPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet;
    }


    private void initTitle() {
        mTitle.setText("我的资产(元)");
        mLeftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish(true);
            }
        });
    }

    @Override
    public void hideProgress() {
        mRefreshlayout.setRefreshing(false);
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();

        mRightTv.setText("支付");
        mRightTv.setTextColor(getResources().getColor(R.color.color_desc));
        mRightTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        Drawable drawable = getResources().getDrawable(R.drawable.icon_scan_gray);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());//这一步必须要做,否则不会显示.
        mRightTv.setCompoundDrawablePadding(SizeUtils.dp2px(5));
        mRightTv.setCompoundDrawables(drawable, null, null, null);

        // The whole right area opens the scanner, whose result arrives in onActivityResult under
        // SCAN_PAY.
        mRightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ScanCodeDIYActivity.class);
                startActivityForResult(intent, SCAN_PAY);
                smoothEntry();
            }
        });
    }

    @Override
    protected void initView() {
        // initRecycler creates the header views that showWalletData writes into, and
        // readFishingMode sets the flag showWalletData reads.
        initTitle();
        initRecycler();
        readFishingMode();

    }

    @Override
    protected void loadData() {
        // Resetting to 1 makes the next showData replace the list instead of appending to it.
        pageIndex = 1;
        presenter.isViewAttached();
        presenter.loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 comes from withdraw and recharge; returning from either reloads from page
        // 1 whatever the resultCode.
        if (requestCode == 0) {
            loadData();
        }
        // 处理扫描结果
        if (null != data && requestCode == SCAN_PAY) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type 1 carries the decoded text, 2 only shows the failure toast, and other
            // types are ignored.
            if (bundle.getInt("result_type") == 1) {
                String value = bundle.getString("result_string");
                if (!TextUtils.isEmpty(value)) {
                    Gson gson = new Gson();
                    try {
                        // The text must be JSON for a wrapper whose payload has a type and a
                        // value; a parse error or a missing part throws inside the try and shows
                        // the same toast.
                        SyrinorWrapper qrCodeWrapper = gson.fromJson(value, SyrinorWrapper.class);
                        DiaoyuPayload payload = qrCodeWrapper.getSyrinor();
                        String type = payload.getType();
                        String fishid = payload.getValue();
                        // Only type field_pay with a non-empty value starts a payment, using that
                        // value as the id.
                        if ("field_pay".equals(type) && !TextUtils.isEmpty(fishid)) {
                            startFieldPay(fishid);
                        } else {
                            ToastUtils.showShort("解析二维码失败");
                        }
                    } catch (Exception e) {
                        ToastUtils.showShort("解析二维码失败");
                    }
                } else
                    ToastUtils.showShort("解析二维码失败");
            } else if (bundle.getInt("result_type") == 2) {
                ToastUtils.showShort("解析二维码失败");
            }
        }
    }


    /**
     * Next page to request, starting at 1; loadData resets it and showData increments it after
     * each non-empty page.
     */
    int pageIndex = 1;

    @Override
    public void showData(BaseBean<IncomeRecordsBean> response) {
        List<IncomeRecordsBean> list = response.list;
        // A null list counts as a failed page and leaves pageIndex unchanged, so the next
        // load-more retries the same page.
        if (list == null) {
            adapter.loadMoreFail();
            return;
        }
        mRlNodata.setVisibility(View.GONE);
        if (list.size() == 0) {
            // An empty first page clears the list, shows the no-data view and turns off load-more
            // if the list does not fill the screen; an empty later page ends paging.
            if (pageIndex == 1) {
                adapter.setNewData(null);
                mRlNodata.setVisibility(View.VISIBLE);
                adapter.disableLoadMoreIfNotFullPage(mRecycleList);
            } else {
                adapter.loadMoreEnd(false);
            }
            return;
        }

        // Post-increment compares the old value first. Example: page 1 replaces the data and
        // pageIndex becomes 2; page 2 is appended and it becomes 3.
        if (pageIndex++ == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        adapter.loadMoreComplete();
    }

    @Override
    public void showProgress() {
        mRefreshlayout.setRefreshing(isRefreshing);
    }

    public void showWalletData(WalletInfoBean bean) {
        if (bean == null)
            return;
        SPUtils instance = SPUtils.getInstance();
        // The coin balance is also cached through SPUtils under the key coin, as a string.
        instance.put("coin", String.valueOf(bean.getCoin()));
        coinView.setText(String.valueOf(bean.getCoin()));
        extendIncomeView.setText(String.valueOf(bean.getTuiguang()));
        teachIncomeView.setText(String.valueOf(bean.getService()));
        fishIncomeView.setText(String.valueOf(bean.getQuan()));
        // isFishingMode is set by readFishingMode and stays false until then. It decides
        // whether the fishing-fee figure is income or expense.
        if (isFishingMode) {
            shoppingIncomeView.setText(String.valueOf(bean.getFishing_in()));
            payStatusView.setText("钓费收入");
        } else {
            shoppingIncomeView.setText(String.valueOf(bean.getFishing_out()));
            payStatusView.setText("钓费支出");
        }
    }

    private void startFieldPay(String fishid) {
        if (TextUtils.isEmpty(fishid))
            return;
        if (fieldPayPresenter == null) {
            // Created on the first scan and reused for later scans.
            fieldPayPresenter = new PayApi(this);
        }
        // Runs inside onActivityResult's try, so a non-numeric id makes Integer.parseInt throw and
        // shows the parse-failure toast.
        fieldPayPresenter.requestFieldPay(Integer.parseInt(fishid), new RequestContract.ResultCallback<FieldPayBean>() {
            @Override
            public void onSuccessful(FieldPayBean response) {
                Intent intent = new Intent(activity, FieldPayAcitivty.class);
                intent.putExtra("fishid", Integer.parseInt(fishid));
                intent.putExtra("angel_class", response);
                startActivity(intent);
                // Opens the payment screen without a transition animation.
                activity.overridePendingTransition(0, 0);
            }

            @Override
            public void onFailed(FieldPayBean response) {
                // A null response shows a generic failure toast; errcode 301 shows errmsg in a
                // dialog, and any other code shows errmsg as a short toast.
                if (response == null)
                    ToastUtils.showShort("扫描失败");
                else {
                    if (response.errcode == 301) {
                        AppUtils2.getInstance().showHintDialog(activity, "", response.errmsg, "", null);
                    } else {
                        ToastUtils.showShort(response.errmsg);
                    }
                }
            }
        });
    }

    private void initRecycler() {
        mRecycleList.setLayoutManager(new WrapContentLinearLayoutManager(this));
        adapter = new MyWalletAdapter(R.layout.item_my_wallet);
        // Header views are kept in fields so showWalletData can update them after the wallet
        // request returns.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_my_wallet_head, null);
        coinView = view.findViewById(R.id.tv_coin);
        extendIncomeView = view.findViewById(R.id.tv_extend_income);
        teachIncomeView = view.findViewById(R.id.tv_teach_income);
        shoppingIncomeView = view.findViewById(R.id.tv_shopping_income);
        payStatusView = view.findViewById(R.id.tv_pay_statue);
        fishIncomeView = view.findViewById(R.id.tv_fish_income);
        TextView withdrawButton = view.findViewById(R.id.stv_withdraw);
        TextView rechargeButton = view.findViewById(R.id.stv_recharge);

        withdrawButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, WithdrawalsActivity.class);
                intent.putExtra(PURCHASE, true);
                // Request code 0 makes onActivityResult reload the wallet on return.
                startActivityForResult(intent, 0);
                smoothEntry();
            }
        });
        rechargeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, RechargeActivity.class);
                intent.putExtra(PURCHASE, true);
                startActivityForResult(intent, 0);
                smoothEntry();
            }
        });
        adapter.addHeaderView(view);
        mRecycleList.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Clearing the flag keeps the swipe spinner off if showProgress is called during
                // paging.
                isRefreshing = false;
                // Requests the page held in pageIndex, which showData advanced after the previous
                // non-empty page.
                presenter.loadWalletData(pageIndex);
            }
        });
    }

    private boolean isFishingMode;

    private void readFishingMode() {
        // Set from AppUtils2.isManager(); showWalletData uses it to choose between the fishing
        // income and the fishing expense figures.
        isFishingMode = AppUtils2.isManager();
    }
}
