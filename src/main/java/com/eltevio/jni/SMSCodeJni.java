package com.eltevio.jni;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Turns a request's JSON into the single key the server reads back (Base64 of the UTF-8 text).
 */
public class SMSCodeJni {

    public String getRequestParams(Context context, String json) {
        // URL_SAFE uses "-" and "_" in place of "+" and "/". NO_WRAP adds no line breaks, and
        // padding is kept. For example, "{}" gives "e30=".
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
