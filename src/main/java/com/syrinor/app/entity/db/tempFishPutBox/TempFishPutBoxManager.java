package com.syrinor.app.entity.db.tempFishPutBox;

import com.syrinor.app.base.App;
import com.syrinor.app.entity.db.provicity.DaoMaster;
import com.syrinor.app.entity.db.provicity.DaoSession;
import com.syrinor.app.utils.AppUtils2;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

/**
 * 放鱼草稿箱存储
 */
public class TempFishPutBoxManager {

    private static TempFishPutBoxManager instance;

    private DatabaseOpenHelper helper;
    private String dbName;
    private TempFishPutBoxDao dao;

    private TempFishPutBoxManager() {
    }

    public static TempFishPutBoxManager getInstance() {
        if (instance == null) {
            synchronized (TempFishPutBoxManager.class) {
                if (instance == null) {
                    instance = new TempFishPutBoxManager();
                }
            }
        }
        return instance;
    }

    /**
     * Opens the current user's "<userId>_tempfishputbox.db"; the session is reused until the user changes.
     */
    public synchronized TempFishPutBoxDao getFishPutTempBoxDaoSession() {
        String name = AppUtils2.getInstance().getUserId() + "_tempfishputbox.db";
        if (dao == null || !name.equals(dbName)) {
            if (helper != null) {
                helper.close();
            }
            helper = new DaoMaster.DevOpenHelper(App.app, name);
            Database db = helper.getWritableDb();
            DaoSession daoSession = new DaoMaster(db).newSession();
            dao = daoSession.getTempFishPutBoxDao();
            dbName = name;
        }
        return dao;
    }
}
