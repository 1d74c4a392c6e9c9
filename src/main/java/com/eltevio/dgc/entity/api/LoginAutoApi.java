/*
 * A reply that adds uid, sid, name and phone strings to ResultApi's fields.
 */
package com.eltevio.dgc.entity.api;

public class LoginAutoApi extends ResultApi {
    public String uid;
    public String sid;
    public String name;
    public String phone;
}
