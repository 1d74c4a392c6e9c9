/*
 * Adds an int size and a list of DynamicSubReplyApi entries to the ResultApi fields.
 */
package com.eltevio.dgc.entity.api;

import java.util.List;

public class DynamicSubReplyListApi extends ResultApi {
    public int size;
    public List<DynamicSubReplyApi> list;
}
