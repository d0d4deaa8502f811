package com.syrinor.app.ui.activity.jj;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.DialogCallbackWrapper;
import com.syrinor.app.utils.AppUtils2;

import org.json.JSONObject;

/**
 * 设置新密码。reset 为 true（设置页）时按登录凭证修改；否则用 FindPWDActivity 带来的手机号和验证码重置，
 * 成功后发出 "finish" 广播，登录页随之关闭。
 */
public class ResetPWDActivity extends MVPbaseActivity {
    private EditText mPwd;
    private EditText mPwdRepeat;
    private boolean reset;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        reset = getIntent().getBooleanExtra("reset", false);
        ((TextView) findViewById(R.id.title)).setText(reset ? "修改密码" : "重置密码");
        mPwd = findViewById(R.id.tiet_password);
        mPwdRepeat = findViewById(R.id.tiet_password_repeat);
        findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }

    @Override
    protected void loadData() {

    }

    private void submit() {
        String pwd = mPwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showShort("请输入密码");
            return;
        }
        if (pwd.length() < 6) {
            ToastUtils.showShort("请设置不小于6位数的密码");
            return;
        }
        if (!pwd.equals(mPwdRepeat.getText().toString().trim())) {
            ToastUtils.showShort("请输入相同的密码");
            return;
        }
        String url = reset ? ApiUrls.getInstance().getEditPwdUrl(this, AppUtils2.getAuthKey(), pwd)
                : ApiUrls.getInstance().getResetPwdUrl(this, getIntent().getStringExtra("phone"), pwd,
                getIntent().getStringExtra("verifycode"));
        ApiUrls.getInstance().sendRequest(this, url, new DialogCallbackWrapper(this, new DialogCallbackWrapper.DataCallback() {
            @Override
            public void execute(JSONObject data) {
                if (!"200".equals(data.optString("errcode"))) {
                    ToastUtils.showShort(data.optString("errmsg"));
                    return;
                }
                if (reset) {
                    ToastUtils.showShort("密码修改成功");
                } else {
                    ToastUtils.showShort("密码重置成功，请重新登录");
                    sendBroadcast(new Intent("finish"));
                    setResult(RESULT_OK);
                }
                finish(true);
            }
        }));
    }
}
