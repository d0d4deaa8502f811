package com.syrinor.app.entity.db.tempbox;

import com.syrinor.app.base.App;
import com.syrinor.app.entity.db.provicity.DaoMaster;
import com.syrinor.app.entity.db.provicity.DaoSession;
import com.syrinor.app.utils.AppUtils2;

import org.greenrobot.greendao.database.DatabaseOpenHelper;

public class TempBoxDbManager {
    private static TempBoxDbManager instance;
    public static TempBoxDbManager getInstance() {
        if (instance == null) {
            synchronized (TempBoxDbManager.class) {
                if (instance == null)
                    instance = new TempBoxDbManager();
            }
        }
        return instance;
    }

    public TempBoxDao getTempBoxDaoSession() {
        // 准备数据库环境
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(App.app,AppUtils2.getInstance().getUserId()+"_" + "tempbox" + ".db");
        DatabaseOpenHelper db = devOpenHelper;
        DaoMaster daoMaster = new DaoMaster(db.getWritableDb());
        DaoSession daoSession = daoMaster.newSession();
        return daoSession.getTempBoxDao();
    }
}
