/*
 * Shows a gift chat message. The layout depends on the message's direction, the image is a
 * drawable named after the message's "icon_expression_id" attribute, and the caption is the text
 * body. After binding, handleTextMessage drives the sending spinner and status icon for outgoing
 * messages, or sends a read receipt for incoming one-to-one messages.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.R;
import com.hyphenate.exceptions.HyphenateException;

/**
 * 礼物消息.
 *
 */
public class EaseChatRowJJGiftMessge extends EaseChatRow {

    private ImageView show_gift;
    private TextView contentView;

    public EaseChatRowJJGiftMessge(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(
                message.direct() == EMMessage.Direct.RECEIVE ? R.layout.ease_row_received_gift_message
                        : R.layout.ease_row_sent_gift_message, this);
    }

    @Override
    protected void onFindViewById() {
        show_gift = findViewById(R.id.gift_img_show);
        contentView = findViewById(R.id.tv_chatcontent);
    }

    @Override
    public void onSetUpView() {
        // The "defaultvalue" fallback marks the attribute as absent; in that case no image is set
        // and the image view keeps whatever it already shows.
        if (!message.getStringAttribute("icon_expression_id","defaultvalue").equals("defaultvalue")){
            try {
                // The getter without a default can throw HyphenateException, hence the try.
                // Example: an id of "12" looks up the drawable resource "p_12" in the app's own
                // package.
                String str="p_"+message.getStringAttribute("icon_expression_id");
                int drawableid = context.getResources().getIdentifier(str,"drawable", context.getPackageName());
                Drawable bit = context.getResources().getDrawable(drawableid);
                show_gift.setImageDrawable(bit);
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
        }
        // The cast requires a text body; any other body type throws ClassCastException here.
        EMTextMessageBody body = (EMTextMessageBody) message.getBody();
        contentView.setText(body.getMessage());

        handleTextMessage();
    }


    protected void handleTextMessage() {
        if (message.direct() == EMMessage.Direct.SEND) {
            setMessageSendCallback();
            // CREATE and FAIL show the status icon, INPROGRESS shows the spinner, and SUCCESS
            // hides both; without a progress bar, neither view is touched.
            if (progressBar != null) {
                switch (message.status()) {
                    case CREATE:
                        progressBar.setVisibility(View.GONE);
                        statusView.setVisibility(View.VISIBLE);
                        break;
                    case SUCCESS:
                        progressBar.setVisibility(View.GONE);
                        statusView.setVisibility(View.GONE);
                        break;
                    case FAIL:
                        progressBar.setVisibility(View.GONE);
                        statusView.setVisibility(View.VISIBLE);
                        break;
                    case INPROGRESS:
                        progressBar.setVisibility(View.VISIBLE);
                        statusView.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        } else {
            // Only unacknowledged one-to-one messages get a read receipt; group messages are
            // skipped, and a failed receipt is only logged.
            if (!message.isAcked() && message.getChatType() == EMMessage.ChatType.Chat) {
                try {
                    EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onBubbleClick() {

    }

    @Override
    protected void onUpdateView() {
        // Refreshes the whole message list rather than this row alone.
        adapter.notifyDataSetChanged();
    }

}
