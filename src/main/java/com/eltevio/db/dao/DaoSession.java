/*
 * Gives one session its own configs and DAO instances. Each DAO config from the master's map is
 * cloned and given the requested identity scope, so sessions do not share cached entities. Both
 * DAOs are registered by entity class, and clear empties both caches.
 */
package com.eltevio.db.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.eltevio.db.bean.AppSaveUserInfo;
import com.eltevio.db.bean.SoulInfo;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig appSaveUserInfoDaoConfig;
    private final DaoConfig soulInfoDaoConfig;

    private final AppSaveUserInfoDao appSaveUserInfoDao;
    private final SoulInfoDao soulInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps initIdentityScope from changing the master's shared config, which later
        // sessions clone again.
        appSaveUserInfoDaoConfig = daoConfigMap.get(AppSaveUserInfoDao.class).clone();
        appSaveUserInfoDaoConfig.initIdentityScope(type);

        soulInfoDaoConfig = daoConfigMap.get(SoulInfoDao.class).clone();
        soulInfoDaoConfig.initIdentityScope(type);

        appSaveUserInfoDao = new AppSaveUserInfoDao(appSaveUserInfoDaoConfig, this);
        soulInfoDao = new SoulInfoDao(soulInfoDaoConfig, this);

        // Registering by entity class lets the session's generic calls find the right DAO from an
        // object's class.
        registerDao(AppSaveUserInfo.class, appSaveUserInfoDao);
        registerDao(SoulInfo.class, soulInfoDao);
    }

    /**
     * After this, a load reads the row from the database again instead of returning a cached
     * object.
     */
    public void clear() {
        appSaveUserInfoDaoConfig.clearIdentityScope();
        soulInfoDaoConfig.clearIdentityScope();
    }

    public AppSaveUserInfoDao getAppSaveUserInfoDao() {
        return appSaveUserInfoDao;
    }

    public SoulInfoDao getSoulInfoDao() {
        return soulInfoDao;
    }

}
