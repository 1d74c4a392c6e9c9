/*
 * Gathers the account details, device and app information, location, SMS code, invite code and a
 * current-user flag into one object whose public fields are filled once by the constructor.
 * Nothing here validates or transforms the values; each argument is stored exactly as passed.
 */
package com.eltevio.dgc.entity.api;

/**
 * The registration request, sent as JSON inside the request key.
 */
public class RegisterJniApi {
    public String phone;
    public String pwd;
    public String name;
    public String app_kind;
    public String udid;
    public String model;
    public String os_ver;
    public String app_ver;
    public String client_id;
    public String ibg_ver;
    public String net_status;
    /**
     * The coordinates are held as strings, not numbers, so they are stored in whatever format the
     * caller supplies.
     */
    public String gps_lng;
    public String gps_lat;
    public String channel;
    public String sms_code;
    public String nation_code;
    public String addr;
    public String app_kind_info;
    /**
     * The only field that is not a String; it is an int.
     */
    public int cur_user;
    public String invite_code;

    /**
     * The twenty arguments are positional, and nineteen of them are Strings, so passing two of
     * them in the wrong order still compiles and only shows up as wrong field values; keep callers
     * in the same order as this list.
     */
    public RegisterJniApi(String phone, String pwd, String name, String app_kind, String udid, String model,
                          String os_ver, String app_ver, String client_id, String ibg_ver, String net_status,
                          String gps_lng, String gps_lat, String channel, String sms_code, String nation_code,
                          String addr, String app_kind_info, int cur_user, String invite_code) {
        this.phone = phone;
        this.pwd = pwd;
        this.name = name;
        this.app_kind = app_kind;
        this.udid = udid;
        this.model = model;
        this.os_ver = os_ver;
        this.app_ver = app_ver;
        this.client_id = client_id;
        this.ibg_ver = ibg_ver;
        this.net_status = net_status;
        this.gps_lng = gps_lng;
        this.gps_lat = gps_lat;
        this.channel = channel;
        this.sms_code = sms_code;
        this.nation_code = nation_code;
        this.addr = addr;
        this.app_kind_info = app_kind_info;
        this.cur_user = cur_user;
        this.invite_code = invite_code;
    }
}
