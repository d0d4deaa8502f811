/*
 * Shows a group-buy fishing order, takes payment by balance, Alipay or WeChat, then records the
 * group order on the server and opens the success screen. initView reads the launch data into
 * fields such as fieldId, pinId, zkRate and payPrice, either from a detail bean (launchMode 0) or
 * from separate extras (launchMode 1), then fills the views and registers the WeChat result
 * receiver. Alipay and WeChat both end in an order status query whose callback, on status "2",
 * stores the new coin balance and calls submitPay. Balance payment calls submitPay directly after
 * a confirm dialog. submitPay loads pay details for an existing pin in mode 0 or submits a new
 * group in mode 1.
 */
package com.syrinor.app.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.MergeFieldDetailBean;
import com.syrinor.app.entity.MergeLaunchInfoBean;
import com.syrinor.app.entity.MergePayBean;
import com.syrinor.app.presenter.MergeApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.DialogCallbackWrapper;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.payment.AlipayPayment;
import com.syrinor.app.listener.DialogClickListener;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.DialogHelper;
import com.syrinor.app.view.SuperTextView;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

/**
 * 拼团下单
 */
public class MergeOrderPayActivity extends MVPbaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_field_name)
    TextView mTvFieldName;
    @BindView(R.id.tv_fish_time)
    TextView mTvFishTime;
    @BindView(R.id.tv_fish_discount)
    TextView mTvFishDiscount;
    @BindView(R.id.tv_remain_money)
    TextView mTvRemainMoney;
    @BindView(R.id.rb_remain_coin)
    RadioButton mRbRemainCoin;
    @BindView(R.id.rb_zhifubao)
    RadioButton mRbZhifubao;
    @BindView(R.id.rb_weixin)
    RadioButton mRbWeixin;
    @BindView(R.id.tv_need_pay)
    TextView mTvNeedPay;
    @BindView(R.id.stv_pay)
    SuperTextView mStvPay;
    @BindView(R.id.tv_field_tese)
    TextView mTvFieldTese;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.tv_fish_price)
    TextView mTvFishPrice;
    @BindView(R.id.rl_remain_coin)
    RelativeLayout mRlRemainCoin;
    @BindView(R.id.stv_tuan_num)
    SuperTextView mStvTuanNum;
    @BindView(R.id.rl_zfb)
    RelativeLayout mRlZfb;
    @BindView(R.id.rl_weixin)
    RelativeLayout mRlWeixin;
    /**
     * Non-null only when the caller passed the "angel_class" extra; its presence is what selects
     * launchMode 0.
     */
    private MergeFieldDetailBean fieldDetail;
    /**
     * Stays at the int default 0 unless initIntent finds no detail bean, and is passed on to
     * fillFieldInfo, fillPriceInfo and submitPay.
     */
    private int launchMode;//发起拼团的方式：0：传入拼团详情，1：传入钓场信息
    private int fieldId;
    /**
     * Read from the "PinId" extra in mode 1, or overwritten from the detail bean's info in
     * fillPriceInfo in mode 0.
     */
    private int pinId;
    private MergeLaunchInfoBean.FishingInfo fieldInfo;//钓场信息
    private MergeLaunchInfoBean.PinTypeInfo discountInfo;//优惠方式
    private String fishDate;
    private int tuanNumber;//拼团人数
    private String zkRate;//折扣率
    private float payPrice;//支付价格
    /**
     * Guards submitPay against re-entry while a server submit is in flight; each server callback
     * clears it.
     */
    private boolean paying;
    /**
     * Set by the WeChat sign response or the Alipay result, read by queryOrderStatus, and reset to
     * "" on each failure path.
     */
    private String orderId;
    /**
     * Defaults to 0, so balance payment is used if the user never taps a payment row.
     */
    int payType;//0：余额支付，1：支付宝支付，2：微信支付
    private MergeApi mergePresenter;
    private IWXAPI wxApi;
    private LoadingDialog loadingDialog;
    /**
     * Read once from the "coin" preference in fillFieldInfo; the status callback updates the
     * preference but not this field.
     */
    float remainBalance;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mergeorder_pay;
    }

    /**
     * Mode 1 needs the FIELD_TUAN_TYPE extra, because it is dereferenced for the group size and
     * discount rate without a null check.
     */
    private void initIntent() {
        Intent intent = getIntent();
        fieldDetail = (MergeFieldDetailBean) intent.getSerializableExtra("angel_class");
        if(fieldDetail==null){
            launchMode=1;
            fieldId = intent.getIntExtra("fishid", 0);
            // The default is the field's own value, which is still 0 when this runs.
            pinId = intent.getIntExtra("PinId", pinId);
            fishDate = intent.getStringExtra("FIELD_DATE");
            payPrice = intent.getFloatExtra("FIELD_PRICE",0);
            fieldInfo = (MergeLaunchInfoBean.FishingInfo) intent.getSerializableExtra("FIELD_INFO");
            discountInfo = (MergeLaunchInfoBean.PinTypeInfo) intent.getSerializableExtra("FIELD_DISCOUNT");
            MergeLaunchInfoBean.TuanTypeInfo tuanTypeInfo = (MergeLaunchInfoBean.TuanTypeInfo) intent.getSerializableExtra("FIELD_TUAN_TYPE");
            tuanNumber = tuanTypeInfo.getNumber();
            zkRate = tuanTypeInfo.getZk_rate();
        }
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("拼团支付");
    }

    @Override
    protected void initView() {
        // Must run first, because both fill methods branch on launchMode and read the fields it
        // sets.
        initIntent();
        fillFieldInfo(launchMode);
        fillPriceInfo(launchMode);
        initWxPay();
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.tv_field_name, R.id.stv_pay,
            R.id.rl_weixin, R.id.rl_remain_coin, R.id.rl_zfb})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_remain_coin:
                // Each payment row checks its own radio button and unchecks the other two, so
                // exactly one shows as selected and matches payType.
                payType = 0;
                mRbZhifubao.setChecked(false);
                mRbRemainCoin.setChecked(true);
                mRbWeixin.setChecked(false);
                break;
            case R.id.rl_zfb:
                payType = 1;
                mRbZhifubao.setChecked(true);
                mRbRemainCoin.setChecked(false);
                mRbWeixin.setChecked(false);
                break;
            case R.id.rl_weixin:
                payType = 2;
                mRbZhifubao.setChecked(false);
                mRbRemainCoin.setChecked(false);
                mRbWeixin.setChecked(true);
                break;
            case R.id.tv_field_name:
                // fieldId is passed under the "userId" key; in mode 0 it was filled from the
                // detail bean by fillFieldInfo.
                Intent intent = new Intent(activity, FieldDetailActivity.class);
                intent.putExtra("userId", fieldId);
                startActivity(intent);
                smoothEntry();
                break;
            case R.id.stv_pay:
                // A zero or unparsed price blocks all three payment paths before any request is
                // sent.
                if (payPrice <= 0) return;
                switch (payType) {
                    case 0:
                        payByRemainCoin(payPrice);
                        break;
                    case 1:
                        payByAlipay(payPrice);
                        break;
                    case 2:
                        payByWechat(payPrice);
                        break;
                }
                break;
        }
    }

    /**
     * Handles the order status response from queryOrderStatus for both Alipay and WeChat payments.
     */
    DialogCallbackWrapper.DataCallback coinPayCallback = new DialogCallbackWrapper.DataCallback() {
        @Override
        public void execute(JSONObject data) {
            if (data != null) {
                try {
                    // Status "2" counts as paid. The server's new coin value replaces the stored
                    // balance before the group order is submitted.
                    if (data.get("status").toString().equals("2")) {
                        //支付成功，更新余额
                        SPUtils.getInstance().put("coin", data.get("coin").toString());
                        // Blocks the calling thread for 500 ms before the group order is
                        // submitted.
                        SystemClock.sleep(500);
                        submitPay(launchMode);
                    } else {
                        ToastUtils.showShort("支付失败");
                        // Clearing orderId leaves no stale id for a later status query.
                        orderId = "";
                    }
                } catch (Exception e) {
                    LogUtils.e("MainActivity", e.getLocalizedMessage());
                    orderId = "";
                }
            }
            // Runs for null data, success and failure alike, restoring the label that payByWechat
            // changed.
            mStvPay.setEnabled(true);
            mStvPay.setText("确认支付");
        }
    };
    /**
     * Takes the server's signed prepay data, builds a WeChat PayReq from it and hands it to the
     * WeChat SDK; the payment result arrives later through payResultReceiver.
     */
    DialogCallbackWrapper.DataCallback wxPayCallback = new DialogCallbackWrapper.DataCallback() {
        @Override
        public void execute(JSONObject data) {
            if (data == null) {
                ToastUtils.showShort("支付异常");
            } else {
                try {
                    /**
                     * 根据服务器返回的签名进行微信支付：
                     */
                    PayReq request = new PayReq();
                    request.appId = data
                            .getString("appid");
                    request.partnerId = data
                            .getString("partnerid");
                    request.prepayId = data
                            .getString("prepayid");
                    request.nonceStr = data
                            .getString("noncestr");
                    request.timeStamp = data
                            .getString("timestamp");
                    request.packageValue = data
                            .getString("package");
                    request.sign = data.getString("sign");
                    // Saved before sending so the status query after the WeChat result can find
                    // this order.
                    orderId = data.getString("orderid");
                    request.extData = "APP";
                    LogUtils.e(logTag, data.toString());
                    wxApi.registerApp("YOUR_WECHAT_APP_ID");
                    wxApi.sendReq(request);
                } catch (Exception e) {
                    // Any missing key raises JSONException and lands here; the payload is then
                    // read as a BaseBean so a server message can be shown, with "微信操作失败!" as the
                    // fallback text.
                    BaseBean baseBean = null;
                    try {
                        baseBean = new Gson().fromJson(data.toString(), BaseBean.class);
                    } catch (Exception ex) {
                    }
                    AppUtils2.getInstance().showResultToastWithMessage(baseBean, "微信操作失败!");
                }
            }
            mStvPay.setEnabled(true);
            mStvPay.setText("确认支付");
        }
    };

    @Override
    public void onDestroy() {
        // Pairs with the registration in initWxPay. It runs before super.onDestroy.
        if (payResultReceiver != null)
            this.unregisterReceiver(payResultReceiver);
        super.onDestroy();
    }

    /**
     * In mode 0 it also sets fieldId from the bean; in mode 1 fieldInfo must be present.
     */
    private void fillFieldInfo(int launchMode) {
        String fieldName = null;
        String tese = null;
        String address = null;
        if (launchMode == 0) {
            MergeFieldDetailBean.FieldDetailFishingInfo fishing_info = fieldDetail.getFishing_info();
            // Returning here also skips the balance display, so remainBalance stays 0 and any
            // positive balance payment is refused.
            if (fishing_info == null) return;
            fieldId = fishing_info.getFishing_id();
            fieldName = fishing_info.getName();
            tese = fishing_info.getTese();
            address = fishing_info.getLocation_address();
        } else {
            fieldName = fieldInfo.getName();
            tese = fieldInfo.getTese();
            address = fieldInfo.getLocation_address();
        }
        mTvFieldName.setText(fieldName);
        mTvFieldTese.setText("特色: " + tese);
        mTvLocation.setText("地址: " + address);
        // The stored coin value is a string; for example "35.5" shows as "余额35.5元".
        remainBalance = Float.parseFloat(SPUtils.getInstance().getString("coin", "0"));
        mTvRemainMoney.setText("余额"+remainBalance+"元");
    }

    /**
     * In mode 0 it fills pinId, zkRate, fishDate, payPrice and tuanNumber from the bean; mode 1
     * already has those values from initIntent.
     */
    private void fillPriceInfo(int launchMode) {
        int infoType = 0;
        String hours = null;
        String price = null;//原价
        if (launchMode == 0) {
            MergeFieldDetailBean.FieldDetailInfo info = fieldDetail.getInfo();
            if (info == null) return;
            pinId = info.getPin_id();
            hours = info.getHours();
            infoType = info.getInfotype();
            zkRate = info.getZk_rate();
            fishDate = info.getZd_date() + " " + info.getZd_start_time() + "-" + info.getZd_end_time();
            // Float.parseFloat throws on a null or non-numeric discounted price.
            payPrice = Float.parseFloat(info.getZk_price());
            price = info.getPrice();
            tuanNumber = info.getNumber();
            mTvFishTime.setText("作钓时间: " + fishDate);
        } else {
            // Either missing object leaves the price views and group size blank.
            if (fieldInfo == null) return;
            if (discountInfo == null) return;
            infoType = discountInfo.getInfotype();
            hours = discountInfo.getHours();
            price = discountInfo.getPrice();
            mTvFishTime.setText("作钓时间: " + fishDate + "  " + discountInfo.getZd_start_time() + "-" + discountInfo.getZd_end_time());
        }

        SpanUtils spanUtils = new SpanUtils();
        // Types 1 to 3 pick a session label; any other type adds no label.
        switch (infoType) {
            case 1:
                spanUtils.append("全天");
                break;
            case 2:
                spanUtils.append("正钓");
                break;
            case 3:
                spanUtils.append("偷驴");
                break;
        }
        // The red color applies only to the discount segment. For example, type 1, hours "4" and
        // zkRate "8" render "全天4小时【8折垂钓】" with "8折" in red.
        spanUtils.append(hours).append("小时【").append(zkRate+"折").setForegroundColor(Color.RED).append("垂钓】");
        mTvFishDiscount.setText(spanUtils.create());
        mStvTuanNum.setText(tuanNumber + "人团");

        // Float concatenation keeps a decimal, so payPrice 88 and price "120" show "¥88.0", a 6 dp
        // gap, then "原价120元" struck through.
        SpannableStringBuilder builder = new SpanUtils().append("¥" + payPrice)
                .setFontSize(16, true)
                .setForegroundColor(Color.RED)
                .appendSpace(SizeUtils.dp2px(6))
                .append("原价" + price + "元")
                .setStrikethrough()
                .create();
        mTvFishPrice.setText(builder);
        SpannableStringBuilder builder1 = new SpanUtils()
                .append("需支付费用: ")
                .append("¥" + payPrice)
                .setFontSize(20, true)
                .setForegroundColor(Color.RED)
                .create();
        mTvNeedPay.setText(builder1);
    }
    //查询订单的支付结果
    private void queryOrderStatus() {
        // Skips the query when the base activity reference is unset.
        if (activity == null) return;
        String authKey = SPUtils.getInstance().getString("auth_key", "");
        String url = ApiUrls.getInstance().getOrderStatusUrl(this, authKey, orderId);
        // Reuses coinPayCallback, so a confirmed status leads straight into submitPay.
        ApiUrls.getInstance().sendRequest(getApplicationContext(), url, new DialogCallbackWrapper(this, coinPayCallback, true));
    }
    //初始化微信支付并注册支付结果广播
    private void initWxPay() {
        //创建IWXAPI对象
        wxApi = WXAPIFactory.createWXAPI(this,
                "YOUR_WECHAT_APP_ID");

        /*设置接收广播的类型*/
        IntentFilter filter = new IntentFilter("WX_PAY_RESULT");
        // On API 33 and above, RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app;
        // older versions register without the flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.registerReceiver(payResultReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.registerReceiver(payResultReceiver, filter);
        }
        return;
    }

    /**
     * Assigned when the activity object is constructed, so it is already non-null when initWxPay
     * registers it.
     */
    BroadcastReceiver payResultReceiver  = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            //接收，返回支付结果
            int result = intent.getIntExtra("result", -1);
            // A missing "result" extra reads as -1 and is treated as failure; only 0 triggers the
            // status check.
            if(result==0){
                queryOrderStatus();
            }else {
                orderId="";
                ToastUtils.showShort("支付失败");
            }
        }
    };

    @Override
    protected BasePresenter createPresenter() {
        mergePresenter = new MergeApi(this);
        return null;
    }

    /**
     * The new screen gets the order id and pin id from the server response, not from this
     * activity's fields.
     */
    private void jumpToSuccess(MergePayBean data) {
        String orderId = data.getOrderid();
        int pinId = data.getPin_id();
        Intent intent = new Intent(activity, MergeOrderSuccessActivity.class);
        intent.putExtra("ORDER_ID", orderId);
        intent.putExtra("PinId", pinId);
        intent.putExtra("type", true);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so Back from the success screen does
        // not return to the paid order.
        finish();
        smoothEntry();
    }

    private void payByWechat(float money) {
        String authKey = SPUtils.getInstance().getString("auth_key", "");
        if (money <= 0) return;
        // The amount goes out as float text, for example 88.0f as "88.0".
        String url = ApiUrls.getInstance().getWxPayUrl(this, authKey, money + "");
        // The button stays disabled until wxPayCallback re-enables it.
        mStvPay.setEnabled(false);
        mStvPay.setText("正在支付中...");
        ApiUrls.getInstance().sendRequest(getApplicationContext(), url, new DialogCallbackWrapper(this, wxPayCallback, true));
    }

    private void payByAlipay(float money) {
        String userId = SPUtils.getInstance().getString("userId", "");
        if (money <= 0) {
            ToastUtils.showShort(getResources().getString(R.string.minimum_prepaid));
            return;
        }

        // The order id becomes available from the payment object only after it reports success.
        AlipayPayment payment = new AlipayPayment(this, 3, 1, String.valueOf(money), userId);
        payment.pay(new RequestContract.ResultCallback() {
            @Override
            public void onSuccessful(Object result) {
                orderId = payment.getOrderId();
                queryOrderStatus();
            }

            @Override
            public void onFailed(Object reason) {
                // Failure only clears the order id; no message is shown here.
                orderId="";
            }
        });

    }
    /**
     * mode 0 joins an existing pin by pinId; mode 1 creates a group from fieldId, pinId, fishDate,
     * tuanNumber, zkRate and payPrice.
     */
    private void submitPay(int launchMode) {
        // A second call while a request is in flight is ignored, which blocks a double submit from
        // repeated confirmations.
        if(paying) return;
        mStvPay.setSolid(activity.getResources().getColor(R.color.gray_line));
        mStvPay.setText("正在支付");
        mStvPay.setClickable(false);
        paying=true;
        if(launchMode==0){
            // Both callbacks clear paying first, so a failure allows another attempt while success
            // leaves the screen.
            mergePresenter.loadPayDetail(pinId, new RequestContract.ResultCallback<MergePayBean>() {
                @Override
                public void onSuccessful(MergePayBean result) {
                    paying=false;
                    if(loadingDialog!=null&&loadingDialog.isShowing()) loadingDialog.dismiss();
                    jumpToSuccess(result);
                }

                @Override
                public void onFailed(MergePayBean reason) {
                    paying=false;
                    mStvPay.setClickable(true);
                    mStvPay.setText("确认支付");
                    mStvPay.setSolid(activity.getResources().getColor(R.color.theme_color));
                    if(loadingDialog!=null&&loadingDialog.isShowing()) loadingDialog.dismiss();
                    if(reason==null){
                        ToastUtils.showShort("支付失败");
                    }else {
                        ToastUtils.showShort(reason.errmsg);
                    }
                }
            });
        }else {
            // payPrice is sent as float text, for example "88.0".
            mergePresenter.submitMerge(fieldId, pinId, fishDate, tuanNumber, zkRate, String.valueOf(payPrice), "", new RequestContract.ResultCallback<MergePayBean>() {
                @Override
                public void onSuccessful(MergePayBean result) {
                    paying=false;
                    jumpToSuccess(result);
                }

                @Override
                public void onFailed(MergePayBean reason) {
                    paying=false;
                    mStvPay.setClickable(true);
                    mStvPay.setText("确认支付");
                    mStvPay.setSolid(activity.getResources().getColor(R.color.theme_color));
                    if(reason==null){
                        ToastUtils.showShort("支付失败");
                    }else {
                        ToastUtils.showShort(reason.errmsg);
                    }
                }
            });
        }
    }

    private void payByRemainCoin(float money) {
        // Compares against the balance read when the screen was filled; with balance 30.0 and
        // price 88.0 only the shortfall toast is shown.
        if(remainBalance<money){
            ToastUtils.showShort("当前余额为: "+remainBalance+"，余额不足，请充值！");
        }else {
            String msg="您确定支付"+money+"元拼团吗?";
            // Only the confirm action submits; cancelling sends nothing.
            DialogHelper.getInstance().showConfirmDialogWithButtons(this, "温馨提示", msg, "确定", "取消", ScreenUtils.getScreenWidth(), new DialogClickListener() {
                @Override
                public void onClick(String s, String s1) {
                    submitPay(launchMode);
                }
            });
        }
    }
}
