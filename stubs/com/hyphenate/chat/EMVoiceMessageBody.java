// Stand-in for the Hyphenate chat SDK 3.x (native, server-bound): a recorded voice clip sent in a message.
package com.hyphenate.chat;

import java.io.File;

public class EMVoiceMessageBody extends EMFileMessageBody {
    private final int length;

    public EMVoiceMessageBody(File voiceFile, int length) {
        super(voiceFile.getPath());
        this.length = length;
    }

    /** Duration in seconds. */
    public int getLength() {
        return length;
    }
}
