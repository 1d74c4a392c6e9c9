package com.eltevio.dgc;

/**
 * App-wide constants.
 */
public class AppConstants {
    /** AppConfig key of the main API address; RetrofitClient falls back to its default without it. */
    public static final String API_URL_KEY = "api_url";
}
