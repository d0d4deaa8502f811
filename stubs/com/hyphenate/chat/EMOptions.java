// Stand-in for the Hyphenate chat SDK 3.x (native, server-bound): client options; the in-memory client reads none.
package com.hyphenate.chat;

public class EMOptions {
}
