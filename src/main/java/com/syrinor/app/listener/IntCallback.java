/*
 * Callback that receives a single int value.
 */
package com.syrinor.app.listener;

public interface IntCallback {
    void onInt(int value);
}
