/*
 * A reply that adds one string, url, to the inherited ResultApi fields.
 */
package com.eltevio.dgc.entity.api;

public class SharePostApi extends ResultApi {
    public String url;
}
