/*
 * Listener pairing onStart and onStop calls for state changes.
 */
package com.syrinor.app.listener;

/**
 * 状态监听
 */
public interface StateListener {
    void onStart();
    void onStop();
}
