package com.syrinor.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small persistent key-value store of the chat screens: "in service" flags per conversation and
 * input drafts that expire.
 */
public class BuyFlagStore {
    private static final String EXPIRY_SUFFIX = "_expiry";
    private static BuyFlagStore instance;
    private final SharedPreferences preferences;

    private BuyFlagStore(Context context) {
        preferences = context.getSharedPreferences("BuyFlagStore", Context.MODE_PRIVATE);
    }

    public static synchronized BuyFlagStore getInstance(Context context) {
        if (instance == null) {
            instance = new BuyFlagStore(context.getApplicationContext());
        }
        return instance;
    }

    /** The stored value, or null. */
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).remove(key + EXPIRY_SUFFIX).apply();
    }

    /** The draft, or null when there is none or it has expired. */
    public String getDraft(String key) {
        if (System.currentTimeMillis() > preferences.getLong(key + EXPIRY_SUFFIX, 0)) {
            remove(key);
            return null;
        }
        return getString(key);
    }

    public void saveDraft(String key, String draft, int expireSeconds) {
        preferences.edit().putString(key, draft)
                .putLong(key + EXPIRY_SUFFIX, System.currentTimeMillis() + expireSeconds * 1000L).apply();
    }

    public void removeDraft(String key) {
        remove(key);
    }
}
