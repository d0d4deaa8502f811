package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.hyphenate.util.DateUtils;

import java.util.Date;
import java.util.List;

/**
 * Conversation rows: four fixed rows first (0 dynamic messages, 1 comments, 2 system notices, each
 * with its unread count, and 3 the chat with the "service" account), then the given
 * conversations. getItem is null for the fixed rows.
 */
public class EaseConversationAdapter extends ArrayAdapter<EMConversation> {
    public static final int FIXED_ROWS = 4;
    public static final String SERVICE_ID = "service";
    private static final int[] FIXED_NAMES = {R.string.chat_row_dynamic, R.string.chat_row_comment, R.string.chat_row_system, R.string.chat_row_service};

    private EaseConversationList.EaseConversationListHelper cvsListHelper;
    private int primaryColor, secondaryColor, timeColor, primarySize, secondarySize;
    private float timeSize;
    private int unreadDynamicMsg, unreadCommentMsg, unreadSysMsg;

    public EaseConversationAdapter(Context context, int resource, List<EMConversation> objects) {
        super(context, resource, objects);
    }

    @Override
    public int getCount() {
        return super.getCount() + FIXED_ROWS;
    }

    @Override
    public EMConversation getItem(int position) {
        return position < FIXED_ROWS ? null : super.getItem(position - FIXED_ROWS);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.ease_row_chat_history, parent, false);
        }
        ImageView avatar = convertView.findViewById(R.id.avatar);
        TextView name = convertView.findViewById(R.id.name);
        TextView message = convertView.findViewById(R.id.message);
        TextView time = convertView.findViewById(R.id.time);
        TextView unread = convertView.findViewById(R.id.unread_msg_number);
        EMConversation conversation = position == FIXED_ROWS - 1
                ? EMClient.getInstance().chatManager().getConversation(SERVICE_ID) : getItem(position);
        int unreadCount = position == 0 ? unreadDynamicMsg : position == 1 ? unreadCommentMsg : position == 2 ? unreadSysMsg
                : conversation != null ? conversation.getUnreadMsgCount() : 0;
        if (position < FIXED_ROWS) {
            name.setText(FIXED_NAMES[position]);
            avatar.setImageResource(R.drawable.ease_default_image);
        } else {
            String username = conversation.conversationId();
            EMGroup group = EMClient.getInstance().groupManager().getGroup(username);
            EaseUser user = EaseUserUtils.getUserInfo(username);
            name.setText(group != null ? group.getGroupName() : user != null && !TextUtils.isEmpty(user.getNick()) ? user.getNick() : username);
            setUserAvatar(getContext(), username, avatar, R.drawable.ease_default_image);
        }
        EMMessage last = conversation != null ? conversation.getLastMessage() : null;
        String content = last != null && cvsListHelper != null ? cvsListHelper.onSetItemSecondaryText(last) : null;
        message.setText(last == null ? "" : content != null ? content
                : EaseSmileUtils.getSmiledText(getContext(), digest(last), (int) message.getTextSize()));
        time.setText(last == null ? "" : DateUtils.getTimestampString(new Date(last.getMsgTime())));
        unread.setText(String.valueOf(unreadCount));
        unread.setVisibility(unreadCount > 0 ? View.VISIBLE : View.INVISIBLE);
        style(name, primaryColor, primarySize);
        style(message, secondaryColor, secondarySize);
        style(time, timeColor, timeSize);
        return convertView;
    }

    /** Colour and size 0 keep the layout's. */
    private static void style(TextView view, int color, float size) {
        if (color != 0) view.setTextColor(color);
        if (size != 0) view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    private static String digest(EMMessage message) {
        switch (message.getType()) {
            case TXT:
                return ((EMTextMessageBody) message.getBody()).getMessage();
            case IMAGE:
                return "[图片]";
            case VIDEO:
                return "[视频]";
            case VOICE:
                return "[语音]";
            case LOCATION:
                return "[位置]";
            default:
                return "[文件]";
        }
    }

    /** The user's cached avatar, else defaultRes. */
    public void setUserAvatar(Context context, String username, ImageView imageView, int defaultRes) {
        EaseUser user = EaseUserUtils.getUserInfo(username);
        if (user != null && user.getAvatar() != null) {
            Glide.with(context).load(user.getAvatar()).placeholder(defaultRes).into(imageView);
        } else {
            imageView.setImageResource(defaultRes);
        }
    }

    public void setCvsListHelper(EaseConversationList.EaseConversationListHelper cvsListHelper) {
        this.cvsListHelper = cvsListHelper;
    }

    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
    }

    public void setPrimarySize(int primarySize) {
        this.primarySize = primarySize;
    }

    public void setSecondaryColor(int secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

    public void setSecondarySize(int secondarySize) {
        this.secondarySize = secondarySize;
    }

    public void setTimeColor(int timeColor) {
        this.timeColor = timeColor;
    }

    public void setTimeSize(float timeSize) {
        this.timeSize = timeSize;
    }

    public void setUnreadDynamicMsg(int count) {
        unreadDynamicMsg = count;
        notifyDataSetChanged();
    }

    public void setUnreadCommentMsg(int count) {
        unreadCommentMsg = count;
        notifyDataSetChanged();
    }

    public void setUnreadSysMsg(int count) {
        unreadSysMsg = count;
        notifyDataSetChanged();
    }
}
