/*
 * Holds one row of the SOUL_INFO table: 29 fields read and written by SoulInfoDao, with app_kind
 * as the string key. The full constructor is what the DAO's readEntity calls, in table column
 * order; the no-argument constructor and the setters let an object be built or refilled field by
 * field. Text fields may be null and are stored as SQL NULL. The five number fields are
 * primitives, so they always hold a value, 0 when never set.
 */
package com.eltevio.db.bean;

/**
 * The settings of an app (community) switched to, one row per app kind.
 */
public class SoulInfo {
    /**
     * Primary key of the row. The DAO binds it without a null check, so it must be set before the
     * object is saved, and two objects with the same value map to the same row.
     */
    private String app_kind;
    /**
     * Primitive int kept in an INTEGER NOT NULL column; the DAO writes it with bindLong and reads
     * it back with getInt.
     */
    private int v_code;
    private String v_name;
    private String app_apk_ver;
    private String app_name;
    private String app_desc;
    private String logo;
    private String language;
    private String share_sdk_key;
    private String wap_url;
    private String app_sms_key;
    private String jpush_key;
    private String x5_key;
    private String qq_id;
    private String qq_key;
    private String weibo_key;
    private String weibo_secre;
    private String weibo_url;
    private String secret_key;
    private String app_secret;
    private String sign_key;
    private String app_open_copyright;
    /**
     * kind_num, user_num and is_closed are stored as INTEGER NOT NULL like v_code; no value range
     * is enforced here or in the DAO.
     */
    private int kind_num;
    private int user_num;
    private int is_closed;
    /**
     * A long, written with bindLong and read back with getLong, so its full 64-bit value is kept.
     */
    private long update_time;
    /**
     * reserve1 to reserve3 are plain nullable text columns, handled like the other strings.
     */
    private String reserve1;
    private String reserve2;
    private String reserve3;

    /**
     * Parameters follow the table's column order, positions 0 to 28, which is the order readEntity
     * passes them in; most are Strings, so swapping two neighbours still compiles and silently
     * stores each value in the other column.
     */
    public SoulInfo(String app_kind, int v_code, String v_name, String app_apk_ver, String app_name, String app_desc, String logo, String language, String share_sdk_key, String wap_url, String app_sms_key, String jpush_key, String x5_key, String qq_id, String qq_key, String weibo_key, String weibo_secre, String weibo_url, String secret_key, String app_secret, String sign_key, String app_open_copyright, int kind_num, int user_num, int is_closed, long update_time, String reserve1, String reserve2, String reserve3) {
        this.app_kind = app_kind;
        this.v_code = v_code;
        this.v_name = v_name;
        this.app_apk_ver = app_apk_ver;
        this.app_name = app_name;
        this.app_desc = app_desc;
        this.logo = logo;
        this.language = language;
        this.share_sdk_key = share_sdk_key;
        this.wap_url = wap_url;
        this.app_sms_key = app_sms_key;
        this.jpush_key = jpush_key;
        this.x5_key = x5_key;
        this.qq_id = qq_id;
        this.qq_key = qq_key;
        this.weibo_key = weibo_key;
        this.weibo_secre = weibo_secre;
        this.weibo_url = weibo_url;
        this.secret_key = secret_key;
        this.app_secret = app_secret;
        this.sign_key = sign_key;
        this.app_open_copyright = app_open_copyright;
        this.kind_num = kind_num;
        this.user_num = user_num;
        this.is_closed = is_closed;
        this.update_time = update_time;
        this.reserve1 = reserve1;
        this.reserve2 = reserve2;
        this.reserve3 = reserve3;
    }

    /**
     * Leaves every String null and every number 0.
     */
    public SoulInfo() {
    }

    public String getApp_kind() {
        return app_kind;
    }

    /**
     * Changing this on a stored object makes the next save target the row keyed by the new value,
     * since the DAO takes the key from here.
     */
    public void setApp_kind(String app_kind) {
        this.app_kind = app_kind;
    }

    public int getV_code() {
        return v_code;
    }

    /**
     * Any int is accepted; the DAO widens it to long when binding.
     */
    public void setV_code(int v_code) {
        this.v_code = v_code;
    }

    public String getV_name() {
        return v_name;
    }

    public void setV_name(String v_name) {
        this.v_name = v_name;
    }

    public String getApp_apk_ver() {
        return app_apk_ver;
    }

    public void setApp_apk_ver(String app_apk_ver) {
        this.app_apk_ver = app_apk_ver;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getApp_desc() {
        return app_desc;
    }

    public void setApp_desc(String app_desc) {
        this.app_desc = app_desc;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getShare_sdk_key() {
        return share_sdk_key;
    }

    public void setShare_sdk_key(String share_sdk_key) {
        this.share_sdk_key = share_sdk_key;
    }

    public String getWap_url() {
        return wap_url;
    }

    public void setWap_url(String wap_url) {
        this.wap_url = wap_url;
    }

    public String getApp_sms_key() {
        return app_sms_key;
    }

    public void setApp_sms_key(String app_sms_key) {
        this.app_sms_key = app_sms_key;
    }

    public String getJpush_key() {
        return jpush_key;
    }

    public void setJpush_key(String jpush_key) {
        this.jpush_key = jpush_key;
    }

    public String getX5_key() {
        return x5_key;
    }

    public void setX5_key(String x5_key) {
        this.x5_key = x5_key;
    }

    public String getQq_id() {
        return qq_id;
    }

    public void setQq_id(String qq_id) {
        this.qq_id = qq_id;
    }

    public String getQq_key() {
        return qq_key;
    }

    public void setQq_key(String qq_key) {
        this.qq_key = qq_key;
    }

    public String getWeibo_key() {
        return weibo_key;
    }

    public void setWeibo_key(String weibo_key) {
        this.weibo_key = weibo_key;
    }

    public String getWeibo_secre() {
        return weibo_secre;
    }

    public void setWeibo_secre(String weibo_secre) {
        this.weibo_secre = weibo_secre;
    }

    public String getWeibo_url() {
        return weibo_url;
    }

    public void setWeibo_url(String weibo_url) {
        this.weibo_url = weibo_url;
    }

    public String getSecret_key() {
        return secret_key;
    }

    public void setSecret_key(String secret_key) {
        this.secret_key = secret_key;
    }

    public String getApp_secret() {
        return app_secret;
    }

    public void setApp_secret(String app_secret) {
        this.app_secret = app_secret;
    }

    public String getSign_key() {
        return sign_key;
    }

    public void setSign_key(String sign_key) {
        this.sign_key = sign_key;
    }

    public String getApp_open_copyright() {
        return app_open_copyright;
    }

    public void setApp_open_copyright(String app_open_copyright) {
        this.app_open_copyright = app_open_copyright;
    }

    public int getKind_num() {
        return kind_num;
    }

    public void setKind_num(int kind_num) {
        this.kind_num = kind_num;
    }

    public int getUser_num() {
        return user_num;
    }

    public void setUser_num(int user_num) {
        this.user_num = user_num;
    }

    /**
     * Returned as the raw int that was stored; no meaning is applied to it here.
     */
    public int getIs_closed() {
        return is_closed;
    }

    public void setIs_closed(int is_closed) {
        this.is_closed = is_closed;
    }

    /**
     * Returns the stored long as is; nothing here converts or checks it.
     */
    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public String getReserve1() {
        return reserve1;
    }

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }

    public String getReserve2() {
        return reserve2;
    }

    public void setReserve2(String reserve2) {
        this.reserve2 = reserve2;
    }

    public String getReserve3() {
        return reserve3;
    }

    /**
     * Last of the 29 setters; the three-argument readEntity in SoulInfoDao calls every setter and
     * ends with this one.
     */
    public void setReserve3(String reserve3) {
        this.reserve3 = reserve3;
    }
}
