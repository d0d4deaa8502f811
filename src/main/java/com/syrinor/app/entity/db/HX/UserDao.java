package com.syrinor.app.entity.db.HX;

import android.content.Context;

import com.hyphenate.easeui.domain.EaseUser;

/**
 * Chat contacts (nick and avatar by username), kept in the uers table of the chat database.
 */
public class UserDao {
    public static final String TABLE_NAME = "uers";
    public static final String COLUMN_NAME_ID = "username";
    public static final String COLUMN_NAME_NICK = "nick";
    public static final String COLUMN_NAME_AVATAR = "avatar";

    public UserDao(Context context) {
    }

    public void saveContact(EaseUser user) {
        ChatDbHelper2.getInstance().saveContact(user);
    }
}
