/*
 * Keeps a static reference to the running application so code without a context can reach it,
 * alongside a shared, mutable theme colour.
 */
package com.eltevio.dgc;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;

/**
 * The application object: the shared context and the theme colour.
 */
public class MainApplication extends Application {
    public static int themeColor = Color.parseColor("#1E9FFF");
    private static MainApplication instance;

    public static MainApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getAppContext dereferences instance, so it works only after this assignment has run.
        instance = this;
    }
}
