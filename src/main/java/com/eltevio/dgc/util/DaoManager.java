/*
 * Keeps one greenDAO session on the DB_NAME database, opened writable through DaoMaster's dev
 * helper, and hands out its two DAOs. getInstance keys the singleton on the application context
 * and builds a new manager when a different application context arrives.
 */
package com.eltevio.dgc.util;

import android.content.Context;

import com.eltevio.db.dao.AppSaveUserInfoDao;
import com.eltevio.db.dao.DaoMaster;
import com.eltevio.db.dao.DaoSession;
import com.eltevio.db.dao.SoulInfoDao;

/**
 * The app's database: one greenDAO session over the file DB_NAME per application context; a
 * manager opened later reads what an earlier one wrote.
 */
public class DaoManager {
    public static final String DB_NAME = "xiaonei.db";
    private static volatile DaoManager instance;

    private final Context context;
    private final DaoSession daoSession;

    private DaoManager(Context context) {
        this.context = context;
        // The database is opened in the constructor, so the call to getInstance that builds the
        // manager does the opening on its own thread.
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(context, DB_NAME).getWritableDb()).newSession();
    }

    public static DaoManager getInstance(Context context) {
        // Comparing application contexts lets every activity context of one app share the same
        // manager.
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            synchronized (DaoManager.class) {
                // Checked again under the lock so that two racing threads do not both build a
                // manager.
                if (instance == null || instance.context != appContext) {
                    instance = new DaoManager(appContext);
                }
            }
        }
        return instance;
    }

    public AppSaveUserInfoDao getAppSaveUserInfoDao() {
        return daoSession.getAppSaveUserInfoDao();
    }

    public SoulInfoDao getSoulInfoDao() {
        return daoSession.getSoulInfoDao();
    }
}
