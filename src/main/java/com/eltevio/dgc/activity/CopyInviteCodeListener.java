package com.eltevio.dgc.activity;

import android.view.View;

/**
 * The copy button: puts the invite code shown on the clipboard.
 */
class CopyInviteCodeListener implements View.OnClickListener {
    private final CommunityInviteCodeActivity activity;

    CopyInviteCodeListener(CommunityInviteCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The copying lives in the activity, which holds the code that is shown.
        activity.copyInviteCode();
    }
}
