/*
 * Builds Retrofit instances that share one converter, call-adapter and OkHttp setup and differ
 * only in base address. Each getter sets the base URL on the enum's single builder and builds a
 * fresh Retrofit, so nothing is cached. The scalars converter is registered ahead of Gson, so
 * String responses are read raw and other types go to Gson.
 */
package com.eltevio.api;

import android.text.TextUtils;

import com.eltevio.dgc.AppConstants;
import com.eltevio.dgc.util.AppSessions;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public enum  RetrofitClient {
    //enum类型构建单例

    //唯一实例
    INSTANCE;

    // One builder for every base address, so the getters below are synchronized.
    private Retrofit.Builder builder = new Retrofit.Builder()
            // Add String type support
            .addConverterFactory(ScalarsConverterFactory.create())
            //Set gson to json type support
            .addConverterFactory(GsonConverterFactory.create())
            //Add RxJava type support
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            // Set okHttp
            .client(HttpClient.getInstance().getOkHttpClient());

    /**
     * The base address is read through getBaseUrl on every call, so a changed configured address
     * applies to every Retrofit built after the change.
     */
    synchronized Retrofit getServiceRetrofit() {
        return builder
                .baseUrl(getBaseUrl())
                .build();
    }

    public static String getBaseUrl() {
        String apiAddress = AppSessions.AppConfig.getInstance().getApiUrl(AppConstants.API_URL_KEY);
        // TextUtils.isEmpty treats both null and "" as empty, so either value falls back to the
        // built-in default. Retrofit rejects a base URL whose path does not end with a slash, so a
        // configured value must keep its trailing slash.
        if (TextUtils.isEmpty(apiAddress)) {
            apiAddress = "http://main.backend.example/";
        }
        return apiAddress;
    }

    synchronized Retrofit getCommunityRetrofit() {
        return builder
                .baseUrl("http://cdn.backend.example/")
                .build();
    }

    synchronized Retrofit getPrivacyRetrofit() {
        return builder
                .baseUrl("http://policy.backend.example/")
                .build();
    }

    synchronized Retrofit getInviteRetrofit() {
        return builder
                .baseUrl("http://mobile.backend.example/api/")
                .build();
    }

    synchronized Retrofit getOpenlogRetrofit() {
        return builder
                .baseUrl("http://logs.backend.example/")
                .build();
    }

    synchronized Retrofit getBanRetrofit() {
        return builder
                .baseUrl("http://service.backend.example/gateway/")
                .build();
    }

}
