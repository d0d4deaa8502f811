/*
 * Supplies one emoji group entity, built once when the class loads; getData returns that same
 * instance to every caller.
 */
package com.hyphenate.easeui.domain;

public class EmojiconExampleGroupData {
    private static int[] icons = new int[]{
    };


    private static int[] bigIcons = new int[]{
    };

    private final static EaseEmojiconGroupEntity DATA = createData();

    private static EaseEmojiconGroupEntity createData() {
        return new EaseEmojiconGroupEntity();
    }

    public static EaseEmojiconGroupEntity getData(){
        return DATA;
    }
}
