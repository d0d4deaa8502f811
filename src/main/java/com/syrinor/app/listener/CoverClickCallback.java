/*
 * Callback for a cover click, carrying an int value and position.
 */
package com.syrinor.app.listener;

public interface CoverClickCallback {
    void onCoverClickListener(int value, int position);

}
