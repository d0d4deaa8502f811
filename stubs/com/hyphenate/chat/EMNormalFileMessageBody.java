// Stand-in for the Hyphenate chat SDK 3.x (native, server-bound): a plain file sent in a message.
package com.hyphenate.chat;

import java.io.File;

public class EMNormalFileMessageBody extends EMFileMessageBody {
    private final long fileSize;

    public EMNormalFileMessageBody(File file) {
        super(file.getPath());
        fileSize = file.length();
    }

    public long getFileSize() {
        return fileSize;
    }
}
