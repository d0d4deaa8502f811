package com.hyphenate.easeui.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * A group (one tab) of emojis in the emoji menu, shown with its icon.
 */
public class EaseEmojiconGroupEntity {
    private final int icon;
    private final List<EaseEmojicon> emojiconList;

    public EaseEmojiconGroupEntity() {
        this(0, new ArrayList<EaseEmojicon>());
    }

    public EaseEmojiconGroupEntity(int icon, List<EaseEmojicon> emojiconList) {
        this.icon = icon;
        this.emojiconList = emojiconList;
    }

    public int getIcon() {
        return icon;
    }

    public List<EaseEmojicon> getEmojiconList() {
        return emojiconList;
    }
}
