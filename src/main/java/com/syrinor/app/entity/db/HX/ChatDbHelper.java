/*
 * Opens a per-user SQLite database for chat data and keeps one shared helper for it. getInstance
 * builds the helper once from the application context. The file name comes from the user id at
 * that moment, so a different user gets a different database only after closeDB has cleared the
 * instance. onCreate builds the four tables in their current shape, while onUpgrade brings an
 * older file forward step by step.
 */
package com.syrinor.app.entity.db.HX;

import static android.content.ContentValues.TAG;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.syrinor.app.utils.UserSession;

/**
 * 聊天 DB Helper *
 */
public class ChatDbHelper extends SQLiteOpenHelper {

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on existing files, so each new version
     * needs a matching step there.
     */
    private static final int DATABASE_VERSION = 6;
    private static final String USERNAME_TABLE_CREATE = "CREATE TABLE uers (nick TEXT, avatar TEXT, username TEXT PRIMARY KEY);";

    private static final String INIVTE_MESSAGE_TABLE_CREATE = "CREATE TABLE new_friends_msgs (id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT, groupid TEXT, groupname TEXT, reason TEXT, status INTEGER, isInviteFromMe INTEGER, unreadMsgCount INTEGER, time TEXT, groupinviter TEXT); ";


    private static final String CREATE_PREF_TABLE = "CREATE TABLE pref (disabled_groups TEXT, disabled_ids TEXT);";


    private static final String ROBOT_TABLE_CREATE = "CREATE TABLE robots (username TEXT PRIMARY KEY, nick TEXT, avatar TEXT);";



    private static ChatDbHelper instance;



    private ChatDbHelper(Context context) {
        super(context, getUserDatabaseName(), null, DATABASE_VERSION);
    }
    public static ChatDbHelper getInstance(Context context) {

        if (instance == null) {
            instance = new ChatDbHelper(context.getApplicationContext());
        }

        return instance;
    }

    private static String getUserDatabaseName() {
        return UserSession.getInstance().getUserId() + "_demo.db";
    }

    public void closeDB() {
        if (instance != null) {
            try {
                // getWritableDatabase opens the file if it is not open yet, so closing may first
                // open it. Any failure is only printed, and the instance is cleared either way.
                SQLiteDatabase db = instance.getWritableDatabase();
                db.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            instance = null;
        }
    }



    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.e(TAG, "DbOpenHelper____onCreate ");
        db.execSQL(USERNAME_TABLE_CREATE);
        db.execSQL(INIVTE_MESSAGE_TABLE_CREATE);
        db.execSQL(CREATE_PREF_TABLE);
        db.execSQL(ROBOT_TABLE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.e("DbOpenHelper", "onUpgrade>>>>>>>>" + oldVersion);
        // The checks are cumulative, not exclusive, so a file at version 3 runs the steps for 4, 5
        // and 6 in that order. The CREATE statements already hold every added column, so a new
        // install never passes through here.
        if (oldVersion < 2) {
            db.execSQL("ALTER TABLE uers ADD COLUMN avatar TEXT ;");
        }
        if (oldVersion < 3) {
            db.execSQL(CREATE_PREF_TABLE);
        }
        if (oldVersion < 4) {
            db.execSQL(ROBOT_TABLE_CREATE);
        }
        if (oldVersion < 5) {
            db.execSQL("ALTER TABLE new_friends_msgs ADD COLUMN unreadMsgCount INTEGER ;");
        }
        if (oldVersion < 6) {
            db.execSQL("ALTER TABLE new_friends_msgs ADD COLUMN groupinviter TEXT;");
        }
    }
}
