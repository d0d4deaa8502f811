// Stand-in for the Hyphenate chat SDK 3.x (native, server-bound): keeps each user's conversations in memory; sending stores the message and succeeds at once.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final Map<String, Map<String, EMConversation>> byUser = new HashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager() {
    }

    /** The current user's conversations by id. */
    private Map<String, EMConversation> conversations() {
        String user = EMClient.getInstance().getCurrentUser();
        Map<String, EMConversation> m = byUser.get(user);
        if (m == null) byUser.put(user, m = new HashMap<>());
        return m;
    }

    /** Stores the message in its conversation (command messages are not stored), marks it sent and reports the change. */
    public void sendMessage(EMMessage message) {
        if (message.getType() != EMMessage.Type.CMD) {
            EMMessage.ChatType t = message.getChatType();
            getConversation(message.conversationId(), t == EMMessage.ChatType.Chat ? EMConversation.EMConversationType.Chat
                    : t == EMMessage.ChatType.GroupChat ? EMConversation.EMConversationType.GroupChat
                    : EMConversation.EMConversationType.ChatRoom, true).appendMessage(message);
        }
        message.status = EMMessage.Status.SUCCESS;
        EMCallBack cb = message.statusCallback();
        if (cb != null) cb.onSuccess();
        for (EMMessageListener l : listeners) l.onMessageChanged(message, null);
    }

    /** Records the read receipt on the received message; there is no server to pass it to. */
    public void ackMessageRead(String to, String messageId) throws HyphenateException {
        EMMessage m = getMessage(messageId);
        if (m != null) m.acked = true;
    }

    public synchronized EMMessage getMessage(String messageId) {
        for (EMConversation c : conversations().values()) {
            EMMessage m = c.getMessage(messageId, false);
            if (m != null) return m;
        }
        return null;
    }

    public synchronized EMConversation getConversation(String id) {
        return conversations().get(id);
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation c = conversations().get(id);
        if (c == null && createIfNotExists && id != null) conversations().put(id, c = new EMConversation(id, type));
        return c;
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new HashMap<>(conversations());
    }

    /** Conversations live in memory already: nothing to load. */
    public void loadAllConversations() {
    }

    public synchronized boolean deleteConversation(String id, boolean deleteMessages) {
        return conversations().remove(id) != null;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }
}
