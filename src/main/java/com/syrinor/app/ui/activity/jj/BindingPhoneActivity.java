/*
 * Lets the user bind a phone number to the account, or change it, through an SMS verification
 * code. onCreate reads the launch extras, then setupViews finds the views and wires the buttons,
 * setupPhoneHint builds the resend timer and picks the texts, and initSendCodeButton hooks up the
 * send-code button. requestVerifyCode asks the server to send a code and starts an SMS listener
 * that fills the code field when a matching message arrives. submitBinding posts the phone and
 * code, and bindCallback sets the result and closes the page. On the splash path with a new user,
 * a location lookup also sends the city to the server and adds it to the result.
 */
package com.syrinor.app.ui.activity.jj;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.factory.amap.LocationClientFactory;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.DialogCallbackWrapper;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.sms.MySmsManager;
import com.syrinor.app.utils.sms.SmsInfo;
import com.syrinor.app.utils.sms.SmsListener;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class BindingPhoneActivity extends MVPbaseActivity implements View.OnClickListener, AMapLocationListener {
    private String authKey;
    private EditText personal_center_binding_phone_haoma;
    private EditText personal_center_binding_phone_yanzhenma;
    private TextView personal_center_binding_phone_yanzhen_queding;
    /**
     * Token handed in by the splash flow; set only when the "isSplash" extra is true, and used for
     * the bind request and the city update.
     */
    private String authToken;
    /**
     * Set from the "isSplash" extra; it switches the titles, the result codes and which auth value
     * submitBinding sends.
     */
    private boolean fromSplash;
    private TextView title;
    private TextView rightText;
    /**
     * Read only on the splash path: true only when the "newuser" extra is exactly 1, so a missing
     * extra (default 0) means false.
     */
    private boolean newUser;
    private LinearLayout mLinearLayout;
    private RelativeLayout rl_right_bt;
    //定位
    private AMapLocationClient locationClient;
    /**
     * City name with a trailing 市 removed; it stays null until a location callback with a city
     * arrives, so results built before then carry null.
     */
    private String locationCity;

    /**
     * Results arrive in onLocationChanged because this activity is passed as the listener;
     * onDestroy unregisters and destroys the client.
     */
    private void initLocation() {
        //初始化client
        locationClient = LocationClientFactory.createLocationClient(activity, this);
        locationClient.startLocation();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {

    }

    /**
     * Only the send-code button is routed here, through initSendCodeButton; the confirm, skip and
     * back buttons use their own listeners.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.personal_center_binding_phone_yanzhen:
                requestVerifyCode();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personalcenter_binding_phone);
        Intent intent = getIntent();
        fromSplash = intent.getBooleanExtra("isSplash", false);
        if (fromSplash) {
            authToken = getIntent().getStringExtra("authtoken");
            int nu = getIntent().getIntExtra("newuser", 0);
            newUser = nu == 1 ? true : false;
        }
        // setupViews must run first: it looks up the views that setupPhoneHint and
        // initSendCodeButton use.
        setupViews();
        setupPhoneHint();
        initSendCodeButton();
    }

    /**
     * Teardown order matters: the location listener is unregistered before the client is
     * destroyed, the countdown is cancelled so onTick no longer touches views, pending SMS
     * messages are dropped, and the SMS manager is stopped only if startSmsListener ran, since
     * smsManager is null before that.
     */
    @Override
    public void onDestroy() {
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(this);
            locationClient.onDestroy();
            locationClient = null;
        }
        if (resendTimer != null)
            resendTimer.cancel();
        if (smsHandler != null)
            smsHandler.removeCallbacksAndMessages(null);
        smsHandler = null;
        if (smsListening) {
            smsManager.unregister();
            smsManager.stop();
            smsListening = false;
        }
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null location is ignored silently, while a location with no city shows a failure
        // toast.
        if (aMapLocation == null) {
            return;
        }

        if (aMapLocation.getCity() == null) {
            ToastUtils.showShort("定位失败");
            return;
        }
        // Example: "杭州市" becomes "杭州"; a name that does not end in 市 is kept unchanged.
        if (aMapLocation.getCity().endsWith("市")) {
            locationCity = aMapLocation.getCity().substring(0, aMapLocation.getCity().length() - 1);
        } else {
            locationCity = aMapLocation.getCity();
        }
        updateCity(locationCity);
    }

    /**
     * Builds the profile-edit URL with only the token and empty fields, then appends the
     * URL-encoded city. The callback shows a failure toast when the reply is null or has no
     * errcode.
     */
    private void updateCity(String city) {
        String url = ApiUrls.getInstance().getAngelEditUrl(this, authToken, "", "", "", "", "", "", "", "");
        url += "&city=" + ApiUrls.urlEncode(city);
        DialogCallbackWrapper dialogCallbackWrapper = new DialogCallbackWrapper(BindingPhoneActivity.this,
                new DialogCallbackWrapper.DataCallback() {

                    @Override
                    public void execute(JSONObject data) {
                        if (null == data) {
                            ToastUtils.showShort("定位失败");
                        } else {
                            try {
                                data.get("errcode").toString().equals("200");
                            } catch (Exception e) {
                                ToastUtils.showShort("定位失败");
                                e.printStackTrace();
                            }
                        }
                    }
                }, false);

        ApiUrls.getInstance().sendRequest(this,
                url, dialogCallbackWrapper);
    }


    /**
     * Fills the code field from an SMS body, and only while that field is still empty, so a code
     * the user has typed is never overwritten. It takes up to six characters after the first
     * "验证码是": for "content = 验证码是123456\n" it fills "123456". If fewer than six characters
     * follow, it takes what remains.
     */
    private void fillVerifyCode(String body) {
        if (personal_center_binding_phone_yanzhenma.getText().toString().length() == 0) {
            int index = body.indexOf("验证码是");
            if (index == -1)
                return;
            index += "验证码是".length();
            personal_center_binding_phone_yanzhenma.setText(body.substring(index, Math.min(index + 6, body.length())));
        }
    }


    /**
     * A new manager is created on each startSmsListener call; it stays null until the first code
     * request.
     */
    private MySmsManager smsManager;
    /**
     * True from the first startSmsListener call until onDestroy; it tells both methods that a
     * manager exists and must be stopped.
     */
    private boolean smsListening = false;
    /**
     * Receives what == 1 messages carrying the formatted SMS text and passes them to
     * fillVerifyCode.
     */
    private Handler smsHandler;

    /**
     * Besides finding views, this focuses the number field, attaches the digit watcher to the code
     * field and wires the confirm, skip (right) and back (left) buttons.
     */
    private void setupViews() {
        personal_center_binding_phone_cur_haoma = findViewById(R.id.personal_center_binding_phone_curr_number);
        personal_center_binding_phone_yanzhen = findViewById(R.id.personal_center_binding_phone_yanzhen);
        title = findViewById(R.id.title);
        rightText = findViewById(R.id.right_tv);
        personal_center_binding_phone_haoma = findViewById(R.id.personal_center_binding_phone_haoma);
        personal_center_binding_phone_yanzhenma = findViewById(R.id.personal_center_binding_phone_yanzhenma);
        rl_right_bt = findViewById(R.id.right_layout);
        leftLayout = findViewById(R.id.left_layout);
        //输入手机号 不用手动弹键盘
        personal_center_binding_phone_haoma.setSelected(true);
        personal_center_binding_phone_haoma.setFocusable(true);
        personal_center_binding_phone_haoma.requestFocus();
        // The field has just requested focus, so this normally passes true and the keyboard is
        // toggled 100 ms later.
        toggleKeyboard(personal_center_binding_phone_haoma.isFocused());

        // The watcher sits on the code field: the confirm button is enabled only while that field
        // holds digits only.
        personal_center_binding_phone_yanzhenma.addTextChangedListener(phoneTextWatcher);

        personal_center_binding_phone_yanzhen_queding = findViewById(R.id.personal_center_binding_phone_yanzhen_queding);

        personal_center_binding_phone_yanzhen_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitBinding();
            }
        });
        rl_right_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skip always returns code 42. Only new users also get an intent with the city,
                // which may still be null if location has not answered yet.
                if (newUser) {
                    Intent intent = new Intent();
                    intent.putExtra("locationcity", locationCity);
                    setResult(42, intent);
                } else {
                    setResult(42);
                }
                finish(true);
            }
        });

        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back sets 42 only on the splash path; otherwise the activity's default result is
                // left in place.
                if (fromSplash) {
                    setResult(42);
                }
                finish(true);
            }
        });
    }

    private void initSendCodeButton() {
        personal_center_binding_phone_yanzhen.setOnClickListener(this);
    }

    /**
     * With 61000 ms and a 1000 ms step, the first tick shows about "60s"; integer division
     * truncates, so 59999 ms shows "59s".
     */
    class ResendTimer extends CountDownTimer {
        public ResendTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The button stays unclickable for the whole countdown, which blocks a second request;
            // onFinish restores the label and clickability.
            personal_center_binding_phone_yanzhen.setClickable(false);
            personal_center_binding_phone_yanzhen.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            personal_center_binding_phone_yanzhen.setText(getResources().getString(R.string.test_getcode));
            personal_center_binding_phone_yanzhen.setClickable(true);
        }
    }


    /**
     * The phone is checked with isValidPhone before any network call. The timer is not started
     * here but in sendCodeCallback, on errcode 200.
     */
    private void requestVerifyCode() {
        String phone = personal_center_binding_phone_haoma.getText().toString().trim();
        if (!isValidPhone(phone)) {
            Toast.makeText(BindingPhoneActivity.this, getResources().getString(R.string.enter_valid_number), Toast.LENGTH_SHORT).show();
            return;
        }
        if (NetworkUtils.isConnected()) {
            String url = ApiUrls.getInstance().getMobileVerifyUrl(BindingPhoneActivity.this, phone, "");
            DialogCallbackWrapper dialogCallbackWrapper = new DialogCallbackWrapper(BindingPhoneActivity.this,
                    sendCodeCallback);
            ApiUrls.getInstance().sendRequest(this,
                    url, dialogCallbackWrapper);
            // The SMS listener starts as soon as the request is sent, before the server replies,
            // so a fast SMS is still caught.
            startSmsListener();
        } else {
            ToastUtils.showShort(getResources().getString(R.string.error_net_msg));
        }

    }

    // 发送验证码回调
    private final DialogCallbackWrapper.DataCallback sendCodeCallback =
            new DialogCallbackWrapper.DataCallback() {

                @Override
                public void execute(JSONObject data) {
                    if (null != data) {
                        try {
                            String errCode = data.get("errcode").toString();
                            if (errCode.equals("200")) {
                                // the code itself is not written to the log
                                data.get("verifycode").toString();
                                LogUtils.e(logTag, "绑定手机 验证码");
                                // resendTimer already exists here because setupPhoneHint creates
                                // it during onCreate.
                                resendTimer.start();
                            } else {
                                String errMsg = data.get("errmsg").toString();
                                Toast.makeText(BindingPhoneActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(),
                                    getResources().getString(R.string.get_verification_code), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            };

    private ResendTimer resendTimer;
    /**
     * Stored phone from preferences; empty means no number is bound yet. submitBinding uses it to
     * reject binding the same number again.
     */
    private String boundPhone;
    /**
     * Saved by submitBinding and read later by bindCallback, so it holds the number from the
     * latest submit.
     */
    private String inputPhone;
    private TextView personal_center_binding_phone_yanzhen;
    private TextView personal_center_binding_phone_cur_haoma;

    private void setupPhoneHint() {
        // 61 s countdown ticking once per second; see ResendTimer.
        resendTimer = new ResendTimer(61000, 1000);

        boundPhone = String.valueOf(SPUtils.getInstance().getString("phone"));
        // No stored number gives the "bind" title and invitation text; a stored one gives the
        // "change" title and shows the current number.
        if (boundPhone.isEmpty()) {
            title.setText(getResources().getString(R.string.binding_mobile_phone_number));
            personal_center_binding_phone_cur_haoma.setText("为了您的账户安全和接收重要信息\n示例应用建议绑定您的手机号码!");
            personal_center_binding_phone_haoma.setHint("请输入手机号 (不公开)");

        } else {
            title.setText(getResources().getString(R.string.genghuan_phone));
            String boundPhoneText = String.format(getResources().getString(R.string.currun_phone), boundPhone);
            personal_center_binding_phone_cur_haoma.setText(boundPhoneText);

            personal_center_binding_phone_haoma.setHint("请输入手机号");
        }

        // This runs after the branch above, so on the splash path its title and text replace the
        // earlier ones, while the hint set above is kept.
        if (fromSplash) {
            title.setText(getResources().getString(R.string.binding_mobile_phone_number));
            rightText.setText(getResources().getString(R.string.binding_mobile_phone_skip));
            personal_center_binding_phone_cur_haoma.setText("绑定手机号码，不错过任何一个重要信息");
            if (newUser) {
                initLocation();
            }

        }
    }

    // 开始监听短信
    private void startSmsListener() {
        // Re-requesting a code tears down the previous manager and its pending messages, so
        // listeners don't pile up.
        if (smsListening) {
            smsManager.unregister();
            smsManager.stop();
            smsHandler.removeCallbacksAndMessages(null);
        }
        // The no-argument Handler binds to the calling thread's looper; this runs from a click on
        // the main thread, so fillVerifyCode updates the view there.
        smsHandler = new Handler() {
            public void handleMessage(android.os.Message msg) {
                switch (msg.what) {
                    case 1:
                        Object contentObj = msg.obj;
                        if (null != contentObj) {
                            String content = contentObj.toString();
                            fillVerifyCode(content);
                        }
                        break;
                }
            }
        };
        smsManager = new MySmsManager(smsHandler, this);
        smsManager.register(smsHandler, new SmsListener() {
            @Override
            public void onSms(SmsInfo smsInfo) {
                // The smsHandler field is read when each SMS arrives, so messages go to the most
                // recently created handler.
                forwardSmsToHandler(smsHandler, smsInfo);
            }
        });
        smsListening = true;
    }

    // 提交更换绑定手机
    private void submitBinding() {
        inputPhone = personal_center_binding_phone_haoma.getText().toString().trim();
        String inputVerifyCode = personal_center_binding_phone_yanzhenma.getText().toString().trim();
        // Checks run in order: empty phone, empty code, phone format, then same as the bound
        // number; the first failure shows its toast and stops.
        if (TextUtils.isEmpty(inputPhone)) {
            Toast.makeText(BindingPhoneActivity.this, getResources().getString(R.string.phone_no_null), Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(inputVerifyCode)) {
            Toast.makeText(BindingPhoneActivity.this, getResources().getString(R.string.auth_code_null), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!isValidPhone(inputPhone)) {
            Toast.makeText(BindingPhoneActivity.this, getResources().getString(R.string.enter_valid_number), Toast.LENGTH_SHORT).show();
            return;
        }
        // Repeating the current number is rejected only when a number is already stored.
        if (!boundPhone.isEmpty()) {
            if (boundPhone.equals(inputPhone)) {
                Toast.makeText(BindingPhoneActivity.this, getResources().getString(R.string.have_bound_number), Toast.LENGTH_SHORT).show();
                return;
            }
        }

        if (NetworkUtils.isConnected()) {
            if (authKey == null) {
                authKey = String.valueOf(SPUtils.getInstance().getString("auth_key", ""));
            }

            // The splash path authenticates with the token from the intent; otherwise it uses
            // AppUtils2.getAuthKey().
            String authKey = fromSplash ? authToken : AppUtils2.getAuthKey();
            String url = null;
            url = ApiUrls.getInstance().getBindMobileUrl(BindingPhoneActivity.this, authKey,
                    inputPhone, inputVerifyCode);
            DialogCallbackWrapper dialogCallbackWrapper = new DialogCallbackWrapper(BindingPhoneActivity.this,
                    bindCallback, true);
            ApiUrls.getInstance().sendRequest(this,
                    url, dialogCallbackWrapper);
        } else {
            ToastUtils.showShort(getResources().getString(R.string.error_net_msg));
        }

    }

    // 绑定回调
    private final DialogCallbackWrapper.DataCallback bindCallback =
            new DialogCallbackWrapper.DataCallback() {

                @Override
                public void execute(JSONObject data) {
                    if (null != data) {
                        try {
                            String errCode = data.get("errcode").toString();
                            if (errCode.equals("200")) {
                                if (fromSplash) {
                                    Intent intent = new Intent();
                                    intent.putExtra("bindingphone", inputPhone);
                                    intent.putExtra("locationcity", locationCity);
                                    setResult(42, intent);
                                } else {
                                    // 保存手机号码到sp
                                    SPUtils.getInstance().put("phone", inputPhone);
                                    setResult(RESULT_OK);
                                }
                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.Binding_succes), Toast.LENGTH_SHORT).show();
                                finish(true);
                            } else {
                                String errMsg = data.get("errmsg").toString();
                                Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {

                        }
                    }

                }
            };

    // 转发接收到的短信到相应页面
    private void forwardSmsToHandler(android.os.Handler handler, SmsInfo sms) {
        if (sms != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("content = " + sms.body + "\n");
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(Long.valueOf(sms.date));

            String body = sb.toString();
            if (!body.contains("验证码是"))
                return;

            android.os.Message msg = android.os.Message.obtain();
            msg.obj = sb.toString();
            msg.what = 1;
            // what = 1 is the only value the handler built in startSmsListener acts on.
            handler.sendMessage(msg);
        }
    }

    private final TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The pattern needs at least one digit: empty text or "12a" disables the confirm
            // button, while "1234" enables it.
            if (s.toString().matches("[0-9]+")) {
                personal_center_binding_phone_yanzhen_queding.setEnabled(true);
            } else {
                personal_center_binding_phone_yanzhen_queding.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * matches() tests the whole string: "1" followed by exactly ten digits. "13800001111" passes;
     * "+8613800001111" and ten-digit numbers fail. Callers trim the input first.
     */
    private boolean isValidPhone(String phone) {

        String phoneRegex = "1\\d{10}";
        Pattern p = Pattern.compile(phoneRegex);
        Matcher m = p.matcher(phone);
        return m.matches();
    }


    /**
     * Runs 100 ms later on a handler bound to the calling thread. true toggles the soft keyboard,
     * which shows it if hidden and hides it if shown; false hides it using the number field's
     * window token.
     */
    private void toggleKeyboard(final boolean isOpen) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) personal_center_binding_phone_haoma.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (isOpen) {
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                } else {
                    imm.hideSoftInputFromWindow(personal_center_binding_phone_haoma.getWindowToken(), 0);
                }
            }
        }, 100);
    }
}
