// Stand-in for the Hyphenate chat SDK 3.x (native, server-bound): the content part of a message.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
