/*
 * Drives phone-number registration. The user ticks the agreement checkbox, requests an SMS code,
 * then submits phone, code and password; these are checked locally and handed to the host
 * LoginForPhoneActivity. initView must run first: it casts the host, creates the 61-second
 * countdown and turns the two agreement titles in the checkbox text into tappable links. A code
 * request goes through requestVerifyCode to ApiUrls, and the shared mResponseListener stores the
 * returned code in mVerifyCode and starts the timer, which disables and relabels the code button
 * each second. Every bound click, including social login, first passes checkAgreement, and
 * onDestroy cancels the timer.
 */
package com.syrinor.app.ui.fragment;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.DialogCallbackWrapper;
import com.syrinor.app.ui.activity.LoginForPhoneActivity;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.SuperTextView;

import org.json.JSONObject;

/**
 * 描述  手机号注册
 * <p>
 */
public class PhoneRegisteFragment extends MVPBaseFragment {

    @BindView(R.id.et_tegiste_number)
    EditText mPhone;
    @BindView(R.id.stv_getcode)
    SuperTextView mYzm;
    @BindView(R.id.et_sms_number)
    EditText mSms;
    @BindView(R.id.et_registe_pwd)
    EditText mPwd;
    @BindView(R.id.tv_wx_hint)
    CheckBox mTvWxHint;
    /**
     * Counts down the cooldown of the get-code button. It is created in initView, started only
     * after a successful code response, and cancelled and nulled in onDestroy.
     */
    private VerifyCodeTimer mCountDownTimer;
    /**
     * Holds the code from the last successful response. It stays null until one arrives, so
     * submitting before that fails the equality check and shows the wrong-code toast.
     */
    private String mVerifyCode;
    /**
     * Host activity that performs registration and social login; assigned in initView.
     */
    private LoginForPhoneActivity mLoginActivity;

    //判断是否已阅读并同意用户协议和隐私协议
    private boolean checkAgreement() {
        // The long toast is shown only when the box is unchecked; callers return early on false.
        boolean check = mTvWxHint.isChecked();
        if (!check) {
            ToastUtils.showLong("请勾选同意并阅读《乐钓用户协议》和《用户隐私政策》");
        }
        return check;
    }

    /**
     * Styles and links the two six-character agreement titles inside the checkbox label. Both
     * titles must occur in the label: otherwise indexOf returns -1 and setSpan with a negative
     * start throws. The end index is start + 6, so a title found at index 8 covers characters 8 to
     * 13, with end 14 exclusive.
     */
    private void setAgreementLinks() {
        String checkboxContent = mTvWxHint.getText().toString();

        int indexOfPrivacy = checkboxContent.indexOf("用户隐私政策");
        int indexOfProtocol = checkboxContent.indexOf("乐钓用户协议");

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(checkboxContent);
        ForegroundColorSpan privacyTagSpan = new ForegroundColorSpan(getResources().getColor(R.color.bottom_text_color_normal));
        spannableStringBuilder.setSpan(privacyTagSpan, indexOfPrivacy, indexOfPrivacy + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan protocolTagSpan = new ForegroundColorSpan(getResources().getColor(R.color.bottom_text_color_normal));
        spannableStringBuilder.setSpan(protocolTagSpan, indexOfProtocol, indexOfProtocol + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置超链接
        ClickableSpan privacyClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Casts the inherited activity field to BaseActivity to open the privacy policy
                // page.
                AppUtils2.openLink(((BaseActivity)activity),"https://h5.fishing-app.example/ads/1699.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super applies the default link color and underline, and the two lines after it
                // override both.
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.theme_color));
                // 去除点击之后的下划线
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan protocolClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens the user agreement page in the same way as the privacy link.
                AppUtils2.openLink(((BaseActivity)activity),"https://h5.fishing-app.example/ads/8.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.theme_color));
                // 去除点击之后的下划线
                ds.setUnderlineText(false);
            }
        };

        // The clickable spans cover exactly the same ranges as the color spans above.
        spannableStringBuilder.setSpan(privacyClickableSpan, indexOfPrivacy, indexOfPrivacy + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(protocolClickableSpan, indexOfProtocol, indexOfProtocol + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the ClickableSpans would not receive taps on the checkbox
        // text.
        mTvWxHint.setMovementMethod(LinkMovementMethod.getInstance());
        mTvWxHint.setText(spannableStringBuilder);
    }

    @Override
    protected void initView() {
        // Precondition: the fragment is hosted by LoginForPhoneActivity, otherwise this cast
        // throws ClassCastException.
        mLoginActivity = ((LoginForPhoneActivity) context);
        // Runs 61000 ms with 1000 ms ticks. The first tick arrives just under 61000 ms left, and
        // 60999 / 1000 is 60, so the label starts at 60s.
        mCountDownTimer = new VerifyCodeTimer(61000, 1000);

        setAgreementLinks();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is supplied; network calls go straight through ApiUrls.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register;
    }

    @OnClick({R.id.stv_getcode, R.id.bt_registe,
            R.id.login_qq, R.id.login_weixin, R.id.login_weibo})
    public void onClick(View view) {
        // Runs before the switch, so the get-code and social-login buttons are also blocked until
        // the agreement box is ticked.
        if(!checkAgreement()){
            return;
        }
        switch (view.getId()) {
            case R.id.bt_registe:
                // Inputs are trimmed, so a password of only spaces counts as empty.
                String phone = mPhone.getText().toString().trim();
                String sms = mSms.getText().toString().trim();
                String pwd = mPwd.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort("请输入手机号码");
                    return;
                }
                if (TextUtils.isEmpty(sms)) {
                    ToastUtils.showShort("验证码为空,请先获取验证码");
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showShort("请输入密码");
                    return;
                }
                // Length is measured after trimming: five characters fail, six pass.
                if (pwd.length() < 6) {
                    ToastUtils.showShort("请设置不小于6位数的密码");
                    return;
                }
                // Compares against the code the server last returned, so the entered code must
                // match that response exactly.
                if (!sms.equals(mVerifyCode)) {
                    ToastUtils.showShort("验证码错误");
                    return;
                }
                // The host activity performs the registration itself, using the stored code.
                mLoginActivity.jumpPhoneRegiste(phone, pwd, mVerifyCode);
                break;
            case R.id.stv_getcode:
                String phone1 = mPhone.getText().toString().trim();
                // Only emptiness is checked here; format and connectivity checks happen in
                // requestVerifyCode.
                if (TextUtils.isEmpty(phone1)) {
                    ToastUtils.showShort("请输入手机号码");
                    return;
                }
                requestVerifyCode(getActivity(), phone1);
                break;
            // The social-login buttons delegate directly to the host activity.
            case R.id.login_qq:
                mLoginActivity.loginQQ();
                break;
            case R.id.login_weixin:
                mLoginActivity.loginWeiXin();
                break;
            case R.id.login_weibo:
                mLoginActivity.loginWeibo();
                break;
            default:
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling stops pending ticks from writing to mYzm after the fragment is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * Handles the code-request response. errcode is compared as a string, so both a numeric 200
     * and the string "200" match. Any exception, such as JSONObject.get throwing JSONException for
     * a missing key, falls back to the generic toast.
     */
    private final DialogCallbackWrapper.DataCallback mResponseListener = new DialogCallbackWrapper.DataCallback() {
        @Override
        public void execute(JSONObject data) {

            if (data != null) {
                try {

                    if (data.get("errcode").toString().equals("200")) {
                        // The timer starts only on success, so after a failed request the button
                        // stays clickable.
                        mCountDownTimer.start();
                        mVerifyCode = data.get("verifycode").toString();
                        // Logs a masked placeholder instead of the code.
                        LogUtils.e(logTag, "验证码 : ******");
                    } else {
                        ToastUtils.showShort(data.get("errmsg").toString());
                    }
                } catch (Exception e) {

                    ToastUtils.showShort(getResources().getString(R.string.get_verification_code));
                }
            } else {
                ToastUtils.showShort(getResources().getString(R.string.get_verification_code));
            }
        }
    };

    private void requestVerifyCode(Context context, String mobileNumber) {
        // Numbers that fail the simple mobile-format check are rejected before any network call,
        // and a request is sent only when the device is connected.
        if (!RegexUtils.isMobileSimple(mobileNumber)) {
            ToastUtils.showShort(R.string.enter_valid_number);
        } else if (NetworkUtils.isConnected()) {
            // The URL is built for the "reg" purpose, and the response reaches mResponseListener
            // through DialogCallbackWrapper.
            String url = ApiUrls.getInstance().getMobileVerifyUrl(context, mobileNumber, "reg");

            ApiUrls.getInstance().sendRequest(context, url, new DialogCallbackWrapper(getActivity(), mResponseListener));
        } else {
            ToastUtils.showShort(getResources().getString(R.string.error_net_msg));
        }
    }


    /**
     * Drives the get-code button label. It reads mYzm from the enclosing fragment, so it must not
     * tick after the views are unbound.
     */
    class VerifyCodeTimer extends CountDownTimer {

        /**
         * @param millisInFuture    总时长
         * @param countDownInterval 计时的时间间隔
         */
        public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Restores the label and clickability when the countdown ends.
         */
        @Override
        public void onFinish() {           //计时完毕时触发
            mYzm.setText("获取验证码");
            mYzm.setClickable(true);

        }

        @Override
        public void onTick(long millisUntilFinished) {  //计时过程显示
            // Disabled on every tick, so the button stays unclickable for the whole countdown.
            mYzm.setClickable(false);
            // Shows whole seconds: 45999 ms left displays as 45s.
            mYzm.setText(millisUntilFinished / 1000 + "s");
        }
    }
}
