/*
 * A reply that adds one string, app_kind, to the inherited ResultApi fields.
 */
package com.eltevio.dgc.entity.api;

public class CreateCommunityApi extends ResultApi {
    public String app_kind;
}
