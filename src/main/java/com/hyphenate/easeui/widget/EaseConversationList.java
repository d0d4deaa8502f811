package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.Filterable;
import android.widget.ListView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.adapter.EaseConversationAdapter;
import com.hyphenate.easeui.model.UnReadMessageBean;

import java.util.List;

/**
 * List of chat conversations shown through an EaseConversationAdapter. How read counts are
 * cleared depends on the rows a subclass shows, so clearReadNum is left to it.
 */
public abstract class EaseConversationList extends ListView {

    private EaseConversationListHelper listHelper;

    public interface EaseConversationListHelper {
        /** Second line of a conversation row for its last message. */
        String onSetItemSecondaryText(EMMessage lastMessage);
    }

    public EaseConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EaseConversationList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(List<EMConversation> conversationList) {
        init(conversationList, null);
    }

    /** A null helper keeps the one set before. */
    public void init(List<EMConversation> conversationList, EaseConversationListHelper helper) {
        if (helper != null) {
            listHelper = helper;
        }
        EaseConversationAdapter adapter = new EaseConversationAdapter(getContext(), 0, conversationList);
        adapter.setCvsListHelper(listHelper);
        setAdapter(adapter);
    }

    /** The unread counts are used by subclasses that show them. */
    public void init(List<EMConversation> conversationList, EaseConversationListHelper helper, UnReadMessageBean unReadMessageBean) {
        init(conversationList, helper);
    }

    public void setConversationListHelper(EaseConversationListHelper helper) {
        listHelper = helper;
    }

    public EMConversation getItem(int position) {
        return (EMConversation) getAdapter().getItem(position);
    }

    public void filter(CharSequence str) {
        ((Filterable) getAdapter()).getFilter().filter(str);
    }

    public void refresh() {
        post(() -> {
            if (getAdapter() instanceof BaseAdapter) {
                ((BaseAdapter) getAdapter()).notifyDataSetChanged();
            }
        });
    }

    /** Clears the read count of the given kind of row. */
    public abstract void clearReadNum(int type);
}
