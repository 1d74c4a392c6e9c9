package com.eltevio.jni;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Turns a request's JSON body into the single request key sent to the server: the Base64 of its
 * UTF-8 bytes.
 */
public class SMSCodeJni {

    public String getRequestParams(Context context, String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
