/*
 * Builds the greenDAO database layer for six entity tables. The static create and drop helpers run
 * each table's DDL through its DAO. The open helpers call them when the SQLite file is first
 * created, or when its stored version differs from SCHEMA_VERSION. The DaoMaster instance
 * registers every DAO class so newSession can pass the resulting config map to a DaoSession. A
 * caller opens a database through an OpenHelper, wraps it in a DaoMaster, then asks it for
 * sessions.
 */
package com.syrinor.app.entity.db.provicity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.syrinor.app.entity.db.tempFishPutBox.TempFishPutBoxDao;
import com.syrinor.app.entity.db.tempReportBox.TempReportBoxDao;
import com.syrinor.app.entity.db.tempbox.TempBoxDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 6): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the open helper and AbstractDaoMaster; raising it makes an existing database
     * file go through onUpgrade the next time it is opened.
     */
    public static final int SCHEMA_VERSION = 6;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        CityDBDao.createTable(db, ifNotExists);
        DistrictDBDao.createTable(db, ifNotExists);
        ProviDBDao.createTable(db, ifNotExists);
        TempFishPutBoxDao.createTable(db, ifNotExists);
        TempReportBoxDao.createTable(db, ifNotExists);
        TempBoxDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        CityDBDao.dropTable(db, ifExists);
        DistrictDBDao.dropTable(db, ifExists);
        ProviDBDao.dropTable(db, ifExists);
        TempFishPutBoxDao.dropTable(db, ifExists);
        TempReportBoxDao.dropTable(db, ifExists);
        TempBoxDao.dropTable(db, ifExists);
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false issues plain CREATE TABLE statements, since onCreate runs only on a database
            // that has no tables yet.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all tables on upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Every table is dropped, so rows in all six tables, the temp box tables included, are
            // lost on any version change; onCreate then rebuilds them empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each class registered here gets an entry in daoConfigMap; DaoSession looks up all six by
        // class, so a class left out here makes its lookup return null.
        registerDaoClass(CityDBDao.class);
        registerDaoClass(DistrictDBDao.class);
        registerDaoClass(ProviDBDao.class);
        registerDaoClass(TempFishPutBoxDao.class);
        registerDaoClass(TempReportBoxDao.class);
        registerDaoClass(TempBoxDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    /**
     * Opens the named database with DevOpenHelper, so a schema version mismatch wipes it, and
     * returns a session with session-scoped identity caching.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DaoMaster.DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
}
