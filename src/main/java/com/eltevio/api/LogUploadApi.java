/*
 * Declares a multipart log-file upload to a fixed absolute address, plus two GETs whose address
 * the caller passes in through @Url instead of through the annotation.
 */
package com.eltevio.api;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.eltevio.dgc.entity.UploadLogFileResult;
import com.eltevio.dgc.entity.api.InvitePWApi;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * fetchUrl gets the raw response body as a String through the scalars converter. fetchInvitePage
 * adds the act and name query parameters, and its body is parsed by Gson.
 */
public interface LogUploadApi {
    /**
     * Because this address is absolute, uploadLogFile ignores the Retrofit base URL.
     */
    String LOG_UPLOAD_URL = "http://logs.backend.example/file_upload";

    @Multipart
    @POST(LOG_UPLOAD_URL)
    Observable<UploadLogFileResult> uploadLogFile(
            @Part("pwd") RequestBody pwd,
            @Part MultipartBody.Part multipartBody);

    /**
     * 请求指定地址
     */
    @GET
    rx.Observable<String> fetchUrl(@Url String url);

    /**
     * 请求指定地址
     */
    @GET
    rx.Observable<InvitePWApi> fetchInvitePage(@Url String url, @Query("act") String act, @Query("name") String sUid);
}
