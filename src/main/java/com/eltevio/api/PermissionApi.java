/*
 * Declares three form-encoded POST calls whose results are parsed by Gson. Each call sends
 * app_kind, and the operation check also sends uid, a target id, an action and a setting key.
 */
package com.eltevio.api;

import com.eltevio.dgc.entity.RegisterQuestion;
import com.eltevio.dgc.entity.channel.ChannelPermissionApi;
import com.eltevio.dgc.entity.channel.UserGroupCountResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Two of the paths are relative and resolve against the base of whichever Retrofit instance builds
 * this interface. getUserGroupCount uses an absolute address, so it always goes to its own host.
 * Null String fields are left out of the form body.
 */
public interface PermissionApi {
    /*检查是否有操作权限*/
    @FormUrlEncoded
    @POST("operation/checked_operation.jsp")
    rx.Observable<ChannelPermissionApi> checkOperation(@Field("app_kind") String app_kind, @Field("uid") String uid,
                                                       @Field("id") String id, @Field("action") String action,
                                                       @Field("setting_key") String setting_key);

    /*检查是否答对问题*/
    @FormUrlEncoded
    @POST("authority/check_authority_is_answer.jsp")
    rx.Observable<RegisterQuestion> checkAuthorityAnswer(@Field("app_kind") String app_kind);

    /*获取用户组数量*/
    @FormUrlEncoded
    @POST("http://service.backend.example/gateway/b/user_group_count.jsp")
    rx.Observable<UserGroupCountResult> getUserGroupCount(@Field("app_kind") String app_kind);
}
