// Stand-in for the Hyphenate chat SDK 3.x (native, server-bound): a chat group known to the local group manager.
package com.hyphenate.chat;

public class EMGroup {
    private final String groupId, groupName;

    EMGroup(String groupId, String groupName) {
        this.groupId = groupId;
        this.groupName = groupName;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }
}
