package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.adapter.EaseConversationAdapter;
import com.hyphenate.easeui.model.UnReadMessageBean;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.syrinor.app.widget.EaseTitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A title bar over the current user's conversations that have messages, newest first (the
 * "service" chat has its own fixed row). Taps and long presses go to the item click listener.
 */
public class EaseConversationListFragment extends Fragment {

    public interface EaseConversationListItemClickListener {
        /** conversation is null for the fixed rows. */
        void onListItemClicked(EMConversation conversation, int position);

        void onListItemLongClicked(EMConversation conversation, int position);
    }

    protected Activity mActivity;
    protected EaseTitleBar titleBar;
    protected EaseConversationList conversationListView;
    protected UnReadMessageBean mUnReadMessageBean;
    protected final List<EMConversation> conversationList = new ArrayList<>();
    private EaseConversationListItemClickListener listItemClickListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ease_fragment_conversation_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        setUpView();
    }

    protected void initView() {
        titleBar = getView().findViewById(R.id.title_bar);
        conversationListView = getView().findViewById(R.id.list);
    }

    protected void setUpView() {
        conversationList.addAll(loadConversationList());
        conversationListView.init(conversationList, null, mUnReadMessageBean);
        conversationListView.setOnItemClickListener((parent, view, position, id) -> {
            if (listItemClickListener != null) {
                listItemClickListener.onListItemClicked(conversationListView.getItem(position), position);
            }
        });
        conversationListView.setOnItemLongClickListener((parent, view, position, id) -> {
            if (listItemClickListener != null) {
                listItemClickListener.onListItemLongClicked(conversationListView.getItem(position), position);
            }
            return true;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    protected List<EMConversation> loadConversationList() {
        List<EMConversation> list = new ArrayList<>();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            if (conversation.getAllMsgCount() > 0 && !EaseConversationAdapter.SERVICE_ID.equals(conversation.conversationId())) {
                list.add(conversation);
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime()));
        return list;
    }

    /** Reloads the conversations (on the UI thread); nothing before the list exists. */
    public void refresh() {
        if (conversationListView == null) return;
        conversationListView.post(() -> {
            conversationList.clear();
            conversationList.addAll(loadConversationList());
            conversationListView.refresh();
        });
    }

    public EaseTitleBar getTitleBar() {
        return titleBar;
    }

    public EaseConversationList getListView() {
        return conversationListView;
    }

    public void setConversationListItemClickListener(EaseConversationListItemClickListener listener) {
        listItemClickListener = listener;
    }
}
