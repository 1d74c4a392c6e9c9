/*
 * A reply that adds an app's version numbers and name, its name, description, logo and language, a
 * set of service keys and URLs, two counts and an is_closed flag to the ResultApi fields.
 */
package com.eltevio.dgc.entity.api;

/**
 * The settings of the app switched to.
 */
public class SwitchAppApi extends ResultApi {
    public int app_ver;
    public int v_code;
    public String v_name;
    public String app_apk_ver;
    public String app_name;
    public String app_desc;
    public String logo;
    public String language;
    public String share_sdk_key;
    public String wap_url;
    public String app_sms_key;
    public String jpush_key;
    public String x5_key;
    public String qq_id;
    public String qq_key;
    public String weibo_key;
    public String weibo_secre;
    public String weibo_url;
    public String secret_key;
    public String app_open_copyright;
    public int kind_num;
    public int user_num;
    public int is_closed;
}
