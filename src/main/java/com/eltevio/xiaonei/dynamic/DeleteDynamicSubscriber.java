/*
 * Handles the delete reply for the whole dynamic; failures go to ResultSubscriber's shared
 * handling.
 */
package com.eltevio.xiaonei.dynamic;

import android.app.Activity;

import com.eltevio.dgc.entity.api.ResultApi;

/**
 * The dynamic was deleted: the screen closes with RESULT_OK.
 */
class DeleteDynamicSubscriber extends ResultSubscriber<ResultApi> {
    final DynamicDetailInfoActivity activity;

    DeleteDynamicSubscriber(DynamicDetailInfoActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    void onResult(ResultApi result) {
        activity.showToast(result.getMsg());
        // Set before finish so the screen that started this one receives it.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
