package com.syrinor.app.ui.activity;

import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.widget.EaseTitleBar;

/**
 * Details of a chat group (extra "groupId") as the chat client knows it: its name and id.
 */
public class GroupDetailsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.ease_activity_chat_details;
    }

    @Override
    protected void initView() {
        String groupId = getIntent().getStringExtra("groupId");
        EMGroup group = EMClient.getInstance().groupManager().getGroup(groupId);
        ((EaseTitleBar) findViewById(R.id.title_bar)).setTitle(group != null ? group.getGroupName() : groupId);
        ((TextView) findViewById(R.id.tv_details)).setText("ID: " + groupId);
    }

    @Override
    protected void loadData() {
    }
}
