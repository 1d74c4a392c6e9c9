/*
 * A reply that adds uid and sid strings to the ResultApi fields.
 */
package com.eltevio.dgc.entity.api;

public class RegisterAdminApi extends ResultApi {
    public String uid;
    public String sid;
}
