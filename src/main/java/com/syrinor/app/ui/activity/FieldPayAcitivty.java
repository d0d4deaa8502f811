/*
 * Field checkout screen: it shows a fishing field's details and discount rates, recomputes the
 * amount due as the user types a field amount and a food amount, and pays by coin balance, Alipay
 * or WeChat. The field data comes either as a FieldPayBean in the launching intent or from
 * payApi.requestFieldPay in loadData, and bindPayBean fills the rates that updatePriceView later
 * reads. updatePriceView writes the shared amount fields (inputAmount, discountAmount, foodAmount,
 * payAmount) that the payment paths send. Alipay and WeChat payments end in queryOrderStatus,
 * whose coinCallback either shows the paid dialog or goes on to submitCoinPay; coin payments reach
 * submitCoinPay after a confirmation dialog.
 */
package com.syrinor.app.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.FieldPayBean;
import com.syrinor.app.listener.DialogClickListener;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.DialogCallbackWrapper;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.payment.AlipayPayment;
import com.syrinor.app.presenter.PayApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.DialogHelper;
import com.syrinor.app.view.SimpleRatingBar;
import com.syrinor.app.view.SuperTextView;
import com.google.gson.Gson;
import com.hyphenate.easeui.widget.EaseImageView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 钓场买单页面
 */
public class FieldPayAcitivty extends MVPbaseActivity {
    @BindView(R.id.stv_pay)
    SuperTextView mStvPay;
    @BindView(R.id.tv_vip_discount)
    TextView mTvVipDiscount;
    @BindView(R.id.tv_user_discount)
    TextView mTvUserDisount;
    @BindView(R.id.tv_ten_discount)
    TextView mTvTenDiscount;
    @BindView(R.id.eiv_resr_head)
    EaseImageView mEivResrHead;
    @BindView(R.id.tv_res_name)
    TextView mTvResName;
    @BindView(R.id.ratebar)
    SimpleRatingBar mRatebar;
    @BindView(R.id.tv_grade)
    TextView mTvGrade;
    @BindView(R.id.tv_feature)
    TextView mTvFeature;
    @BindView(R.id.tv_need_pay)
    TextView mTvNeedPay;
    @BindView(R.id.tv_remain_money)
    TextView mTvRemainMoney;
    @BindView(R.id.rb_choose_coin)
    RadioButton mRbChooseCoin;
    @BindView(R.id.rb_choose_zfb)
    RadioButton mRbChooseZfb;
    @BindView(R.id.rb_choose_wx)
    RadioButton mRbChooseWx;
    @BindView(R.id.et_pay)
    EditText mEtPay;
    @BindView(R.id.et_food_pay)
    EditText mEtFoodPay;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_vip_discount_value)
    TextView mTvVipDiscountValue;
    @BindView(R.id.tv_user_discount_value)
    TextView mTvUserDisountValue;
    @BindView(R.id.tv_ten_discount_value)
    TextView mTvTenDiscountValue;
    @BindView(R.id.iv_union_field)
    ImageView mIvUnion;
    /**
     * Set in initIntent from the stored honor string; when true, updatePriceView also computes the
     * vip_honor10 discount line.
     */
    private boolean hasTenDiscount;
    /**
     * Taken from AppUtils2.isRealNameVerified in initIntent; gates the vip discount line in
     * updatePriceView.
     */
    private boolean isVip;
    /**
     * Rates from the server's discount list, filled by bindDiscounts; a rate that is not in the
     * list stays at the float default of 0.
     */
    private float vipRate, userRate, tenRate;
    /**
     * Formatted amount due, at most two decimals; payAmount is parsed back from it so the charged
     * amount equals the shown one.
     */
    private String payText;
    /**
     * Outputs of updatePriceView: inputAmount is the raw field amount, discountAmount the field
     * amount after discounts, foodAmount the food amount, and payAmount their total as charged.
     */
    private float payAmount, discountAmount, inputAmount, foodAmount;
    /**
     * Server order number from the Alipay payment object or the WeChat order response;
     * queryOrderStatus sends it, and failures reset it to empty.
     */
    private String orderId;
    /**
     * One of PAY_COIN, PAY_ZFB or PAY_WX; as an int field it starts at 0, so coin payment is
     * chosen until selectPayType changes it.
     */
    private int payType;
    /**
     * Local coin balance, read from the "coin" preference and lowered after a successful coin
     * payment.
     */
    private float coinBalance;
    private LoadingDialog loadingDialog;
    /**
     * Guards submitCoinPay so a second tap cannot post a second payment while one is in flight.
     */
    private boolean paying;
    private String resName;
    /**
     * True when the intent already carried a FieldPayBean, in which case loadData skips the
     * network request.
     */
    private boolean fromPayBean;
    private int fishId;
    private PayApi payApi;
    private boolean isTehui;

    @Override
    protected BasePresenter createPresenter() {
        // Creates the API wrapper and loading dialog that the rest of the screen uses; returning
        // null means no presenter is attached.
        payApi=new PayApi(this);
        loadingDialog= LoadingDialog.show(this,"");
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_field_pay;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("");
    }

    @Override
    protected void initView() {
        // Order matters: initIntent sets the flags, rates and balance that the watchers'
        // recalculation reads, and registerWxReceiver creates wxApi before any WeChat order can be
        // sent.
        initIntent();
        registerWxReceiver();
        initPriceWatchers();
    }

    @Override
    protected void loadData() {
        // Data already bound from the intent needs no request; otherwise the field info and
        // discounts are fetched and bound on success.
        if (!fromPayBean) {
            loadingDialog.show();
            payApi.requestFieldPay(fishId, new RequestContract.ResultCallback<FieldPayBean>() {
                @Override
                public void onSuccessful(FieldPayBean result) {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    bindPayBean(result);
                }

                @Override
                public void onFailed(FieldPayBean failResult) {
                    // On failure the dialog is dismissed and nothing else is bound, so the screen
                    // keeps its empty state and the rates stay 0.
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
            });
        }
    }

    @OnClick({R.id.ll_coin, R.id.ll_zfb, R.id.ll_wx, R.id.stv_pay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_coin:
                selectPayType(PAY_COIN);//选择余额支付
                break;
            case R.id.ll_zfb:
                selectPayType(PAY_ZFB);//选择支付宝支付
                break;
            case R.id.ll_wx:
                selectPayType(PAY_WX);//选择微信支付
                break;
            case R.id.stv_pay:
                // payAmount is the rounded total from updatePriceView, so an empty or unparsable
                // entry (which recomputes with 0) stops here.
                if (payAmount<=0) {
                    ToastUtils.showShort("请输入有效金额");
                    return;
                }
                switch (payType) {
                    case PAY_COIN:
                        payByCoin(payAmount);//余额支付
                        break;
                    case PAY_ZFB:
                        payByAlipay(payAmount);//支付宝支付
                        break;
                    case PAY_WX:
                        payByWechat(payAmount);//微信支付
                        break;
                    default:
                        break;
                }
                break;

            default:
                break;
        }
    }

    /**
     * Values stored in payType and passed to selectPayType; they also select the branch in
     * coinCallback and submitCoinPay.
     */
    private static final int PAY_COIN = 0;//余额支付
    private static final int PAY_ZFB = 1;//支付宝支付
    private static final int PAY_WX = 2;//微信支付
    private IWXAPI wxApi;

    /*微信支付的广播接收*/
    BroadcastReceiver wxPayReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver listens for the WX_PAY_RESULT action; a missing "result" extra falls
            // back to -1 and is treated as a failure.
            int result = intent.getIntExtra("result", -1);
            if (result == 0) {           // 支付成功
                // After a one-second timer the order status is queried on the main thread, because
                // the callback updates views.
                Observable.timer(1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        queryOrderStatus();
                    }
                });

            } else {//支付失败
                // Clearing orderId keeps a later status query from reusing the failed order.
                orderId = "";
                ToastUtils.showShort("");
            }
        }
    };

    @Override
    public void onDestroy() {
        // The receiver is unregistered before super.onDestroy and set to null, so
        // unregisterReceiver runs at most once.
        if (wxPayReceiver != null) {
            unregisterReceiver(wxPayReceiver);
            wxPayReceiver = null;
        }
        super.onDestroy();
    }

    /**
     * 根据输入金额计算各项折扣和实付金额
     *
     * @param discount 输入的金额
     */
    private void updatePriceView(float discount) {
        // Kept as the undiscounted field amount, which submitCoinPay and payByWechat send next to
        // the discounted one.
        inputAmount = discount;
        float uDiscount = 0;
        float tDiscount = 0;
        float tenDiscount = 0;
        // Each discount starts from the negated input so its line shows as a negative amount; an
        // input of 0 gives -0.0, which compares equal to 0 and is reset to plain 0 so it does not
        // display as "-0".
        uDiscount = -discount;
        uDiscount = AppUtils2.calculateFloat(uDiscount, AppUtils2.calculateFloat(1, userRate, 1), 2);
        if (uDiscount == 0) {
            mTvUserDisountValue.setTextColor(getResources().getColor(R.color.color_desc));
            uDiscount = 0;//把-0.0归为0
        } else {
            mTvUserDisountValue.setTextColor(Color.RED);
        }
        // The vip_honor10 line is only computed when hasTenDiscount is set; otherwise tenDiscount
        // stays 0 and adds nothing to the total.
        if (hasTenDiscount) {
            tenDiscount = -discount;
            tenDiscount = AppUtils2.calculateFloat(tenDiscount, AppUtils2.calculateFloat(1, tenRate, 1), 2);
            if (tenDiscount != 0) {
                mTvTenDiscountValue.setTextColor(Color.RED);
            } else {
                mTvTenDiscountValue.setTextColor(getResources().getColor(R.color.color_desc));
                tenDiscount = 0;//把-0.0归为0
            }
        }
        // The vip line follows the same steps as the user line but only when isVip is set.
        if (isVip) {
            tDiscount = -discount;
            tDiscount = AppUtils2.calculateFloat(tDiscount, AppUtils2.calculateFloat(1, vipRate, 1), 2);
            if (tDiscount != 0) {
                mTvVipDiscountValue.setTextColor(Color.RED);
            } else {
                mTvVipDiscountValue.setTextColor(getResources().getColor(R.color.color_desc));
                tDiscount = 0;//把-0.0归为0
            }
        }
        // With no positive input all discount texts are cleared and nothing is owed for the field
        // part; only the food amount remains.
        if (discount<=0){
            mTvUserDisountValue.setText("");
            mTvVipDiscountValue.setText("");
            mTvTenDiscountValue.setText( "");
            discountAmount = 0;
        } else {
            String txDisText = AppUtils2.getInstance().truncateDecimalsFloat(uDiscount, 2);//处理两位小数点截取
            String tDisText = AppUtils2.getInstance().truncateDecimalsFloat(tDiscount, 2);//处理两位小数点截取
            String tenDisText = AppUtils2.getInstance().truncateDecimalsFloat(tenDiscount, 2);//处理两位小数点截取
            mTvUserDisountValue.setText(AppUtils2.getInstance().trimZeroSuffix(txDisText)+ "");
            mTvVipDiscountValue.setText(AppUtils2.getInstance().trimZeroSuffix(tDisText)+ "");
            mTvTenDiscountValue.setText(AppUtils2.getInstance().trimZeroSuffix(tenDisText)+ "");
            // discountAmount is built from the two-decimal truncated texts parsed back to floats,
            // not from the raw discounts, so the sum matches what the discount lines show.
            discountAmount = AppUtils2.calculateFloat(AppUtils2.calculateFloat(discount, Float.parseFloat(txDisText), 0), AppUtils2.calculateFloat(Float.parseFloat(tDisText), Float.parseFloat(tenDisText), 0), 0);
        }
        // The food amount is read straight from its field and truncated to two decimals; an
        // unparsable value counts as 0, and it is added without any discount.
        foodAmount = 0;
        String text = mEtFoodPay.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            try {
                foodAmount = Float.parseFloat(AppUtils2.getInstance().truncateDecimalsFloat(Float.parseFloat(text), 2));
            } catch (Exception e) {
                foodAmount = 0;
            }
        }
        payAmount = AppUtils2.calculateFloat(discountAmount, foodAmount, 0);
        if (String.valueOf(payAmount).contains(".")) {
            payText = AppUtils2.formatDecimalPlaces(Float.valueOf(payAmount), 2);
            payText = AppUtils2.getInstance().trimZeroSuffix(payText);
        } else {
            payText = String.valueOf(payAmount);
        }
        // Re-parsing the formatted text gives the amount all payment paths send the same
        // two-decimal value that is displayed.
        payAmount=Float.parseFloat(payText);
        // The secondary figure is the amount in whole units, multiplied by 10 for fields marked
        // isTehui; the fraction is cut off, e.g. 12.5 with isTehui gives "125.0" and then "125".
        String coinText = String.valueOf(isTehui?(payAmount*10):payAmount);
        if (!TextUtils.isEmpty(coinText) && (coinText.contains("."))) {
            coinText = coinText.substring(0, coinText.indexOf("."));
        }
        SpannableStringBuilder builder = new SpanUtils()
                .append("")
                .append(payText + "")
                .setForegroundColor(Color.RED)//实付款
                .setFontSize(16, true)

                .append("\n")
                .append("" + coinText + "")
                .setFontSize(11, true)
                .setForegroundColor(getResources().getColor(R.color.color_desc))

                .create();
        mTvNeedPay.setText(builder);
    }

    /**
     * 刷新订单状态拉取接口
     */
    DialogCallbackWrapper.DataCallback coinCallback = new DialogCallbackWrapper.DataCallback() {
        @Override
        public void execute(JSONObject res) {
            // Status "2" from the order status response is treated as paid; any other status, or a
            // missing key that throws, clears orderId.
            boolean checkStatus;
            if (res != null) {
                try {

                    checkStatus = res.get("status").toString().equals("2") ? true : false;
                    if (checkStatus) {
                        // The server's coin value replaces the stored balance preference.
                        SPUtils.getInstance().put("coin", res.get("coin").toString());
                        LogUtils.e(logTag, "checkPayResultCallBack:" + res.get("coin").toString());
                        // A WeChat order is complete once it is paid, so the paid dialog is shown;
                        // for other pay types, including Alipay, which also ends in this query,
                        // the payment is then posted through submitCoinPay.
                        if (payType==PAY_WX) {
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            String dialogContent = "" + resName + "" + payAmount + "";
                            showPaidDialog(dialogContent);
                        } else {
                            submitCoinPay();
                        }
                    } else {
                        ToastUtils.showShort("");
                        orderId="";

                    }
                } catch (Exception e) {
                    LogUtils.e("MainActivity", e.getLocalizedMessage());
                    orderId="";

                }
            }
            // The pay button is re-enabled after every response, even a null one or one that
            // threw.
            mStvPay.setEnabled(true);
            mStvPay.setText("");
        }
    };

    private void queryOrderStatus() {
        // The query can run after the one-second timer, so it stops if the screen is gone or
        // finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String auth_key = SPUtils.getInstance().getString("auth_key", "");
        // The URL carries the stored auth_key and the current orderId; the response goes to
        // coinCallback.
        String checkPayResultUrl = ApiUrls.getInstance().getOrderStatusUrl(this, auth_key, orderId);
        ApiUrls.getInstance().sendRequest(this.getApplicationContext(), checkPayResultUrl, new DialogCallbackWrapper(this, coinCallback, true));
    }

    /**
     * 输入金额变化时重新计算价格
     */
    private void initPriceWatchers() {
        // Both watchers recompute from the field amount, so typing in either box refreshes all
        // lines; text that is not a number, such as a lone ".", is priced as 0.
        mEtPay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {

                    if (!TextUtils.isEmpty(s.toString())) {
                        updatePriceView(Float.parseFloat(s.toString()));
                    } else {
                        updatePriceView(0);
                    }
                } catch (Exception e) {
                    updatePriceView(0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtFoodPay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The food field's own text is read inside updatePriceView, so this watcher only
                // passes the current field amount.
                try {
                    String pay = mEtPay.getText().toString().trim();
                    if (!TextUtils.isEmpty(pay)) {
                        updatePriceView(Float.parseFloat(pay));
                    } else {
                        updatePriceView(0);
                    }
                } catch (Exception e) {
                    updatePriceView(0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void registerWxReceiver() {
        // wxApi is created here and used by wxPayCallback to start the WeChat payment.
        wxApi = WXAPIFactory.createWXAPI(this, "");
        //注册监听
        IntentFilter filter = new IntentFilter("WX_PAY_RESULT");
        // The WeChat result comes back as a broadcast with this action and is handled by
        // wxPayReceiver.
        registerReceiver(wxPayReceiver, filter);
    }

    /**
     * 使用鱼币支付
     */
    private void submitCoinPay() {
        if (paying) return;
        // The button is grayed and made unclickable until the request returns; onFailed restores
        // it, while onSuccessful leaves it disabled because the paid dialog finishes the screen.
        loadingDialog.show();
        mStvPay.setSolid((activity.getResources().getColor(R.color.gray_line)));
        mStvPay.setText("");
        mStvPay.setClickable(false);
        paying = true;
        // The field amount, its discounted value and the food amount are sent separately, all as
        // computed by the last updatePriceView call.
        payApi.requestPayByLocation(fishId, discountAmount, inputAmount, foodAmount, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean result) {
                paying = false;

                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // Only a coin payment lowers the local balance; when this runs after an Alipay
                // status check the balance stays untouched.
                if (payType == PAY_COIN) {
                    coinBalance = AppUtils2.calculateFloat(coinBalance, payAmount, 1);
                    SPUtils.getInstance().put("coin", AppUtils2.getInstance().truncateDecimalsFloat(coinBalance, 2));
                }
                String dialogContent = "" + resName + "" + payAmount + "";
                showPaidDialog(dialogContent);
            }

            @Override
            public void onFailed(BaseBean failResult) {
                paying = false;
                mStvPay.setClickable(true);
                mStvPay.setText("");
                mStvPay.setSolid(activity.getResources().getColor(R.color.theme_color));
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // A null failure result shows a generic toast; otherwise the server's errmsg is
                // shown.
                if (null == failResult)
                    ToastUtils.showShort("");
                else
                    ToastUtils.showShort(failResult.errmsg);
            }
        });
    }

    /**
     * 使用支付宝支付
     * @param discountAmount 支付金额
     */
    private void payByAlipay(float discountAmount) {
        // The parameter shadows the field of the same name; the caller passes payAmount, the full
        // amount including food.
        String uid = SPUtils.getInstance().getString("userId", "");
        if (discountAmount <= 0) {
            ToastUtils.showShort(getResources().getString(R.string.minimum_prepaid));
            return;
        } else {
            final AlipayPayment pay = new AlipayPayment(this, 3, 1, String.valueOf(discountAmount), uid);
            pay.pay(new RequestContract.ResultCallback() {
                @Override
                public void onSuccessful(Object result) {
                    // On success the order number is read from the payment object and its status
                    // is checked with the server before the payment is posted.
                    orderId = pay.getOrderId();
                    queryOrderStatus();
                }

                @Override
                public void onFailed(Object failResult) {
                    orderId = "";
                }
            });
        }
    }

    /**
     * 使用鱼币支付
     * @param discountAmount 支付金额
     */
    private void payByCoin(float discountAmount) {
        // A balance below the amount only shows a toast with the balance; otherwise a confirmation
        // dialog is shown and its listener calls submitCoinPay.
        if (coinBalance < discountAmount) {
            ToastUtils.showShort("" + coinBalance + "");
        } else {
            String content = "" + discountAmount + "";
            DialogHelper.getInstance().showConfirmDialogWithButtons(FieldPayAcitivty.this, "",content, "", "", ScreenUtils.getScreenWidth(), new DialogClickListener() {
                @Override
                public void onClick(String leftText, String rightText) {
                    submitCoinPay();
                }
            });
        }
    }

    /**
     * Called either from initIntent with the intent's bean or from loadData after the request; it
     * fills the header and the rates used in pricing.
     */
    private void bindPayBean(FieldPayBean fieldPayBean) {
        bindResourceInfo(fieldPayBean.getInfo());
        bindDiscounts(fieldPayBean.getFishing_pay_zk());

    }

    /**
     * 付款成功提示窗
     *
     * @param dialogContent
     */
    private void showPaidDialog(String dialogContent) {
        // The dialog cannot be closed with back; its confirm button opens the wallet screen, and
        // any dismissal finishes this activity through the dismiss listener.
        final MaterialDialog dialog = new MaterialDialog.Builder(this).customView(R.layout.item_pic_wx_hint, true).canceledOnTouchOutside(true).cancelable(false).build();
        dialog.show();
        View dialogView = dialog.getCustomView();
        TextView tvContent = (TextView) dialogView.findViewById(R.id.tv_content);
        SuperTextView stvSure = dialogView.findViewById(R.id.stv_sure);
        tvContent.setText(dialogContent);
        stvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, MyWalletActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish(true);
            }
        });
    }

    /**
     * Each entry's usertype picks the rate it sets, and other types are ignored; a rate of 1 or
     * more shows no discount, otherwise the label shows the percent off, e.g. a rate of 0.9 gives
     * 100 - 90, a 10% figure, before formatFloatString.
     */
    private void bindDiscounts(List<FieldPayBean.PayDiscount> discounts) {
        int size = discounts.size();
        String rate;
        for (int i = 0; i < size; i++) {
            FieldPayBean.PayDiscount discountBean = discounts.get(i);
            switch (discountBean.getUsertype()) {
                case "user":
                    userRate = discountBean.getZk_rate();
                    rate = AppUtils2.getInstance().trimZeroSuffix(String.valueOf(userRate * 100));
                    if (userRate >= 1) {
                        mTvUserDisount.setText("");
                    } else {
                        rate=AppUtils2.getInstance().formatFloatString(100-userRate*100);
                        SpannableStringBuilder builder = new SpanUtils()
                                .append("")
                                .append(rate + "%")
                                .setForegroundColor(getResources().getColor(R.color.theme_color))
                                .create();
                        mTvUserDisount.setText(builder);
                    }
                    break;
                case "vip":
                   // Same handling as the user rate, for the vip line.
                   vipRate = discountBean.getZk_rate();
                   if (vipRate >= 1) {
                       mTvVipDiscount.setText("");
                   } else {
                        rate=AppUtils2.getInstance().formatFloatString(100-vipRate*100);
                       SpannableStringBuilder builder = new SpanUtils()
                               .append("")
                               .append(rate + "%")
                               .setForegroundColor(getResources().getColor(R.color.theme_color))
                               .create();
                       mTvVipDiscount.setText(builder);
                   }
                    break;
                case "vip_honor10":
                    // Same handling for the vip_honor10 line, which only affects pricing when
                    // hasTenDiscount is set.
                    tenRate = discountBean.getZk_rate();
                    if (tenRate >= 1) {
                        mTvTenDiscount.setText("");
                    } else {
                        rate=AppUtils2.getInstance().formatFloatString(100-tenRate*100);
                        SpannableStringBuilder builder = new SpanUtils()
                                .append("")
                                .append(rate + "%")
                                .setForegroundColor(getResources().getColor(R.color.theme_color))
                                .create();
                        mTvTenDiscount.setText(builder);
                    }
                    break;
            }
        }
    }

    /**
     * 绑定钓场基本信息
     *
     * @param fieldInfo
     */
    private void bindResourceInfo(FieldPayBean.FieldInfo fieldInfo) {
        // The thumbnail is loaded as a bitmap resized to 150 by 150.
        Glide.with(this).load(fieldInfo.getThumb()).asBitmap().override(150, 150).into(mEivResrHead);
        resName = fieldInfo.getName();
        mTvResName.setText(resName);
        mRatebar.setRating(fieldInfo.getScore());
        mTvGrade.setText(fieldInfo.getScore() + "");
        mTvFeature.setText("" + fieldInfo.getTese());
        // isTehui both shows the union icon and switches the coin figure in updatePriceView to ten
        // times the amount.
        isTehui=(fieldInfo.getIs_tehui()==1);
        mIvUnion.setVisibility(isTehui?View.VISIBLE:View.GONE);
    }

    /**
     * 微信支付
     * @param discountAmount 支付金额
     */
    private void payByWechat(float discountAmount) {
        String auth_key = SPUtils.getInstance().getString("auth_key", "");
        // Only the parameter is checked against 0; the URL itself is built from the
        // discountAmount, inputAmount and foodAmount fields.
        if (discountAmount <= 0) return;
        // The button stays disabled until wxPayCallback handles the order response.
        mStvPay.setEnabled(false);
        mStvPay.setText("");

        String loadUrl = ApiUrls.getInstance().getFishingPayUrl(this, auth_key, fishId, this.discountAmount, inputAmount, foodAmount);
        ApiUrls.getInstance().sendRequest(FieldPayAcitivty.this, loadUrl, new DialogCallbackWrapper(this, wxPayCallback, true));
    }

    private void initIntent() {
        // fishid falls back to 0 when the intent lacks it; it is sent with every field request and
        // payment.
        fishId = getIntent().getIntExtra("fishid", 0);
        Serializable fieldPayBean = getIntent().getSerializableExtra("angel_class");
        // A FieldPayBean passed under "angel_class" is bound at once and makes loadData skip the
        // request; any other value, or none, leaves the data to be fetched.
        if (fieldPayBean instanceof FieldPayBean) {
            fromPayBean = true;
            bindPayBean((FieldPayBean) fieldPayBean);
        } else {
            fromPayBean = false;
        }
        isVip = AppUtils2.isRealNameVerified();
        String honorStr = SPUtils.getInstance().getString(AppConstants.PREF_HONOR);
        if (!TextUtils.isEmpty(honorStr) && (honorStr.contains("") || honorStr.contains(""))) {
            hasTenDiscount = true;
        }
        // The balance shown and checked in payByCoin comes from the stored "coin" preference, with
        // "0" when it is unset.
        coinBalance = Float.parseFloat(SPUtils.getInstance().getString("coin", "0"));
        mTvRemainMoney.setText("" + coinBalance + "");
    }
    /**
     * 微信支付下单回调，拉起微信支付
     */
    DialogCallbackWrapper.DataCallback wxPayCallback = new DialogCallbackWrapper.DataCallback() {
        @Override
        public void execute(JSONObject res) {
            // The button is restored first, so it is usable again whatever the response holds.
            if (mStvPay != null) {
                mStvPay.setEnabled(true);
                mStvPay.setText("");
            }
            if(res == null){
                ToastUtils.showShort("");
                return;
            }
            try {
                PayReq req = new PayReq();

                // Every signing field must be present; a missing key throws and falls to the
                // catch, which shows the server's message instead of starting WeChat.
                req.appId = res.getString("appid");
                req.partnerId = res.getString("partnerid");
                req.prepayId = res.getString("prepayid");
                req.nonceStr = res.getString("noncestr");
                req.timeStamp = res.getString("timestamp");
                req.packageValue = res.getString("package");
                req.sign = res.getString("sign");
                // The order number is kept so that, after the WX_PAY_RESULT broadcast,
                // queryOrderStatus can check this order.
                orderId=res.getString("orderid");
                req.extData = "APP";

                // sendReq hands the request to WeChat; the outcome arrives later through
                // wxPayReceiver, not through this callback.
                wxApi.sendReq(req);
            } catch (Exception e) {
                BaseBean baseBean = null;
                try {
                    // The response is read as a BaseBean so the toast can show the server's
                    // message; if that parsing fails too, baseBean stays null and the fixed
                    // fallback text is shown.
                    baseBean = new Gson().fromJson(res.toString(), BaseBean.class);
                } catch (Exception ignored) {
                }
                AppUtils2.getInstance()
                        .showResultToastWithMessage(baseBean, "微信操作失败!");
            }
        }
    };
    private void selectPayType(int index) {
        // Exactly one of the three radio buttons ends up checked, matching the stored payType.
        payType = index;
        mRbChooseCoin.setChecked(index == PAY_COIN);
        mRbChooseZfb.setChecked(index == PAY_ZFB);
        mRbChooseWx.setChecked(index == PAY_WX);
    }
}
