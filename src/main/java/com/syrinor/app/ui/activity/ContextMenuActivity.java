package com.syrinor.app.ui.activity;

import android.view.View;

import com.hyphenate.chat.EMMessage;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;

/**
 * Menu for a long-pressed chat message (extra "message"): copy, delete, and for a sent message
 * revoke. The choice is the result code; a tap elsewhere closes it with none.
 */
public class ContextMenuActivity extends BaseActivity {
    public static final int RESULT_CODE_COPY = 1, RESULT_CODE_DELETE = 2, RESULT_CODE_REVOKE = 3;

    @Override
    protected int getLayoutId() {
        return R.layout.ease_context_menu;
    }

    @Override
    protected void initView() {
        EMMessage message = getIntent().getParcelableExtra("message");
        findViewById(R.id.ll_root).setOnClickListener(v -> finish());
        findViewById(R.id.tv_copy).setOnClickListener(v -> choose(RESULT_CODE_COPY));
        findViewById(R.id.tv_delete).setOnClickListener(v -> choose(RESULT_CODE_DELETE));
        View revoke = findViewById(R.id.tv_revoke);
        revoke.setVisibility(message != null && message.direct() == EMMessage.Direct.SEND ? View.VISIBLE : View.GONE);
        revoke.setOnClickListener(v -> choose(RESULT_CODE_REVOKE));
    }

    @Override
    protected void loadData() {
    }

    private void choose(int resultCode) {
        setResult(resultCode);
        finish();
    }
}
