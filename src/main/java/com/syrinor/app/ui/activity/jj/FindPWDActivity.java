package com.syrinor.app.ui.activity.jj;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.DialogCallbackWrapper;

import org.json.JSONObject;

/**
 * 找回密码：手机号和短信验证码，新密码在 ResetPWDActivity 里设置。
 */
public class FindPWDActivity extends MVPbaseActivity implements View.OnClickListener {
    private EditText mPhone;
    private EditText mCode;
    private TextView mGetCode;
    private CountDownTimer mTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_pwd;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText("找回密码");
        mPhone = findViewById(R.id.et_find_phone);
        mCode = findViewById(R.id.et_find_code);
        mGetCode = findViewById(R.id.tv_find_getcode);
        mGetCode.setOnClickListener(this);
        findViewById(R.id.bt_find_next).setOnClickListener(this);
        mTimer = new CountDownTimer(61000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mGetCode.setClickable(false);
                mGetCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                mGetCode.setText(R.string.test_getcode);
                mGetCode.setClickable(true);
            }
        };
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        String phone = mPhone.getText().toString().trim();
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShort(R.string.enter_valid_number);
            return;
        }
        if (v.getId() == R.id.tv_find_getcode) {
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShort(R.string.error_net_msg);
                return;
            }
            String url = ApiUrls.getInstance().getMobileVerifyUrl(this, phone, "");
            ApiUrls.getInstance().sendRequest(this, url, new DialogCallbackWrapper(this, new DialogCallbackWrapper.DataCallback() {
                @Override
                public void execute(JSONObject data) {
                    if ("200".equals(data.optString("errcode"))) {
                        mTimer.start();
                    } else {
                        ToastUtils.showShort(data.optString("errmsg"));
                    }
                }
            }));
            return;
        }
        String code = mCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort(R.string.auth_code_null);
            return;
        }
        Intent intent = new Intent(this, ResetPWDActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("verifycode", code);
        startActivityForResult(intent, 0);
        smoothEntry();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The password was reset: this step is done too.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }
}
