/*
 * Gives the module one shared helper object, created on first request, with an init method taking
 * a Context and a lookup of user details by name.
 */
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;

public class EaseUIHelper {
    protected static final String TAG = "DemoHelper";

    private EaseUI easeUI;

    private Context appContext;

    private static EaseUIHelper instance;

    /**
     * Synchronized so that two concurrent first calls cannot both see null and build separate
     * helpers. Every later call returns the same object.
     */
    public static synchronized EaseUIHelper getInstance() {

        if (instance == null) {
            instance = new EaseUIHelper();
        }
        return instance;
    }

    public void init(Context context) {
    }



    public EaseUser getUserInfo(String username) {
        EMClient.getInstance().getCurrentUser();
        return null;
    }

}
