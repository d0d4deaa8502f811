/*
 * Callback that receives a pair of strings at once.
 */
package com.syrinor.app.listener;

public interface PairCallback {
    void onPair(String first, String second);
}
