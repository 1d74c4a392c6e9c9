/*
 * Reacts to the server's check that runs before a new dynamic is written. A successful result
 * opens PublishDynamicActivity2 for a result with request code 45. A failed result is routed by
 * its code string to the host activity's verify dialog or its limit views. A request error is
 * shown as a toast with the error's message.
 */
package com.eltevio.xiaonei.dynamic;

import android.content.Intent;

import com.eltevio.api.ApiError;
import com.eltevio.api.ErrorHandlingSubscriber;
import com.eltevio.dgc.activity.PublishDynamicActivity2;
import com.eltevio.dgc.entity.api.DynamicCheckApi;

class DynamicCheckSubscriber extends ErrorHandlingSubscriber<DynamicCheckApi> {

    final CommunityDynamicActivity activity;

    DynamicCheckSubscriber(CommunityDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(DynamicCheckApi result) {
        handleCheckResult(result);
    }

    @Override
    protected void onError(ApiError error) {
        activity.showToast(error.getErrorMessage());
    }

    @Override
    public void onCompleted() {

    }

    public void handleCheckResult(final DynamicCheckApi result) {
        if (result.isRet()) {
            activity.startActivityForResult(new Intent(activity, PublishDynamicActivity2.class), 45);
        } else {
            // Codes other than the two below leave the screen unchanged. A null code makes the
            // String switch throw a NullPointerException.
            switch (result.code) {
                case "no_verified":
                    activity.showVerifyDialog(result.getMsg(), result.code, 2);
                    break;
                case "upper_limit":
                    activity.showTopAuthenticationViews(result);
                    break;
            }
        }
    }
}
