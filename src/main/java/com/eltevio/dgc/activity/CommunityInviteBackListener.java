package com.eltevio.dgc.activity;

import android.app.Activity;
import android.view.View;

/**
 * Back button of the invite screens (invite code, QR, commands, card, records): closes the screen.
 */
class CommunityInviteBackListener implements View.OnClickListener {
    private final Activity activity;

    CommunityInviteBackListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only finishes. No result is set here, so a caller waiting for one gets RESULT_CANCELED.
        activity.finish();
    }
}
