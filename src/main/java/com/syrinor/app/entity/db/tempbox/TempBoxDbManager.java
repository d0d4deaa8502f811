/*
 * Keeps one shared manager that hands out the TempBox DAO from a database file belonging to the
 * current user, reopening it when the user changes.
 */
package com.syrinor.app.entity.db.tempbox;

import com.syrinor.app.base.App;
import com.syrinor.app.entity.db.provicity.DaoMaster;
import com.syrinor.app.entity.db.provicity.DaoSession;
import com.syrinor.app.utils.AppUtils2;

import org.greenrobot.greendao.database.DatabaseOpenHelper;

public class TempBoxDbManager {
    private static TempBoxDbManager instance;
    private String dbName;
    private DaoMaster.DevOpenHelper devOpenHelper;
    private DaoSession daoSession;
    public static TempBoxDbManager getInstance() {
        if (instance == null) {
            synchronized (TempBoxDbManager.class) {
                if (instance == null)
                    instance = new TempBoxDbManager();
            }
        }
        return instance;
    }

    /**
     * The file name comes from the current user id, so user 42 gives 42_tempbox.db; when no
     * session exists or the name differs from the last one, the old helper is closed and a new
     * helper and session open that file. Being synchronized keeps two callers from opening it
     * twice.
     */
    public synchronized TempBoxDao getTempBoxDaoSession() {
        // 准备数据库环境
        String name = AppUtils2.getInstance().getUserId()+"_" + "tempbox" + ".db";
        if (daoSession == null || !name.equals(dbName)) {
            if (devOpenHelper != null) {
                devOpenHelper.close();
            }
            devOpenHelper = new DaoMaster.DevOpenHelper(App.app, name);
            DatabaseOpenHelper db = devOpenHelper;
            DaoMaster daoMaster = new DaoMaster(db.getWritableDb());
            daoSession = daoMaster.newSession();
            dbName = name;
        }
        return daoSession.getTempBoxDao();
    }
}
