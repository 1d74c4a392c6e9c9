/*
 * Maps each share outcome to a short toast: success, failure or cancel. Every toast is posted to a
 * handler on the main looper, so it is shown on the UI thread whatever thread the callback arrives
 * on.
 */
package com.eltevio.dgc.util.share;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * Tells the user how a share ended; the share SDK may report from any thread.
 */
public class ShareCallback implements PlatformActionListener {
    /**
     * The application context is kept, so a toast posted after an activity has closed still has a
     * valid context and does not hold that activity.
     */
    private final Context context;

    public ShareCallback(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        toast("分享成功");
    }

    @Override
    public void onError(Platform platform, int action, Throwable error) {
        toast("分享失败");
    }

    @Override
    public void onCancel(Platform platform, int action) {
        toast("分享已取消");
    }

    private void toast(final String text) {
        // A new Handler per toast is enough, since it serves only to post one message to the main
        // looper.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
    }
}
