package com.eltevio.dgc.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the page of a member management row; row 1 is the VIP price setting.
 */
class MemManageItemClickListener implements AdapterView.OnItemClickListener {
    private final Activity activity;

    MemManageItemClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is zero-based. Every other row is ignored here.
        if (position == 1) {
            activity.startActivity(new Intent(activity, SettingMemConditionActivity.class));
        }
    }
}
