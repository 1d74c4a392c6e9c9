/*
 * Finishes the given activity on any click of the view it is attached to, and holds that activity
 * for as long as the listener itself is kept.
 */
package com.eltevio.xiaonei.activity;

import android.app.Activity;
import android.view.View;

/**
 * Closes the admin registration screen.
 */
class AdminCloseClickListener implements View.OnClickListener {

    final Activity activity;

    AdminCloseClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
