/*
 * Holds one saved-account row of APP_SAVE_USER_INFO. AppSaveUserInfoDao keys it by account, not
 * app_kind, so account must be set before saving. The full constructor takes values in table
 * column order, as readEntity passes them, and the no-argument constructor leaves all three fields
 * null.
 */
package com.eltevio.db.bean;

/**
 * An account saved on the device for an app kind; the password is stored hashed.
 */
public class AppSaveUserInfo {
    private String app_kind;
    private String account;
    private String password;

    public AppSaveUserInfo(String app_kind, String account, String password) {
        this.app_kind = app_kind;
        this.account = account;
        this.password = password;
    }

    public AppSaveUserInfo() {
    }

    public String getApp_kind() {
        return app_kind;
    }

    public void setApp_kind(String app_kind) {
        this.app_kind = app_kind;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
