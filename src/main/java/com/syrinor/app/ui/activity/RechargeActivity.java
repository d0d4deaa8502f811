/*
 * Top-up screen that lets the user pick an amount and pay it through Alipay or WeChat, then
 * confirms the order with the server and refreshes the cached "coin" balance. On load the channel
 * list is fetched and each channel row is shown or hidden; the page stays hidden until then and
 * closes if the fetch fails. The pay button takes the WeChat path when its radio is checked and
 * the Alipay path otherwise. Both paths store the order id in tradeNo, which checkPayStatus sends
 * to the server; every failure resets it to an empty string. For WeChat the check waits for a
 * "WX_PAY_RESULT" broadcast, while for Alipay it runs as soon as the payment callback reports
 * success.
 */
package com.syrinor.app.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.entity.WithdrawTypeBean;
import com.syrinor.app.entity.aop.SingleClick;
import com.syrinor.app.listener.VoidCallback;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.DialogCallbackWrapper;
import com.syrinor.app.payment.AlipayPayment;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.presenter.WithdrawRequest;
import com.syrinor.app.utils.AppUtils2;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class RechargeActivity extends MVPbaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.tv_hint_money)
    TextView mTvHintMoney;
    @BindView(R.id.title)
    TextView mTitle;
    /**
     * Set in createPresenter rather than onCreate; loadPayChannels is its only user here.
     */
    private WithdrawRequest typePresenter;
    private View wechatLayout;
    private View alipayLayout;
    private EditText amountEdit;
    private RadioButton alipayRadio;
    private RadioButton wechatRadio;
    private TextView tenYuanButton;
    private TextView twentyYuanButton;
    private TextView fiftyYuanButton;
    private TextView hundredYuanButton;
    private TextView twoHundredYuanButton;
    private TextView totalText;
    private TextView playButton;
    /**
     * The five preset amount buttons, filled in findViews; initListeners and selectAmount both
     * walk this array.
     */
    private TextView[] amountButtons;
    /**
     * Latest text of the amount field as seen by the text watcher, or "0" when the field is empty.
     */
    private String amountText;

    /**
     * Bound to the app id in onCreate, handed to sendWechatPay by payCallback and detached in
     * onDestroy.
     */
    private IWXAPI wxApi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personalcente_recharge;
    }

    @Override
    protected void initView() {
        // The page stays hidden until showPayChannels runs, so no channel row appears before the
        // server says which are open.
        hideRootView();
    }

    @Override
    protected void loadData() {
        loadPayChannels();
    }

    /**
     * On failure the result is shown as a toast and the screen closes; on success the channel rows
     * are set up.
     */
    private void loadPayChannels() {
        typePresenter.loadWithdrawType(PAY_TYPE, new RequestContract.ResultCallback<WithdrawTypeBean>() {
            @Override
            public void onFailed(WithdrawTypeBean bean) {
                AppUtils2.getInstance().showResultToast(bean);
                finish(true);
            }

            @Override
            public void onSuccessful(WithdrawTypeBean result) {
                showPayChannels(result);
            }
        });
    }

    /**
     * A flag of 1 shows the row and any other value hides it, so both rows can end up hidden.
     */
    private void showPayChannels(WithdrawTypeBean result) {
        showRootView();
        WithdrawTypeBean.WithdrawAmountInfo info = result.getInfo();
        alipayLayout.setVisibility(info.getAlipay() == 1 ? View.VISIBLE : View.GONE);
        wechatLayout.setVisibility(info.getTenpay() == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Keeps at most one of the two radios checked and tints the row of the checked one. When one
     * is checked while the other is on, unchecking the other first re-enters this method with
     * isChecked false, which whites out the newly checked row; the tint is applied after that call
     * returns, so it wins.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == alipayRadio) {
            if (isChecked && wechatRadio.isChecked()) {
                wechatRadio.setChecked(false);
            }
            if (isChecked) {
                alipayLayout.setBackgroundColor(getResources().getColor(R.color.split_color_1));
                wechatLayout.setBackgroundColor(getResources().getColor(R.color.white));
            } else {
                wechatLayout.setBackgroundColor(getResources().getColor(R.color.white));
            }
        } else if (buttonView == wechatRadio) {
            if (isChecked && alipayRadio.isChecked()) {
                alipayRadio.setChecked(false);
            }
            if (isChecked) {
                wechatLayout.setBackgroundColor(getResources().getColor(R.color.split_color_1));
                alipayLayout.setBackgroundColor(getResources().getColor(R.color.white));
            } else {
                alipayLayout.setBackgroundColor(getResources().getColor(R.color.white));
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Each preset first highlights its button, then writes its amount string into the field;
        // setText fires the text watcher, which updates the hint line.
        switch (v.getId()) {
            case R.id.personalcente_recharge_shiyuan:
                selectAmount(tenYuanButton);
                amountEdit.setText(getResources().getString(R.string.ten));
                break;
            case R.id.personalcente_recharge_ershiyuan:
                selectAmount(twentyYuanButton);
                amountEdit.setText(getResources().getString(R.string.twenty));
                break;
            case R.id.personalcente_recharge_wushiyuan:
                selectAmount(fiftyYuanButton);
                amountEdit.setText(getResources().getString(R.string.fifty));
                break;
            case R.id.personalcente_recharge_yibaiyuan:
                selectAmount(hundredYuanButton);
                amountEdit.setText(getResources().getString(R.string.one_hundred));
                break;
            case R.id.personalcente_recharge_erbaiyuan:
                selectAmount(twoHundredYuanButton);
                amountEdit.setText(getResources().getString(R.string.two_hundred));
                break;
            // Row taps go through the radio's performClick, so they run onCheckedChanged exactly
            // as a tap on the radio would.
            case R.id.alipay_online_payment_zhifubao_layout:
                alipayRadio.performClick();
                break;
            case R.id.alipay_online_payment_weixin_layout:
                wechatRadio.performClick();
                break;
            default:
                break;
        }
    }

    /**
     * findViews must run first: the calls below read the views it looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViews();
        initTitle();
        initListeners();
        // This first instance, created with a null app id, is used only to register the id; wxApi
        // is a separate instance bound to it.
        IWXAPI wx_api = WXAPIFactory.createWXAPI(RechargeActivity.this, null);
        wx_api.registerApp("YOUR_WECHAT_APP_ID");
        wxApi = WXAPIFactory.createWXAPI(RechargeActivity.this, "YOUR_WECHAT_APP_ID");

        // The balance comes from SPUtils under "coin"; an empty value shows as 0, otherwise
        // AppUtils2 cuts it to two decimals.
        String strCoin = SPUtils.getInstance().getString("coin", "");
        if (strCoin.isEmpty()) {
            totalText.setText(getResources().getText(R.string.RMB) + "0");
        } else {
            totalText.setText(getResources().getText(R.string.RMB) + AppUtils2.truncateToTwoDecimals(strCoin));
        }

        // The receiver registered here is unregistered in onDestroy, and the two calls must stay
        // paired.
        IntentFilter filter = new IntentFilter("WX_PAY_RESULT");
        registerReceiver(payResultReceiver, filter);
    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in onCreate and detaches wxApi before the base class tears
        // down.
        unregisterReceiver(payResultReceiver);
        wxApi.detach();
        super.onDestroy();
    }

    private void initTitle() {
        mTitle.setText(getResources().getString(R.string.recharge));
    }

    /**
     * Type code sent with the channel query in loadPayChannels.
     */
    private static final int PAY_TYPE = 3;

    /**
     * Attaches every listener. It needs the views found by findViews, or it fails with a
     * NullPointerException.
     */
    private void initListeners() {
        alipayRadio.setOnCheckedChangeListener(this);
        wechatRadio.setOnCheckedChangeListener(this);

        // Every preset button sends its clicks to onClick.
        for (int i = 0; i < amountButtons.length; i++) {
            amountButtons[i].setOnClickListener(this);
        }

        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Worked case: typing "0" as the only character clears the field, which runs this
                // method again with empty text, so amountText becomes "0" and the hint reads "0元".
                // Longer text such as "05" is kept and shown as typed.
                amountText = s.toString();
                int len = amountText.length();
                if (!"".equals(amountText)) {
                    if (len == 1 && amountText.equals("0")) {
                        s.clear();
                    }
                } else
                    amountText = "0";
                    mTvHintMoney.setText(amountText + "元");
            }
        });
        // Row clicks go to onClick, which forwards them to the matching radio.
        wechatLayout.setOnClickListener(this);
        alipayLayout.setOnClickListener(this);
    }

    /**
     * Order id of the payment in flight: set by payCallback for WeChat or by the Alipay success
     * callback, read by checkPayStatus, and reset to "" on each failure path.
     */
    private String tradeNo = "";

    /**
     * Amounts under 1 are stopped before any request; for example "0.5" shows the minimum-amount
     * toast. The amount goes into the URL as a float string, so "10" is sent as "10.0", and the
     * reply goes to payCallback.
     */
    private void requestWechatPay() {
        String auth_key = SPUtils.getInstance().getString("auth_key", "");
        float amount = Float.parseFloat(amountEdit.getText().toString());
        if (amount < 1) {
            ToastUtils.showShort(getResources().getString(R.string.minimum_prepaid));
            return;
        }
        String url = ApiUrls.getInstance().getWxPayUrl(RechargeActivity.this,auth_key, "" + amount);

        ApiUrls.getInstance().sendRequest(RechargeActivity.this, url, new DialogCallbackWrapper(RechargeActivity.this, payCallback, false));
    }

    /**
     * Handles the order status reply. When "status" is "2" the returned "coin" is cut to two
     * decimals, shown, saved to SPUtils, and a hint dialog is shown whose callback closes the
     * screen. Any other status shows "errmsg" when it is non-empty and clears tradeNo; a missing
     * key throws a JSONException, which is logged and also clears tradeNo. A null reply is
     * ignored.
     */
    DialogCallbackWrapper.DataCallback payStatusCallback = new DialogCallbackWrapper.DataCallback() {
        @Override
        public void execute(JSONObject jsonObject) {
            if (jsonObject != null) {
                try {
                    if (jsonObject.get("status").toString().equals("2")) {
                        String result = AppUtils2.truncateToTwoDecimals(jsonObject.get("coin").toString());

                        totalText.setText(getResources().getText(R.string.RMB) + result);
                        SPUtils.getInstance().put("coin", result);

                        AppUtils2.getInstance().showHintDialog(activity, "", "恭喜您，充值成功！", "", new VoidCallback() {
                            @Override
                            public void invoke() {
                                RechargeActivity.this.finish(true);
                            }
                        });
                    } else {
                        String reason = jsonObject.get("errmsg").toString();
                        if (!TextUtils.isEmpty(reason)) {
                            ToastUtils.showShort(reason);
                        }
                        tradeNo = "";
                    }
                } catch (Exception e) {
                    LogUtils.e("MainActivity", e.getLocalizedMessage());
                    tradeNo = "";
                }
            }
        }

    };

    /**
     * Looks up the order held in tradeNo, using the auth key saved in SPUtils; the reply goes to
     * payStatusCallback.
     */
    private void checkPayStatus() {
        String url = ApiUrls.getInstance().getOrderStatusUrl(RechargeActivity.this, SPUtils.getInstance().getString("auth_key", ""), tradeNo);
        ApiUrls.getInstance().sendRequest(RechargeActivity.this, url, new DialogCallbackWrapper(RechargeActivity.this, payStatusCallback, false));
    }

    /**
     * Receives the prepay reply. A null reply shows an error toast; otherwise sendWechatPay gets
     * the reply and wxApi and returns the order id, which is kept in tradeNo for the check after
     * the result broadcast.
     */
    DialogCallbackWrapper.DataCallback payCallback = new DialogCallbackWrapper.DataCallback() {
        @Override
        public void execute(JSONObject jsonObject) {
            if (jsonObject == null) {
                ToastUtils.showShort("支付 异常");
            } else {
                tradeNo = AppUtils2.getInstance().sendWechatPay(jsonObject, wxApi);

            }
        }
    };


    /**
     * Matches by reference, so the argument must be one of amountButtons; that button gets the
     * theme style and every other one the gray style.
     */
    private void selectAmount(TextView textView) {
        for (int i = 0; i < amountButtons.length; i++) {
            if (textView == amountButtons[i]) {
                textView.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.shape_corner5_sttheme));
                textView.setTextColor(getResources().getColor(R.color.theme_color));
            } else {
                amountButtons[i].setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.shape_corner_stgray));
                amountButtons[i].setTextColor(getResources().getColor(R.color.gray_normal));
            }
        }
    }

    private void findViews() {
        wechatLayout = findViewById(R.id.alipay_online_payment_weixin_layout);
        alipayLayout = findViewById(R.id.alipay_online_payment_zhifubao_layout);
        amountEdit = (EditText) findViewById(R.id.personalcente_recharge_chongzhi);
        alipayRadio = (RadioButton) findViewById(R.id.activity_personalcente_recharge_taobao);
        wechatRadio = (RadioButton) findViewById(R.id.activity_personalcente_recharge_tenxun);
        // The Alipay row starts tinted, in line with Alipay being the path onPlayClick takes when
        // WeChat is not checked.
        alipayLayout.setBackgroundColor(getResources().getColor(R.color.split_color_1));

        tenYuanButton = (TextView) findViewById(R.id.personalcente_recharge_shiyuan);
        twentyYuanButton = (TextView) findViewById(R.id.personalcente_recharge_ershiyuan);
        fiftyYuanButton = (TextView) findViewById(R.id.personalcente_recharge_wushiyuan);
        hundredYuanButton = (TextView) findViewById(R.id.personalcente_recharge_yibaiyuan);
        twoHundredYuanButton = (TextView) findViewById(R.id.personalcente_recharge_erbaiyuan);

        amountButtons = new TextView[]{tenYuanButton, twentyYuanButton, fiftyYuanButton,
                hundredYuanButton, twoHundredYuanButton};
        totalText = (TextView) findViewById(R.id.personalcente_recharge_total);
        playButton = (TextView) findViewById(R.id.activity_personalcenter_play);

    }


    /**
     * A result of 0 leads to a status check after a one-second timer, delivered on the main thread
     * because its callback updates views. Any other value, including -1 when the extra is absent,
     * clears tradeNo and shows a failure toast.
     */
    BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int result = intent.getIntExtra("result", -1);
            if (result == 0) {
                Observable.timer(1, TimeUnit.SECONDS).
                        subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        checkPayStatus();
                    }
                });
            } else {
                tradeNo = "";
                Toast.makeText(RechargeActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    };


    // Pays with WeChat when it is selected, otherwise with Alipay.
    @SingleClick(value = 1500)
    public void onPlayClick(View view) {

        if(wechatRadio.isChecked()) {
            requestWechatPay();
        }else{
            // This branch parses the field here; createRechargeOrder then applies the minimum of
            // 1.
            createRechargeOrder(Float.parseFloat(amountEdit.getText().toString()));
        }
    }


    @Override
    protected BasePresenter createPresenter() {
        // Keeps the presenter in typePresenter and returns null, so the base class holds no
        // presenter.
        typePresenter = new WithdrawRequest(this);
        return null;
    }


    /**
     * Amounts under 1 are rejected with a toast before any order is made. The amount is passed as
     * a float string, so 20 becomes "20.0". On success the order id is read from the payment
     * object and checked at once; on failure tradeNo is cleared.
     */
    private void createRechargeOrder(float amount) {
        String userId = SPUtils.getInstance().getString("userId", "");
        if (amount < 1) {
            ToastUtils.showShort(getResources().getString(R.string.minimum_prepaid));
            return;
        }
        AlipayPayment payment = new AlipayPayment(this, 3, 0, String.valueOf(amount), userId);
        payment.pay(new RequestContract.ResultCallback() {
            @Override
            public void onSuccessful(Object result) {
                tradeNo = payment.getOrderId();
                checkPayStatus();
            }

            @Override
            public void onFailed(Object result) {
                tradeNo = "";
            }
        });
    }
}
