package com.waychel.tools.utils;

import android.util.Log;

/**
 * Stand-in for the com.waychel.tools logger: writes to android.util.Log.
 */
public class Logger {
    private static final String TAG = "netcraftresidence";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }
}
