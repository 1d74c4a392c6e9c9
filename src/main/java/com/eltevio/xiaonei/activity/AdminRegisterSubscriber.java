/*
 * Receives the admin registration reply and closes the activity's loading dialog before anything
 * else. A successful reply starts SingleCreateCommunityActivity with the new admin's uid, sid and
 * the password typed at registration as extras. A refused reply or a failed request shows its
 * message on the activity.
 */
package com.eltevio.xiaonei.activity;

import android.content.Intent;

import com.eltevio.api.ApiError;
import com.eltevio.api.ErrorHandlingSubscriber;
import com.eltevio.dgc.entity.api.RegisterAdminApi;

/**
 * Handles the admin registration reply: a success opens community creation for the new admin,
 * a refusal or a failed request shows its message.
 */
class AdminRegisterSubscriber extends ErrorHandlingSubscriber<RegisterAdminApi> {

    final RegisterAdminActivity activity;
    /**
     * Forwarded as extra_admin_pwd to the community creation screen.
     */
    final String password;

    AdminRegisterSubscriber(RegisterAdminActivity activity, String password) {
        this.activity = activity;
        this.password = password;
    }

    @Override
    public void onNext(RegisterAdminApi result) {
        // Closed before either branch, so the dialog does not stay up after a reply of either
        // kind.
        activity.loadingDialog.closeDialog();
        if (result.isRet()) {
            Intent intent = new Intent(activity, SingleCreateCommunityActivity.class);
            intent.putExtra("extra_admin_uid", result.uid);
            intent.putExtra("extra_admin_sid", result.sid);
            intent.putExtra("extra_admin_pwd", password);
            activity.startActivity(intent);
        } else {
            activity.showMessage(result.getMsg());
        }
    }

    @Override
    protected void onError(ApiError error) {
        activity.loadingDialog.closeDialog();
        activity.showMessage(error.getErrorMessage());
    }

    @Override
    public void onCompleted() {
    }
}
