package com.syrinor.app.ui.activity;

import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;

/**
 * Voice call with the user in extra "username". The chat client has no call service, so the
 * screen says calls are unavailable and closes.
 */
public class VoiceCallActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {
        ToastUtils.showShort(R.string.chat_call_unavailable);
        finish();
    }

    @Override
    protected void loadData() {
    }
}
