package com.eltevio.dgc.util;

import android.content.Context;
import android.content.Intent;

/**
 * Tells the rest of the app how a login or registration ended, by a broadcast within the app.
 */
public class LoginResultNotifier {
    public static final String ACTION_LOGIN_RESULT = "ibuger.netcraftresidence.LOGIN_RESULT";
    /**
     * Receivers read the result string under this key.
     */
    public static final String EXTRA_RESULT = "result";

    public static void sendResult(Context context, String result) {
        Intent intent = new Intent(ACTION_LOGIN_RESULT);
        // Setting the package limits delivery to receivers inside this app.
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_RESULT, result);
        context.sendBroadcast(intent);
    }
}
