package com.eltevio.xiaonei.dynamic;

import android.view.View;

/**
 * Shares the dynamic through the share dialog, where the user picks the platform.
 */
class ShareClickListener implements View.OnClickListener {
    final DynamicDetailInfoActivity activity;

    ShareClickListener(DynamicDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Until the detail has loaded there is nothing to share, so the click is ignored.
        if (activity.detail != null) {
            activity.fetchShareInfo(null, true, true);
        }
    }
}
