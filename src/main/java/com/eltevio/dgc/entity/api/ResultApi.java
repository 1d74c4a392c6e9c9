package com.eltevio.dgc.entity.api;

/**
 * Common reply fields: ret is the outcome, msg the server's message.
 */
public class ResultApi {
    public boolean ret;
    public String msg;
    /**
     * not_have and auth_action have no getters, so read the fields directly.
     */
    public boolean not_have;
    public String auth_action;

    public boolean isRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }
}
