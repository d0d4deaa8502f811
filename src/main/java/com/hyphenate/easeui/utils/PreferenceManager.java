package com.hyphenate.easeui.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Chat-kit settings kept across launches.
 */
public class PreferenceManager {
    private static final String KEY_LATER_VERSION = "LaterVersion";
    private static PreferenceManager instance;
    private final SharedPreferences preferences;

    private PreferenceManager(Context context) {
        preferences = context.getSharedPreferences("saveInfo", Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new PreferenceManager(context.getApplicationContext());
        }
    }

    /** Null before init. */
    public static synchronized PreferenceManager getInstance() {
        return instance;
    }

    /** The app version of the last launch, or null on the first one. */
    public String getLaterVersion() {
        return preferences.getString(KEY_LATER_VERSION, null);
    }

    public void setLaterVersion(String version) {
        preferences.edit().putString(KEY_LATER_VERSION, version).apply();
    }
}
