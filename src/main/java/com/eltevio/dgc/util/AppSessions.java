/*
 * Wraps the app_config SharedPreferences file in a lazily created singleton whose getters and
 * setters read and write named keys. Each call fetches the preferences afresh through the
 * application context, so the singleton holds no values of its own. Several getters share a key
 * with another: the app kind also serves as the ibg kind and the community id, and getUserId,
 * getLatitude and getLongitude forward to other getters. Missing string keys read as null and
 * missing int keys as 0, except the app kind.
 */
package com.eltevio.dgc.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.eltevio.dgc.MainApplication;

/**
 * The app's session: the stored login, community and device settings.
 */
public class AppSessions {

    /**
     * Settings kept in SharedPreferences.
     */
    public static class AppConfig {
        /**
         * Returned by getAppKind until app_kind is stored, and so also by getIbgKind and
         * getCommunityId, and used inside getCurrentUserKey.
         */
        public static final String DEFAULT_APP_KIND = "ibuger_netcraftresidence";
        /**
         * volatile so that the double-checked lock in getInstance hands other threads a fully
         * built object.
         */
        private static volatile AppConfig instance;

        public static AppConfig getInstance() {
            // The unlocked check skips synchronization once the instance exists; the second check
            // inside the lock keeps two racing threads from each creating one.
            if (instance == null) {
                synchronized (AppConfig.class) {
                    if (instance == null) {
                        instance = new AppConfig();
                    }
                }
            }
            return instance;
        }

        /**
         * Looked up on every call rather than kept, which needs MainApplication.getAppContext to
         * return a context by the first read or write.
         */
        private SharedPreferences preferences() {
            return MainApplication.getAppContext().getSharedPreferences("app_config", Context.MODE_PRIVATE);
        }

        public String getString(String key) {
            return preferences().getString(key, null);
        }

        public void putString(String key, String value) {
            // apply updates the in-memory values at once and writes to disk in the background, so
            // a read right after already sees the new value.
            preferences().edit().putString(key, value).apply();
        }

        public int getInt(String key, int defValue) {
            return preferences().getInt(key, defValue);
        }

        public void putInt(String key, int value) {
            preferences().edit().putInt(key, value).apply();
        }

        public boolean getBoolean(String key) {
            return preferences().getBoolean(key, false);
        }

        public void putBoolean(String key, boolean value) {
            preferences().edit().putBoolean(key, value).apply();
        }

        /**
         * The key itself is the preference name, so this returns whatever putString stored under
         * it.
         */
        public String getApiUrl(String key) {
            return getString(key);
        }

        public String getAppKind() {
            // Reads with DEFAULT_APP_KIND as the default instead of going through getString, so an
            // unset key falls back to that value rather than null.
            return preferences().getString("app_kind", DEFAULT_APP_KIND);
        }

        public String getIbgKind() {
            return getAppKind();
        }

        public String getCommunityId() {
            // The same value as the app kind; no separate community key is read.
            return getAppKind();
        }

        /** The path that replaces "netcraftresidence" once need_change is set. */
        public String getAlternatePath() {
            return getString("app_name");
        }

        public String getSecretKey() {
            return getString("app_secret");
        }

        /**
         * Shares the app_ver key with setAppVersion; 0 until a version is stored.
         */
        public int getIbgVersion() {
            return getInt("app_ver", 0);
        }

        public void setAppVersion(int version) {
            putInt("app_ver", version);
        }

        public String getUid() {
            return getString("uid");
        }

        public String getUserId() {
            return getUid();
        }

        public void setUid(String uid) {
            putString("uid", uid);
        }

        public String getSessionId() {
            return getString("session_id");
        }

        public void setSessionId(String sessionId) {
            putString("session_id", sessionId);
        }

        /**
         * Reads the user_name key that setUserName writes.
         */
        public String getLoginName() {
            return getString("user_name");
        }

        public void setUserName(String name) {
            putString("user_name", name);
        }

        public void setUserPhone(String phone) {
            putString("user_phone", phone);
        }

        public void setUserToken(String token) {
            putString("user_token", token);
        }

        public void setUserLevel(int level) {
            putInt("user_level", level);
        }

        public void setLoginState(int state) {
            putInt("login_state", state);
        }

        /**
         * 0 when no role has been stored.
         */
        public int getUserRole() {
            return getInt("user_role", 0);
        }

        public String getCurrentUserKey() {
            // Built from the app kind, so with the default it is
            // current_user_ibuger_netcraftresidence, and storing another app_kind changes the key.
            return "current_user_" + getAppKind();
        }

        public String getInviteCode() {
            return getString("invite_code");
        }

        public int getFormatType() {
            return getInt("format_type", 0);
        }

        /** Whether this user's membership is open: one stored value with {@link #getVipStatus()}. */
        public int getPayStatus() {
            return getVipStatus();
        }

        /**
         * Writes the key that both getVipStatus and getPayStatus read.
         */
        public void setVipStatus(int status) {
            putInt("vip_status", status);
        }

        public void setVipTimes(int vipTimes) {
            putInt("vip_times", vipTimes);
        }

        public void setMemPrice(String price) {
            putString("mem_price", price);
        }

        public void setPrStatus(int status) {
            putInt("pr_status", status);
        }

        public String getArrivalOrderId() {
            return getString("arrival_order_id");
        }

        public void setArrivalOrderId(String orderId) {
            putString("arrival_order_id", orderId);
        }

        public int getVipStatus() {
            return getInt("vip_status", 0);
        }

        public String getNetStatus() {
            return getString("net_status");
        }

        public void setNetStatus(String status) {
            putString("net_status", status);
        }

        public String getGpsLat() {
            return getString("gps_lat");
        }

        public String getGpsLng() {
            return getString("gps_lng");
        }

        /**
         * Alias for getGpsLat; getLongitude below likewise reads gps_lng.
         */
        public String getLatitude() {
            return getGpsLat();
        }

        public String getLongitude() {
            return getGpsLng();
        }

        public String getAddress() {
            return getString("address");
        }
    }
}
