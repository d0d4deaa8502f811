package com.syrinor.app.ui.activity;

import android.widget.TextView;

import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.widget.EaseTitleBar;

/**
 * Details of a chat room (extra "roomId"): its id.
 */
public class ChatRoomDetailsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.ease_activity_chat_details;
    }

    @Override
    protected void initView() {
        String roomId = getIntent().getStringExtra("roomId");
        ((EaseTitleBar) findViewById(R.id.title_bar)).setTitle(roomId);
        ((TextView) findViewById(R.id.tv_details)).setText("ID: " + roomId);
    }

    @Override
    protected void loadData() {
    }
}
