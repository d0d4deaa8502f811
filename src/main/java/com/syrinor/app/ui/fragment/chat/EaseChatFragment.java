package com.syrinor.app.ui.fragment.chat;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.adapter.EaseMessageAdapter;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.gifticon.JJGifticon;
import com.hyphenate.easeui.model.JJDefaultEmojiconDatas;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.syrinor.app.R;
import com.syrinor.app.entity.auction.AuctionItem;
import com.syrinor.app.entity.mall.GoodsInfo;
import com.syrinor.app.utils.UriPathUtils;
import com.syrinor.app.widget.EaseTitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Chat with one user, a group or a room (arguments "userId" and "chatType": 1, 2 or 3): the
 * conversation's messages, the input menu with emoticons, and an extend menu of items (video,
 * album, calls) plus a gift button. A ChatFragmentHelper customises rows, attributes and clicks.
 */
public class EaseChatFragment extends Fragment implements EMMessageListener {
    public static final int CHATTYPE_SINGLE = 1, CHATTYPE_GROUP = 2, CHATTYPE_CHATROOM = 3;
    protected static final int ITEM_VIDEO = 11, ITEM_PICTURE = 12, ITEM_VOICE_CALL = 13, ITEM_VIDEO_CALL = 14;

    public interface ChatFragmentHelper {
        /** Sets the extra attributes of a message about to be sent. */
        void onSetMessageAttributes(EMMessage message);

        void onEnterToChatDetails();

        void handleHeadImageClick(EMMessage message, String username);

        /** True when the tap is handled. */
        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        /** True when the item is handled. */
        boolean onExtendMenuItemClick(int itemId, View view);

        EaseCustomChatRowProvider onSetCustomChatRowProvider();

        void urlClick(String url);

        void onGiftButtonClick();

        /** Plays the animation of a gift message just sent. */
        void lastMessagePlayAnimation(EMMessage message);

        void onBuyTimeClick(EMMessage message);

        void onPingJiaClick(EMMessage message);

        void onMallInfoClick(EMMessage message);

        /** A message of this chat arrived; the counts are of this screen's sent and received messages. */
        void onMessageReceived(int sentCount, int receivedCount, EMMessage message);

        void startServerTime2();

        /** Called after each message sent or received. */
        void updateChatStatus();

        void onChatViewReady();
    }

    /** Set by the chat screen while no paid time is left: text cannot be sent in a one-to-one chat. */
    public boolean serviceUnavailable;
    protected Activity mActivity;
    protected EaseTitleBar titleBar;
    protected EaseChatInputMenu inputMenu;
    protected EaseMessageAdapter messageList;
    protected ClipboardManager clipboard;
    protected int chatType;
    protected String username;
    protected EMConversation conversation;
    protected EMMessage longPressMessage;
    protected String serverTimeId;
    protected boolean pendingFeed, pendingBuy;
    private ChatFragmentHelper chatFragmentHelper;
    private View headerView;
    private ListView listView;
    private LinearLayout extendMenu;
    private int sentCount, receivedCount;

    private final EaseChatRow.MessageListItemClickListener itemClickListener = new EaseChatRow.MessageListItemClickListener() {
        @Override
        public void urlClick(String url) {
            if (chatFragmentHelper != null) chatFragmentHelper.urlClick(url);
        }

        @Override
        public boolean onBubbleClick(EMMessage message) {
            if (chatFragmentHelper == null || chatFragmentHelper.onMessageBubbleClick(message)) {
                return chatFragmentHelper != null;
            }
            try {
                message.getJSONObjectAttribute("msgtype").getJSONObject("track");
            } catch (Exception e) {
                return false;
            }
            chatFragmentHelper.onMallInfoClick(message);
            return true;
        }

        @Override
        public void onBubbleLongClick(EMMessage message) {
            longPressMessage = message;
            if (chatFragmentHelper != null) chatFragmentHelper.onMessageBubbleLongClick(message);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ease_fragment_chat, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActivity = getActivity();
        chatType = getArguments().getInt("chatType", CHATTYPE_SINGLE);
        username = getArguments().getString("userId");
        titleBar = view.findViewById(R.id.title_bar);
        headerView = view.findViewById(R.id.ll_chat_header);
        listView = view.findViewById(R.id.list);
        inputMenu = view.findViewById(R.id.input_menu);
        extendMenu = view.findViewById(R.id.ll_extend_menu);
        clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        view.findViewById(R.id.iv_chat_more).setOnClickListener(v ->
                extendMenu.setVisibility(extendMenu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        view.findViewById(R.id.iv_chat_gift).setOnClickListener(v -> {
            if (chatFragmentHelper != null) chatFragmentHelper.onGiftButtonClick();
        });
        registerExtendMenuItem();
        List<EaseEmojiconGroupEntity> emojiconGroups = new ArrayList<>();
        emojiconGroups.add(new EaseEmojiconGroupEntity(R.drawable.j_1, Arrays.asList(JJDefaultEmojiconDatas.getData(mActivity))));
        inputMenu.init(emojiconGroups);
        inputMenu.getPrimaryMenu().getNimingTv().setVisibility(View.GONE);
        inputMenu.getPrimaryMenu().jjHideSm(true);
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onSendMessage(String content) {
                if (TextUtils.isEmpty(content)) return;
                if (serviceUnavailable && chatType == CHATTYPE_SINGLE) {
                    if (chatFragmentHelper != null) chatFragmentHelper.onBuyTimeClick(null);
                    return;
                }
                inputMenu.getPrimaryMenu().getEditText().setText("");
                sendTextMessage(content);
            }

            @Override
            public void onBigExpressionClicked(EaseEmojicon emojicon) {
            }

            @Override
            public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
                return false;
            }

            @Override
            public void onNimingClicked(boolean niming) {
            }
        });
        setUpView();
    }

    /** Adds the extend menu items; calls are offered in one-to-one chats only. */
    protected void registerExtendMenuItem() {
        addExtendMenuItem(R.string.chat_menu_video, android.R.drawable.ic_menu_slideshow, ITEM_VIDEO);
        addExtendMenuItem(R.string.chat_menu_album, android.R.drawable.ic_menu_gallery, ITEM_PICTURE);
        if (chatType == CHATTYPE_SINGLE) {
            addExtendMenuItem(R.string.chat_menu_voice_call, android.R.drawable.ic_menu_call, ITEM_VOICE_CALL);
            addExtendMenuItem(R.string.chat_menu_video_call, android.R.drawable.ic_menu_camera, ITEM_VIDEO_CALL);
        }
    }

    private void addExtendMenuItem(int nameRes, int iconRes, int itemId) {
        TextView item = new TextView(mActivity);
        item.setText(nameRes);
        item.setGravity(Gravity.CENTER);
        item.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
        item.setOnClickListener(v -> {
            extendMenu.setVisibility(View.GONE);
            if (chatFragmentHelper != null) chatFragmentHelper.onExtendMenuItemClick(itemId, v);
        });
        extendMenu.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    protected void setUpView() {
        EaseUser user = chatType == CHATTYPE_SINGLE ? EaseUserUtils.getUserInfo(username) : null;
        titleBar.setTitle(user != null && !TextUtils.isEmpty(user.getNick()) ? user.getNick() : username);
        titleBar.setLeftLayoutClickListener(v -> onBackPressed());
        titleBar.setRightLayoutClickListener(v -> {
            if (chatFragmentHelper != null) chatFragmentHelper.onEnterToChatDetails();
        });
        conversation = EMClient.getInstance().chatManager().getConversation(username, chatType == CHATTYPE_GROUP
                ? EMConversation.EMConversationType.GroupChat : chatType == CHATTYPE_CHATROOM
                ? EMConversation.EMConversationType.ChatRoom : EMConversation.EMConversationType.Chat, true);
        conversation.markAllMessagesAsRead();
        messageList = new EaseMessageAdapter(mActivity, conversation, listView,
                chatFragmentHelper != null ? chatFragmentHelper.onSetCustomChatRowProvider() : null, itemClickListener);
        listView.setAdapter(messageList);
        messageList.refreshSelectLast();
        if (chatFragmentHelper != null) chatFragmentHelper.onChatViewReady();
    }

    public void setChatFragmentHelper(ChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    protected void hideTitleBar() {
        titleBar.setVisibility(View.GONE);
    }

    protected View getHeaderView() {
        return headerView;
    }

    /** Closes the emoticon keyboard first, then the screen. */
    public void onBackPressed() {
        if (inputMenu.onBackPressed()) {
            mActivity.finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(this);
        if (messageList != null) messageList.refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            if (username.equals(message.conversationId())) {
                mActivity.runOnUiThread(() -> {
                    receivedCount++;
                    conversation.markAllMessagesAsRead();
                    messageList.refreshSelectLast();
                    if (chatFragmentHelper != null) {
                        chatFragmentHelper.onMessageReceived(sentCount, receivedCount, message);
                        chatFragmentHelper.updateChatStatus();
                    }
                });
            }
        }
    }

    /** A revoke command removes the revoked message (its id is in "msgId"). */
    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            if (username.equals(message.conversationId())
                    && "REVOKE_FLAG".equals(((EMCmdMessageBody) message.getBody()).action())) {
                conversation.removeMessage(message.getStringAttribute("msgId", ""));
                mActivity.runOnUiThread(() -> messageList.refresh());
            }
        }
    }

    /** A read receipt acks a pending FEED_SUCCESS message: the service time starts. */
    @Override
    public void onMessageRead(List<EMMessage> messages) {
        boolean forThisChat = false;
        for (EMMessage message : messages) {
            if (username.equals(message.conversationId())) forThisChat = true;
        }
        final boolean readHere = forThisChat;
        mActivity.runOnUiThread(() -> {
            messageList.refresh();
            if (readHere && pendingFeed && chatFragmentHelper != null) {
                pendingFeed = false;
                chatFragmentHelper.startServerTime2();
            }
        });
    }

    protected void sendMessage(EMMessage message) {
        if (chatFragmentHelper != null) chatFragmentHelper.onSetMessageAttributes(message);
        if (chatType == CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == CHATTYPE_CHATROOM) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        sentCount++;
        messageList.refreshSelectLast();
        if (chatFragmentHelper != null) chatFragmentHelper.updateChatStatus();
    }

    public void sendTextMessage(String content) {
        sendMessage(EMMessage.createTxtSendMessage(content, username));
    }

    /**
     * Order notice: the other side reads content, this side selfContent; jjTime is the order
     * state (e.g. BUY_SUCCESS) and chatId the order's chat id.
     */
    public void sendMessageWithExtras(String content, String selfContent, String jjTime, String chatId) {
        EMMessage message = EMMessage.createTxtSendMessage(content, username);
        message.setAttribute("JINGJING_FLAG", "JINGJING_FLAG");
        message.setAttribute("OTHER_JINGJING_FLAG", "OTHER_JINGJING_FLAG");
        message.setAttribute("JINGJING_FLAG_CONTENT", content);
        message.setAttribute("JINGJING_OTHER_FLAG_CONTENT", selfContent);
        message.setAttribute("JJTIME", jjTime);
        message.setAttribute("CHATID", chatId);
        sendMessage(message);
    }

    /** Service-over notice: this side reads selfContent, the other side content. */
    public void sendMessageWithExtra(String selfContent, String content) {
        EMMessage message = EMMessage.createTxtSendMessage(content, username);
        message.setAttribute("JINGJING_FLAG", "JINGJING_FLAG");
        message.setAttribute("TIMEOVER", "TIMEOVER");
        message.setAttribute("JINGJING_FLAG_CONTENT", selfContent);
        sendMessage(message);
    }

    public void sendMessageBody(String content) {
        sendTextMessage(content);
    }

    public void sendMallProduct(GoodsInfo goods) {
        sendTrack(0, goods.getName(), "¥" + goods.getSell_price(), goods.getImg(), goods.getGoods_id());
    }

    public void sendAuctionItem(AuctionItem item) {
        sendTrack(1, item.getGoods_name(), "¥" + item.getPrice(), item.getGoods_img(), item.getIssue_id());
    }

    /** A product card: msgtype.track names the item (type 1 auction, else mall goods). */
    private void sendTrack(int type, String title, String price, String image, int itemId) {
        EMMessage message = EMMessage.createTxtSendMessage(title, username);
        try {
            message.setAttribute("msgtype", new JSONObject().put("track", new JSONObject().put("type", type)
                    .put("title", title).put("price", price).put("img_url", image).put("item_url", String.valueOf(itemId))));
        } catch (JSONException e) {
            return;
        }
        sendMessage(message);
    }

    public void sendGifticon(JJGifticon gifticon) {
        EMMessage message = EMMessage.createTxtSendMessage(gifticon.getAniTxt(), username);
        message.setAttribute("em_is_jj_icon_expression", "em_is_jj_icon_expression");
        message.setAttribute("icon_expression_id", gifticon.getId());
        message.setAttribute("icon_anmotion_id", gifticon.getAniTxt());
        message.setAttribute("jjicon_price", gifticon.getPrice());
        sendMessage(message);
        if (chatFragmentHelper != null) chatFragmentHelper.lastMessagePlayAnimation(message);
    }

    /** Sends a picked image (or, from a file picker, any file). */
    protected void sendFileByUri(Uri uri) {
        String path = UriPathUtils.getPathFromUri(mActivity, uri);
        if (path == null || !new File(path).exists()) {
            ToastUtils.showShort(R.string.chat_file_not_found);
            return;
        }
        String mime = mActivity.getContentResolver().getType(uri);
        sendMessage(mime != null && mime.startsWith("image/") ? EMMessage.createImageSendMessage(path, false, username)
                : EMMessage.createFileSendMessage(path, username));
    }

    protected void sendVideoMessage(String videoPath, String thumbPath, int videoLength) {
        sendMessage(EMMessage.createVideoSendMessage(videoPath, thumbPath, videoLength, username));
    }
}
