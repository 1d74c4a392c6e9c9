/*
 * Click handler for the delete dialog. Any click runs deleteDynamic, since which is not checked,
 * so it belongs only on the confirming button.
 */
package com.eltevio.xiaonei.dynamic;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final DynamicDetailInfoActivity activity;

    DeleteConfirmListener(DynamicDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteDynamic();
    }
}
