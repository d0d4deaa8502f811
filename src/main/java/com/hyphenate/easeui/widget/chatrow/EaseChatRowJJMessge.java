/*
 * Displays a special-purpose message in one layout for both directions. String attributes on the
 * message decide its text and which phrases become clickable. Three cases are checked in order: an
 * "OTHER_JINGJING_FLAG" marker, a "TIMEOVER" marker, and a default that reads
 * "JINGJING_FLAG_CONTENT". Clickable phrases are handled by ClickTextView, whose URL clicks go to
 * the row's itemClickListener.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.ui.ClickTextView;
import com.hyphenate.easeui.ui.HttpTextView;

/**
 * 专用消息行.
 *
 */
public class EaseChatRowJJMessge extends EaseChatRowText {

    private ClickTextView mess_content;
    private LinearLayout containLL;

    public EaseChatRowJJMessge(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.ease_row_jj_message, this);
    }

    /**
     * Colours characters 2 to 5 red and makes the same range clickable through TestSpanClick; the
     * movement method is what lets taps reach the span. A string shorter than six characters makes
     * setSpan throw.
     */
    private void setSpan(TextView textView, String s) {
        s.contains("订单详情");
        // 让整段文字支持 点击链接 打开
        textView.setMovementMethod(HttpTextView.LinkMovementClickMethod.getInstance());
        SpannableStringBuilder string = new SpannableStringBuilder(s);
        string.setSpan(new ForegroundColorSpan(Color.RED),
                2, 6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //2、6 分别代表要着色的文字所在起始位置，结束位置
        string.setSpan(new TestSpanClick(getContext()),
                2,6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(string);
    }

    @Override
    protected void onFindViewById() {
        mess_content = (ClickTextView) findViewById(R.id.tv_jj_flag_mess);
        containLL = (LinearLayout) findViewById(R.id.ease_row_jj_contain);
        mess_content.setUrlClickListener(new ClickTextView.UrlClickListener() {
            @Override
            public void urlClick(String url) {
                // Without a listener, link clicks are dropped.
                if (itemClickListener != null)
                    itemClickListener.urlClick(url);
            }
        });
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void onSetUpView() {
        containLL.setVisibility(View.VISIBLE);
        // Each marker attribute is compared with its own name; the "defaultvalue" fallback means
        // the attribute is absent.
        if (message.getStringAttribute("OTHER_JINGJING_FLAG","defaultvalue").equals("OTHER_JINGJING_FLAG")){
            if (message.direct() == EMMessage.Direct.SEND){
                // Sent messages take their text from an attribute, not the body, and make "订单详情"
                // clickable; a missing attribute yields empty text.
                String jjContent = message.getStringAttribute("JINGJING_OTHER_FLAG_CONTENT", "");
                mess_content.setUrlText(jjContent, new String[]{"订单详情"});
            }else {
                // Received messages show the body text with no clickable phrases.
                String jjContent = ((EMTextMessageBody) message.getBody()).getMessage();
                mess_content.setUrlText(jjContent, null);
            }
         }else if (message.getStringAttribute("TIMEOVER","defaultvalue").equals("TIMEOVER")){
            if (message.direct() == EMMessage.Direct.SEND){
                String jjContent = message.getStringAttribute("JINGJING_FLAG_CONTENT", "");
                // Example: text containing "继续购买" gets both "继续购买" and "订单详情" made clickable,
                // while other text is shown plain. Received messages follow the same rule but read
                // the body.
                if (jjContent.contains("继续购买")){
                    mess_content.setUrlText(jjContent, new String[]{"继续购买", "订单详情"});
                }else {
                    mess_content.setUrlText(jjContent, null);
                }
            }else if (message.direct() == EMMessage.Direct.RECEIVE){
                String jjContent = ((EMTextMessageBody) message.getBody()).getMessage();
                if (jjContent.contains("继续购买")){
                    mess_content.setUrlText(jjContent, new String[]{"继续购买", "订单详情"});
                }else {
                    mess_content.setUrlText(jjContent, null);
                }
            }
        }else {
            // With neither marker, the attribute text is used for both directions and the body is
            // ignored.
            String jjContent = message.getStringAttribute("JINGJING_FLAG_CONTENT", "");
            mess_content.setUrlText(jjContent, null);
        }
    }

    /**
     * Click target used by setSpan; a tap shows a short toast with fixed text.
     */
    private static class TestSpanClick extends ClickableSpan {

        private Context mContext;

        public TestSpanClick(Context context) {
            mContext = context;
        }


        @Override
        public void onClick(@NonNull View widget) {
            Toast.makeText(mContext, "实现部分文字点击事件", Toast.LENGTH_SHORT).show();
        }
    }
}
