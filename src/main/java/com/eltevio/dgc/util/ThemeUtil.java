/*
 * Switches the status bar between dark and light icons in two ways: the platform's
 * light-status-bar UI flag from Android M on, and a vendor flag field reached by reflection on
 * WindowManager.LayoutParams. Each of the two returns true only when its way was applied, so a
 * caller can try one and fall back to the other. The remaining four public methods forward to
 * these two under other names.
 */
package com.eltevio.dgc.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;

/**
 * Dark status bar icons: through the platform flag, or through the Meizu window flag where the
 * platform has it.
 */
public class ThemeUtil {

    public static boolean setStatusBarDarkMode(Activity activity, boolean dark) {
        // Below API 23 the light-status-bar flag does not exist, so nothing changes and false is
        // returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Sets or clears only that one bit, leaving the other system UI visibility bits as they
        // were.
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
        return true;
    }

    public static boolean setStatusBarDarkModeCompat(Activity activity, boolean dark) {
        Window window = activity.getWindow();
        try {
            WindowManager.LayoutParams params = window.getAttributes();
            // Both fields are looked up by name; if the platform lacks either, the
            // NoSuchFieldException is a ReflectiveOperationException, so the method returns false
            // and the window is left unchanged.
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The flag bit is a static field, hence the null receiver; the flags value belongs to
            // this window's own params.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(params);
            meizuFlags.setInt(params, dark ? value | bit : value & ~bit);
            // The edited params take effect only once they are handed back to the window.
            window.setAttributes(params);
            return true;
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }

    public static boolean applyDarkStatusBarIcons(Activity activity, boolean dark) {
        return setStatusBarDarkMode(activity, dark);
    }

    public static boolean applyDarkStatusBarIconsCompat(Activity activity, boolean dark) {
        return setStatusBarDarkModeCompat(activity, dark);
    }

    public static boolean setMiuiStatusBarDarkMode(Activity activity, boolean dark) {
        return setStatusBarDarkMode(activity, dark);
    }

    public static boolean setFlymeStatusBarDarkMode(Activity activity, boolean dark) {
        return setStatusBarDarkModeCompat(activity, dark);
    }
}
