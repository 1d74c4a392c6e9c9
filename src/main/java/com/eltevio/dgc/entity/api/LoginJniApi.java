package com.eltevio.dgc.entity.api;

/**
 * The JSON body of a login with a stored account, before it is turned into the request key.
 */
public class LoginJniApi {
    public String user;
    public String pwd;
    public String app_kind;
    public String uid;
    public String token;

    /**
     * The arguments follow declaration order. All five are Strings, so swapped arguments still
     * compile.
     */
    public LoginJniApi(String user, String pwd, String app_kind, String uid, String token) {
        this.user = user;
        this.pwd = pwd;
        this.app_kind = app_kind;
        this.uid = uid;
        this.token = token;
    }
}
