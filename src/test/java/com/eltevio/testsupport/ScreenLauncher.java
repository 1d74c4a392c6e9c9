/*
 * Sets AppConfig values from config. properties, builds the intent from extra. properties, starts
 * the named screen through setup and idles the main looper for three seconds. It then prints each
 * visible, non-empty text in the window, the latest toast, the next started activity and whether
 * the screen is finishing. Config is written before the screen starts so the screen reads it
 * during setup.
 */
package com.eltevio.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltevio.dgc.util.AppSessions.AppConfig;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.Map;

/**
 * The start command: opens the screen named by -Dscreen under Robolectric with the stub server
 * running, and prints what it shows. -Dextra.NAME=VALUE adds an intent extra (VALUE as text,
 * "int:5", or "json:some.Class:{...}" for a Parcelable or Serializable); -Dconfig.KEY=VALUE stores
 * a setting in AppConfig first (text, "int:5" or "bool:true"). Run: mvn -B test -Dtest=ScreenLauncher -Dscreen=CLASS
 */
public class ScreenLauncher extends StubTestCase {

    @Test
    public void launch() throws Exception {
        // config. is 7 characters, int: 4 and bool: 5, hence the substring offsets; for example
        // -Dconfig.format_type=int:1 stores the int 1 under format_type.
        for (Map.Entry<Object, Object> property : System.getProperties().entrySet()) {
            String key = property.getKey().toString();
            String value = property.getValue().toString();
            if (key.startsWith("config.") && value.startsWith("int:")) {
                AppConfig.getInstance().putInt(key.substring(7), Integer.parseInt(value.substring(4)));
            } else if (key.startsWith("config.") && value.startsWith("bool:")) {
                AppConfig.getInstance().putBoolean(key.substring(7), Boolean.parseBoolean(value.substring(5)));
            } else if (key.startsWith("config.")) {
                AppConfig.getInstance().putString(key.substring(7), value);
            }
        }
        Class<?> screen = Class.forName(System.getProperty("screen"));
        Intent intent = new Intent();
        for (Map.Entry<Object, Object> property : System.getProperties().entrySet()) {
            String key = property.getKey().toString();
            if (key.startsWith("extra.")) {
                // extra. is 6 characters, so -Dextra.data=int:30 adds the int extra data with
                // value 30.
                putExtra(intent, key.substring(6), property.getValue().toString());
            }
        }
        @SuppressWarnings("unchecked")
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity((Class<? extends Activity>) screen, intent).setup();
        // The looper is idled for a fixed three seconds rather than until a condition, so stub
        // replies that arrive in that time show up in the print.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        Activity activity = controller.get();
        System.out.println("== " + screen.getName());
        // Printing starts at the decor view, so text outside the content view, such as a title
        // bar, is included.
        print(activity.getWindow().getDecorView(), "");
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            System.out.println("started: " + next.getComponent());
        }
        System.out.println(activity.isFinishing() ? "finished" : "open");
    }

    /**
     * A value without a known prefix is stored as text, even when it looks like a number.
     */
    private static void putExtra(Intent intent, String name, String value) throws ClassNotFoundException {
        if (value.startsWith("int:")) {
            intent.putExtra(name, Integer.parseInt(value.substring(4)));
        } else if (value.startsWith("json:")) {
            // The search for a colon starts after json:, so the first colon found ends the class
            // name; for json:a.B:{} it is at index 8, giving class a.B and JSON {}.
            int colon = value.indexOf(':', 5);
            Object object = new Gson().fromJson(value.substring(colon + 1), Class.forName(value.substring(5, colon)));
            // A Parcelable is put as one; anything else is cast to Serializable, and a class that
            // is neither fails at that cast.
            if (object instanceof Parcelable) {
                intent.putExtra(name, (Parcelable) object);
            } else {
                intent.putExtra(name, (Serializable) object);
            }
        } else {
            intent.putExtra(name, value);
        }
    }

    /**
     * A view that is not visible is skipped with its whole subtree; each level of depth adds two
     * spaces of indent.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + "[" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
