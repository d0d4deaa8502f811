package com.syrinor.app.entity.db.tempReportBox;

import com.syrinor.app.base.App;
import com.syrinor.app.entity.db.provicity.DaoMaster;
import com.syrinor.app.entity.db.provicity.DaoSession;
import com.syrinor.app.entity.db.tempbox.TempBoxDbManager;
import com.syrinor.app.utils.AppUtils2;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

/**
 * 举报临时存储
 */

public class TempReportBoxManager {

    private static TempReportBoxManager instance;

    private DatabaseOpenHelper openHelper;
    private String openDbName;
    private Database openDb;

    private TempReportBoxManager() {
    }

    /**
     * Created lazily. The second null check inside the lock stops two threads that both saw null
     * from each creating an instance.
     */
    public static TempReportBoxManager getInstance() {
        if (instance == null) {
            synchronized (TempBoxDbManager.class) {
                if (instance == null) {
                    instance = new TempReportBoxManager();
                }
            }
        }
        return instance;
    }

    public TempReportBoxDao getReportTempBoxDaoSession() {


        // Opens one database file per user id, so user 1024 gets "1024_tempreportbox.db". The
        // helper is shared while the user id stays the same, but each call builds a new session,
        // so entities from one returned dao are not cached in another's session.
        String name = AppUtils2.getInstance().getUserId()+"_tempreportbox.db";
        Database db;
        synchronized (this) {
            if (openHelper == null || !name.equals(openDbName)) {
                if (openHelper != null) {
                    openHelper.close();
                }
                openHelper = new DaoMaster.DevOpenHelper(App.app, name);
                openDbName = name;
                // 获取可写数据库
                openDb = openHelper.getWritableDb();
            }
            db = openDb;
        }
        // 获取数据库对象

        DaoMaster daoMaster = new DaoMaster(db);
        // 获取Dao对象管理者

        DaoSession daoSession = daoMaster.newSession();

        return daoSession.getTempReportBoxDao();

    }
}
