/*
 * Declares one GET call to the setban endpoint. Every argument is sent as a URL query parameter,
 * and the relative path resolves against the base URL of the Retrofit instance that creates this
 * interface.
 */
package com.eltevio.api;

import com.eltevio.dgc.entity.api.ResultApi;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit leaves null String arguments out of the query. The int deal_status and long
 * disable_time are primitives, so they are always sent, including when they are zero.
 */
public interface BanApi {

    /**
     * 设为禁用账号
     */
    @GET("app/setban.jsp")
    rx.Observable<ResultApi> setBan(@Query("app_uid") String app_uid,
                                    @Query("deal_status") int deal_status,
                                    @Query("deal_memo") String deal_memo,
                                    @Query("app_kind") String app_kind,
                                    @Query("uid") String uid,
                                    @Query("user_name") String user_name,
                                    @Query("disable_time") long disable_time,
                                    @Query("msg") String msg);
}
