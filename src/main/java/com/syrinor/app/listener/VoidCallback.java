/*
 * Callback with no arguments or result, declaring only invoke.
 */
package com.syrinor.app.listener;

public interface VoidCallback {
    void invoke();
}
