/*
 * Recharge dialog that shows the amount to top up, lets the user choose WeChat or Alipay, and
 * starts that payment. The WeChat path asks the server for pay parameters and hands them to the
 * WeChat SDK. The result then arrives as a "WX_PAY_RESULT" broadcast to payResultReceiver, which
 * queries the order status on success. The Alipay path runs AlipayPayment and, on success, takes
 * its order id and queries the same status endpoint. orderId is shared by both paths and reset to
 * "" on failure. Each constructor registers the receiver with the given context, and
 * getPayResultReceiver returns that same instance.
 */
package com.syrinor.app.widget.popupwindow;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.R;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.DialogCallbackWrapper;
import com.syrinor.app.payment.AlipayPayment;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.ChatActivity;
import com.syrinor.app.utils.AppUtils2;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

/**
 * 功能描述: 充值弹窗
 */
public class RechargePopup {

    private Dialog dialog = null;
    private View contentView;
    private ImageView closeButton;

    private RelativeLayout wechatLayout;
    private RelativeLayout alipayLayout;
    private AppCompatCheckBox wechatCheckBox;
    private AppCompatCheckBox alipayCheckBox;
    private TextView amountText;
    private TextView commitButton;

    private Context context;
    private String userId;
    /**
     * The last amount given to showDialog. It is truncated to a whole number before display.
     */
    private double amount = 0.0;

    /**
     * Boxed and left null by the two-argument constructor, and Boolean.TRUE.equals treats null as
     * false.
     */
    private Boolean finishOnClose;
    private IWXAPI wxApi;

    /**
     * Order of the payment in progress. The WeChat reply or Alipay success sets it, failures reset
     * it to "", and checkAlipayOrderStatus sends it to the server.
     */
    private String orderId = "";

    public RechargePopup(Context context, String userId) {
        this.context = context;
        this.userId = userId;
        // One IWXAPI instance registers the app id, and a second one, wxApi, is what later sends
        // the pay request.
        final IWXAPI registerApp = WXAPIFactory.createWXAPI(context, null);
        registerApp.registerApp("YOUR_WECHAT_APP_ID");

        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");

        // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts from inside the app. A
        // registration is made each time the class is constructed.
        IntentFilter intentFilter = new IntentFilter("WX_PAY_RESULT");
        ContextCompat.registerReceiver(context, payResultReceiver, intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Order-status reply. A status of "2" counts as paid: it shows the success text and stores the
     * returned coin balance under "coin". Otherwise a non-empty errmsg is shown and orderId is
     * cleared, and a parse error also clears it.
     */
    DialogCallbackWrapper.DataCallback alipayCallback = new DialogCallbackWrapper.DataCallback() {
        @Override
        public void execute(JSONObject data) {
            if (data == null) {
                return;
            }

            try {
                boolean alipaySuccess = data.get("status").toString().equals("2");
                if (alipaySuccess) {
                    Toast.makeText(context, context.getResources().getString(R.string.alipay_succeed), Toast.LENGTH_SHORT).show();
                    SPUtils.getInstance().put("coin", data.get("coin").toString());
                    ChatActivity activity = (ChatActivity) context;
                } else {
                    String errmsg = data.get("errmsg").toString();
                    if (!TextUtils.isEmpty(errmsg)) {
                        ToastUtils.showShort(errmsg);
                    }
                    orderId = "";
                }
            } catch (Exception ex) {
                LogUtils.e("MainActivity", ex.getLocalizedMessage());
                orderId = "";
            }
        }
    };

    /**
     * Shared by both payment paths despite its name. It queries whatever orderId holds at call
     * time.
     */
    private void checkAlipayOrderStatus() {
        String authKey = AppUtils2.getAuthKey();
        String url = ApiUrls.getInstance().getOrderStatusUrl(context, authKey, orderId);
        ApiUrls.getInstance().sendRequest(context, url,
                new DialogCallbackWrapper(context, alipayCallback, true));
    }

    /**
     * Builds a PayReq from the server fields. A missing key throws before sendReq, so no partial
     * request reaches the SDK. orderId is stored before sending so the broadcast handler can query
     * it later.
     */
    DialogCallbackWrapper.DataCallback wechatCallback = new DialogCallbackWrapper.DataCallback() {
        @Override
        public void execute(JSONObject data) {
            if (data == null) {
                return;
            }

            LogUtils.e("MainActivity", data.toString());
            try {
                PayReq req = new PayReq();
                req.appId = data.getString("appid");
                req.partnerId = data.getString("partnerid");
                req.prepayId = data.getString("prepayid");
                req.nonceStr = data.getString("noncestr");
                req.timeStamp = data.getString("timestamp");
                req.packageValue = data.getString("package");
                req.sign = data.getString("sign");

                orderId = data.getString("orderid");

                req.extData = "APP";

                // 调用微信SDK，唤起微信支付
                wxApi.sendReq(req);
            } catch (Exception ex) {
                // 异常数据处理
                BaseBean bean = null;
                // If Gson cannot parse the body, bean stays null and the fallback text is passed
                // instead.
                try {
                    bean = new Gson().fromJson(data.toString(), BaseBean.class);
                } catch (Exception e) {
                    // ignored
                }
                AppUtils2.getInstance().showResultToastWithMessage(bean, "微信操作失败!");
            }
        }
    };

    private void submitWechatPay() {
        String authKey = AppUtils2.getAuthKey();
        // amountText only ever holds text from String.valueOf(int), so parseInt reads it back,
        // e.g. "30" gives 30.
        final int amount = Integer.parseInt(amountText.getText().toString());
        String url = ApiUrls.getInstance().getWxPayUrl(context, authKey, amount + "");
        ApiUrls.getInstance().sendRequest(context, url,
                new DialogCallbackWrapper(context, wechatCallback, true));
    }

    private void initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.dialogtool_recharge, null);
        if (Build.VERSION.SDK_INT >= 11) {
            dialog = new AlertDialog.Builder(context, R.style.myDialog).create();
        } else {
            dialog = new AlertDialog.Builder(context).create();
        }

        closeButton = (ImageView) contentView.findViewById(R.id.dialogtool_recharge_close);
        amountText = (TextView) contentView.findViewById(R.id.dialogtool_recharge_chongzhi);
        alipayCheckBox = (AppCompatCheckBox) contentView.findViewById(R.id.dialogtool_recharge_chkzhifubao);
        wechatCheckBox = (AppCompatCheckBox) contentView.findViewById(R.id.dialogtool_recharge_chkweixing);
        alipayLayout = (RelativeLayout) contentView.findViewById(R.id.dialogtool_recharge_layoutzhifubao);
        wechatLayout = (RelativeLayout) contentView.findViewById(R.id.dialogtool_recharge_layoutweixin);
        commitButton = (TextView) contentView.findViewById(R.id.dialogtool_recharge_commit);

        // Sets the first text. showDialog overwrites it right away using the same truncation plus
        // a minimum, e.g. 30.7 becomes 30.
        int charge = (int) (amount / 1.0);
        amountText.setText(String.valueOf(charge));

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Detaches the WeChat API before dismissing. When finishOnClose is TRUE, the
                // context is cast to ChatActivity and finished.
                wxApi.detach();
                if (Boolean.TRUE.equals(finishOnClose)) {
                    ((ChatActivity) context).finish();
                }
                dialog.dismiss();
            }
        });
        // The two row layouts act as a radio pair: tapping either row checks its box and unchecks
        // the other.
        alipayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alipayCheckBox.setChecked(true);
                wechatCheckBox.setChecked(false);
            }
        });
        wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alipayCheckBox.setChecked(false);
                wechatCheckBox.setChecked(true);
            }
        });
        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first. If neither box is checked, no payment starts.
                dialog.dismiss();

                if (wechatCheckBox.isChecked()) {
                    submitWechatPay();
                } else if (alipayCheckBox.isChecked()) {
                    // The integer text becomes a float, so "30" reaches payWithAlipay as 30.0 and
                    // String.valueOf turns it into "30.0" for AlipayPayment.
                    float coin = Float.parseFloat(amountText.getText().toString());

                    payWithAlipay(coin);
                }
            }
        });
    }

    /**
     * Uses the "userId" preference (default "") rather than the userId field, and passes 3 and 0
     * unchanged. On success it verifies the order with the server, and on failure it only clears
     * orderId.
     */
    private void payWithAlipay(float amount) {
        String userToken = SPUtils.getInstance().getString("userId", "");
        AlipayPayment alipayPayment = new AlipayPayment((Activity) (context ),
                        3,
                        0,
                        String.valueOf(amount), userToken);

        alipayPayment.pay(new RequestContract.ResultCallback() {
            @Override
            public void onFailed(Object msg) {
                orderId = "";
            }

            @Override
            public void onSuccessful(Object msg) {
                orderId = alipayPayment.getOrderId();
                checkAlipayOrderStatus();
            }
        });


    }

    /**
     * Truncates the amount and applies a floor of 10, e.g. 30.5 becomes 30, while 0.4 becomes 0
     * and is then raised to 10. Negative amounts also become 10. The dialog is not cancelable, so
     * only the close button or commit dismisses it, and its width is 80% of the display width,
     * e.g. 1080 becomes 864.
     */
    public void showDialog(double amount) {
        this.amount = amount;
        if (dialog == null) {
            initView();
        }

        int charge = (int) (amount / 1.0);
        if (charge < 1) {
            charge = 10;
        }
        amountText.setText(String.valueOf(charge));

        dialog.show();
        dialog.setCancelable(false);
        Window window = dialog.getWindow();

        window.setContentView(contentView);
        // Clearing these flags lets the dialog window take focus and input-method interaction, and
        // SOFT_INPUT_STATE_VISIBLE asks for the keyboard to be shown.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        WindowManager windowManager = window.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        int width = display.getWidth();

        lp.width = (int) (width * 0.8);
        window.setAttributes(lp);
    }

    /**
     * Same setup as the two-argument constructor, plus the flag the close button checks.
     */
    public RechargePopup(Context context, String userId, boolean finishOnClose) {
        this.context = context;
        this.userId = userId;

        this.finishOnClose = finishOnClose;

        final IWXAPI registerApp = WXAPIFactory.createWXAPI(context, null);
        registerApp.registerApp("YOUR_WECHAT_APP_ID");

        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");

        IntentFilter intentFilter = new IntentFilter("WX_PAY_RESULT");
        ContextCompat.registerReceiver(context, payResultReceiver, intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * A result of 0 is success: it shows the success text and queries the order status. Any other
     * value, including the default -1 when the extra is missing, clears orderId, shows the failure
     * text and may finish the chat screen.
     */
    BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            int result = intent.getIntExtra("result", -1);

            if (result == 0) {
                Toast.makeText(RechargePopup.this.context, RechargePopup.this.context.getResources().getString(R.string.alipay_succeed), Toast.LENGTH_SHORT).show();
                checkAlipayOrderStatus();
            } else {
                orderId = "";
                Toast.makeText(RechargePopup.this.context, RechargePopup.this.context.getResources().getString(R.string.alipay_failure), Toast.LENGTH_SHORT).show();

                ActivityManager manager = (ActivityManager) RechargePopup.this.context.getSystemService(Activity.ACTIVITY_SERVICE);
                // getRunningTasks(1) is read as the top task, and get(0) throws if the returned
                // list is empty. Only a top activity whose short class name contains
                // "ChatActivity" leads to finishing the context.
                String cmdname = manager.getRunningTasks(1).get(0).topActivity.getShortClassName();
                if (cmdname.contains("ChatActivity")) {
                    LogUtils.e(cmdname);
                    ((ChatActivity) RechargePopup.this.context).finish();
                }
            }
        }
    };

    /**
     * Returns the receiver instance that the constructor registered.
     */
    public BroadcastReceiver getPayResultReceiver() {
        return payResultReceiver;
    }
}
