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
     * Opens the current user's "<userId>_tempfishputbox.db"; each call builds a new session.
     */
    public TempFishPutBoxDao getFishPutTempBoxDaoSession() {
        DatabaseOpenHelper helper = new DaoMaster.DevOpenHelper(App.app,
                AppUtils2.getInstance().getUserId() + "_tempfishputbox.db");
        Database db = helper.getWritableDb();
        DaoSession daoSession = new DaoMaster(db).newSession();
        return daoSession.getTempFishPutBoxDao();
    }
}
