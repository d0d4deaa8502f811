/*
 * Hosts a conversation-list fragment whose rows 0 to 3 are fixed entries, followed by chat
 * conversations from the EMClient SDK. The launching intent supplies unread counts, which are
 * passed to the fragment. Tapping a fixed entry zeroes that entry's count, posts a sticky
 * unreadnum event, clears the row's badge, refreshes the list and opens the matching screen. Rows
 * 4 and up open a chat, and a long press on them offers deletion. The list refreshes on new SDK
 * messages and on a conversate_refresh event; the message listener is added in loadData and
 * removed in onDestroy.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.db.HX.ConversationListFragment;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.popupwindow.EasyPopup;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.UnReadMessageBean;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.hyphenate.easeui.widget.EaseConversationList;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 其他消息汇聚页
 */
public class ConversationListActivity extends BaseActivity implements EMMessageListener {

    /**
     * Assigned in initView; eventBusShow and onMessageReceived call refresh on it, so they need
     * initView to have run.
     */
    private ConversationListFragment conversationFragment;
    private static final  int DEFAULT_TYPE_CODE = 2;
    /**
     * Unread counts from the intent. When the extra is absent this is null, and taps then neither
     * reset the counts nor post unreadnum.
     */
    public UnReadMessageBean mUnReadMessageBean;
    protected int askUnread = 0;
    protected int dianpingUnread = 0;
    protected int sysUnread = 0;


    /**
     * A sticky subscriber, so a conversate_refresh event posted before registration is still
     * delivered, on the posting thread; other keys are ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING,sticky = true)
    public void eventBusShow(KeyValueHolder holder) {
        if ("conversate_refresh".equals(holder.mStr)) {
            conversationFragment.refresh();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversation_list;
    }

    private void initIntent(){
        Intent intent = getIntent();
        // getSerializableExtra returns null when the extra is missing.
        mUnReadMessageBean = (UnReadMessageBean) intent.getSerializableExtra("angel_msg");
    }

    @Override
    protected void initView() {
        initIntent();
        // Created after initIntent so that it receives the intent's unread bean.
        conversationFragment = new ConversationListFragment(mUnReadMessageBean);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_container,conversationFragment)
                .commit();
        // commit only schedules the transaction, so the listener is set before the fragment's view
        // exists.
        conversationFragment.setConversationListItemClickListener(new EaseConversationListFragment.EaseConversationListItemClickListener() {
            @Override
            public void onListItemClicked(EMConversation conversation, int position) {
                // Rows 0 to 3 are fixed entries; each branch resets only its own count before
                // navigating.
                if(position==0){
                    if (mUnReadMessageBean!=null){
                        mUnReadMessageBean.setAsk(0);
                        postUnreadChanged();
                    }
                    askUnread=0;
                    EaseConversationList listView = conversationFragment.getListView();
                    if (listView!=null){
                        listView.clearReadNum(0);
                    }
                    conversationFragment.refresh();
                    GcMessageActivity.show(activity);

                } else if(position==1){
                    // Visitors without an auth key get a login hint, and nothing is reset or
                    // opened.
                    if (AppUtils2.isAuthKeyEmpty()){
                        ToastUtils.showShort(R.string.hint_visitor_login);
                        return;
                    }
                    if (mUnReadMessageBean!=null){
                        mUnReadMessageBean.setDianping(0);
                        postUnreadChanged();
                    }
                    EaseConversationList listView = conversationFragment.getListView();
                    if (listView!=null){
                        // Badge index and row position differ here: row 1 clears index 2, while
                        // row 2 below clears index 1.
                        listView.clearReadNum(2);
                    }
                    conversationFragment.refresh();
                    Intent intent = new Intent(activity, MsgCommentActivity.class);
                    startActivity(intent);
                    smoothEntry();

                } else if(position==2){
                    if (mUnReadMessageBean!=null){
                        mUnReadMessageBean.setSys(0);
                        postUnreadChanged();
                    }
                    EaseConversationList listView = conversationFragment.getListView();
                    if (listView!=null){
                        listView.clearReadNum(1);
                    }
                    sysUnread = 0;
                    conversationFragment.refresh();
                    Intent intent = new Intent(activity, SystemMessageActivity.class);
                    startActivity(intent);
                    smoothEntry();



                }else if(position==3){
                    // Row 3 opens a chat with the fixed id "service" and needs no login.
                    ChatActivity.showActivity(ConversationListActivity.this,"service");

                } else {
                    // Same visitor check as row 1: real conversations need an auth key.
                    if (AppUtils2.isAuthKeyEmpty()){
                        ToastUtils.showShort(R.string.hint_visitor_login);
                        return;
                    }
                    String id = conversation.conversationId();
                    ChatActivity.showActivity(ConversationListActivity.this,id);




                }
            }

            @Override
            public void onListItemLongClicked(EMConversation conversation, int position) {
                // Only conversation rows, position 4 and up, can be deleted; a long press on a
                // fixed entry does nothing.
                if(position>=4) {
                    LogUtils.e(logTag, position + "," + conversation.getLastMessage() + "," + conversation.conversationId());

                    final EasyPopup mBottomPopup = new EasyPopup(ConversationListActivity.this)
                            .setFocusAndOutsideEnable(true)
                            .setContentView(R.layout.item_bottom_popup, AppConstants.SCREEN_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setBackgroundDimEnable(true)
                            .setDimColor(Color.BLACK)
                            .setAnimationStyle(R.style.Popup_bottom_entry)
                            .setDimValue(0.5f)
                            .createPopup();

                    mBottomPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                    // The delete and cancel buttons come from the inflated item_bottom_popup
                    // layout inside the shown popup.
                    View view = mBottomPopup.getContentView();
                    TextView tvDelete = view.findViewById(R.id.tv_delete);
                    TextView tvCancel = view.findViewById(R.id.tv_cancel);
                    tvDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EMClient.getInstance().chatManager().deleteConversation(conversation.conversationId(),false);
                            // Refreshed right after the SDK call so that the deleted row leaves
                            // the list before the popup closes.
                            conversationFragment.refresh();
                            mBottomPopup.dismiss();
                        }
                    });
                    tvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mBottomPopup.dismiss();
                        }
                    });
                }
            }
        });

    }

    @Override
    protected void loadData() {
        // Paired with the removal in onDestroy, so the SDK does not keep calling a destroyed
        // activity.
        EMClient.getInstance().chatManager().addMessageListener(this);

    }

    @Override
    protected void onDestroy() {
        EMClient.getInstance().chatManager().removeMessageListener(this);
        super.onDestroy();
    }

    @Override
    public void onMessageReceived(List<EMMessage> list) {
        // Any incoming batch refreshes the whole list, whatever its contents.
        conversationFragment.refresh();
    }


    /**
     * This and the other empty callbacks mean reads, deliveries, recalls and changes do not
     * refresh the list.
     */
    @Override
    public void onCmdMessageReceived(List<EMMessage> list) {

    }

    @Override
    public void onMessageRead(List<EMMessage> list) {

    }

    @Override
    public void onMessageDelivered(List<EMMessage> list) {

    }

    @Override
    public void onMessageRecalled(List<EMMessage> list) {

    }

    @Override
    public void onMessageChanged(EMMessage emMessage, Object o) {

    }

    private void postUnreadChanged() {
        // Posted sticky, so a subscriber that registers later still gets the latest unreadnum
        // event.
        EventBus.getDefault().postSticky(new KeyValueHolder("unreadnum"));
    }
}
