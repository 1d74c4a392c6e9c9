/*
 * Maps AppSaveUserInfo objects to the APP_SAVE_USER_INFO table for greenDAO, with account, not
 * app_kind, as the string primary key. bindValues writes the three fields into statement
 * parameters 1 to 3, and the readEntity methods read them back from cursor columns offset+0 to
 * offset+2. readKey, getKey, hasKey and updateKeyAfterInsert all use account.
 */
package com.eltevio.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.eltevio.db.bean.AppSaveUserInfo;

/**
 * DAO for table "APP_SAVE_USER_INFO": saved accounts, keyed by account.
 */
public class AppSaveUserInfoDao extends AbstractDao<AppSaveUserInfo, String> {

    public static final String TABLENAME = "APP_SAVE_USER_INFO";

    /**
     * Properties of entity AppSaveUserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property App_kind = new Property(0, String.class, "app_kind", false, "APP_KIND");
        /**
         * Only Account carries true in the primary-key position, so the table holds at most one
         * row per account value, whatever app_kind that row has.
         */
        public final static Property Account = new Property(1, String.class, "account", true, "ACCOUNT");
        public final static Property Password = new Property(2, String.class, "password", false, "PASSWORD");
    }


    public AppSaveUserInfoDao(DaoConfig config) {
        super(config);
    }

    public AppSaveUserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true adds IF NOT EXISTS, so repeating the call does not fail;
        // DaoMaster.OpenHelper.onCreate passes false on a fresh database.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"APP_SAVE_USER_INFO\" (" + //
                "\"APP_KIND\" TEXT ," + // 0: app_kind
                "\"ACCOUNT\" TEXT PRIMARY KEY NOT NULL ," + // 1: account
                "\"PASSWORD\" TEXT);"); // 2: password
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_SAVE_USER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AppSaveUserInfo entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppSaveUserInfo entity) {
        // Clearing first makes a skipped null app_kind or password bind as SQL NULL, instead of a
        // value left in the reused statement.
        stmt.clearBindings();

        String app_kind = entity.getApp_kind();
        if (app_kind != null) {
            stmt.bindString(1, app_kind);
        }
        // account is bound unchecked at index 2 because it is the NOT NULL primary key, so it must
        // be set before saving.
        stmt.bindString(2, entity.getAccount());

        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(3, password);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column 1 (account), not column 0, because app_kind comes first in the table.
        return cursor.getString(offset + 1);
    }

    @Override
    public AppSaveUserInfo readEntity(Cursor cursor, int offset) {
        AppSaveUserInfo entity = new AppSaveUserInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // app_kind
            cursor.getString(offset + 1), // account
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2)// password
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AppSaveUserInfo entity, int offset) {
        entity.setApp_kind(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAccount(cursor.getString(offset + 1));
        entity.setPassword(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final String updateKeyAfterInsert(AppSaveUserInfo entity, long rowId) {
        // Returns the entity's account and ignores rowId, because a TEXT primary key is not the
        // SQLite row id.
        return entity.getAccount();
    }

    @Override
    public String getKey(AppSaveUserInfo entity) {
        if(entity != null) {
            return entity.getAccount();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AppSaveUserInfo entity) {
        // Reads account without checking the entity, so unlike getKey it needs a non-null
        // argument.
        return entity.getAccount() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
