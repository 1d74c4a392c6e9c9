/*
 * A reply that adds one string, code, to the inherited ResultApi fields.
 */
package com.eltevio.dgc.entity.api;

public class DynamicCheckApi extends ResultApi {
    public String code;
}
