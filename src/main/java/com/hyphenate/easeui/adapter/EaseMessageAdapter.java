package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowJJGiftMessge;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowJJMessge;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowMallRobotMsg;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowText;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.exceptions.HyphenateException;

import java.io.File;
import java.util.List;

/**
 * The messages of one conversation, oldest first, each shown by an EaseChatRow. A custom row
 * provider is asked first; otherwise the row follows the message's kind and direction.
 */
public class EaseMessageAdapter extends BaseAdapter {
    private static final int KIND_TEXT = 0, KIND_JJ = 1, KIND_GIFT = 2, KIND_ROBOT = 3, KIND_FILE = 4, KINDS = 5;

    private final Context context;
    private final EMConversation conversation;
    private final ListView listView;
    private final EaseCustomChatRowProvider rowProvider;
    private final EaseChatRow.MessageListItemClickListener itemClickListener;
    private List<EMMessage> messages;

    public EaseMessageAdapter(Context context, EMConversation conversation, ListView listView,
                              EaseCustomChatRowProvider rowProvider, EaseChatRow.MessageListItemClickListener itemClickListener) {
        this.context = context;
        this.conversation = conversation;
        this.listView = listView;
        this.rowProvider = rowProvider;
        this.itemClickListener = itemClickListener;
        messages = conversation.getAllMessages();
    }

    /** Reloads the messages from the conversation. */
    public void refresh() {
        messages = conversation.getAllMessages();
        notifyDataSetChanged();
    }

    /** Reloads and scrolls to the newest message. */
    public void refreshSelectLast() {
        refresh();
        listView.setSelection(getCount() - 1);
    }

    public EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** The last count text messages, one "sender:text" per line. */
    public String getLastMessage(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = Math.max(0, messages.size() - count); i < messages.size(); i++) {
            EMMessage m = messages.get(i);
            if (m.getBody() instanceof EMTextMessageBody) {
                sb.append(m.getFrom()).append(':').append(((EMTextMessageBody) m.getBody()).getMessage()).append('\n');
            }
        }
        return sb.toString();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public EMMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return KINDS * 2 + (rowProvider != null ? rowProvider.getCustomChatRowTypeCount() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        EMMessage message = getItem(position);
        int custom = rowProvider != null ? rowProvider.getCustomChatRowType(message) : 0;
        if (custom > 0) {
            return KINDS * 2 + custom - 1;
        }
        return kind(message) * 2 + (message.direct() == EMMessage.Direct.RECEIVE ? 1 : 0);
    }

    private static int kind(EMMessage message) {
        if (message.getType() != EMMessage.Type.TXT) {
            return KIND_FILE;
        }
        if (message.getStringAttribute("em_is_jj_icon_expression", "").equals("em_is_jj_icon_expression")) {
            return KIND_GIFT;
        }
        if (message.getStringAttribute("JINGJING_FLAG", "").equals("JINGJING_FLAG")) {
            return KIND_JJ;
        }
        try {
            return message.getJSONObjectAttribute("msgtype").has("choice") ? KIND_ROBOT : KIND_TEXT;
        } catch (HyphenateException e) {
            return KIND_TEXT;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EMMessage message = getItem(position);
        EaseChatRow row = (EaseChatRow) convertView;
        if (row == null) {
            row = rowProvider != null ? rowProvider.getCustomChatRow(message, position, this) : null;
            if (row == null) {
                switch (kind(message)) {
                    case KIND_GIFT:
                        row = new EaseChatRowJJGiftMessge(context, message, position, this);
                        break;
                    case KIND_JJ:
                        row = new EaseChatRowJJMessge(context, message, position, this);
                        break;
                    case KIND_ROBOT:
                        row = new EaseChatRowMallRobotMsg(context, message, position, this);
                        break;
                    case KIND_FILE:
                        row = new FileRow(context, message, position, this);
                        break;
                    default:
                        row = new EaseChatRowText(context, message, position, this);
                }
            }
        }
        row.setUpView(message, position, itemClickListener);
        return row;
    }

    /** Image, video, file and location messages: the picture or video thumbnail above a label. */
    private static class FileRow extends EaseChatRowText {
        private TextView labelView;
        private ImageView imageView;

        FileRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
            super(context, message, position, adapter);
        }

        @Override
        protected void onFindViewById() {
            labelView = findViewById(R.id.tv_chatcontent);
            imageView = new ImageView(context);
            imageView.setAdjustViewBounds(true);
            imageView.setMaxWidth(labelView.getMaxWidth());
            imageView.setMaxHeight(labelView.getMaxWidth());
            ViewGroup parent = (ViewGroup) labelView.getParent();
            parent.addView(imageView, parent.indexOfChild(labelView));
        }

        @Override
        protected void onSetUpView() {
            EMMessageBody body = message.getBody();
            String image = null, label = "";
            if (body instanceof EMVideoMessageBody) {
                image = ((EMVideoMessageBody) body).getLocalThumb();
                label = ((EMVideoMessageBody) body).getDuration() + "\"";
            } else if (message.getType() == EMMessage.Type.IMAGE) {
                image = ((EMFileMessageBody) body).getLocalUrl();
            } else if (body instanceof EMFileMessageBody) {
                label = ((EMFileMessageBody) body).getFileName();
            } else if (body instanceof EMLocationMessageBody) {
                label = ((EMLocationMessageBody) body).getAddress();
            }
            labelView.setText(label);
            labelView.setVisibility(label.isEmpty() ? View.GONE : View.VISIBLE);
            imageView.setVisibility(image != null ? View.VISIBLE : View.GONE);
            if (image != null) {
                Glide.with(context).load(new File(image)).into(imageView);
            }
            if (message.direct() == EMMessage.Direct.SEND) {
                setMessageSendCallback();
                onUpdateView();
            }
        }
    }
}
