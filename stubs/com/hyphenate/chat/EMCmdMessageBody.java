// Stand-in for the Hyphenate chat SDK 3.x (native, server-bound): a command (action) message, never stored in a conversation.
package com.hyphenate.chat;

public class EMCmdMessageBody extends EMMessageBody {
    private final String action;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    public String action() {
        return action;
    }
}
