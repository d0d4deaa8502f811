package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;

/**
 * One message row of a chat list. The constructor inflates the row (onInflateView) and finds its
 * views (onFindViewById, plus the send progress and failed status views when the layout has
 * them); setUpView binds a message (onSetUpView). A tap on the row goes to the listener, then (if
 * it did not handle it) to onBubbleClick; a long press goes to the listener; send progress of the
 * message goes to onUpdateView.
 */
public abstract class EaseChatRow extends LinearLayout {

    public interface MessageListItemClickListener {
        void urlClick(String url);

        /** True when the tap is handled. */
        boolean onBubbleClick(EMMessage message);

        void onBubbleLongClick(EMMessage message);
    }

    protected final Context context;
    protected final LayoutInflater inflater;
    protected final BaseAdapter adapter;
    protected EMMessage message;
    protected int position;
    protected ProgressBar progressBar;
    protected ImageView statusView;
    protected MessageListItemClickListener itemClickListener;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        inflater = LayoutInflater.from(context);
        setOrientation(VERTICAL);
        onInflateView();
        progressBar = findViewById(R.id.progress_bar);
        statusView = findViewById(R.id.msg_status);
        onFindViewById();
        setOnClickListener(v -> {
            if (itemClickListener == null || !itemClickListener.onBubbleClick(this.message)) onBubbleClick();
        });
        setOnLongClickListener(v -> {
            if (itemClickListener != null) itemClickListener.onBubbleLongClick(this.message);
            return itemClickListener != null;
        });
    }

    /** Binds a (possibly different) message to this row. */
    public void setUpView(EMMessage message, int position, MessageListItemClickListener itemClickListener) {
        this.message = message;
        this.position = position;
        this.itemClickListener = itemClickListener;
        onSetUpView();
    }

    /** Has the row updated on the UI thread whenever the send state of its message changes. */
    protected void setMessageSendCallback() {
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                post(() -> onUpdateView());
            }

            @Override
            public void onError(int code, String error) {
                post(() -> onUpdateView());
            }

            @Override
            public void onProgress(int progress, String status) {
                post(() -> onUpdateView());
            }
        });
    }

    protected abstract void onInflateView();

    protected abstract void onFindViewById();

    protected abstract void onUpdateView();

    protected abstract void onSetUpView();

    protected abstract void onBubbleClick();
}
