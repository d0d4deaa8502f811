package com.syrinor.app.entity.db.HX;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.hyphenate.easeui.domain.EaseUser;
import com.syrinor.app.base.App;

/**
 * Access to the current user's chat database (ChatDbHelper). closeDB before switching users, so
 * the next getInstance opens the new user's file.
 */
public class ChatDbHelper2 {

    private static ChatDbHelper2 instance;

    private final ChatDbHelper dbHelper;

    private ChatDbHelper2() {
        dbHelper = ChatDbHelper.getInstance(App.app);
    }

    public static synchronized ChatDbHelper2 getInstance() {
        if (instance == null) {
            instance = new ChatDbHelper2();
        }
        return instance;
    }

    /** Inserts or replaces the contact's nick and avatar in the uers table. */
    public synchronized void saveContact(EaseUser user) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(UserDao.COLUMN_NAME_ID, user.getUsername());
        if (user.getNick() != null) {
            values.put(UserDao.COLUMN_NAME_NICK, user.getNick());
        }
        if (user.getAvatar() != null) {
            values.put(UserDao.COLUMN_NAME_AVATAR, user.getAvatar());
        }
        db.replace(UserDao.TABLE_NAME, null, values);
    }

    public synchronized void closeDB() {
        dbHelper.closeDB();
        instance = null;
    }
}
