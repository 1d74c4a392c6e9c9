/*
 * Maps SoulInfo objects to the SOUL_INFO table for greenDAO. createTable and dropTable manage the
 * schema, bindValues writes an object's 29 fields into a statement, and readKey and the readEntity
 * methods turn a cursor row back into a key or an object. Property ordinal n is column n of the
 * table, bind index n+1 and cursor offset+n, so the Properties list, the CREATE TABLE text,
 * bindValues and both readEntity methods must change together. app_kind is the string primary key,
 * and updateKeyAfterInsert, getKey and hasKey all read it.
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

import com.eltevio.db.bean.SoulInfo;

/**
 * DAO for table "SOUL_INFO": app settings, keyed by app kind.
 */
public class SoulInfoDao extends AbstractDao<SoulInfo, String> {

    /**
     * Must match the quoted table name that createTable and dropTable write out in full instead of
     * using this constant.
     */
    public static final String TABLENAME = "SOUL_INFO";

    /**
     * Properties of entity SoulInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fifth argument, true, marks app_kind as the primary key; it is the only property
         * flagged this way, matching the TEXT PRIMARY KEY NOT NULL column in createTable.
         */
        public final static Property App_kind = new Property(0, String.class, "app_kind", true, "APP_KIND");
        /**
         * Declared as int.class, so query conditions on it compare numbers. The column is INTEGER
         * NOT NULL, and bindValues writes it with bindLong, widening int to long.
         */
        public final static Property V_code = new Property(1, int.class, "v_code", false, "V_CODE");
        public final static Property V_name = new Property(2, String.class, "v_name", false, "V_NAME");
        public final static Property App_apk_ver = new Property(3, String.class, "app_apk_ver", false, "APP_APK_VER");
        public final static Property App_name = new Property(4, String.class, "app_name", false, "APP_NAME");
        public final static Property App_desc = new Property(5, String.class, "app_desc", false, "APP_DESC");
        public final static Property Logo = new Property(6, String.class, "logo", false, "LOGO");
        public final static Property Language = new Property(7, String.class, "language", false, "LANGUAGE");
        public final static Property Share_sdk_key = new Property(8, String.class, "share_sdk_key", false, "SHARE_SDK_KEY");
        public final static Property Wap_url = new Property(9, String.class, "wap_url", false, "WAP_URL");
        public final static Property App_sms_key = new Property(10, String.class, "app_sms_key", false, "APP_SMS_KEY");
        public final static Property Jpush_key = new Property(11, String.class, "jpush_key", false, "JPUSH_KEY");
        public final static Property X5_key = new Property(12, String.class, "x5_key", false, "X5_KEY");
        public final static Property Qq_id = new Property(13, String.class, "qq_id", false, "QQ_ID");
        public final static Property Qq_key = new Property(14, String.class, "qq_key", false, "QQ_KEY");
        public final static Property Weibo_key = new Property(15, String.class, "weibo_key", false, "WEIBO_KEY");
        public final static Property Weibo_secre = new Property(16, String.class, "weibo_secre", false, "WEIBO_SECRE");
        public final static Property Weibo_url = new Property(17, String.class, "weibo_url", false, "WEIBO_URL");
        public final static Property Secret_key = new Property(18, String.class, "secret_key", false, "SECRET_KEY");
        public final static Property App_secret = new Property(19, String.class, "app_secret", false, "APP_SECRET");
        public final static Property Sign_key = new Property(20, String.class, "sign_key", false, "SIGN_KEY");
        public final static Property App_open_copyright = new Property(21, String.class, "app_open_copyright", false, "APP_OPEN_COPYRIGHT");
        /**
         * kind_num, user_num and is_closed are ints and update_time is a long. All four are
         * primitive fields, so they are never null, and their columns are NOT NULL.
         */
        public final static Property Kind_num = new Property(22, int.class, "kind_num", false, "KIND_NUM");
        public final static Property User_num = new Property(23, int.class, "user_num", false, "USER_NUM");
        public final static Property Is_closed = new Property(24, int.class, "is_closed", false, "IS_CLOSED");
        public final static Property Update_time = new Property(25, long.class, "update_time", false, "UPDATE_TIME");
        public final static Property Reserve1 = new Property(26, String.class, "reserve1", false, "RESERVE1");
        public final static Property Reserve2 = new Property(27, String.class, "reserve2", false, "RESERVE2");
        public final static Property Reserve3 = new Property(28, String.class, "reserve3", false, "RESERVE3");
    }


    public SoulInfoDao(DaoConfig config) {
        super(config);
    }

    /**
     * The constructor DaoSession calls, passing its own cloned config.
     */
    public SoulInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true adds IF NOT EXISTS, so a call on a database that already has the table
        // does nothing instead of failing; DaoMaster.OpenHelper.onCreate passes false.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here fixes the positions used everywhere else. For example, APP_KIND is
        // position 0, bound at 1 and read at offset+0, while RESERVE3 is position 28, bound at 29
        // and read at offset+28. APP_KIND and the five primitive fields get NOT NULL columns;
        // every other text column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SOUL_INFO\" (" + //
                "\"APP_KIND\" TEXT PRIMARY KEY NOT NULL ," + // 0: app_kind
                "\"V_CODE\" INTEGER NOT NULL ," + // 1: v_code
                "\"V_NAME\" TEXT ," + // 2: v_name
                "\"APP_APK_VER\" TEXT ," + // 3: app_apk_ver
                "\"APP_NAME\" TEXT ," + // 4: app_name
                "\"APP_DESC\" TEXT ," + // 5: app_desc
                "\"LOGO\" TEXT ," + // 6: logo
                "\"LANGUAGE\" TEXT ," + // 7: language
                "\"SHARE_SDK_KEY\" TEXT ," + // 8: share_sdk_key
                "\"WAP_URL\" TEXT ," + // 9: wap_url
                "\"APP_SMS_KEY\" TEXT ," + // 10: app_sms_key
                "\"JPUSH_KEY\" TEXT ," + // 11: jpush_key
                "\"X5_KEY\" TEXT ," + // 12: x5_key
                "\"QQ_ID\" TEXT ," + // 13: qq_id
                "\"QQ_KEY\" TEXT ," + // 14: qq_key
                "\"WEIBO_KEY\" TEXT ," + // 15: weibo_key
                "\"WEIBO_SECRE\" TEXT ," + // 16: weibo_secre
                "\"WEIBO_URL\" TEXT ," + // 17: weibo_url
                "\"SECRET_KEY\" TEXT ," + // 18: secret_key
                "\"APP_SECRET\" TEXT ," + // 19: app_secret
                "\"SIGN_KEY\" TEXT ," + // 20: sign_key
                "\"APP_OPEN_COPYRIGHT\" TEXT ," + // 21: app_open_copyright
                "\"KIND_NUM\" INTEGER NOT NULL ," + // 22: kind_num
                "\"USER_NUM\" INTEGER NOT NULL ," + // 23: user_num
                "\"IS_CLOSED\" INTEGER NOT NULL ," + // 24: is_closed
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 25: update_time
                "\"RESERVE1\" TEXT ," + // 26: reserve1
                "\"RESERVE2\" TEXT ," + // 27: reserve2
                "\"RESERVE3\" TEXT);"); // 28: reserve3
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true adds IF EXISTS, so dropping a table that is not there does nothing;
        // DaoMaster.DevOpenHelper passes true before recreating it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SOUL_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SoulInfo entity) {
        // Wraps the raw Android statement and delegates, so the field-by-field binding exists only
        // once.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SoulInfo entity) {
        // Resets every parameter to NULL first. The null-checked fields below skip their bind, and
        // without this reset a reused statement would keep the value bound for the previous entity
        // in that slot.
        stmt.clearBindings();
        // app_kind is bound without a null check, so it must be set before insert or update; its
        // column is the NOT NULL primary key.
        stmt.bindString(1, entity.getApp_kind());
        // v_code goes to index 2, one past its property ordinal 1, because statement parameters
        // count from 1.
        stmt.bindLong(2, entity.getV_code());

        // Each nullable text field follows the same pattern: a null value is left unbound, so the
        // cleared slot stores SQL NULL, and readEntity later turns that NULL back into null.
        String v_name = entity.getV_name();
        if (v_name != null) {
            stmt.bindString(3, v_name);
        }

        String app_apk_ver = entity.getApp_apk_ver();
        if (app_apk_ver != null) {
            stmt.bindString(4, app_apk_ver);
        }

        String app_name = entity.getApp_name();
        if (app_name != null) {
            stmt.bindString(5, app_name);
        }

        String app_desc = entity.getApp_desc();
        if (app_desc != null) {
            stmt.bindString(6, app_desc);
        }

        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(7, logo);
        }

        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(8, language);
        }

        String share_sdk_key = entity.getShare_sdk_key();
        if (share_sdk_key != null) {
            stmt.bindString(9, share_sdk_key);
        }

        String wap_url = entity.getWap_url();
        if (wap_url != null) {
            stmt.bindString(10, wap_url);
        }

        String app_sms_key = entity.getApp_sms_key();
        if (app_sms_key != null) {
            stmt.bindString(11, app_sms_key);
        }

        String jpush_key = entity.getJpush_key();
        if (jpush_key != null) {
            stmt.bindString(12, jpush_key);
        }

        String x5_key = entity.getX5_key();
        if (x5_key != null) {
            stmt.bindString(13, x5_key);
        }

        String qq_id = entity.getQq_id();
        if (qq_id != null) {
            stmt.bindString(14, qq_id);
        }

        String qq_key = entity.getQq_key();
        if (qq_key != null) {
            stmt.bindString(15, qq_key);
        }

        String weibo_key = entity.getWeibo_key();
        if (weibo_key != null) {
            stmt.bindString(16, weibo_key);
        }

        String weibo_secre = entity.getWeibo_secre();
        if (weibo_secre != null) {
            stmt.bindString(17, weibo_secre);
        }

        String weibo_url = entity.getWeibo_url();
        if (weibo_url != null) {
            stmt.bindString(18, weibo_url);
        }

        String secret_key = entity.getSecret_key();
        if (secret_key != null) {
            stmt.bindString(19, secret_key);
        }

        String app_secret = entity.getApp_secret();
        if (app_secret != null) {
            stmt.bindString(20, app_secret);
        }

        String sign_key = entity.getSign_key();
        if (sign_key != null) {
            stmt.bindString(21, sign_key);
        }

        String app_open_copyright = entity.getApp_open_copyright();
        if (app_open_copyright != null) {
            stmt.bindString(22, app_open_copyright);
        }
        // The four primitive fields are bound unconditionally at indexes 23 to 26; an int field
        // widens to long for bindLong, and update_time keeps its full long value.
        stmt.bindLong(23, entity.getKind_num());
        stmt.bindLong(24, entity.getUser_num());
        stmt.bindLong(25, entity.getIs_closed());
        stmt.bindLong(26, entity.getUpdate_time());

        String reserve1 = entity.getReserve1();
        if (reserve1 != null) {
            stmt.bindString(27, reserve1);
        }

        String reserve2 = entity.getReserve2();
        if (reserve2 != null) {
            stmt.bindString(28, reserve2);
        }

        String reserve3 = entity.getReserve3();
        if (reserve3 != null) {
            // The last parameter index is 29, for reserve3 at ordinal 28, matching the 29 columns
            // in createTable.
            stmt.bindString(29, reserve3);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the table's first column, so it is read at offset+0; offset shifts every read
        // when this table's columns do not start at cursor column 0.
        return cursor.getString(offset + 0);
    }

    @Override
    public SoulInfo readEntity(Cursor cursor, int offset) {
        // Builds a new SoulInfo by passing all 29 cursor values in constructor order. Nullable
        // text columns are checked with isNull so that a NULL becomes null, while app_kind and the
        // primitive columns are read directly because their columns are NOT NULL.
        SoulInfo entity = new SoulInfo( //
            cursor.getString(offset + 0), // app_kind
            cursor.getInt(offset + 1), // v_code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // v_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // app_apk_ver
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // app_name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // app_desc
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // logo
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // language
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // share_sdk_key
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // wap_url
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // app_sms_key
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // jpush_key
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // x5_key
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // qq_id
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // qq_key
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // weibo_key
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // weibo_secre
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // weibo_url
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // secret_key
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // app_secret
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // sign_key
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // app_open_copyright
            cursor.getInt(offset + 22), // kind_num
            cursor.getInt(offset + 23), // user_num
            cursor.getInt(offset + 24), // is_closed
            cursor.getLong(offset + 25), // update_time
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // reserve1
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // reserve2
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28)// reserve3
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SoulInfo entity, int offset) {
        // Refills an existing object from the row instead of creating one, reading each column at
        // the same offset as the other readEntity; every field is overwritten, including app_kind.
        entity.setApp_kind(cursor.getString(offset + 0));
        entity.setV_code(cursor.getInt(offset + 1));
        entity.setV_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setApp_apk_ver(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setApp_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setApp_desc(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLogo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLanguage(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setShare_sdk_key(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setWap_url(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setApp_sms_key(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setJpush_key(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setX5_key(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setQq_id(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setQq_key(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setWeibo_key(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setWeibo_secre(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setWeibo_url(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setSecret_key(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setApp_secret(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSign_key(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setApp_open_copyright(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        // Primitive columns are read straight into the int and long setters; update_time uses
        // getLong to match the bindLong that wrote it.
        entity.setKind_num(cursor.getInt(offset + 22));
        entity.setUser_num(cursor.getInt(offset + 23));
        entity.setIs_closed(cursor.getInt(offset + 24));
        entity.setUpdate_time(cursor.getLong(offset + 25));
        entity.setReserve1(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setReserve2(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setReserve3(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
     }

    @Override
    protected final String updateKeyAfterInsert(SoulInfo entity, long rowId) {
        // Returns the entity's own app_kind and ignores rowId: the key is a TEXT primary key, not
        // the SQLite row id, so an insert leaves the key unchanged.
        return entity.getApp_kind();
    }

    @Override
    public String getKey(SoulInfo entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getApp_kind();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SoulInfo entity) {
        // Reports whether app_kind is set; unlike getKey, it reads the entity without a null
        // check, so the argument must be non-null.
        return entity.getApp_kind() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that existing SoulInfo objects may be refilled
        // through the three-argument readEntity instead of being rebuilt.
        return true;
    }

}
