package com.eltevio.dgc.activity;

import android.app.Activity;
import android.view.View;

/**
 * Back button of the management menu: closes the screen.
 */
class CommunityManageBackListener implements View.OnClickListener {
    private final Activity activity;

    CommunityManageBackListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only finishes. No result is set here, so the caller gets RESULT_CANCELED.
        activity.finish();
    }
}
