/*
 * Callback that receives a single int position index.
 */
package com.syrinor.app.listener;

public interface IndexCallback {
    void onIndex(int position);
}
