/*
 * Holds one session over the database. The constructor copies each DAO's shared config from the
 * map DaoMaster built and gives every copy its own identity scope of the requested type. It then
 * builds the six DAOs on those copies and registers each under its entity class, so the generic
 * methods of AbstractDaoSession can find it. Because the configs are clones, entity caches belong
 * to this session alone. clear empties them, and the getters return the same DAO instances for the
 * whole life of the session.
 */
package com.syrinor.app.entity.db.provicity;

import com.syrinor.app.entity.db.tempFishPutBox.TempFishPutBox;
import com.syrinor.app.entity.db.tempFishPutBox.TempFishPutBoxDao;
import com.syrinor.app.entity.db.tempReportBox.TempReportBox;
import com.syrinor.app.entity.db.tempReportBox.TempReportBoxDao;
import com.syrinor.app.entity.db.tempbox.TempBox;
import com.syrinor.app.entity.db.tempbox.TempBoxDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
*/
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig cityDBDaoConfig;
    private final DaoConfig districtDBDaoConfig;
    private final DaoConfig proviDBDaoConfig;
    private final DaoConfig tempFishPutBoxDaoConfig;
    private final DaoConfig tempReportBoxDaoConfig;
    private final DaoConfig tempBoxDaoConfig;

    private final CityDBDao cityDBDao;
    private final DistrictDBDao districtDBDao;
    private final ProviDBDao proviDBDao;
    private final TempFishPutBoxDao tempFishPutBoxDao;
    private final TempReportBoxDao tempReportBoxDao;
    private final TempBoxDao tempBoxDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope set up on the next line out of DaoMaster's shared
        // config, so each session gets its own cache; if the class was never registered in
        // DaoMaster, get returns null and clone throws NullPointerException.
        cityDBDaoConfig = daoConfigMap.get(CityDBDao.class).clone();
        cityDBDaoConfig.initIdentityScope(type);

        districtDBDaoConfig = daoConfigMap.get(DistrictDBDao.class).clone();
        districtDBDaoConfig.initIdentityScope(type);

        proviDBDaoConfig = daoConfigMap.get(ProviDBDao.class).clone();
        proviDBDaoConfig.initIdentityScope(type);

        tempFishPutBoxDaoConfig = daoConfigMap.get(TempFishPutBoxDao.class).clone();
        tempFishPutBoxDaoConfig.initIdentityScope(type);

        tempReportBoxDaoConfig = daoConfigMap.get(TempReportBoxDao.class).clone();
        tempReportBoxDaoConfig.initIdentityScope(type);

        tempBoxDaoConfig = daoConfigMap.get(TempBoxDao.class).clone();
        tempBoxDaoConfig.initIdentityScope(type);

        // DAOs are built only after their configs have identity scopes, so entities loaded through
        // them are cached in this session's scopes.
        cityDBDao = new CityDBDao(cityDBDaoConfig, this);
        districtDBDao = new DistrictDBDao(districtDBDaoConfig, this);
        proviDBDao = new ProviDBDao(proviDBDaoConfig, this);
        tempFishPutBoxDao = new TempFishPutBoxDao(tempFishPutBoxDaoConfig, this);
        tempReportBoxDao = new TempReportBoxDao(tempReportBoxDaoConfig, this);
        tempBoxDao = new TempBoxDao(tempBoxDaoConfig, this);

        // Maps entity classes to DAOs so that session-level calls taking an entity, such as insert
        // or load, dispatch to the matching DAO.
        registerDao(CityDB.class, cityDBDao);
        registerDao(DistrictDB.class, districtDBDao);
        registerDao(ProviDB.class, proviDBDao);
        registerDao(TempFishPutBox.class, tempFishPutBoxDao);
        registerDao(TempReportBox.class, tempReportBoxDao);
        registerDao(TempBox.class, tempBoxDao);
    }
    
    /**
     * Empties every identity scope, so later queries rebuild objects from the database instead of
     * returning cached ones; the DAOs and configs stay usable.
     */
    public void clear() {
        cityDBDaoConfig.clearIdentityScope();
        districtDBDaoConfig.clearIdentityScope();
        proviDBDaoConfig.clearIdentityScope();
        tempFishPutBoxDaoConfig.clearIdentityScope();
        tempReportBoxDaoConfig.clearIdentityScope();
        tempBoxDaoConfig.clearIdentityScope();
    }

    public CityDBDao getCityDBDao() {
        return cityDBDao;
    }

    public DistrictDBDao getDistrictDBDao() {
        return districtDBDao;
    }

    public ProviDBDao getProviDBDao() {
        return proviDBDao;
    }

    public TempBoxDao getTempBoxDao() {
        return tempBoxDao;
    }

    public TempFishPutBoxDao getTempFishPutBoxDao() {
        return tempFishPutBoxDao;
    }

    public TempReportBoxDao getTempReportBoxDao() {
        return tempReportBoxDao;
    }
}
