/*
 * Retrofit interface for three invite endpoints served by one script. Each endpoint is picked by a
 * fixed act value and a key in the path's query string, and uid and the other values are added as
 * query parameters. Every call returns an RxJava Observable that sends the request when
 * subscribed.
 */
package com.eltevio.api;

import com.eltevio.dgc.entity.InviteRecord;
import com.eltevio.dgc.entity.ScoreResponse;
import com.eltevio.dgc.entity.api.ResultApi;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Built by ServiceFactory.getInviteService from the invite Retrofit instance.
 * NetworkStatsInterceptor adds the common session parameters after these.
 */
public interface InviteApi {

    /**
     * 配置积分
     */
    @GET("wap_invite.php?act=get_setting&key=YOUR_INVITE_KEY")
    Observable<ScoreResponse> getInviteSettings(
            @Query("uid") String uid
    );

    /**
     * 设置积分
     */
    @GET("wap_invite.php?act=invite_set&&key=YOUR_INVITE_KEY")
    Observable<ResultApi> setInvite(
            @Query("uid") String uid,
            @Query("integ") int integ
    );

    /**
     * 获取邀请记录
     */
    @GET("wap_invite.php?act=user_invite_list&&key=YOUR_INVITE_KEY")
    Observable<InviteRecord> getInviteList(
            @Query("uid") String uid,
            @Query("begin") int begin,
            @Query("plen") int delta
    );


}
