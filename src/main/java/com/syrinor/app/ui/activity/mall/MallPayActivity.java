/*
 * Runs the checkout screen for a mall order, paying by account balance, Alipay or WeChat. It reads
 * the amount, order ids and entry type from the launching intent and shows the locally stored
 * balance. It then loads a hint text and the enabled channels, and keeps the screen hidden until
 * the channels arrive. On pay, requestPay asks the server for a payment order and branches on the
 * type saved when it was sent. Balance payments go straight to checkPayResult, Alipay goes through
 * payByAlipay, and WeChat goes through launchWxPay and the broadcast receiver. The paying flag and
 * payOrderNo are shared by all these paths, and the entry type decides where the user lands after
 * success or on back.
 */
package com.syrinor.app.ui.activity.mall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.R;
import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.databinding.DialogPassfreeStartBinding;
import com.syrinor.app.entity.BaseEntity;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.entity.WXPayBean;
import com.syrinor.app.entity.WithdrawTypeBean;
import com.syrinor.app.entity.aop.SingleClick;
import com.syrinor.app.listener.DialogClickListener;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.EntityApi;
import com.syrinor.app.presenter.MallApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.presenter.WithdrawRequest;
import com.syrinor.app.ui.activity.RechargeActivity;
import com.syrinor.app.ui.activity.award.AwardMyLogActivity;
import com.syrinor.app.ui.activity.passfree.PassFreeConfirmActivity;
import com.syrinor.app.utils.DialogHelper;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.SuperTextView;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 商城收银台
 */
public class MallPayActivity extends MVPbaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall_pay;
    }
    @BindView(R.id.title) TextView mTitle;
    @BindView(R.id.right_tv) TextView mRightTv;
    @BindView(R.id.divider_coin) View mDividerCoin;
    @BindView(R.id.divider_wx) View mDividerWx;
    @BindView(R.id.divider_zfb) View mDividerZfb;
    @BindView(R.id.tv_price) TextView mTvPrice;
    @BindView(R.id.tv_coin) TextView mTvCoin;
    @BindView(R.id.cb_coin) CheckBox mCbCoin;
    @BindView(R.id.cb_zfb) CheckBox mCbZfb;
    @BindView(R.id.cb_wx) CheckBox mCbWx;
    @BindView(R.id.stv_pay) SuperTextView mStvPay;
    @BindView(R.id.tv_wx_hint) TextView mTvHint;
    @BindView(R.id.left_layout) RelativeLayout mRlLeftLayout;
    /**
     * Pay type codes used throughout: 1 is balance, 2 is Alipay, 3 is WeChat; 0 means nothing
     * chosen and is rejected when the pay button is pressed.
     */
    private int payType = 2; //默认支付宝
    /**
     * 是否正在支付中
     */
    private boolean paying;
    /**
     * 金额
     */
    private float coinAmount;
    /**
     * 余额
     */
    private float coinBalance;
    /**
     * orderId is passed on to the order detail and pass-free pages, while orderNo is what the
     * payment request is made for.
     */
    private String orderId;
    private String orderNo;
    /**
     * 来源类型，决定支付成功后和返回时的跳转
     */
    private int entryType;
    /**
     * Order number the server is queried with in checkPayResult; an empty string marks that there
     * is no payment to check.
     */
    private String payOrderNo;
    /**
     * 本次支付请求所用的支付方式
     */
    private int payingType;

    private MallApi payPresenter;
    private EntityApi configPresenter;
    private IWXAPI wxApi;


    private void initIntent() {
        // Missing extras leave coinAmount at 0, the order ids null and entryType 0.
        coinAmount = getIntent().getFloatExtra("coin", 0);
        orderNo = getIntent().getStringExtra("ORDER_NO");
        orderId = getIntent().getStringExtra("ORDER_ID");
        entryType = getIntent().getIntExtra("type", 0);
        if (entryType == 2) {
            mRightTv.setVisibility(View.GONE);
        }
    }

    /**
     * 加载支付提示
     */
    private void loadPayTips() {
        // Hidden while loading; on failure the view is shown with whatever text the layout gives
        // it.
        mTvHint.setVisibility(View.INVISIBLE);
        configPresenter.loadEntity("mall_pay_tips", new RequestContract.ResultCallback<BaseEntity<String>>() {
            @Override
            public void onFailed(BaseEntity<String> bean) {
                mTvHint.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccessful(BaseEntity<String> bean) {
                mTvHint.setVisibility(View.VISIBLE);
                mTvHint.setText(bean.info);
            }
        });
    }

    private WithdrawRequest withdrawTypePresenter;
    private int withdrawType = 2;

    /**
     * 加载可用支付方式
     */
    private void loadWithdrawTypes() {
        if (entryType == 2) {
            // Entry type 2 asks the server for channel set 1 instead of the default 2.
            withdrawType = 1;
        }
        withdrawTypePresenter.loadWithdrawType(withdrawType, new RequestContract.ResultCallback<WithdrawTypeBean>() {
            @Override
            public void onFailed(WithdrawTypeBean bean) {
                AppUtils2.getInstance().showResultToast(bean);
                // Without a channel list there is nothing to show, so the screen closes; its root
                // view is still hidden at this point.
                finish(true);
            }

            @Override
            public void onSuccessful(WithdrawTypeBean bean) {
                showPayOptions(bean);
            }
        });
    }

    /**
     * 显示支付成功弹窗
     */
    private void showPaySuccessDialog() {
        // Cannot be cancelled, so the only way out is the button, which always finishes the
        // screen.
        final MaterialDialog dialog = new MaterialDialog.Builder(this).customView(R.layout.item_baohufu_succesful_dialog, true).canceledOnTouchOutside(false).cancelable(false).build();
        dialog.show();
        View closeDialog = dialog.getCustomView();
        TextView tv_title = (TextView) closeDialog.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) closeDialog.findViewById(R.id.tv_content);
        TextView tv_bt_close = (TextView) closeDialog.findViewById(R.id.bt_close);
        tv_title.setText("支付成功");
        tv_bt_close.setText("查看订单");
        // Float concatenation, e.g. an amount of 12.5 reads "成功支付12.5元！".
        tv_content.setText("恭喜您，成功支付" + coinAmount + "元！");
        // 查看订单
        tv_bt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Type 3 never reaches this dialog, because checkPayResult shows the pass-free
                // dialog for it instead.
                if (entryType == 0) {
                    openOrderDetail();
                } else if (entryType == 1) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new KeyValueHolder(3));
                } else if (entryType == 2) {
                    openAwardLog();
                }
                // Closes the checkout for every entry type, including ones with no page to open.
                finish(true);
            }
        });
    }

    @Override
    protected void initTitleBar(){
        mTitle.setText("乐钓收银台");
        mRightTv.setText("订单中心");
        mRlLeftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same routing as onBackPressed: types 1 and 2 just close, and any other type
                // opens order detail, which also finishes this screen.
                if (entryType == 1) {
                    finish(true);
                } else if (entryType == 2) {
                    finish(true);
                } else {
                    openOrderDetail();
                }
            }
        });
    }

    @Override
    protected void initView() {
        // Kept hidden until showPayOptions has the channel list.
        hideRootView();
        initIntent();
        // Must follow initIntent, because the price text it sets reads coinAmount.
        refreshBalance();
        // Creates wxApi and registers the receiver; onDestroy relies on both having been done.
        initPayChannels();
    }

    @Override
    protected void loadData() {
        loadPayTips();
        loadWithdrawTypes();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rereads the stored balance after any returning activity, whatever the request or result
        // code, which covers coming back from recharge.
        refreshBalance();
    }

    @Override
    public void onBackPressed() {
        if (entryType == 1) {
            finish(true);
        } else if (entryType == 2) {
            finish(true);
        } else {
            openOrderDetail();
        }
    }

    /**
     * 微信支付回传
     */
    BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // An absent extra gives -1 and is treated as failure; 0 is success and -2 is a user
            // cancel.
            int result = intent.getIntExtra("result", -1);
            if(result == 0){  //支付成功
                // Waits one second, then runs checkPayResult on the main thread.
                Observable.timer(1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                checkPayResult();
                            }
                        });
            }
            else if(result == -2){//用户取消
                // With payOrderNo cleared, a later checkPayResult would report that the order
                // could not be fetched.
                payOrderNo = "";
                paying = false;
                setPayingState(paying);
            }
            else {//支付失败
                payOrderNo = "";
                ToastUtils.showShort("微信支付失败");
                paying = false;
                setPayingState(paying);
            }
        }
    };

    @OnClick({R.id.right_layout, R.id.ll_zfb, R.id.ll_coin, R.id.ll_wx, R.id.stv_pay, R.id.tv_to_recharge})
    @SingleClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_layout:
                openOrderManage();
                break;
            case R.id.ll_coin:
                selectPayType(1);
                break;
            case R.id.ll_zfb:
                selectPayType(2);
                break;
            case R.id.ll_wx:
                selectPayType(3);
                break;
            case R.id.stv_pay:
                // Balance payments go through the confirmation and balance check first; Alipay and
                // WeChat request payment directly.
                switch (payType) {
                    case 0:
                        ToastUtils.showShort("请选择支付方式");
                        break;
                    case 1:
                        confirmCoinPay(coinAmount);
                        break;
                    default:
                        requestPay(coinAmount);
                        break;
                }
                break;

            case R.id.tv_to_recharge:
                openRecharge();
                break;

        }
    }

    @Override
    public void onDestroy() {
        // The null check and reset keep the receiver from being unregistered twice.
        if(payResultReceiver != null){
            unregisterReceiver(payResultReceiver);
            payResultReceiver = null;
        }
        // wxApi is set only in initPayChannels, which runs from initView.
        wxApi.detach();
        super.onDestroy();
    }

    /**
     * 支付成功后显示的弹窗，可进入免单确认页
     */
    private void showPassFreeStartDialog(final float coinAmount) {
        // Shown for entry type 3. Both buttons dismiss and then leave through openOrderDetail or
        // openPassFreeConfirm, each of which finishes this screen; the parameter shadows the field
        // of the same name.
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_passfree_start, false)
                .cancelable(false)
                .build();
        dialog.show();
        DialogPassfreeStartBinding binding = DataBindingUtil.bind(dialog.getCustomView());
        // String.valueOf on the float gives text such as "99.0" for an amount of 99.
        binding.tvPay.setText(String.format("成功支付%s元！", String.valueOf(coinAmount)));
        // 查看订单详情
        binding.stvPassfreeNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                openOrderDetail();
            }
        });
        // 进入免单确认页
        binding.stvPassfreeYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                openPassFreeConfirm();
            }
        });
    }

    /**
     * 查询支付结果并进入相应页面
     */
    private void checkPayResult() {
        // Empty after a WeChat cancel or failure, or when no order number was received.
        if (TextUtils.isEmpty(payOrderNo)) {
            ToastUtils.showShort("订单获取失败，请重新支付");
            paying = false;
            setPayingState(paying);
        } else {
            payPresenter.fetchEntity(payOrderNo, new RequestContract.ResultCallback<BaseEntity>() {
                @Override
                public void onFailed(BaseEntity bean) {
                    // Both outcomes re-enable the pay button before anything else.
                    paying = false;
                    setPayingState(paying);
                    AppUtils2.getInstance().showResultToastWithMessage(bean, "支付失败");
                }

                @Override
                public void onSuccessful(BaseEntity bean) {
                    paying = false;
                    setPayingState(paying);
                    // 1 means paid, 0 means failed, and a negative value means no such order; any
                    // value above 1 falls through with no message.
                    int payStatus = bean.pay_status;
                    if (payStatus == 1) { // 支付成功
                        // 更新余额
                        if (payingType == 1) {
                            // Only the local copy is updated, e.g. a balance of 100.0 and an
                            // amount of 30.5 store "69.5" under "coin", which refreshBalance reads
                            // back.
                            float coin = coinBalance - coinAmount;
                            SPUtils.getInstance().put("coin", String.valueOf(coin));
                        }
                        // 显示弹窗
                        if (entryType == 3) {
                            showPassFreeStartDialog(coinAmount);
                        } else {
                            showPaySuccessDialog();
                        }
                    } else if (payStatus == 0) { // 支付失败
                        ToastUtils.showShort("支付失败");
                        // Cleared so a retry needs a new payment order.
                        payOrderNo = "";
                    } else if (payStatus < 0) {
                        ToastUtils.showShort("订单不存在");
                        payOrderNo = "";
                    }
                }
            });
        }

    }

    private void openAwardLog() {
        Intent intent = new Intent(activity, AwardMyLogActivity.class);
        startActivity(intent);
    }

    private void openOrderDetail() {
        Intent intent = new Intent(activity, MallOrderDetailActivity.class);
        intent.putExtra("ORDER_ID", orderId);
        startActivity(intent);
        // The checkout finishes, so going back from order detail does not return here.
        finish(true);
    }

    private void openOrderManage() {
        Intent intent = new Intent(activity, MallOrderManageActivity.class);
        startActivity(intent);
        // Unlike the order detail route, the checkout stays open underneath.
        smoothEntry();
    }

    private void openPassFreeConfirm() {
        Intent intent = new Intent(activity, PassFreeConfirmActivity.class);
        intent.putExtra("ORDER_ID", orderId);
        startActivity(intent);
        finish(true);
    }

    private void openRecharge() {
        Intent intent = new Intent(activity, RechargeActivity.class);
        // Started for a result only so that onActivityResult refreshes the balance on return.
        startActivityForResult(intent, 0);
        smoothEntry();
    }

    /**
     * 刷新余额信息
     */
    private void refreshBalance() {
        // The balance is stored as a string; a value BigDecimal cannot parse would throw
        // NumberFormatException here.
        String coin = SPUtils.getInstance().getString("coin", "0");
        BigDecimal decimalWithdrawCoin = new BigDecimal(coin);
        // Truncates to two decimals rather than rounding, e.g. "12.349" becomes 12.34.
        coinBalance = decimalWithdrawCoin.setScale(2, BigDecimal.ROUND_DOWN).floatValue();
        mTvCoin.setText("余额:  " + coinBalance + "元");
        mTvPrice.setText("¥" + coinAmount);
    }

    /**
     * 初始化支付通道：微信
     */
    private void initPayChannels() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        IntentFilter intentFilter = new IntentFilter("WX_PAY_RESULT");
        // Not exported, so only broadcasts sent from within the app with the "WX_PAY_RESULT"
        // action reach the receiver.
        ContextCompat.registerReceiver(this, payResultReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected BasePresenter createPresenter() {
        // Creates the three request helpers that loadData and the pay flow use; the base class
        // gets null as its presenter.
        payPresenter = new MallApi(this);
        configPresenter = new EntityApi(this);
        withdrawTypePresenter = new WithdrawRequest(this);
        return null;
    }

    /**
     * 确认余额支付
     */
    private void confirmCoinPay(final float coin) {
        // A strict comparison, so a balance exactly equal to the amount may pay, e.g. 50 against
        // 50.
        if (coinBalance < coin) {
            ToastUtils.showShort("当前余额为: " + coinBalance + "，余额不足，请充值！");
        } else {
            String msg = "您确定支付" + coin + "元吗?";
            // The callback does not look at its action or param arguments; it calls requestPay
            // with the amount captured here.
            DialogHelper.getInstance().showConfirmDialogWithButtons(this, "温馨提示", msg, "确定", "取消", ScreenUtils.getScreenWidth(), new DialogClickListener() {
                @Override
                public void onClick(String action, String param) {
                    requestPay(coin);
                }
            });
        }
    }

    /**
     * 显示支付方式
     */
    private void showPayOptions(WithdrawTypeBean data) {
        // Makes the screen visible for the first time since initView hid it.
        showRootView();
        WithdrawTypeBean.WithdrawAmountInfo info = data.getInfo();
        // Each flag must be exactly 1 to show its view; any other value hides it. The selected
        // payType is left unchanged.
        mDividerCoin.setVisibility((info.getLediaopay() == 1) ? View.VISIBLE : View.GONE);
        mDividerZfb.setVisibility((info.getAlipay() == 1) ? View.VISIBLE : View.GONE);
        mDividerWx.setVisibility((info.getTenpay() == 1) ? View.VISIBLE : View.GONE);
    }

    /**
     * 调起微信支付
     */
    private void launchWxPay(WXPayBean bean) {
        try {
            // Every PayReq field is copied from the server's WXPayBean response.
            PayReq req = new PayReq();
            req.appId = bean.appid;
            req.partnerId = bean.partnerid;
            req.prepayId = bean.prepayid;
            req.nonceStr = bean.noncestr;
            req.timeStamp = bean.timestamp;
            req.packageValue = bean.package_value;
            req.sign = bean.sign;
            // This order number is what checkPayResult queries once the receiver reports success.
            payOrderNo = bean.orderid;
            req.extData = "APP";
            wxApi.sendReq(req);
        } catch (Exception e) {
            // Tries to read a server message by parsing the bean's string form as a BaseBean; if
            // that fails, the toast falls back to the fixed text.
            BaseBean baseBean;
            try {
                baseBean = new Gson().fromJson(bean.toString(), BaseBean.class);
            } catch (Exception ex) {
                baseBean = null;
            }
            AppUtils2.getInstance().showResultToastWithMessage(baseBean, "微信操作失败!");
        }
        // The button is re-enabled as soon as the request is handed to WeChat, whether or not
        // sendReq threw, and the outcome arrives later through the broadcast.
        paying = false;
        setPayingState(paying);
    }

    /**
     * 选择支付方式
     */
    private void selectPayType(int payType) {
        // Keeps the three checkboxes mutually exclusive, with only the chosen type checked.
        this.payType = payType;
        mCbCoin.setChecked(payType == 1);
        mCbZfb.setChecked(payType == 2);
        mCbWx.setChecked(payType == 3);
    }

    /**
     * 支付中状态
     */
    private void setPayingState(boolean paying) {
        // The disabled button and its text are the only visible sign of an in-flight payment.
        if (paying) {
            mStvPay.setEnabled(false);
            mStvPay.setText("正在支付...");
        } else {
            mStvPay.setEnabled(true);
            mStvPay.setText("确认支付");
        }
    }

    /**
     * 支付宝支付
     */
    private void payByAlipay(String orderNo) {
        // subscribeOn puts the order request and the blocking payV2 call on an io thread; only the
        // result handling runs on the main thread. The parameter shadows the field and receives
        // payOrderNo.
        RetrofitClient.getService().createAlipayOrder(1, orderNo)
                .map(new Function<BaseEntity, Map>() {
                    @Override
                    public Map apply(BaseEntity bean) {
                        PayTask alipay = new PayTask(activity);
                        return alipay.payV2(bean.alipaybody, true);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map>() {
                    @Override
                    public void accept(Map result) {
                        String resultStatus = (String) result.get("resultStatus");
                        // Status "9000" queries the server after one second, while "8000" only
                        // shows a toast and leaves paying true, so the button stays disabled.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            Observable.timer(1, TimeUnit.SECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<Long>() {
                                        @Override
                                        public void accept(Long aLong) {
                                            checkPayResult();
                                        }
                                    });
                        } else if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtils.showShort("支付结果确认中");
                        } else {
                            ToastUtils.showShort("支付失败");
                            paying = false;
                            setPayingState(paying);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Reached when the order request fails or payV2 throws inside map.
                        ToastUtils.showShort("支付失败");
                        paying = false;
                        setPayingState(paying);
                    }
                });
    }

    /**
     * 请求支付
     */
    private void requestPay(float coinAmount) {
        // Drops repeated taps while a payment is in flight.
        if (paying) {
            return;
        }
        paying = true;
        setPayingState(paying);
        payingType = payType;
        // One endpoint serves all three pay types; which response fields are read depends on the
        // type.
        payPresenter.requestWxPay(orderNo, payType, coinAmount,
            new RequestContract.ResultCallback<WXPayBean>() {
                @Override
                public void onFailed(WXPayBean bean) {
                    AppUtils2.getInstance().showResultToast(bean);
                    paying = false;
                    setPayingState(paying);
                }

                @Override
                public void onSuccessful(WXPayBean bean) {
                    // The pay type saved when the request was sent decides which branch runs, even
                    // if the selection changed in between.
                    switch (payingType) {
                        case 1: { // 余额支付
                            // A balance payment is settled by the server itself, so the result is
                            // checked at once with no delay and no external SDK.
                            payOrderNo = bean.order_no;
                            checkPayResult();
                            break;
                        }
                        case 2: { // 支付宝支付
                            payOrderNo = bean.order_no;
                            payByAlipay(payOrderNo);
                            break;
                        }
                        case 3: { // 微信支付
                            // WeChat takes its order number from bean.orderid inside launchWxPay
                            // instead of order_no.
                            launchWxPay(bean);
                            break;
                        }
                    }
                }
        });
    }

}
