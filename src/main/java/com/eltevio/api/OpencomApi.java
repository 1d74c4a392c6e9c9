/*
 * Declares the Retrofit service interface through which the app talks to its HTTP backend. Each
 * method maps one server action to an RxJava 1 Observable of a typed reply entity. Most actions
 * are a fixed "action" value in the query string of a relative path, resolved against the Retrofit
 * base URL. Arguments travel either as form fields in a POST body (@FormUrlEncoded with @Field) or
 * as extra query pairs (@Query), and a few methods take the whole endpoint from the caller through
 * @Url. The interface holds no state: Retrofit generates the implementation, and through its
 * RxJava adapter the HTTP call runs only when the returned Observable is subscribed, once per
 * subscription.
 */
package com.eltevio.api;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import com.eltevio.dgc.entity.AddressBookApi;
import com.eltevio.dgc.entity.AllChatRecord;
import com.eltevio.dgc.entity.AuthInfoApi;
import com.eltevio.dgc.entity.AuthenticationApi;
import com.eltevio.dgc.entity.BatchSendResult;
import com.eltevio.dgc.entity.ChannelDetail;
import com.eltevio.dgc.entity.ChatMsg;
import com.eltevio.dgc.entity.CreditScoreApi;
import com.eltevio.dgc.entity.CreditScoreInfoApi;
import com.eltevio.dgc.entity.FriendRequestList;
import com.eltevio.dgc.entity.ImHostInfoApi;
import com.eltevio.dgc.entity.MakeFriendsApi;
import com.eltevio.dgc.entity.ManageApi;
import com.eltevio.dgc.entity.PushCountApi;
import com.eltevio.dgc.entity.SMSApi;
import com.eltevio.dgc.entity.SearchFriendApi;
import com.eltevio.dgc.entity.SystemInfoApi;
import com.eltevio.dgc.entity.TrendsInfo;
import com.eltevio.dgc.entity.api.ActsApi;
import com.eltevio.dgc.entity.api.AddFriendApi;
import com.eltevio.dgc.entity.api.AdminLoginInApi;
import com.eltevio.dgc.entity.api.AppInfoData;
import com.eltevio.dgc.entity.api.AuthVInfoApi;
import com.eltevio.dgc.entity.api.CardApi;
import com.eltevio.dgc.entity.api.ChatMsgApi;
import com.eltevio.dgc.entity.api.ChatRecord;
import com.eltevio.dgc.entity.api.CheckHaveCommunityApi;
import com.eltevio.dgc.entity.api.CloudPinDaoApi;
import com.eltevio.dgc.entity.api.CommUpImgApi;
import com.eltevio.dgc.entity.api.CommunityInfoApi;
import com.eltevio.dgc.entity.api.CommunityPageApi;
import com.eltevio.dgc.entity.api.CreateCommunityApi;
import com.eltevio.dgc.entity.api.DiscoverApi;
import com.eltevio.dgc.entity.api.DynamicCheckApi;
import com.eltevio.dgc.entity.api.DynamicMsgApi;
import com.eltevio.dgc.entity.api.FollowPersonalApi;
import com.eltevio.dgc.entity.api.GetActsApi;
import com.eltevio.dgc.entity.api.GetAppSettingsApi;
import com.eltevio.dgc.entity.api.GetCurrencyInfoApi;
import com.eltevio.dgc.entity.api.GetOneAppSetting;
import com.eltevio.dgc.entity.api.GroupUnreadMsgApi;
import com.eltevio.dgc.entity.api.GroupUsersApi;
import com.eltevio.dgc.entity.api.InvitePWApi;
import com.eltevio.dgc.entity.api.KindsSearchListApi;
import com.eltevio.dgc.entity.api.LoginAutoApi;
import com.eltevio.dgc.entity.api.MemberSearch;
import com.eltevio.dgc.entity.api.MemberTab;
import com.eltevio.dgc.entity.api.NativePinDaoListApi;
import com.eltevio.dgc.entity.api.NearUsersApi;
import com.eltevio.dgc.entity.api.PersonalMainApi;
import com.eltevio.dgc.entity.api.PersonalPublishInfoApi;
import com.eltevio.dgc.entity.api.PinDaoListApi;
import com.eltevio.dgc.entity.api.PmApi;
import com.eltevio.dgc.entity.api.PostsCollectionApi;
import com.eltevio.dgc.entity.api.PostsSearchListApi;
import com.eltevio.dgc.entity.api.RegisterAdminApi;
import com.eltevio.dgc.entity.api.ResultApi;
import com.eltevio.dgc.entity.api.SearchApi;
import com.eltevio.dgc.entity.api.SearchAppApi;
import com.eltevio.dgc.entity.api.SectionMainApi;
import com.eltevio.dgc.entity.api.SectionMemsApi;
import com.eltevio.dgc.entity.api.SectionNewsApi;
import com.eltevio.dgc.entity.api.SessionIdApi;
import com.eltevio.dgc.entity.api.SettingVipApi;
import com.eltevio.dgc.entity.api.SoulDownloadApi;
import com.eltevio.dgc.entity.api.SwitchAppApi;
import com.eltevio.dgc.entity.api.TipsApi;
import com.eltevio.dgc.entity.api.UDIDInfoApi;
import com.eltevio.dgc.entity.api.UploadChannelResultApi;
import com.eltevio.dgc.entity.api.VipApply;
import com.eltevio.dgc.entity.api.VipConfigApi;
import com.eltevio.dgc.entity.api.WithdrawSMSCodeApi;
import com.eltevio.dgc.entity.api.uploadAudioApi;
import com.eltevio.dgc.entity.channel.ChannelPermissionApi;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 接口
 */
public interface OpencomApi {

    /**
     * Sends key as the only form field in the POST body. The action already sits in the path's
     * query string, so the body carries nothing else. Retrofit drops a null key from the form
     * instead of sending an empty value.
     */
    @FormUrlEncoded
    @POST("netcraftresidence?action=c/login_app_comm2")
    Observable<LoginAutoApi> loginAppComm(@Field("key") String key);

    /**
     * Has the same shape as loginAppComm and decodes into the same LoginAutoApi type, so one reply
     * handler can serve both calls. Only the action value in the path differs.
     */
    @FormUrlEncoded
    @POST("netcraftresidence?action=c/regist_auto_new")
    Observable<LoginAutoApi> registerAuto(@Field("key") String key);

    /**
     * ver is a primitive int, so it is always written, as "0" if the caller passes zero. uid is
     * omitted from the body when null. The list this action returns pairs with saveUserPinDaoList,
     * which writes a list back for the same uid.
     */
    @FormUrlEncoded
    @POST("netcraftresidence?action=pindao/user_pindaolist")
    Observable<CloudPinDaoApi> getUserPinDaoList(@Field("uid") String uid, @Field("ver") int ver);

    /**
     * Retrofit appends the query pairs after the action pair already in the path, joined with "&".
     * For example, id "7", begin 0 and plen 20 yield the action pair followed by
     * id=7&begin=0&plen=20.
     */
    @GET("netcraftresidence?action=lbbs/around_bbs_post")
    Observable<PostsCollectionApi> getAroundBbsPosts(@Query("id") String id, @Query("begin") int begin, @Query("plen") int plen);

    /**
     * Posts to the same sns/search_users action as searchUserMembers, but also sends app_kind and
     * decodes into SearchFriendApi instead of SectionMemsApi. The two methods must be kept in step
     * if the server reply changes.
     */
    @FormUrlEncoded
    @POST("netcraftresidence?action=sns/search_users")
    Observable<SearchFriendApi> searchFriends(@Field("key") String key, @Field("begin") int begin, @Field("len") int len,
                                       @Field("app_kind") String m_app_kind);

    /**
     * begin, plen and kindId are primitives and always appear in the URL. uid and act are left out
     * when null, so the server then receives fewer parameters rather than empty ones.
     */
    @GET("netcraftresidence?action=pindao/get_auth_pindao")
    Observable<AuthenticationApi> getAuthPindao(@Query("uid") String uid, @Query("begin") int begin,
                                         @Query("plen") int plen, @Query("act") String act, @Query("kind_id") int kindId);

    /**
     * need_imgs and need_whs are Strings here, so whatever text the caller supplies is sent
     * verbatim. getNewHotPosts passes similar flags as booleans, which Retrofit writes as "true"
     * or "false".
     */
    @GET("netcraftresidence?action=lbbs/get_acts")
    Observable<GetActsApi> getActs(@Query("ibg_kind") String ibg_kind, @Query("index") int index, @Query("size") int size, @Query("need_imgs") String need_imgs, @Query("need_whs") String need_whs);

    /**
     * Mixes flag types. The boolean need_flag is converted to the text "true" or "false", while
     * need_imgs and need_whs are sent exactly as given, with no normalisation.
     */
    @FormUrlEncoded
    @POST("netcraftresidence?action=lbbs/new_bbs_posts")
    Observable<PostsCollectionApi> getNewBbsPosts(@Field("id") String id, @Field("begin") int begin, @Field("plen") int plen, @Field("need_imgs") String need_imgs,
                                           @Field("need_flag") boolean need_flag, @Field("need_whs") String need_whs);

    /**
     * money is a String, so the client applies no number formatting or rounding. The server sees
     * the caller's text as is, for example "9.90". vip_times is an int and is always present.
     */
    @GET("netcraftresidence?action=app/vip_setconfig")
    Observable<SettingVipApi> setVipConfig(@Query("app_kind") String app_kind, @Query("vip_times") int vip_times, @Query("money")String money);

    /**
     * op and the two paging integers are primitives and are always sent. uid and act_kind are
     * dropped from the URL when null.
     */
    @GET("netcraftresidence?action=lbbs/bbs_acts")
    Observable<ActsApi> getBbsActs(@Query("uid") String uid, @Query("op") int op, @Query("act_kind") String act_kind,@Query("index") int index, @Query("size") int size);

    /**
     * Retrofit writes the eight query pairs in declaration order after the action pair. A null
     * String argument removes only its own pair and leaves the rest of the query intact.
     */
    @GET("netcraftresidence?action=lbbs/new_posts_action2")
    Observable<PostsCollectionApi> getNewPostsAction(@Query("app_kind") String app_kind, @Query("day") int day, @Query("flag") String flag,
                                              @Query("begin") int begin, @Query("plen") int plen, @Query("need_imgs") String need_imgs, @Query("need_flag") boolean need_flag, @Query("need_whs") String need_whs);

    /**
     * Adds gps_lng, gps_lat and addr to the parameters of getNewPostsAction. Coordinates are
     * Strings, so their precision and format are whatever the caller produces.
     */
    @GET("netcraftresidence?action=lbbs/new_posts_imgs")
    Observable<PostsCollectionApi> getNewPostsWithImages(@Query("app_kind") String app_kind, @Query("day") int day, @Query("flag") String flag,@Query("gps_lng") String gps_lng, @Query("gps_lat") String gps_lat,
                                                  @Query("begin") int begin, @Query("plen") int plen, @Query("need_imgs") String need_imgs, @Query("need_flag") boolean need_flag, @Query("need_whs") String need_whs ,@Query("addr") String addr);

    /**
     * Returns ResultApi, the generic reply type shared by most write-style calls in this
     * interface. Callers must read its contents rather than rely on the HTTP status to learn the
     * outcome.
     */
    @FormUrlEncoded
    @POST("netcraftresidence?action=c/is_registed")
    Observable<ResultApi> isRegistered(@Field("phone") String m_phone,
                              @Field("app_kind") String app_kind);

    /**
     * m_flag is a primitive int and is always sent. The friend request created here is answered
     * through respondMakeFriendRequest and listed by getFriendRequests.
     */
    @FormUrlEncoded
    @POST("netcraftresidence?action=sns/make_friend_req")
    Observable<MakeFriendsApi> makeFriendRequest(@Field("uid") String m_uid, @Field("to_uid") String m_to_uid,
                                          @Field("flag") int m_flag);

    /**
     * Decodes into PinDaoListApi, the same type that queryBbsKinds returns, so both results can
     * feed the same list handling.
     */
    @GET("netcraftresidence?action=lbbs/new_class_api")
    Observable<PinDaoListApi> getNewClassList(@Query("op") String op, @Query("class_id") String class_id,
                                     @Query("begin") int begin, @Query("plen") int plen);

    /**
     * kind_id is a String in this call, while getAuthPindao sends its kind id as an int. Callers
     * must convert the value to the type each method expects.
     */
    @GET("netcraftresidence?action=lbbs/bbs_tag_post2")
    Observable<PostsCollectionApi> getBbsTagPosts(@Query("app_kind") String app_kind, @Query("kind_id") String kind_id, @Query("tag") int tag, @Query("begin") int begin,
                                           @Query("plen") int plen, @Query("need_flag") boolean need_flag);

    /**
     * Decodes into BatchSendResult, unlike sendUserMessage and sendGroupMessage, which decode into
     * ChatMsg. xlen is a primitive int here and is always sent.
     */
    @FormUrlEncoded
    @POST("netcraftresidence?action=app/send_msg")
    Observable<BatchSendResult> sendAppMessage(@Field("msg") String msg, @Field("xid") String xid, @Field("xlen") int xlen,
                                        @Field("xkind") String xkind, @Field("phone_uid") String phone_uid, @Field("uid") String uid);

    /**
     * imei is put in the URL query string next to app_kind and is_app. A null value omits the
     * pair.
     */
    @GET("netcraftresidence?action=app/get_app_settings")
    Observable<GetAppSettingsApi> getAppSettings(@Query("app_kind") String app_kind, @Query("is_app") String is_app, @Query("imei") String imei);

    @GET("netcraftresidence?action=lbbs/bbs_auth_posts")
    Observable<AuthInfoApi> getBbsAuthPosts(@Query("uid") String uid, @Query("app_kind") String app_kind, @Query("id") String kind_id, @Query("begin") int begin, @Query("plen") int plen);

    /**
     * Sent as a POST form even though it only fetches data. The four values go in the body, not
     * the URL.
     */
    @FormUrlEncoded
    @POST("netcraftresidence?action=lbbs/bbs_info")
    Observable<SectionMainApi> getBbsInfo(@Field("id") String id, @Field("uid") String uid, @Field("gps_lng") String gps_lng,
                                 @Field("gps_lat") String gps_lat);

    /**
     * Takes the same location and paging parameters as getBbsIndexVisitors and decodes into the
     * same SectionMemsApi, so one list handler can serve both calls.
     */
    @GET("netcraftresidence?action=lbbs/bbs_index_mems2")
    Observable<SectionMemsApi> getBbsIndexMembers(@Query("id") String m_id, @Query("gps_lng") String m_gps_lng, @Query("gps_lat") String m_gps_lat, @Query("addr") String m_addr,
                                   @Query("begin") int begin, @Query("plen") int plen);

    @GET("netcraftresidence?action=lbbs/user_posts")
    Observable<PostsCollectionApi> getUserPosts(@Query("uid") String m_uid, @Query("gps_lng") String m_gps_lng, @Query("gps_lat") String m_gps_lat, @Query("addr") String m_addr,
                                     @Query("begin") int begin, @Query("plen") int plen, @Query("need_imgs") String need_imgs);

    /**
     * disable_time is a long and is written as its decimal text. The method accepts any long,
     * including zero or negative values.
     */
    @FormUrlEncoded
    @POST("netcraftresidence?action=app/app_user_shutup")
    Observable<ResultApi> shutUpAppUser(@Field("app_kind") String app_kind, @Field("app_uid") String app_uid, @Field("uid")String uid,
                               @Field("user_name") String user_name, @Field("disable_time") long disable_time, @Field("msg") String msg);

    /**
     * xlen is a primitive long here and is always sent. In sendGroupMessage it is a boxed Long, so
     * that call omits xlen entirely when the caller passes null.
     */
    @FormUrlEncoded
    @POST("netcraftresidence?action=sns/send_msg")
    Observable<ChatMsg> sendUserMessage(@Field("uid") String uid, @Field("to_uid") String to_uid, @Field("msg") String msg,
                               @Field("xid") String xid, @Field("xlen") long xlen, @Field("xkind") String xkind,
                               @Field("gps_lng") String gps_lng, @Field("gps_lat") String gps_lat, @Field("addr") String m_addr);

    /**
     * Posts the phone, the new password and the SMS code as form fields. resetUserPasswordV2 hits
     * a different action as a GET, puts its values in the query string and sends no app_kind.
     */
    @FormUrlEncoded
    @POST("netcraftresidence?action=c/reback_user_pwd")
    Observable<ResultApi> resetUserPassword(@Field("phone") String phone, @Field("is_self") String is_self, @Field("new_pwd") String new_pwd,
                              @Field("app_kind") String app_kind, @Field("sms_code") String sms_code);

    /**
     * Posts the reply content as a form field, so Retrofit form-encodes any special characters in
     * it. The location fields are optional and are dropped when null.
     */
    @FormUrlEncoded
    @POST("netcraftresidence?action=lbbs/new_reply_plus")
    Observable<ResultApi> replyToPost(@Field("post_id") String m_post_id, @Field("content") String content,
                               @Field("uid") String m_uid, @Field("gps_lng") String m_gps_lng, @Field("gps_lat") String m_gps_lat, @Field("addr") String m_addr);

    /**
     * The Java argument app_kind is bound to the query key ibg_kind, and module is bound to the
     * key moudle exactly as spelled. The server sees the annotation strings, not the Java names,
     * so editing them changes the request.
     */
    @GET("netcraftresidence?action=comm/get_udid_info")
    Observable<UDIDInfoApi> getUdidInfo(@Query("ibg_kind") String app_kind, @Query("imei") String imei,
                                 @Query("imsi") String imsi, @Query("serial_num") String serial_num, @Query("android_id") String android_id, @Query("mac") String mac,
                                 @Query("ibg_ver") int ibg_ver, @Query("m") String m, @Query("model") String model, @Query("sdk_ver") String sdk_ver,
                                 @Query("moudle") String module);

    @GET
    Observable<CreateCommunityApi> createCommunity(@Url String url, @Query("logo") String logo, @Query("ch_name") String chName, @Query("en_name") String en_name, @Query("desc") String desc, @Query("uid") String uid,
                                            @Query("session_id") String session_id);

    @Multipart
    @POST("netcraftresidence?action=comm/up_audio")
    Observable<uploadAudioApi> uploadAudio(@Part MultipartBody.Part img);

    /**
     * All eight values are optional form fields. Any that are null are silently omitted, so the
     * server receives only the ones that are set.
     */
    @FormUrlEncoded
    @POST("netcraftresidence?action=circle/save_card")
    Observable<ResultApi> saveCard(@Field("uid") String m_uid, @Field("name") String m_name, @Field("qq") String m_qq,
                                     @Field("weixin") String m_weixin, @Field("phone") String m_phone, @Field("email") String m_email,
                                     @Field("home_addr") String m_home_addr , @Field("desc") String m_desc );

    /**
     * m_xlen is a boxed Long, so passing null leaves xlen out of the form. Every other argument is
     * a String and follows the same null rule.
     */
    @FormUrlEncoded
    @POST("netcraftresidence?action=sns/send_group_msg")
    Observable<ChatMsg> sendGroupMessage(@Field("app_kind") String m_app_kind, @Field("uid") String m_uid, @Field("user_name") String m_uname,
                                  @Field("tx_id") String m_tx_id, @Field("kind_id") String m_kind_id, @Field("msg") String m_msg,
                                  @Field("xkind") String m_xkind, @Field("xid") String m_xid, @Field("xlen") Long m_xlen, @Field("addr") String m_addr);

    /**
     * app_kind is hard-coded in the path's query string, so callers cannot choose it. The upload
     * body is a single caller-built multipart part.
     */
    @Multipart
    @POST("netcraftresidence?action=comm/comm_up_img&app_kind=ibuger_netcraftresidence")
    Observable<CommUpImgApi> uploadCommImage(@Part MultipartBody.Part img);

    @GET
    Observable<RegisterAdminApi> registerAdmin(@Url String url, @Query("phone") String phone, @Query("pwd") String pwd, @Query("re_pwd") String re_pwd, @Query("name") String name
    , @Query("qq") String qq, @Query("email") String email, @Query("code") String code, @Query("nation_code") String nation_code);

    /**
     * Decodes into CreateCommunityApi, the same type as createCommunity. Registering an account
     * with a community and creating a community alone can therefore share reply handling.
     */
    @GET
    Observable<CreateCommunityApi> registerCommunity(@Url String url, @Query("phone") String phone, @Query("pwd") String pwd, @Query("re_pwd") String re_pwd, @Query("name") String name, @Query("email") String email,
                                              @Query("qq") String qq ,@Query("company") String company ,@Query("job") String job ,@Query("code") String code
                                              ,@Query("logo") String logo, @Query("ch_name") String ch_name, @Query("en_name") String en_name, @Query("desc") String desc);

    /**
     * A List parameter makes Retrofit repeat the key once per element. For example, ["a","b"]
     * becomes identity_img_id=a&identity_img_id=b. An empty list adds no pair, and null elements
     * are skipped.
     */
    @GET("netcraftresidence?action=app/user_auth_apply")
    Observable<ResultApi> applyUserAuth(@Query("app_kind") String app_kind, @Query("uid") String uid, @Query("real_name") String real_name,
                                        @Query("phone") String phone, @Query("id_number") String id_number, @Query("industry") String industry,
                                        @Query("organization") String organization, @Query("job") String job, @Query("auth_name") String auth_name, @Query("auth_img_id") String auth_img_id,
                                        @Query("identity_img_id") List<String> identity_img_ids);

    /**
     * The three flags are booleans, written as "true" or "false". Paging uses index and size
     * rather than begin and plen.
     */
    @GET("netcraftresidence?action=lbbs/get_new_hots3")
    Observable<PostsCollectionApi> getNewHotPosts(@Query("ibg_kind") String ibg_kind, @Query("need_img") boolean need_img, @Query("need_imgs") boolean need_imgs,
                                 @Query("need_whs") boolean need_whs, @Query("index") int index, @Query("size") int size);

    /**
     * Sends only the paging integers and no user id, so this method cannot choose whose follow
     * list is read.
     */
    @GET("netcraftresidence?action=user_follow/get_follow_post_list")
    Observable<PostsCollectionApi> getFollowPostList(@Query("begin") int begin, @Query("plen") int plen);

    /**
     * Decodes into ChannelDetail, like getPinDaoDetail. This call filters by class_id, while
     * getPinDaoDetail takes a k_status value instead.
     */
    @GET("netcraftresidence?action=pindao/pindao_class_api")
    Observable<ChannelDetail> getPinDaoClassDetail(@Query("begin") int begin, @Query("plen") int plen, @Query("op") String op,@Query("class_id") String class_id, @Query("need_desc") String need_desc);

    @GET("netcraftresidence?action=pindao/pindao_api")
    Observable<ChannelDetail> getPinDaoDetail(@Query("begin") int begin, @Query("plen") int plen, @Query("op") String op,
                                             @Query("k_status") String k_status, @Query("need_desc") String need_desc);

    /**
     * Shares the uid-plus-paging shape and the TrendsInfo reply type with getUserFeedsMe,
     * getFriendFeedsSection, getUserReplyAware, getUserPraiseAware and getUserFeedsSrc. Only the
     * action differs among them.
     */
    @GET("netcraftresidence?action=c/user_feeds_sec")
    Observable<TrendsInfo> getUserFeedsSection(@Query("uid") String uid, @Query("begin") int begin, @Query("plen") int plen);

    /**
     * m_desc is a String sent under the key desc, so its ordering meaning is whatever text the
     * server accepts.
     */
    @GET("netcraftresidence?action=sns/group_msgs")
    Observable<ChatRecord> getGroupMessages(@Query("kind_id")String m_kind_id, @Query("begin") int m_begin, @Query("plen") int m_plen, @Query("desc") String m_desc);

    /**
     * Has the same form fields as getNewBbsPosts but posts to the "2" action. The fields must
     * match the server variant being called.
     */
    @FormUrlEncoded
    @POST("netcraftresidence?action=lbbs/new_bbs_posts2")
    Observable<PostsCollectionApi> getNewBbsPostsV2(@Field("id") String id, @Field("begin") int begin, @Field("plen") int plen, @Field("need_imgs") String need_imgs,
                                           @Field("need_flag") boolean need_flag, @Field("need_whs") String need_whs);

    @GET("netcraftresidence?action=lbbs/hot_posts2")
    Observable<PostsCollectionApi> getHotPosts(@Query("app_kind") String app_kind, @Query("day") int day, @Query("flag") String flag,
                                              @Query("begin") int begin, @Query("plen") int plen, @Query("need_imgs") String need_imgs, @Query("need_flag") boolean need_flag, @Query("need_whs") String need_whs);

    /**
     * Sends the udid and a safe_md5 value in the URL and decodes the reply into SessionIdApi. The
     * client computes no digest here; the caller must supply it.
     */
    @GET("netcraftresidence?action=comm/get_udid_session")
    Observable<SessionIdApi> getUdidSession(@Query("udid") String udid, @Query("safe_md5") String safe_md5);

    @GET("netcraftresidence?action=sns/app_user_chat_list")
    Observable<AllChatRecord> getAppUserChatList(@Query("begin") int begin, @Query("plen") int plen);

    @GET("netcraftresidence?action=c/user_feeds_me")
    Observable<TrendsInfo> getUserFeedsMe(@Query("uid") String uid, @Query("begin") int begin, @Query("plen") int plen);

    /**
     * m_check is a primitive int and is always sent. mf_id selects the request being answered.
     */
    @FormUrlEncoded
    @POST("netcraftresidence?action=sns/rsp_mkf_req")
    Observable<AddFriendApi> respondMakeFriendRequest(@Field("uid") String m_uid, @Field("mf_id") String m_mf_id, @Field("check")int m_check);

    /**
     * A GET keyed by a pair of user ids. getUsersMessages fetches by from_uid and to_uid via a
     * POST form, into the same ChatRecord type.
     */
    @GET("netcraftresidence?action=sns/get_msgs")
    Observable<ChatRecord> getMessages(@Query("uid")String m_uid, @Query("to_uid") String m_to_uid, @Query("begin")int begin, @Query("plen") int plen);

    /**
     * kv is one String, so packing several settings into it is entirely up to the caller. Retrofit
     * only form-encodes the text.
     */
    @FormUrlEncoded
    @POST("netcraftresidence?action=app/save_app_settings")
    Observable<ResultApi> saveAppSettings(@Field("app_kind") String app_kind, @Field("s_udid") String s_udid, @Field("kv") String kv);

    /**
     * k_status and all are Strings sent as given. getPostStatusCount takes the same post_uid to
     * return counts rather than posts.
     */
    @GET("netcraftresidence?action=user_post/get_list_by_kstatus")
    Observable<PostsCollectionApi> getPostsByKStatus(@Query("post_uid") String post_uid, @Query("all") String all, @Query("k_status") String k_status, @Query("begin") int begin, @Query("plen") int plen);

    @GET("netcraftresidence?action=user_post/get_status_count")
    Observable<PersonalPublishInfoApi> getPostStatusCount(@Query("post_uid") String post_uid);

    /**
     * type is a String, so the kinds of shielding the server accepts are not constrained by the
     * client.
     */
    @FormUrlEncoded
    @POST("netcraftresidence?action=app/user_shielded")
    Observable<ResultApi> setUserShielded(@Field("app_kind") String app_kind, @Field("uid") String uid, @Field("to_uid") String to_uid, @Field("type") String type);

    @GET("netcraftresidence?action=lbbs/bbs_index_visitors")
    Observable<SectionMemsApi> getBbsIndexVisitors(@Query("id") String m_id, @Query("gps_lng") String m_gps_lng, @Query("gps_lat") String m_gps_lat, @Query("addr") String m_addr
            , @Query("begin") int begin, @Query("plen") int plen);

    /**
     * Carries both the viewer uid and the viewed to_uid plus location strings, and decodes into
     * PersonalMainApi.
     */
    @GET("netcraftresidence?action=sns/get_user_info_xq")
    Observable<PersonalMainApi> getUserInfoDetail(@Query("uid") String m_uid, @Query("to_uid") String m_to_uid, @Query("gps_lng") String m_gps_lng, @Query("gps_lat") String m_gps_lat, @Query("addr") String m_addr);

    /**
     * Subject and content are form fields, so long or non-ASCII text travels in the body rather
     * than the URL.
     */
    @FormUrlEncoded
    @POST("netcraftresidence?action=im_push/post_im_push")
    Observable<ResultApi> postImPush(@Field("post_id") String m_post_id, @Field("subject") String m_subject, @Field("content") String m_content, @Field("app_kind") String m_app_kind, @Field("uid") String m_uid,
                              @Field("to_uid") String m_to_uid);

    @GET("netcraftresidence?action=app/app_link_list")
    Observable<DiscoverApi> getAppLinkList(@Query("app_kind")String app_kind);

    /**
     * Same form fields as getNewBbsPostsV2 but for the hot_bbs_posts2 action. getHotBbsPostImages
     * is the GET counterpart of this call.
     */
    @FormUrlEncoded
    @POST("netcraftresidence?action=lbbs/hot_bbs_posts2")
    Observable<PostsCollectionApi> getHotBbsPosts(@Field("id") String id, @Field("begin") int begin, @Field("plen") int plen, @Field("need_imgs") String need_imgs,
                                 @Field("need_flag") boolean need_flag, @Field("need_whs") String need_whs);

    /**
     * Reads a single setting by setting_key into GetOneAppSetting. getAppSettings returns the
     * whole set as GetAppSettingsApi.
     */
    @GET("netcraftresidence?action=app/get_app_setting_key")
    Observable<GetOneAppSetting> getAppSettingKey(@Query("app_kind") String app_kind, @Query("setting_key") String setting_key);

    @GET("netcraftresidence?action=sys_info/user_sys_info_list")
    Observable<SystemInfoApi> getSystemInfoList(@Query("uid")String uid, @Query("app_kind") String app_kind, @Query("begin") int begin, @Query("plen") int plen);

    /**
     * Despite the "get" in its name, this is a POST form call, and it decodes into the generic
     * ResultApi.
     */
    @FormUrlEncoded
    @POST("netcraftresidence?action=cbm/get_app_cb_info")
    Observable<ResultApi> getAppCallbackInfo(@Field("phone_uid") String phone_uid, @Field("app_kind") String app_kind, @Field("is_app_req") String is_app_req);

    /**
     * Sends source and destination identifiers along with imei. A null argument leaves its pair
     * out of the URL.
     */
    @GET("netcraftresidence?action=souldownload/switch_app")
    Observable<SwitchAppApi> switchApp(@Query("d_app_kind")String d_app_kind, @Query("imei")String imei, @Query("o_uid") String o_uid, @Query("d_uid") String d_uid );

    @GET("netcraftresidence?action=lbbs/post_visitors")
    Observable<SectionMemsApi> getPostVisitors(@Query("post_id") String m_post_id, @Query("gps_lng") String m_gps_lng, @Query("gps_lat") String m_gps_lat, @Query("addr") String m_addr,
                                   @Query("begin") int begin, @Query("plen") int plen);

    /**
     * The update is sent as a POST form with code, phone and name. modifyUserPhone changes the
     * phone through a separate action instead.
     */
    @FormUrlEncoded
    @POST("netcraftresidence?action=c/mod_user_info")
    Observable<ResultApi> modifyUserInfo(@Field("phone") String phone, @Field("name") String name, @Field("phone_uid") String phone_uid, @Field("code") String code,
                                @Field("app_kind") String app_kind);

    /**
     * Although it saves data, this call is a GET, so the app name and description are
     * percent-encoded into the URL.
     */
    @GET("netcraftresidence?action=app/save_app_info")
    Observable<ResultApi> saveAppInfo(@Query("app_kind") String app_kind, @Query("s_udid") String s_udid, @Query("uid") String uid, @Query("logo") String logo,
                               @Query("app_name") String app_name, @Query("app_desc") String app_desc);

    @GET("netcraftresidence?action=lbbs/follow_kind_list2")
    Observable<SectionNewsApi> getFollowKindList(@Query("uid") String uid);

    /**
     * Uses the same uid-and-paging shape and TrendsInfo reply as the other feed calls, against the
     * friend feed action.
     */
    @GET("netcraftresidence?action=c/user_friend_feeds_sec")
    Observable<TrendsInfo> getFriendFeedsSection(@Query("uid") String uid, @Query("begin") int begin, @Query("plen") int plen);

    @GET("netcraftresidence?action=lbbs/hot_and_good_bbs_posts")
    Observable<PostsCollectionApi> getHotAndGoodBbsPosts(@Query("id") String id, @Query("begin") int begin, @Query("plen") int plen, @Query("need_imgs") String need_imgs,
                                       @Query("need_flag") boolean need_flag, @Query("need_whs") String need_whs);

    /**
     * The path is an absolute URL, so Retrofit ignores the base URL for this call. Changing the
     * configured base URL does not redirect it.
     */
    @FormUrlEncoded
    @POST("http://currency.example/currency/currency_info")
    Observable<GetCurrencyInfoApi> getCurrencyInfo(@Field("app_kind") String app_kind, @Field("currency_type") String currency_type);

    /**
     * Paging integers are always sent. uid and app_kind are dropped when null.
     */
    @GET("netcraftresidence?action=c/nearby_users")
    Observable<NearUsersApi> getNearbyUsers(@Query("uid") String uid, @Query("app_kind") String app_kind, @Query("begin") int begin, @Query("plen") int plen);

    /**
     * Mirrors setPinDaoManager field for field. The two differ only in the action value.
     */
    @FormUrlEncoded
    @POST("netcraftresidence?action=pindao/pd_manager_del")
    Observable<ResultApi> deletePinDaoManager(@Field("phone_uid") String phone_uid, @Field("uid") String uid, @Field("kind_id") String kind_id);

    @GET("netcraftresidence?action=c/reback_user_pwd2")
    Observable<ResultApi> resetUserPasswordV2(@Query("is_self") String is_self, @Query("new_pwd") String new_pwd,
                                     @Query("phone") String phone, @Query("sms_code") String sms_code);

    /**
     * Takes a to_uid instead of a section id and returns the same SectionMemsApi list type as the
     * section and post visitor calls.
     */
    @GET("netcraftresidence?action=sns/get_visitors")
    Observable<SectionMemsApi> getVisitors(@Query("to_uid") String to_uid, @Query("gps_lng") String gps_lng, @Query("gps_lat") String gps_lat, @Query("addr") String addr, @Query("begin") int begin,
                                          @Query("plen") int plen);

    /**
     * auth_status and reason are free Strings, so the client does not restrict which status values
     * can be sent.
     */
    @FormUrlEncoded
    @POST("netcraftresidence?action=lbbs/auth_post")
    Observable<ResultApi> authPost(@Field("post_id") String post_id, @Field("app_kind") String app_kind, @Field("uid") String uid, @Field("reason") String reason, @Field("auth_status") String auth_status);

    /**
     * Sends only s_ibg_kind and decodes into NativePinDaoListApi, a different type from the user
     * list calls.
     */
    @FormUrlEncoded
    @POST("netcraftresidence?action=pindao/get_tj_huashuo_pd")
    Observable<NativePinDaoListApi> getRecommendedPinDaoList(@Field("s_ibg_kind") String s_ibg_kind);

    /**
     * Decodes into ChatMsgApi, unlike getMessages and getGroupMessages, which return ChatRecord.
     */
    @GET("netcraftresidence?action=sns/user_msgs")
    Observable<ChatMsgApi> getUserMessages(@Query("uid") String uid, @Query("begin") int begin, @Query("plen") int plen);

    /**
     * A GET with the same parameters as getNewBbsPostsV2, aimed at the "_img" action variant.
     */
    @GET("netcraftresidence?action=lbbs/new_bbs_posts2_img")
    Observable<PostsCollectionApi> getNewBbsPostImages(@Query("id") String id, @Query("begin") int begin, @Query("plen") int plen, @Query("need_imgs") String need_imgs,
                                           @Query("need_flag") boolean need_flag, @Query("need_whs") String need_whs);

    /**
     * Decodes into LoginAutoApi, the same type the login and auto-register calls return. all_info
     * is sent as the caller's text.
     */
    @GET("netcraftresidence?action=c/get_user_info")
    Observable<LoginAutoApi> getUserInfo(@Query("phone_uid") String phone_uid, @Query("all_info") String all_info);

    /**
     * Decodes into PinDaoListApi, like getNewClassList. Here the filter is a search key sent in
     * the form body.
     */
    @FormUrlEncoded
    @POST("netcraftresidence?action=lbbs/bbs_kinds_query2")
    Observable<PinDaoListApi> queryBbsKinds(@Field("key") String key, @Field("app_kind") String app_kind, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * Sends both the old and the new password as form fields along with phone_uid.
     */
    @FormUrlEncoded
    @POST("netcraftresidence?action=c/mod_user_pwd")
    Observable<ResultApi> modifyUserPassword(@Field("pwd") String pwd, @Field("new_pwd") String new_pwd, @Field("phone_uid") String phone_uid);

    /**
     * A POST with app_kind as the only field, decoded into AppInfoData. getDownloadAppInfo reads a
     * different action into CommunityInfoApi.
     */
    @FormUrlEncoded
    @POST("netcraftresidence?action=app/app_info")
    Observable<AppInfoData> getAppInfo(@Field("app_kind") String app_kind);

    @GET("netcraftresidence?action=c/user_reply_aware")
    Observable<TrendsInfo> getUserReplyAware(@Query("uid") String uid, @Query("begin") int begin, @Query("plen") int plen);

    @GET("netcraftresidence?action=lbbs/hot_bbs_posts2_img")
    Observable<PostsCollectionApi> getHotBbsPostImages(@Query("id") String id, @Query("begin") int begin, @Query("plen") int plen, @Query("need_imgs") String need_imgs,
                                       @Query("need_flag") boolean need_flag, @Query("need_whs") String need_whs);

    /**
     * list is a single String and is sent as given. The server's reply decodes into
     * UploadChannelResultApi rather than ResultApi.
     */
    @FormUrlEncoded
    @POST("netcraftresidence?action=pindao/save_user_pindaolist")
    Observable<UploadChannelResultApi> saveUserPinDaoList(@Field("uid") String uid, @Field("list") String list);

    /**
     * Shares the AuthInfoApi reply type with getBbsAuthPosts, but sends no uid.
     */
    @GET("netcraftresidence?action=lbbs/bbs_auth_notice_post")
    Observable<AuthInfoApi> getAuthNoticePost(@Query("id") String id, @Query("app_kind") String app_kind, @Query("begin") int begin, @Query("plen") int plen);

    /**
     * Same fields as deletePinDaoManager. phone_uid and uid are two separate values.
     */
    @FormUrlEncoded
    @POST("netcraftresidence?action=pindao/pd_manager_set")
    Observable<ResultApi> setPinDaoManager(@Field("phone_uid") String phone_uid, @Field("uid") String uid, @Field("kind_id") String kind_id);

    /**
     * Returns SectionNewsApi, the same type as getFollowKindList and the interest kind calls.
     * getUserPinDaoList returns CloudPinDaoApi for its own action.
     */
    @FormUrlEncoded
    @POST("netcraftresidence?action=pindao/user_pindaolist2")
    Observable<SectionNewsApi> getUserPinDaoListV2(@Field("uid") String uid);

    @GET("netcraftresidence?action=c/user_praise_aware")
    Observable<TrendsInfo> getUserPraiseAware(@Query("uid") String uid, @Query("begin") int begin, @Query("plen") int plen);

    @FormUrlEncoded
    @POST
    Observable<TipsApi> postTips(@Url String url, @Field("ver") String ver);

    /**
     * op and act_kind are ints here, whereas getBbsActs takes act_kind as a String.
     */
    @FormUrlEncoded
    @POST("netcraftresidence?action=lbbs/bbs_act_del")
    Observable<ResultApi> deleteBbsAct(@Field("post_id") String post_id, @Field("uid") String uid, @Field("op") int op, @Field("act_kind") int act_kind);

    /**
     * Takes the same app_kind, app_uid and uid fields as shutUpAppUser, without the duration,
     * message and name fields.
     */
    @FormUrlEncoded
    @POST("netcraftresidence?action=app/app_shutup_cancel")
    Observable<ResultApi> cancelAppShutUp(@Field("app_kind") String app_kind, @Field("app_uid") String app_uid, @Field("uid") String uid);

    /**
     * Posts to the same pindao/get_interest_kind action as getInterestKindPage, but without begin
     * and plen. Both decode into SectionNewsApi.
     */
    @FormUrlEncoded
    @POST("netcraftresidence?action=pindao/get_interest_kind")
    Observable<SectionNewsApi> getInterestKind(@Field("app_kind") String app_kind);

    @GET("netcraftresidence?action=c/user_feeds_src")
    Observable<TrendsInfo> getUserFeedsSrc(@Query("uid") String uid, @Query("begin") int begin, @Query("plen") int plen);

    /**
     * Sends one image id for the user. The image itself must already have been uploaded through
     * another call.
     */
    @FormUrlEncoded
    @POST("netcraftresidence?action=sns/save_tx_imgid")
    Observable<ResultApi> saveTxImageId(@Field("uid") String uid, @Field("img_id") String img_id);

    /**
     * Decodes into KindsSearchListApi. searchPosts uses the same fields against post_search2.
     */
    @FormUrlEncoded
    @POST("netcraftresidence?action=lbbs/kind_search")
    Observable<KindsSearchListApi> searchKinds(@Field("title") String title, @Field("app_kind") String app_kind, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * list is one String, so any serialisation of multiple entries is done by the caller before
     * the call.
     */
    @FormUrlEncoded
    @POST("netcraftresidence?action=c/telephony_import")
    Observable<ResultApi> importTelephony(@Field("uid") String uid, @Field("app_kind") String app_kind, @Field("list") String list);

    /**
     * The Java parameter platformFlag is bound to the query key opencomFlag as written, alongside
     * user_name, on a caller-supplied URL.
     */
    @GET
    Observable<ResultApi> checkUserName(@Url String url, @Query("user_name") String user_name, @Query("opencomFlag") String platformFlag);

    @FormUrlEncoded
    @POST("netcraftresidence?action=circle/query_card")
    Observable<CardApi> queryCard(@Field("uid") String uid);

    @GET("netcraftresidence?action=souldownload/app_info")
    Observable<CommunityInfoApi> getDownloadAppInfo(@Query("d_app_kind") String d_app_kind);

    /**
     * Passes jsoncallback as an ordinary query value. Retrofit still tries to decode whatever body
     * comes back into ResultApi.
     */
    @GET
    Observable<ResultApi> checkEnName(@Url String url, @Query("en_name") String en_name, @Query("jsoncallback") String callback);

    /**
     * Uses the key len rather than plen for the page size, as do getNetFriends and
     * getUnknownFriends. All three decode into AddressBookApi.
     */
    @GET("netcraftresidence?action=sns/good_friends")
    Observable<AddressBookApi> getGoodFriends(@Query("uid") String m_uid, @Query("begin") int m_begin, @Query("len") int m_len);

    /**
     * Passes follow_uid, while getFollowedList passes followed_uid. Both return FollowPersonalApi.
     */
    @GET("netcraftresidence?action=user_follow/get_follow_list")
    Observable<FollowPersonalApi> getFollowList(@Query("follow_uid") String follow_uid, @Query("begin") int begin, @Query("plen") int plen);

    /**
     * app and uid go in the POST body, and the reply decodes into DynamicMsgApi.
     */
    @FormUrlEncoded
    @POST("netcraftresidence?action=comm/user_status_all")
    Observable<DynamicMsgApi> getUserStatusAll(@Field("app") String app, @Field("uid") String uid);

    @FormUrlEncoded
    @POST("netcraftresidence?action=lbbs/post_search2")
    Observable<PostsSearchListApi> searchPosts(@Field("title") String title, @Field("app_kind") String app_kind, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * key, app_kind and uid are form fields. The reply decodes into ImHostInfoApi.
     */
    @FormUrlEncoded
    @POST("netcraftresidence?action=app/get_im_host")
    Observable<ImHostInfoApi> getImHostInfo(@Field("key") String key, @Field("app_kind") String app_kind, @Field("uid") String uid);

    @FormUrlEncoded
    @POST("netcraftresidence?action=c/user_pm")
    Observable<PmApi> getUserPm(@Field("uid") String uid);

    @GET("netcraftresidence?action=sns/net_friends")
    Observable<AddressBookApi> getNetFriends(@Query("uid") String m_uid, @Query("begin") int m_begin, @Query("len") int m_len);

    /**
     * str is a single String forwarded unchanged.
     */
    @FormUrlEncoded
    @POST("netcraftresidence?action=app/update_app_count")
    Observable<ResultApi> updateAppCount(@Field("app_kind") String app_kind, @Field("str") String str);

    /**
     * The search text goes in the POST body, so it is not exposed in the URL query.
     */
    @FormUrlEncoded
    @POST("netcraftresidence?action=app/app_shequn_search")
    Observable<MemberSearch> searchAppCommunity(@Field("app_kind") String app_kind, @Field("search") String search, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * Has the same fields as removeAppManager. uid and m_uid are distinct values.
     */
    @FormUrlEncoded
    @POST("netcraftresidence?action=app/app_set_manager")
    Observable<ResultApi> setAppManager(@Field("app_kind") String app_kind, @Field("uid") String uid, @Field("m_uid") String m_uid);

    @FormUrlEncoded
    @POST("netcraftresidence?action=c/app_user_manage")
    Observable<ManageApi> getAppUserManage(@Field("app_kind") String app_kind);

    @GET("netcraftresidence?action=sns/unkown_friends")
    Observable<AddressBookApi> getUnknownFriends(@Query("uid") String m_uid, @Query("begin") int m_begin, @Query("len") int m_len);

    @FormUrlEncoded
    @POST
    Observable<WithdrawSMSCodeApi> withdrawSmsCode(@Url String url, @Field("data") String data);

    /**
     * A POST counterpart to getMessages, with the ids sent under the keys from_uid and to_uid in
     * the form body.
     */
    @FormUrlEncoded
    @POST("netcraftresidence?action=sns/get_users_msg")
    Observable<ChatRecord> getUsersMessages(@Field("from_uid")String m_from_uid, @Field("to_uid") String m_to_uid, @Field("begin") int begin, @Field("plen") int plen);

    @FormUrlEncoded
    @POST("netcraftresidence?action=app/app_del_manager")
    Observable<ResultApi> removeAppManager(@Field("app_kind") String app_kind, @Field("uid") String uid, @Field("m_uid") String m_uid);

    /**
     * Decodes into CreditScoreInfoApi. getUserMission uses the same single uid field but decodes
     * into CreditScoreApi.
     */
    @FormUrlEncoded
    @POST("netcraftresidence?action=sns/get_user_credit")
    Observable<CreditScoreInfoApi> getUserCredit(@Field("uid") String m_uid);

    @GET("netcraftresidence?action=sns/get_mkf_reqs")
    Observable<FriendRequestList> getFriendRequests(@Query("uid") String m_uid, @Query("begin") int begin, @Query("len") int len);

    /**
     * The Java parameter app_kind is sent under the form key ibg_kind.
     */
    @FormUrlEncoded
    @POST("netcraftresidence?action=app/app_search")
    Observable<SearchApi> searchApp(@Field("ibg_kind") String app_kind, @Field("title") String title);

    /**
     * Sends the user and pwd form fields, and the outcome arrives in the generic ResultApi.
     */
    @FormUrlEncoded
    @POST("netcraftresidence?action=c/verification_pwd")
    Observable<ResultApi> verifyPassword(@Field("app_kind") String app_kind, @Field("user") String user, @Field("pwd") String pwd);

    @FormUrlEncoded
    @POST("netcraftresidence?action=sns/get_user_mission")
    Observable<CreditScoreApi> getUserMission(@Field("uid") String m_uid);

    /**
     * Posts to the same action as getInterestKind, adding begin and plen, which are primitives and
     * are always sent.
     */
    @FormUrlEncoded
    @POST("netcraftresidence?action=pindao/get_interest_kind")
    Observable<SectionNewsApi> getInterestKindPage(@Field("app_kind") String app_kind, @Field("begin") int begin, @Field("plen") int plen);

    @FormUrlEncoded
    @POST("netcraftresidence?action=sns/del_friend")
    Observable<ResultApi> deleteFriend(@Field("uid") String m_uid, @Field("to_uid") String m_to_uid);

    /**
     * A POST with key, uid and app_kind. verifyUserPhone uses the same three values as a GET
     * against another action.
     */
    @FormUrlEncoded
    @POST("netcraftresidence?action=c/user_phone_mod")
    Observable<ResultApi> modifyUserPhone(@Field("key") String key, @Field("uid") String uid, @Field("app_kind") String app_kind);

    @FormUrlEncoded
    @POST("netcraftresidence?action=im_push/app_push_count")
    Observable<PushCountApi> getPushCount(@Field("app_kind") String app_kind);

    /**
     * Posts to the same sns/search_users action as searchFriends, with no app_kind, and decodes
     * the reply as SectionMemsApi.
     */
    @FormUrlEncoded
    @POST("netcraftresidence?action=sns/search_users")
    Observable<SectionMemsApi> searchUserMembers(@Field("key") String key, @Field("begin") int m_begin, @Field("len") int m_len);

    /**
     * Decodes into InvitePWApi, as do getInviteText and getInviter, so one reply type serves all
     * three invite actions.
     */
    @GET("netcraftresidence?action=souldownload/get_invite_pw")
    Observable<InvitePWApi> getInvitePassword(@Query("app_kind") String app_kind, @Query("uid") String uid);

    /**
     * 社区邀请码
     */
    @GET("netcraftresidence?action=souldownload/get_invite_code")
    Observable<ServerResponse<String>> getInviteCode(@Query("app_kind") String app_kind, @Query("uid") String uid);

    /**
     * Decodes into ChannelPermissionApi. exitGroup and isJoinGroup take the same three fields but
     * decode into ChatMsg.
     */
    @FormUrlEncoded
    @POST("netcraftresidence?action=sns/join_group")
    Observable<ChannelPermissionApi> joinGroup(@Field("uid") String uid, @Field("app_kind") String app_kind, @Field("kind_id") String kind_id);

    @GET
    @Streaming
    Observable<ResponseBody> downloadFile(@Url String url);

    /**
     * Paging integers are always sent, and the list decodes into MemberTab.
     */
    @GET("netcraftresidence?action=app/app_shequn_list")
    Observable<MemberTab> getCommunityList(@Query("app_kind") String app_kind, @Query("begin") int begin, @Query("plen") int plen);

    @GET("netcraftresidence?action=souldownload/get_invite_text")
    Observable<InvitePWApi> getInviteText(@Query("app_kind") String app_kind, @Query("uid") String uid);

    /**
     * Takes the same uid, app_kind and kind_id fields as joinGroup, but its reply decodes into
     * ChatMsg.
     */
    @FormUrlEncoded
    @POST("netcraftresidence?action=sns/exit_group")
    Observable<ChatMsg> exitGroup(@Field("uid") String uid, @Field("app_kind") String app_kind, @Field("kind_id") String kind_id);

    @GET("netcraftresidence?action=app/app_shequn_page")
    Observable<CommunityPageApi> getCommunityPage(@Query("app_kind") String app_kind);

    /**
     * Sends only to_uid and paging integers, and decodes into AllChatRecord, like
     * getAppUserChatList.
     */
    @FormUrlEncoded
    @POST("netcraftresidence?action=sns/user_all_msgs")
    Observable<AllChatRecord> getAllUserMessages(@Field("to_uid") String to_uid, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * Both values are query pairs, and the reply decodes into AuthVInfoApi.
     */
    @GET("netcraftresidence?action=app/get_user_auth_info")
    Observable<AuthVInfoApi> getUserAuthInfo(@Query("uid") String uid, @Query("app_kind") String app_kind);

    @FormUrlEncoded
    @POST("netcraftresidence?action=sns/is_join_group")
    Observable<ChatMsg> isJoinGroup(@Field("uid") String uid, @Field("app_kind") String app_kind, @Field("kind_id") String kind_id);

    /**
     * Takes only a uid, and the reply decodes into GroupUnreadMsgApi.
     */
    @GET("netcraftresidence?action=sns/group_unread_msg")
    Observable<GroupUnreadMsgApi> getGroupUnreadMsg(@Query("uid") String uid);

    /**
     * kind_id selects the group. begin and plen are always sent.
     */
    @GET("netcraftresidence?action=sns/group_users")
    Observable<GroupUsersApi> getGroupUsers(@Query("kind_id") String kind_id, @Query("begin") int begin, @Query("plen") int plen);

    /**
     * The caller supplies the endpoint, and the phone is appended as a query pair.
     */
    @GET
    Observable<ResultApi> queryPhone(@Url String url, @Query("phone") String phone);

    /**
     * The endpoint is caller-supplied, and the user and pwd values are appended to its query
     * string.
     */
    @GET
    Observable<AdminLoginInApi> loginAdmin(@Url String url, @Query("user") String user, @Query("pwd") String pwd);

    /**
     * Reads the configuration that setVipConfig writes for the same app_kind, decoded into
     * VipConfigApi.
     */
    @GET("netcraftresidence?action=app/vip_getconfig")
    Observable<VipConfigApi> getVipConfig(@Query("app_kind") String app_kind);

    /**
     * Uses the generic ServerResponse wrapper, whose type argument fixes how the payload is
     * decoded, here an Integer.
     */
    @GET("netcraftresidence?action=app/vip_pay_status")
    Observable<ServerResponse<Integer>> getVipPayStatus(@Query("order_id") String order_id, @Query("notify") String notify);

    /**
     * Sends a sid instead of app_kind, with money as a String and vip_times as an int that is
     * always present.
     */
    @GET("netcraftresidence?action=app/vip_set_price")
    Observable<ServerResponse<Integer>> setVipPrice(@Query("sid") String sid, @Query("vip_times") int vip_times, @Query("money") String money);

    /**
     * type is a primitive int and is always sent. The reply payload is decoded as a String.
     */
    @GET("netcraftresidence?action=app/vip_auth_phone")
    Observable<ServerResponse<String>> authVipPhone(@Query("sid") String sid, @Query("phone") String phone, @Query("money") String money, @Query("type") int type);

    /**
     * The payload type is VipApply inside ServerResponse, so changes to the server's apply object
     * must be mirrored in that class.
     */
    @GET("netcraftresidence?action=app/vip_apply_status")
    Observable<ServerResponse<VipApply>> getVipApplyStatus(@Query("sid") String sid);

    /**
     * The Java parameter plen is bound to the query key len, not plen.
     */
    @GET("netcraftresidence?action=souldownload/search_app")
    Observable<SearchAppApi> searchDownloadApp(@Query("search_key") String search_key, @Query("begin") int begin, @Query("len") int plen);

    /**
     * The endpoint comes from the caller, and only uid is appended to it.
     */
    @GET
    Observable<CheckHaveCommunityApi> checkHaveCommunity(@Url String url, @Query("uid") String uid);

    @GET("netcraftresidence?action=user_follow/get_followed_list")
    Observable<FollowPersonalApi> getFollowedList(@Query("followed_uid") String followed_uid, @Query("begin") int begin, @Query("plen") int plen);

    @GET("netcraftresidence?action=souldownload/scan")
    Observable<SoulDownloadApi> scanDownloadCode(@Query("url") String url);

    @GET("netcraftresidence?action=c/user_phone_verified")
    Observable<ResultApi> verifyUserPhone(@Query("key") String key, @Query("app_kind") String app_kind, @Query("uid") String uid);

    /**
     * Takes only invite_text in the query, and the reply decodes into InvitePWApi.
     */
    @GET("netcraftresidence?action=souldownload/get_inviter")
     Observable<InvitePWApi> getInviter(@Query("invite_text") String invite_text);

    /**
     * Shares DynamicCheckApi with checkAddPost. Only the action differs between the two.
     */
    @GET("netcraftresidence?action=dynamic/add_dynamic_check")
    Observable<DynamicCheckApi> checkAddDynamic(@Query("uid") String uid);

    @GET("netcraftresidence?action=lbbs/add_post_check")
    Observable<DynamicCheckApi> checkAddPost(@Query("uid") String uid);

    /**
     * Takes one opaque data String, like sendSmsCode. Both are GETs that decode into SMSApi.
     */
    @GET("netcraftresidence?action=sms/create_sms_token")
    Observable<SMSApi> createSmsToken(@Query("data") String data);

    /**
     * Sends only followed_uid, so the follower is not identified by any argument of this method.
     */
    @GET("netcraftresidence?action=user_follow/add_follow")
    Observable<ResultApi> addFollow(@Query("followed_uid") String followed_uid);

    /**
     * data is placed in the URL query and percent-encoded by Retrofit. Its content is prepared
     * entirely by the caller.
     */
    @GET("netcraftresidence?action=sms/send_sms_code")
    Observable<SMSApi> sendSmsCode(@Query("data") String data);

}
