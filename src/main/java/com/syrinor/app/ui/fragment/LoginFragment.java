/*
 * Login screen with phone and password fields, third-party login buttons, and an agreement
 * checkbox whose label carries two tappable links. The fragment does no login work itself: every
 * button hands off to the host LoginForPhoneActivity. That host is required, because initView
 * casts context to it. Each login button first requires a network connection and then a ticked
 * agreement box; the forgotten-password link skips both checks.
 */
package com.syrinor.app.ui.fragment;

import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.activity.LoginForPhoneActivity;
import com.syrinor.app.utils.AppUtils2;

public class LoginFragment extends MVPBaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter; all login actions go through loginActivity instead.
        return null;
    }

    /**
     * Set in initView and cleared in onDestroy.
     */
    private LoginForPhoneActivity loginActivity;
    @BindView(R.id.log_phonenumber)
    EditText mPhone;
    @BindView(R.id.log_pwd)
    EditText mPwd;
    @BindView(R.id.tv_wx_hint)
    CheckBox mTvWxHint;

    /**
     * 检查用户是否勾选同意协议
     * @return true表示已勾选，false表示未勾选
     */
    private boolean isAgreementChecked() {
        // The toast asks the user to tick the box and read the user agreement and privacy policy.
        // Callers stop on false.
        if (!mTvWxHint.isChecked()) {
            ToastUtils.showLong("请勾选同意并阅读《乐钓用户协议》和《用户隐私政策》");
            return false;
        }
        return true;
    }



    /**
     * 设置用户隐私政策和乐钓用户协议的可点击文本
     */
    private void setupAgreementSpans() {
        // Both phrases must appear in the checkbox label, since a missing one gives index -1 and a
        // span cannot start there.
        String text = mTvWxHint.getText().toString();
        int privacyIndex = text.indexOf("用户隐私政策");
        int agreementIndex = text.indexOf("乐钓用户协议");
        // Both phrases are six characters long, so one length serves both ranges.
        int length = 6; // "用户隐私政策"的长度

        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        
        // 设置用户隐私政策的颜色
        ForegroundColorSpan privacyColorSpan = new ForegroundColorSpan(
                getResources().getColor(R.color.bottom_text_color_normal));
        builder.setSpan(privacyColorSpan, privacyIndex, privacyIndex + length, 
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        
        // 设置乐钓用户协议的颜色
        ForegroundColorSpan agreementColorSpan = new ForegroundColorSpan(
                getResources().getColor(R.color.bottom_text_color_normal));
        builder.setSpan(agreementColorSpan, agreementIndex, agreementIndex + length, 
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        
        // 设置点击事件
        ClickableSpan privacyClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 处理用户隐私政策点击
                AppUtils2.openLink((BaseActivity) activity,"https://h5.angler.example/ads/1699.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.theme_color));
                // Links are drawn in the theme color with no underline.
                ds.setUnderlineText(false);
            }
        };
        
        ClickableSpan agreementClickableSpan = new ClickableSpan() {
            @Override
            public void onClick( View widget) {
                // 处理乐钓用户协议点击
                AppUtils2.openLink((BaseActivity) activity,"https://h5.angler.example/ads/8.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.theme_color));
                ds.setUnderlineText(false);
            }
        };
        
        // 应用点击事件
        builder.setSpan(privacyClickableSpan, privacyIndex, privacyIndex + length, 
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Each phrase carries both a color span and a click span over the same range.
        builder.setSpan(agreementClickableSpan, agreementIndex, agreementIndex + length, 
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        
        // 设置TextView属性以支持点击
        mTvWxHint.setMovementMethod(LinkMovementMethod.getInstance());
        mTvWxHint.setText(builder);
    }

    @Override
    protected void initView() {

        // Fails with ClassCastException if the fragment is hosted by any other activity.
        loginActivity = ((LoginForPhoneActivity) this.context);

        // 设置用户隐私政策和乐钓用户协议为可点击状态
        setupAgreementSpans();

    }

    @Override
    protected void loadData() {

    }


    @OnClick({R.id.bt_login, R.id.login_weibo, R.id.login_qq, R.id.login_weixin, R.id.tv_forgetpwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                // Login needs the network; a toast is shown and nothing else runs when it is down.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_error);
                    return;
                }
                // 检查是否勾选同意协议
                if (!isAgreementChecked()) {
                    return;
                }
                // Trimmed values go straight to phoneLogin; empty fields are not rejected here.
                String mPhoneStr = mPhone.getText().toString().trim();
                String pwd = mPwd.getText().toString().trim();
                loginActivity.phoneLogin(mPhoneStr,pwd);


                break;
            case R.id.login_weibo:
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_error);
                    return;
                }
                // 检查是否勾选同意协议
                if (!isAgreementChecked()) {
                    return;
                }
                loginActivity.loginWeibo();
                break;
            case R.id.login_qq:
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_error);
                    return;
                }
                // 检查是否勾选同意协议
                if (!isAgreementChecked()) {
                    return;
                }
                loginActivity.loginQQ();
                break;
            case R.id.login_weixin:
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_error);
                    return;
                }
                // 检查是否勾选同意协议
                if (!isAgreementChecked()) {
                    return;
                }
                loginActivity.loginWeiXin();
                break;

            // Forgotten password is handed off without the network or agreement checks.
            case R.id.tv_forgetpwd:
                loginActivity.findPWD();
                break;
        }

    }
    @Override
    public void onDestroy() {
        // Dropping the host reference lets the destroyed fragment stop pointing at the activity.
        if (loginActivity != null) {
            loginActivity = null;

        }
        super.onDestroy();

    }
}
