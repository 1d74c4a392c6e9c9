/*
 * A generic reply: the ResultApi fields plus a payload named data of type T.
 */
package com.eltevio.dgc.entity.content;

import com.eltevio.dgc.entity.api.ResultApi;

public class CommonResult<T> extends ResultApi {
    public T data;
}
