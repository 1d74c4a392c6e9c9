package com.eltevio.xiaonei.activity;

import com.eltevio.api.ApiError;
import com.eltevio.api.ErrorHandlingSubscriber;
import com.eltevio.dgc.entity.api.LoginAutoApi;
import com.eltevio.dgc.util.AppSessions.AppConfig;

/**
 * End of the creation chain: a login stores the admin's session and closes the screen; a refusal
 * or an error is shown and the dialog closed.
 */
class CreateCommunitySubscriber extends ErrorHandlingSubscriber<LoginAutoApi> {

    final SingleCreateCommunityActivity activity;

    CreateCommunitySubscriber(SingleCreateCommunityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(LoginAutoApi login) {
        // Closed before the check, so a refusal and a login both leave the dialog closed.
        activity.loadingDialog.closeDialog();
        if (!login.isRet()) {
            activity.showToast(login.getMsg());
            return;
        }
        AppConfig appConfig = AppConfig.getInstance();
        appConfig.setUid(login.uid);
        appConfig.setUserName(login.name);
        appConfig.setUserPhone(login.phone);
        appConfig.setSessionId(login.sid);
        // Login state 1 is set only after uid, name, phone and session id are stored.
        appConfig.setLoginState(1);
        activity.showToast("社区创建成功");
        activity.finish();
    }

    @Override
    public void onError(Throwable e) {
        // A refusal from the chain already carries the server's message.
        if (e instanceof ApiError) {
            onError((ApiError) e);
        } else {
            super.onError(e);
        }
    }

    @Override
    protected void onError(ApiError error) {
        activity.showToast(error.getErrorMessage());
        activity.loadingDialog.closeDialog();
    }

    @Override
    public void onCompleted() {

    }
}
