/*
 * Lists VIP packages fetched through VipRequest, lets the user pick one, checks the cached coin
 * balance against its price and, after a confirmation dialog, buys it. selectedPosition is shared
 * by the adapter rows, the balance view, the pay button and purchaseVip. It starts at 0, so the
 * first package is preselected once loadData fills the list. updateBalanceView refreshes
 * coinBalance from the "coin" preference, and onClick relies on that value. When the back area is
 * tapped, setResult reports whether a purchase succeeded, in a form chosen by the "purchase"
 * launch extra.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.DayPrice;
import com.syrinor.app.listener.DialogClickListener;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.presenter.VipRequest;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.DialogHelper;

import java.util.List;

public class VipRechargeCenterActivity extends MVPbaseActivity{
    private VipRequest vipRequest;
    @BindView(R.id.left_layout)
    RelativeLayout mLeftLayout;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.bt_pay)
    Button mBtnBuy;
    @BindView(R.id.recycle_recharge)
    RecyclerView mRecycleRecharge;
    @BindView(R.id.tv_remain_money)
    TextView mTvRemainMoney;
    @BindView(R.id.tv_remindinfo)
    TextView mTvRemainInfo;
    private BaseQuickAdapter<DayPrice, BaseViewHolder> adapter;

    /**
     * Index into adapter.getData(). It must be in range whenever purchaseVip, onClick or
     * updateBalanceView reads an item through it.
     */
    int selectedPosition;

    /**
     * True when the launcher set the "purchase" extra. It chooses between the bare result codes
     * and the RESULT_OK reply with an extra in initTitle.
     */
    private boolean fromPurchase;
    /**
     * Copied from the "coin" preference by updateBalanceView. onClick parses it, so
     * updateBalanceView must have run at least once before the pay button is used.
     */
    private String coinBalance;
    /**
     * Set by purchaseVip's callbacks and read only when the back area is tapped.
     */
    private boolean paySuccess;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_recharge;
    }

    /**
     * @description 初始化会员套餐列表，点击条目时选中并刷新余额显示
     * @params []
     * @return void
     */
    private void initRecycler() {

        mRecycleRecharge.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<DayPrice, BaseViewHolder>(R.layout.item_vip_recharge) {
            @Override
            protected void convert(BaseViewHolder helper, final DayPrice item) {
                // The position is captured at bind time, so each row's click listener writes the
                // index the row had when it was last bound.
                final int position = helper.getLayoutPosition();
                final RelativeLayout root = helper.getView(R.id.rl_root);
                TextView stvVipTime = helper.getView(R.id.tv_vip_time);
                TextView stvVipMoney = helper.getView(R.id.stv_vip_money);
                AppCompatCheckBox acbVipCheck = helper.getView(R.id.acb_vip_check);


                stvVipTime.setText(item.getTitle());
                stvVipMoney.setText(item.getPrice()+getResources().getString(R.string.unit_bi));
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedPosition = position;
                        updateBalanceView(item);
                        // Rebinding every row moves the checked box and the highlight, because
                        // each convert compares its own position with the new selectedPosition.
                        notifyDataSetChanged();
                    }
                });
                if (selectedPosition == position) {
                    acbVipCheck.setChecked(true);
                    root.setBackgroundColor(getResources().getColor(R.color.adjust_backgroud));
                } else {
                    acbVipCheck.setChecked(false);
                    root.setBackgroundColor(getResources().getColor(R.color.white));
                }

            }
        };
        mRecycleRecharge.setAdapter(adapter);
    }

    private void purchaseVip() {
        List<DayPrice> data = adapter.getData();
        if (data != null) {
            // The callbacks charge the price of this captured item. The balance view, however,
            // re-reads whatever item is selected when the reply arrives.
            final DayPrice selectedItem = data.get(selectedPosition);
            vipRequest.loadVipOrder(selectedItem.getDay(), new RequestContract.ResultCallback<BaseBean>() {

                @Override
                public void onFailed(BaseBean bean) {
                    if (bean != null) {
                        ToastUtils.showShort(bean.errcode + "," + bean.errmsg);
                    }
                    paySuccess = false;
                }

                @Override
                public void onSuccessful(BaseBean bean) {
                    if (bean != null) {
                        ToastUtils.showShort(bean.errmsg);
                    } else {
                        ToastUtils.showShort("成功");
                    }
                    // The VIP flag is cached as "1" and the price is passed to
                    // AppUtils2.updateCoin before updateBalanceView re-reads the "coin"
                    // preference. The balance shown therefore reflects whatever updateCoin stored.
                    SPUtils.getInstance().put(AppConstants.PREF_IS_VIP, "1");
                    AppUtils2.updateCoin(selectedItem.getPrice(), false);
                    updateBalanceView(adapter.getData().get(selectedPosition));
                    paySuccess = true;
                }
            });
        }
    }

    private void initIntent() {
        fromPurchase = getIntent().getBooleanExtra("purchase", false);
    }

    private void initTitle() {
        mTitle.setText("VIP会员");
        mLeftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With purchase=true, the caller gets result code 2 when no purchase succeeded and
                // 0 (the value of RESULT_CANCELED) after one. Otherwise it gets RESULT_OK with
                // "type" set to paySuccess, which VipCenterActivity reads to decide whether to
                // refresh.
                if (fromPurchase) {
                    if (!paySuccess) {
                        setResult(2);
                    } else {
                        setResult(0);
                    }
                } else {
                    Intent data = new Intent();
                    data.putExtra("type", paySuccess);
                    setResult(RESULT_OK, data);
                }
                finish(true);
            }
        });
    }

    private void initSwipeRefresh() {
    }

    @Override
    protected void initView() {
        // fromPurchase is read only when the back area is tapped, so wiring the title before
        // initIntent has no effect on it. The adapter built by initRecycler must exist before
        // loadData's callback uses it.
        initTitle();
        initIntent();
        initRecycler();
    }


    @Override
    protected void loadData() {

        // A failed request changes nothing, so the buy button and balance line stay in their
        // layout state.
        vipRequest.loadVipBenefits(new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean bean) {

            }

            @Override
            public void onSuccessful(BaseBean bean) {
                List list = bean.list;
                if (list != null) {
                    adapter.setNewData(list);

                    // The buy button and balance line become visible only after a non-null list
                    // arrives. The balance is first computed for the package at selectedPosition.
                    mBtnBuy.setVisibility(View.VISIBLE);
                    mTvRemainMoney.setVisibility(View.VISIBLE);

                    updateBalanceView(adapter.getData().get(selectedPosition));
                }
            }
        });

    }

    @OnClick({R.id.bt_pay})
    public void onClick() {
        // Example: a "coin" value of "20" against a price of 25.0 gives 20.0 < 25.0 and the toast
        // "余额不足25.0元，请充值". A value of "30" opens the confirmation dialog instead.
        float dayPrice = adapter.getData().get(selectedPosition).getPrice();
        //用户的余额过低
        if (Double.parseDouble(coinBalance) < dayPrice) {


            ToastUtils.showShort("余额不足" + dayPrice + "元，请充值");
        } else {
            int dialogWidth = AppConstants.DISPLAY_WIDTH;
            DialogHelper.getInstance().showConfirmDialogWithButtons(this, "温馨提示",
                    "您确定要开通吗？", "确定", "取消", dialogWidth, new DialogClickListener() {

                        // purchaseVip runs whenever the dialog calls this listener, and neither
                        // argument is checked.
                        @Override
                        public void onClick(String which, String isPasswordSetFlag) {purchaseVip();
                        }
                    });

        }
    }

    @Override
    protected BasePresenter createPresenter() {
        vipRequest = new VipRequest(this);
        return null;
    }
    /**
     * @description 需要对不同的金额进行支付判断，还有充值功能，不同金额显示不同样式
     * @params [item]
     * @return void
     */
    private void updateBalanceView(DayPrice item) {
        float money = item.getPrice();
        // The balance is re-read on every call, so a change stored under "coin" shows up on the
        // next row tap, data load or successful purchase.
        coinBalance = SPUtils.getInstance().getString("coin");
        SpannableStringBuilder style = null;
        //钱够余额,有颜色
        if (Double.parseDouble(coinBalance) >= money) {

            SpanUtils spanUtils = new SpanUtils();
            // In SpanUtils each style call applies to the text appended just before it, so only
            // the amount and the unit get the theme colour.
            style = spanUtils
                    .append("余额: ")
                    .append(coinBalance)
                    .setForegroundColor(getResources().getColor(R.color.theme_color))
                    .append(getResources().getString(R.string.unit_bi))
                    .setForegroundColor(getResources().getColor(R.color.theme_color))
                    .create();


        } else {
            SpanUtils spanUtils = new SpanUtils();
            // Besides the tinted balance, this branch appends a 12sp notice and a 12sp "请充值" link.
            // Tapping the link opens RechargeActivity with request code 0.
            style = spanUtils
                    .append("余额: ")
                    .append(coinBalance)
                    .setForegroundColor(getResources().getColor(R.color.theme_color))
                    .append(getResources().getString(R.string.unit_bi))
                    .setForegroundColor(getResources().getColor(R.color.theme_color))
                    .append("   余额不足")
                    .setFontSize(12, true)
                    .append("请充值")
                    .setFontSize(12, true)
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            Intent intent = new Intent(activity, RechargeActivity.class);
                            startActivityForResult(intent, 0);
                            smoothEntry();
                        }

                    }).create();
            // A ClickableSpan receives taps only when the TextView uses LinkMovementMethod. The
            // transparent highlight removes the tint that would otherwise mark the tapped span.
            mTvRemainMoney.setMovementMethod(LinkMovementMethod.getInstance());
            mTvRemainMoney.setHighlightColor(ContextCompat.getColor(this,
                    android.R.color.transparent));
        }
        mTvRemainMoney.setText(style);
        // The renewal notice naming the package's title is shown only when
        // AppUtils2.isRealNameVerified() returns true. Otherwise the line is removed from the
        // layout.
        if (AppUtils2.isRealNameVerified()) {
            mTvRemainInfo.setVisibility(View.VISIBLE);
            mTvRemainInfo.setText("您已是VIP会员，续费后会员到期日将延续" + item.getTitle());
        } else {
            mTvRemainInfo.setVisibility(View.GONE);
        }
    }
}
