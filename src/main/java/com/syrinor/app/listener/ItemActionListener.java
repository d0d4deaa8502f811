/*
 * Listener receiving an action string, item string and position.
 */
package com.syrinor.app.listener;

public interface ItemActionListener {
    public void onItemAction(String action, String item, int position);
}
