/*
 * Click listener that finishes the activity it was built with, closing that screen and returning
 * to the one below it.
 */
package com.eltevio.dgc.activity;

import android.app.Activity;
import android.view.View;

/**
 * Closes the member management page.
 */
class CommunityMemManageBackListener implements View.OnClickListener {
    private final Activity activity;

    CommunityMemManageBackListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
