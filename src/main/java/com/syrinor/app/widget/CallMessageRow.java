/*
 * Chat row for call records and revoked messages: the layout is picked from message attributes at
 * inflation, then the text body is shown, restyled as a centred grey notice when the message is
 * flagged as revoked. The base row runs the inflate, find-views and set-up hooks in that order, so
 * the views found depend on the layout chosen first.
 */
package com.syrinor.app.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.syrinor.app.R;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

/**
 * 通话消息及撤回消息的聊天行
 */

public class CallMessageRow extends EaseChatRow {
    private TextView contentText;
    private ImageView callIcon;
    public CallMessageRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // The voice call flag is checked before the video call flag, so a message carrying both
        // gets the voice layout; the direction picks the received or sent variant.
        if (message.getBooleanAttribute("is_voice_call",false)) {
            inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                    R.layout.ease_row_received_voice_call : R.layout.ease_row_sent_voice_call, this);
        } else if (message.getBooleanAttribute("is_video_call", false)) {
            inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                    R.layout.ease_row_received_video_call : R.layout.ease_row_sent_video_call, this);
        } else {
            //自定义消息(操作消息-撤回消息)
            boolean isRevokeMsg=message.getBooleanAttribute("REVOKE_FLAG",false);
            // Messages with none of the three flags inflate nothing here.
            if(isRevokeMsg){
                inflater.inflate(R.layout.item_single_textview1,this);
            }
        }
    }

    @Override
    protected void onFindViewById() {
        contentText = (TextView) findViewById(R.id.tv_chatcontent);
        callIcon = (ImageView) findViewById(R.id.iv_call_icon);
    }

    @Override
    protected void onUpdateView() {

    }

    @Override
    protected void onSetUpView() {
        // The body is cast to a text body, so every message shown by this row must carry text.
        EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
        boolean isRevokeMsg=message.getBooleanAttribute("REVOKE_FLAG",false);
        if(isRevokeMsg){
            contentText.setBackgroundResource(R.drawable.ease_timestampe_bg);
            contentText.setTextColor(getContext().getResources().getColor(R.color.btn_gray_normal));
            contentText.setTextSize(12);
            // New wrap-content params with centre gravity replace the layout's own, centring the
            // notice in the row.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            int padding = SizeUtils.dp2px(5);
            contentText.setPadding(padding*2, padding, padding*2, padding);
            contentText.setLayoutParams(layoutParams);
            String msgContent=txtBody.getMessage();
            // For a message sent from this side, everything before the revoke phrase is replaced
            // by 你, so "Name撤回了一条消息" becomes "你撤回了一条消息".
            if(message.direct()!=EMMessage.Direct.RECEIVE)
            {
                int index=msgContent.indexOf("撤回了一条消息");
                String subName="你";
                String newStr = subName+msgContent.substring(index);
                msgContent=newStr;
            }

            contentText.setText(msgContent);

        }else{
            contentText.setText(txtBody.getMessage());
        }
    }

    @Override
    protected void onBubbleClick() {

    }
}
