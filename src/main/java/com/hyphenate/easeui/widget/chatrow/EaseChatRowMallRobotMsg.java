/*
 * Renders a customer-service robot's choice prompt: a title plus options parsed from the message's
 * "msgtype" JSON attribute and shown in a nested RecyclerView. onSetUpView fills mDataList, which
 * BaseMsgAdapter reads. Tapping an option sends its text as a new text message to the robot
 * message's sender and asks the chat list adapter to refresh. onFindViewById must run before
 * onSetUpView, because it finds the title view and creates the adapter that setup uses.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.adapter.EaseMessageAdapter;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 客服机器人消息选择提示.
 *
 */
public class EaseChatRowMallRobotMsg extends EaseChatRow {

    private TextView mTvTitle;
    private RecyclerView mRvList;
    /**
     * Shared between the parsing in onSetUpView and BaseMsgAdapter; it is cleared before each
     * parse so repeated setup does not duplicate options.
     */
    private List<String> mDataList = new ArrayList<>();
    private BaseMsgAdapter mAdapter;
    private Context mContext;
    /**
     * Sender of the robot message, captured at construction; option taps are sent to this id.
     */
    private final String mMessageFrom;

    public EaseChatRowMallRobotMsg(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
        mContext = context;
        mMessageFrom = message.getFrom();
    }

    private void initRV() {
        // LinearLayoutManager defaults to a vertical list, one option per line.
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BaseMsgAdapter();
        mRvList.setAdapter(mAdapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(
                message.direct() == EMMessage.Direct.RECEIVE ? R.layout.ease_row_received_message_mall_robot_msg
                        : R.layout.ease_row_send_message_mall_robot_msg, this);
    }

    @Override
    protected void onFindViewById() {
        mTvTitle = findViewById(R.id.tv_title);
        mRvList = findViewById(R.id.recycler_view);
        initRV();
    }

    @Override
    public void onSetUpView() {
        try {
            JSONObject msgtype = message.getJSONObjectAttribute("msgtype");
            if (msgtype != null) {
                // org.json's getJSONObject and getString throw rather than return null when a key
                // is missing. A missing "choice" therefore leaves the list untouched, and a
                // missing "title" leaves it cleared.
                JSONObject choice = msgtype.getJSONObject("choice");
                if (choice != null) {
                    mDataList.clear();
                    mTvTitle.setText(choice.getString("title"));
                    // An "items" array of objects is preferred; if it is absent or not an array, a
                    // "list" array of plain strings is used. Example:
                    // {"title":"T","items":[{"name":"A"},{"name":"B"}]} and
                    // {"title":"T","list":["A","B"]} both give title T and options A, B.
                    JSONArray jsonArray = choice.optJSONArray("items");
                    if (jsonArray != null) {
                        int length = jsonArray.length();
                        for (int i = 0; i < length; i++) {
                            // A non-object element, or a missing title or name, throws. The catch
                            // below handles it; options added before the failure stay and the
                            // list is still refreshed.
                            String text = ((JSONObject) jsonArray.get(i)).getString("name");
                            mDataList.add(text);
                        }
                    } else {
                        JSONArray tempArray = choice.optJSONArray("list");
                        if (tempArray != null) {
                            int length = tempArray.length();
                            for (int i = 0; i < length; i++) {
                                // Each element must be a String; anything else throws
                                // ClassCastException, which the catch below handles.
                                mDataList.add((String) tempArray.get(i));
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Refreshing here shows whatever options were added before the failure.
            mAdapter.notifyDataSetChanged();
        }
        // Runs even when parsing failed, so send status and read receipts are handled for every
        // message.
        handleTextMessage();
    }

    @Override
    protected void onUpdateView() {
        // Refreshes the whole message list rather than this row alone.
        adapter.notifyDataSetChanged();
    }

    protected void handleTextMessage() {
        if (message.direct() == EMMessage.Direct.SEND) {
            setMessageSendCallback();
            // Same mapping as the gift row: CREATE and FAIL show the status icon, INPROGRESS shows
            // the spinner, SUCCESS shows neither.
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
        } else {
            // Read receipts go only to unacknowledged one-to-one messages; failures are only
            // logged.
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

    private class BaseMsgAdapter extends RecyclerView.Adapter<BaseMsgAdapter.MyViewHolder> {

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_single_textview, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            // The option text is held as final so the click listener sends the text bound at this
            // position.
            final String text = mDataList.get(position);
            holder.tvText.setText(text);
            holder.tvText.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            // The theme colour plus the underline makes each option look like a link.
            holder.tvText.getPaint().setUnderlineText(true);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This local message shadows the row's field and is a new outgoing text
                    // message addressed to mMessageFrom; the cast that follows requires the row's
                    // adapter to be an EaseMessageAdapter.
                    EMMessage message = EMMessage.createTxtSendMessage(text, mMessageFrom);
                    EMClient.getInstance().chatManager().sendMessage(message);
                    ((EaseMessageAdapter) adapter).refreshSelectLast();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mDataList == null ? 0 : mDataList.size();
        }

        /**
         * Holds the single text view from item_single_textview.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView tvText;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                tvText = itemView.findViewById(R.id.tv_text);
            }
        }
    }
}
