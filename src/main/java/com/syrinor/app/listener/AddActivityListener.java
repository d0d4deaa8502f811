package com.syrinor.app.listener;

/**
 * Gets the activity entered in the add-activity dialog.
 */
public interface AddActivityListener {
    void onAdd(String title, String content, int type);
}
