/*
 * Callback that receives a single String value.
 */
package com.syrinor.app.listener;

public interface StringCallback {
    void onString(String string);
}
