/*
 * Ends the registration request. The loading dialog is closed on every outcome. A success writes
 * the uid, session id, name and phone into AppConfig, reports "SUCCESS" through
 * LoginResultNotifier and closes the screen. A refusal or an error shows a toast and leaves the
 * screen open for another try.
 */
package com.eltevio.xiaonei.activity;

import com.eltevio.api.ApiError;
import com.eltevio.api.ErrorHandlingSubscriber;
import com.eltevio.dgc.entity.api.LoginAutoApi;
import com.eltevio.dgc.util.AppSessions.AppConfig;
import com.eltevio.dgc.util.LoginResultNotifier;
import com.eltevio.dgc.widget.custom.LoadingDialog;

/**
 * Handles the registration reply: a success stores the new login and closes the screen, a refusal
 * shows the server's message.
 */
class RegisterResultSubscriber extends ErrorHandlingSubscriber<LoginAutoApi> {

    final RegisterActivity2 activity;
    final LoadingDialog loadingDialog;
    final AppConfig appConfig;

    RegisterResultSubscriber(RegisterActivity2 activity, LoadingDialog loadingDialog, AppConfig appConfig) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
        this.appConfig = appConfig;
    }

    @Override
    public void onNext(LoginAutoApi result) {
        // Closed before the result is checked, so a refusal does not leave the dialog up.
        loadingDialog.closeDialog();
        if (result.isRet()) {
            appConfig.setUid(result.uid);
            appConfig.setSessionId(result.sid);
            appConfig.setUserName(result.name);
            appConfig.setUserPhone(result.phone);
            LoginResultNotifier.sendResult(activity, "SUCCESS");
            activity.finish();
        } else {
            activity.showToast(result.getMsg());
        }
    }

    @Override
    protected void onError(ApiError error) {
        // An error also closes the dialog, so the user can try again.
        loadingDialog.closeDialog();
        activity.showToast(error.getErrorMessage());
    }

    @Override
    public void onCompleted() {
    }
}
