// Stand-in for the Hyphenate chat SDK 3.x (native, server-bound): error of a chat call (e.g. a missing message attribute).
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
    public HyphenateException(String message) {
        super(message);
    }
}
