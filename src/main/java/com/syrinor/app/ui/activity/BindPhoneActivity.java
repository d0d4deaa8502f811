/*
 * A screen for binding a phone number. initView sets the title and shows the number saved in
 * SPUtils under "phone", or a no-number message. onClick checks that the phone field or the code
 * field is filled in for the two buttons wired by @OnClick.
 */
package com.syrinor.app.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.mvp.BasePresenter;
import com.google.android.material.textfield.TextInputEditText;

/**
 * describe:绑定手机页面
 */

public class BindPhoneActivity extends MVPbaseActivity {

    private String phone;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tet_phonenum)
    TextInputEditText mTetPhonenum;
    @BindView(R.id.tet_verify)
    TextInputEditText mTetVerify;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        mTitle.setText("绑定手机");
        String phoneN = SPUtils.getInstance().getString("phone");
        // TextUtils.isEmpty treats null and an empty saved number the same, so either one selects
        // the no-number text.
        mTvDesc.setText(TextUtils.isEmpty(phoneN) ? "当前无绑定手机号码" :
                "当前绑定的手机号" + phoneN + ",若需要更换,请重新绑定!");
    }

    @OnClick({R.id.stv_verity, R.id.bt_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.stv_verity:
                // The input is trimmed before it is stored in phone, so input of only spaces
                // counts as empty and shows the toast.
                phone = mTetPhonenum.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort("请输入手机号码");
                    return;
                }
                break;
            case R.id.bt_ok:
                // The code is trimmed too. An empty code shows a toast and returns early.
                String verity = mTetVerify.getText().toString().trim();
                if (TextUtils.isEmpty(verity)) {
                    ToastUtils.showShort("验证码不能为空");
                    return;
                }
                break;
        }
    }
}
