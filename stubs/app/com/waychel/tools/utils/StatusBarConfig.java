package com.waychel.tools.utils;

import android.app.Activity;
import android.view.Window;

/**
 * Stand-in for the com.waychel.tools status bar tint helper: colours the window's status and
 * navigation bars when their tint is enabled.
 */
public class StatusBarConfig {
    private final Window window;
    private boolean statusBarTint;
    private boolean navigationBarTint;

    public StatusBarConfig(Activity activity) {
        window = activity.getWindow();
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        statusBarTint = enabled;
    }

    public void setNavigationBarTintEnabled(boolean enabled) {
        navigationBarTint = enabled;
    }

    public void setTintResource(int colorRes) {
        int color = window.getContext().getResources().getColor(colorRes);
        if (statusBarTint) {
            window.setStatusBarColor(color);
        }
        if (navigationBarTint) {
            window.setNavigationBarColor(color);
        }
    }

    public void setStatusBarTintResource(int colorRes) {
        if (statusBarTint) {
            window.setStatusBarColor(window.getContext().getResources().getColor(colorRes));
        }
    }
}
