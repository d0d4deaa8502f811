/*
 * Shows two password fields. On OK it checks that both are non-empty after trimming and that they
 * match, and shows a toast when either check fails. When both checks pass it shows one more toast
 * and nothing else.
 */
package com.syrinor.app.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.mvp.BasePresenter;
import com.google.android.material.textfield.TextInputEditText;

public class ModifyPasswordActivity extends MVPbaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tiet_password)
    TextInputEditText mTietPassword;
    @BindView(R.id.tiet_password_repeat)
    TextInputEditText mTietPasswordRepeat;
    @BindView(R.id.bt_ok)
    Button mBtOk;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        mTitle.setText("修改密码");

        // The listener is set here by hand, so the binding class only looks the button up.
        mBtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming makes input of only spaces count as empty and ignores leading and
                // trailing spaces when comparing.
                String password = mTietPassword.getText().toString().trim();
                String passwordRepeat = mTietPasswordRepeat.getText().toString().trim();
                if (TextUtils.isEmpty(password) || TextUtils.isEmpty(passwordRepeat)){
                    ToastUtils.showShort("请输入密码");
                    return;
                }
                if (!password.equals(passwordRepeat)){
                    ToastUtils.showShort("请输入相同的密码");
                    return;
                }

                ToastUtils.showShort("验证");

            }
        });
    }

    /**
     * Nothing to load; all the work happens in the click listener.
     */
    @Override
    protected void loadData() {

    }
}
