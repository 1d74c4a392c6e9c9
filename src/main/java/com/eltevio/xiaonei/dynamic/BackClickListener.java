/*
 * Closes the given activity when the view it is attached to is tapped.
 */
package com.eltevio.xiaonei.dynamic;

import android.app.Activity;
import android.view.View;

class BackClickListener implements View.OnClickListener {
    final Activity activity;

    BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
