/*
 * Callback that receives a single boolean result.
 */
package com.syrinor.app.listener;

public interface BooleanCallback {
    void onResult(boolean result);
}
