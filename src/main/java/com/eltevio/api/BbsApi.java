/*
 * Declares the forum, channel, post, reply, praise, dynamic and file-upload HTTP calls as Retrofit
 * methods that return rx Observables. Nothing is sent until a caller subscribes; each subscription
 * then issues a new request on the subscribing thread, which is the pattern the IO-to-main
 * transformers in this package serve. Most paths are relative, carry the operation in an action
 * query parameter, and resolve against the base URL of whichever Retrofit instance builds the
 * interface. uploadChunkFile uses an absolute address instead, so that base does not apply to it.
 * Form POSTs put @Field values in the body, while GETs put @Query values in the URL.
 */
package com.eltevio.api;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.eltevio.dgc.entity.ReplyList;
import com.eltevio.dgc.entity.api.AppNavigationApi;
import com.eltevio.dgc.entity.api.CommunityDynamicDetailApi;
import com.eltevio.dgc.entity.api.DynamicReplyListApi;
import com.eltevio.dgc.entity.api.DynamicSubReplyListApi;
import com.eltevio.dgc.entity.api.LevelPointsResultApi;
import com.eltevio.dgc.entity.api.MoveChannelApi;
import com.eltevio.dgc.entity.api.PersonalDynamicApi;
import com.eltevio.dgc.entity.api.PostsCollectionApi;
import com.eltevio.dgc.entity.api.PostsDetailsApi;
import com.eltevio.dgc.entity.api.PublishDynamicApi;
import com.eltevio.dgc.entity.api.ResultApi;
import com.eltevio.dgc.entity.api.SectionNewsApi;
import com.eltevio.dgc.entity.api.SharePostApi;
import com.eltevio.dgc.entity.content.CommonResult;
import com.eltevio.dgc.entity.content.CreateChannelResult;
import com.eltevio.dgc.entity.content.CreateLimitResult;
import com.eltevio.dgc.entity.content.DownloadFileInfoResult;
import com.eltevio.dgc.entity.content.EditChannelInfoResult;
import com.eltevio.dgc.entity.content.PayHistory;
import com.eltevio.dgc.entity.content.PublicPostResult;
import com.eltevio.dgc.entity.content.ReplyCommentResult;
import com.eltevio.dgc.entity.content.ReplyPostResult;
import com.eltevio.dgc.entity.content.TemplateContentResult;
import com.eltevio.dgc.entity.content.UploadChunkFileResult;
import com.eltevio.dgc.entity.content.UserActResult;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

import rx.Observable;

public interface BbsApi {
    /**
     * 根据k_status获取频道
     */
    @POST("netcraftresidence?action=pindao/get_kind_by_kstatus")
    @FormUrlEncoded
    rx.Observable<MoveChannelApi> getKindByStatus(@Field("k_status") int k_status,@Field("app_kind") String app_kind,
                                                  @Field("kind_id") String kind_id);

    /**
     * 获取频道分类
     */
    @GET("netcraftresidence?action=pindao/get_pindao_split")
    rx.Observable<CreateLimitResult> getChannelSplit(@Query("k_status") int k_status);

    /**
     * 分块上传文件
     *
     * @param part         上传文件
     * @param app_kind     app_kind
     * @param uid          用户id
     * @param guid         唯一Id
     * @param file_suffix  文件后缀
     * @param file_size    文件大小
     * @param chunk_number 当前块编号
     * @param chunk_size   分块大小
     * @param filename     文件名
     * @param file_md5     文件的md5值
     */
    @Multipart
    @POST("http://files.backend.example/gateway/upload/slice_upload_files.jsp")
    Observable<UploadChunkFileResult> uploadChunkFile(
            @Part MultipartBody.Part part,
            @Part("app_kind") RequestBody app_kind,
            @Part("uid") RequestBody uid,
            @Part("guid") RequestBody guid,
            @Part("file_suffix") RequestBody file_suffix,
            @Part("file_size") RequestBody file_size,
            @Part("chunk_num") RequestBody chunk_number,
            @Part("chunk_size") RequestBody chunk_size,
            @Part("file_name") RequestBody filename,
            @Part("file_md5") RequestBody file_md5);

    /**
     * 获取用户创建频道数目限制
     */
    @POST("netcraftresidence?action=pindao/get_create_kind_limit")
    @FormUrlEncoded
    rx.Observable<CreateLimitResult> getCreateKindLimit(@Field("app_kind") String app_kind, @Field("k_status") int k_status);

    /**
     * 获取最后的回复
     */
    @GET("netcraftresidence?action=lbbs/post_last_replys")
    Observable<CommonResult<List<ReplyList>>> getPostLastReplys(@Query("post_id") String post_id,
                                                                @Query("begin") int begin, @Query("len") int len);

    /**
     * 获取回复列表
     */
    @GET("netcraftresidence?action=lbbs/post_replys")
    Observable<CommonResult<List<ReplyList>>> getPostReplys(@Query("post_id") String post_id, @Query("begin") int begin, @Query("len") int len);

    /**
     * 删除回复
     */
    @POST("netcraftresidence?action=lbbs/del_reply")
    @FormUrlEncoded
    Observable<ResultApi> deleteReply(@Field("reply_id") String reply_id, @Field("uid") String uid);

    /**
     * 删除消息贴(评论)
     */
    @POST("netcraftresidence?action=lbbs/del_post")
    @FormUrlEncoded
    rx.Observable<ResultApi> deletePost(@Field("post_id") String post_id, @Field("uid") String uid);

    /**
     * 取消置顶
     */
    @POST("netcraftresidence?action=lbbs/top_post_cancel")
    @FormUrlEncoded
    Observable<ResultApi> cancelTopPost(@Field("post_id") String id, @Field("uid") String uid, @Field("type") int type);

    /**
     * 取消热门
     */
    @POST("netcraftresidence?action=lbbs/hot_cancel")
    @FormUrlEncoded
    Observable<ResultApi> cancelHot(@Field("hot_id") String id, @Field("uid") String uid, @Field("hot_kind") int hot_kind);

    /**
     * 获取动态回复列表
     */
    @GET("netcraftresidence?action=dynamic/get_dynamic_replys")
    rx.Observable<DynamicReplyListApi> getDynamicReplys(@Query("app_kind") String app_kind, @Query("uid") String uid,
                                                        @Query("dynamic_id") int dynamic_id, @Query("sort_action") int sort_action,
                                                        @Query("begin") int begin, @Query("len") int len);

    /**
     * 获取用户对象（帖子）动作
     */
    @POST("netcraftresidence?action=lbbs/get_user_acts")
    @FormUrlEncoded
    rx.Observable<UserActResult> getUserActs(@Field("post_id") String post_id, @Field("uid") String uid, @Field("act_kind") int act_kind);

    /**
     * 设置帖子
     */
    @GET("netcraftresidence?action=lbbs/top_post_recommend_and_set")
    rx.Observable<ResultApi> recommendAndSetTopPost(@Query("post_id") String post_id, @Query("uid") String uid,
                                                    @Query("type") int type, @Query("top_flag") int top_flag, @Query("sort_num") int sort_num,
                                                    @Query("subject") String subject, @Query("begin_time") String begin_time,
                                                    @Query("end_time") String end_time, @Query("tips") String tips,
                                                    @Query("url") String url,
                                                    @Query("img_id") String img_id);

    /**
     * 置顶帖子排序
     */
    @POST("netcraftresidence?action=lbbs/top_post_sort")
    @FormUrlEncoded
    rx.Observable<ResultApi> sortTopPost(@Field("post_id") String post_id, @Field("uid") String uid, @Field("type") int type,
                                         @Field("op") String op, @Field("sort_num") int sort_num, @Field("top_flag") int top_flag);

    /**
     * 删除动态回复
     */
    @GET("netcraftresidence?action=dynamic/del_reply")
    rx.Observable<ResultApi> deleteDynamicReply(@Query("app_kind") String app_kind, @Query("uid") String uid,
                                                @Query("dynamic_id") int dynamic_id, @Query("reply_id") String reply_id,
                                                @Query("sub_id") String sub_id, @Query("op") int op);


    /**
     * 删除赞
     */
    @POST("netcraftresidence?action=lbbs/bbs_praise_del")
    @FormUrlEncoded
    rx.Observable<ResultApi> deletePraise(@Field("support_id") String support_id, @Field("be_praised_uid") String be_praised_uid,
                                          @Field("praise_uid") String praise_uid, @Field("praise_kind") int praise_kind);

    /**
     * 添加动态回复
     */
    @GET("netcraftresidence?action=dynamic/add_dynamic_reply")
    rx.Observable<ResultApi> addDynamicReply(@Query("app_kind") String app_kind, @Query("uid") String uid,
                                             @Query("dynamic_id") int dynamic_id,
                                             @Query("reply_id") String reply_id, @Query("content") String content,
                                             @Query("op") int op);


    /**
     * 获取个人动态列表
     */
    @GET("netcraftresidence?action=dynamic/get_dynamic_lists")
    rx.Observable<PersonalDynamicApi> getPersonalDynamics(@Query("app_kind") String app_kind, @Query("uid") String uid,
                                                          @Query("begin") int begin, @Query("len") int len);

    /**
     * 获取动态二级回复列表
     */
    @GET("netcraftresidence?action=dynamic/get_dynamic_sub_replys")
    rx.Observable<DynamicSubReplyListApi> getDynamicSubReplys(@Query("app_kind") String app_kind, @Query("uid") String uid,
                                                              @Query("reply_id") String reply_id, @Query("sort_action") int sort_action,
                                                              @Query("begin") int begin, @Query("len") int len);


    /**
     * 动态点赞与取消赞
     */
    @GET("netcraftresidence?action=dynamic/dynamic_praise")
    rx.Observable<ResultApi> dynamicPraise(@Query("app_kind") String app_kind, @Query("uid") String uid,
                                           @Query("dynamic_id") int dynamic_id,
                                           @Query("reply_id") String reply_id, @Query("sub_id") String sub_id, @Query("op") int op);

    /**
     * 删除用户动作
     */
    @POST("netcraftresidence?action=lbbs/bbs_act_del")
    @FormUrlEncoded
    Observable<ResultApi> deleteBbsAct(@Field("post_id") String post_id, @Field("uid") String uid,
                                       @Field("op") int op, @Field("act_kind") int act_kind);

    /**
     * 获取频道广场帖子列表
     */
    @GET("netcraftresidence?action=lbbs/bbs_kind_square")
    Observable<PostsCollectionApi> getKindSquarePosts(@Query("app_kind") String app_kind,
                                                      @Query("need_imgs") boolean need_imgs,
                                                      @Query("need_whs") String need_whs,
                                                      @Query("need_wh") String need_wh,
                                                      @Query("req_from") String req_from,
                                                      @Query("type") int type,
                                                      @Query("vip") int vip,
                                                      @Query("n_value") String n_value,
                                                      @Query("begin") int begin,
                                                      @Query("plen") int plen);

    /**
     * 添加用户动作
     */
    @POST("netcraftresidence?action=lbbs/bbs_act_add")
    @FormUrlEncoded
    rx.Observable<ResultApi> addBbsAct(@Field("post_id") String post_id, @Field("uid") String uid,
                                       @Field("owner_uid") String owner_uid, @Field("op") int op,
                                       @Field("reason") String reason, @Field("act_kind") int act_kind);

    /**
     * 获取消息贴详情信息
     */
    @GET("netcraftresidence?action=lbbs/post_info2")
    rx.Observable<PostsDetailsApi> getPostDetails(@Query("post_id") String post_id, @Query("uid") String uid,
                                                  @Query("need_pm") boolean need_pm, @Query("begin") int begin, @Query("len") int len,
                                                  @Query("need_flag") boolean need_flag,
                                                  @Query("need_imgs") String need_imgs,
                                                  @Query("need_whs") String need_whs,
                                                  @Query("need_file") String need_file,
                                                  @Query("post_view") String post_view);

    /**
     * @param app_kind    请求app_kind
     * @param id          kind id
     * @param plen        返回 plen 条
     */
    @GET("netcraftresidence?action=lbbs/shopping_bbs_post")
    Observable<PostsCollectionApi> getShoppingPosts(@Query("app_kind") String app_kind,
                                                    @Query("id") String id,
                                                    @Query("begin") int begin,
                                                    @Query("plen") int plen);

    /**
     * 分享
     */
    @POST("netcraftresidence?action=post_wap/share_post")
    @FormUrlEncoded
    rx.Observable<SharePostApi> sharePost(@Field("app_kind") String app_kind, @Field("post_id") String post_id,
                                          @Field("dynamic_id") String dynamic_id);

    /**
     * 获取vip频道列表
     */
    @GET("netcraftresidence?action=pindao/get_vip_kind_list")
    Observable<SectionNewsApi> getVipKindList(@Query("app_kind") String app_kind,
                                              @Query("begin") int begin,
                                              @Query("plen") int plen);

    /**
     * 获取频道帖子模板
     */
    @POST("netcraftresidence?action=lbbs/bbs_kind_post_temp")
    @FormUrlEncoded
    rx.Observable<TemplateContentResult> getKindPostTemplate(@Field("kind_id") String kind_id);

    /**
     * 设置频道帖子模板
     */
    @POST("netcraftresidence?action=lbbs/bbs_kind_post_set_temp")
    @FormUrlEncoded
    rx.Observable<ResultApi> setKindPostTemplate(@Field("app_kind") String app_kind, @Field("uid") String uid,
                                                 @Field("kind_id") String kind_id, @Field("post_id") String post_id);

    /**
     * 移动帖子
     */
    @POST("netcraftresidence?action=lbbs/post_move")
    @FormUrlEncoded
    rx.Observable<ResultApi> movePost(@Field("post_id") String post_id, @Field("old_kind_id") String old_kind_id,
                                      @Field("app_kind") String app_kind, @Field("new_kind_id") String new_kind_id);

    /**
     * 获取编辑频道的信息
     */
    @GET("netcraftresidence?action=lbbs/get_bbs_info")
    Observable<EditChannelInfoResult> getBbsInfo(@Query("id") String id);

    /**
     * 关注或取消关注频道
     */
    @GET("netcraftresidence?action=lbbs/user_follow_kind")
    rx.Observable<ResultApi> userFollowKind(@Query("uid") String uid, @Query("kind_id") String kind_id,
                                            @Query("del") String del);


    /**
     * 添加赞
     */
    @POST("netcraftresidence?action=lbbs/bbs_praise_add")
    @FormUrlEncoded
    rx.Observable<ResultApi> addPraise(@Field("support_id") String support_id, @Field("be_praised_uid") String be_praised_uid,
                                       @Field("praise_uid") String praise_uid, @Field("praise_kind") int praise_kind,
                                       @Field("addr") String addr, @Field("gps_lng") String gps_lng, @Field("gps_lat") String gps_lat);

    /**
     * 上传文件
     *
     * @param app_kind  app_kind
     * @param uid       用户id
     * @param file_name 文件名
     * @param file_md5  文件的md5值
     */
    @POST("netcraftresidence?action=upload/file_upload")
    @FormUrlEncoded
    Observable<UploadChunkFileResult> uploadFile(@Field("app_kind") String app_kind,
                                                 @Field("uid") String uid,
                                                 @Field("file_name") String file_name,
                                                 @Field("file_md5") String file_md5);

    /**
     * 分块上传文件时合并文件
     *
     * @param app_kind    app_kind
     * @param uid         用户id
     * @param guid        唯一id
     * @param file_suffix 文件后缀
     * @param file_size   文件大小
     * @param file_name   文件名称
     * @param file_md5    文件的md5值
     */
    @POST("netcraftresidence?action=upload/files_merge")
    @FormUrlEncoded
    Observable<UploadChunkFileResult> mergeFiles(@Field("app_kind") String app_kind,
                                                 @Field("uid") String uid,
                                                 @Field("guid") String guid,
                                                 @Field("file_suffix") String file_suffix,
                                                 @Field("file_size") long file_size,
                                                 @Field("file_name") String file_name,
                                                 @Field("file_md5") String file_md5);

    /**
     * 获取附件信息
     */
    @POST("netcraftresidence?action=upload/get_signa")
    @FormUrlEncoded
    rx.Observable<DownloadFileInfoResult> getDownLoadFileInfo(@Field("data") String data);

    /**
     * 删除二级回复
     */
    @POST("netcraftresidence?action=lbbs/del_sub_reply")
    @FormUrlEncoded
    Observable<ResultApi> deleteSubReply(@Field("sub_id") String sub_id, @Field("reply_id") String reply_id,
                                         @Field("uid") String uid, @Field("s_id") String s_id, @Field("s_udid") String s_udid);

    /**
     * 贴子小区转发调用接口
     */
    @POST("netcraftresidence?action=c/share_post")
    @FormUrlEncoded
    rx.Observable<LevelPointsResultApi> shareCommunityPost(@Field("uid") String uid, @Field("app_kind") String app_kind,
                                                           @Field("kind_id") String kind_id, @Field("post_id") String post_id,
                                                           @Field("post_uid") String post_uid, @Field("flag") int os);

    /**
     * 创建频道
     */
    @POST("netcraftresidence?action=pindao/new_create_huashuo_pd")
    @FormUrlEncoded
    rx.Observable<CreateChannelResult> createChannel(@Field("app_kind") String app_kind, @Field("uid") String uid,
                                                     @Field("name") String name, @Field("desc") String desc,
                                                     @Field("img_id") String img_id, @Field("k_status") int k_status,
                                                     @Field("rates") String rates, @Field("gps_lng") String gps_lng,
                                                     @Field("gps_lat") String gps_lat, @Field("loc_addr") String loc_addr,
                                                     @Field("label_name") String label_name, @Field("label_color") String label_color,
                                                     @Field("kind_auth") int kind_auth, @Field("refund_time") int refund_time,
                                                     @Field("remittance_time") int remittance_time, @Field("approves") String approves,
                                                     @Field("groups") String groups,
                                                     @Field("credit_level") String credit_level,
                                                     @Field("permit") int permit,
                                                     @Field("browse_approves") String browse_approves,
                                                     @Field("browse_groups") String browse_groups,
                                                     @Field("browse_credit_level") String browse_credit_level,
                                                     @Field("browse_permit") int browse_permit,
                                                     @Field("link_url") String link_url, @Field("k_vip") int k_vip);

    /**
     * 编辑频道接口
     */
    @POST("netcraftresidence?action=pindao/edit_huashuo_pd")
    @FormUrlEncoded
    rx.Observable<ResultApi> editChannel(@Field("id") String id, @Field("uid") String uid,
                                         @Field("name") String name, @Field("desc") String desc,
                                         @Field("img_id") String img_id,
                                         @Field("gps_edit") boolean gps_edit,
                                         @Field("gps_lng") String gps_lng, @Field("gps_lat") String gps_lat,
                                         @Field("addr") String loc_addr, @Field("k_status") int k_status,
                                         @Field("rates") String rates, @Field("label_name") String label_name,
                                         @Field("label_color") String label_color,
                                         @Field("kind_auth") int kind_auth, @Field("refund_time") int refund_time,
                                         @Field("remittance_time") int remittance_time,
                                         @Field("approves") String approves,
                                         @Field("groups") String groups,
                                         @Field("credit_level") String credit_level,
                                         @Field("permit") int permit,
                                         @Field("browse_approves") String browse_approves,
                                         @Field("browse_groups") String browse_groups,
                                         @Field("browse_credit_level") String browse_credit_level,
                                         @Field("browse_permit") int browse_permit, @Field("link_url") String link_url,
                                         @Field("k_vip") int k_vip
    );


    /**
     * 发布频道贴或者新闻
     *
     * @param uid      发布用户id
     * @param subject  主题
     * @param content  帖子正文
     * @param kind_id  分类id
     * @param gps_lng  经度
     * @param gps_lat  纬度
     * @param addr     地址
     * @param xid      附件id
     * @param xlen     附件长度
     * @param nm_post  匿名贴标志
     * @param simple   模板提交内容
     * @param pay_value 金额
     */
    @POST("netcraftresidence?action=lbbs/new_post_plus")
    @FormUrlEncoded
    rx.Observable<PublicPostResult> publishPost(@Field("uid") String uid, @Field("subject") String subject,
                                                @Field("content") String content, @Field("kind_id") String kind_id,
                                                @Field("gps_lng") String gps_lng, @Field("gps_lat") String gps_lat,
                                                @Field("addr") String addr, @Field("img_id") String img_id,
                                                @Field("xid") String xid, @Field("xkind") String xkind,
                                                @Field("xlen") long xlen, @Field("nm_post") String nm_post,
                                                @Field("simple") String simple, @Field("pay_value") String pay_value,
                                                @Field("img_ids") String img_ids, @Field("post_num") int post_num,
                                                @Field("files_info") String files_info, @Field("k_status") int k_status);

    /**
     * 编辑贴子
     */
    @POST("netcraftresidence?action=lbbs/edit_post_plus")
    @FormUrlEncoded
    rx.Observable<PublicPostResult> editPost(@Field("user_id") String user_id, @Field("uid") String uid,
                                             @Field("subject") String subject, @Field("content") String content,
                                             @Field("post_id") String post_id, @Field("xid") String xid,
                                             @Field("xkind") String xkind, @Field("xlen") long xlen,
                                             @Field("simple") String simple, @Field("pay_value") String pay_value,
                                             @Field("preImgs") String preImgs, @Field("post_num") int post_num);

    /**
     * 回复消息
     */
    @POST("netcraftresidence?action=lbbs/new_reply_plus")
    @FormUrlEncoded
    Observable<ReplyPostResult> replyPost(@Field("post_id") String post_id, @Field("content") String content, @Field("uid") String uid,
                                          @Field("xid") String xid, @Field("xkind") String xkind, @Field("xlen") long xlen,
                                          @Field("gps_lng") String gps_lng, @Field("gps_lat") String gps_lat, @Field("addr") String addr);

    /**
     * 发布评论(二级评论)
     */
    @POST("netcraftresidence?action=lbbs/post_sub_reply")
    @FormUrlEncoded
    Observable<ReplyCommentResult> postSubReply(@Field("reply_id") String reply_id, @Field("content") String content,
                                                @Field("uid") String uid, @Field("gps_lng") String gps_lng,
                                                @Field("gps_lat") String gps_lat, @Field("addr") String addr);

    /**
     * 添加动态
     */
    @GET("netcraftresidence?action=dynamic/add_dynamic")
    rx.Observable<PublishDynamicApi> addDynamic(@Query("uid") String uid, @Query("text") String text,
                                                @Query("img_ids") List<String> img_ids,
                                                @Query("type") String type);


    /**
     * 获取动态
     */
    @GET("netcraftresidence?action=dynamic/get_dynamic")
    rx.Observable<CommunityDynamicDetailApi> getDynamicDetail(@Query("app_kind") String app_kind, @Query("uid") String uid,
                                                              @Query("dynamic_id") int dynamic_id);

    /**
     * 删除动态
     */
    @GET("netcraftresidence?action=dynamic/del_dynamic")
    rx.Observable<ResultApi> deleteDynamic(@Query("app_kind") String app_kind, @Query("uid") String uid,
                                           @Query("dynamic_id") int dynamic_id);

    /**
     * 设置帖子标记
     */
    @POST("netcraftresidence?action=lbbs/bbs_post_set_flag")
    @FormUrlEncoded
    Observable<ResultApi> setPostFlag(@Field("uid") String uid, @Field("post_id") String post_id, @Field("flag") int flag);

    /**
     * 清除帖子标记
     */
    @POST("netcraftresidence?action=lbbs/bbs_post_clear_flag")
    @FormUrlEncoded
    Observable<ResultApi> clearPostFlag(@Field("uid") String uid, @Field("post_id") String post_id, @Field("flag") int flag);

    /**
     * 获取语音
     */
    @POST("netcraftresidence?action=sns/get_audio")
    @FormUrlEncoded
    @Streaming
    Observable<ResponseBody> getAudio(@Field("id") String id);

    /**
     * 获帖子打赏用户列表
     */
    @GET("netcraftresidence?action=lbbs/post_pay_list")
    Observable<PayHistory> getPostPayList(@Query("post_id") String post_id, @Query("begin") int begin, @Query("plen") int plen);

    /**
     * 获取app导航
     *
     * @param app_kind  请求app_kind
     */
    @GET("netcraftresidence?action=app/get_app_navigation")
    Observable<AppNavigationApi> getAppNavigation(@Query("app_kind") String app_kind);
}
