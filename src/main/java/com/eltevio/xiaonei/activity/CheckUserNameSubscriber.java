package com.eltevio.xiaonei.activity;

import com.eltevio.api.ApiError;
import com.eltevio.api.ErrorHandlingSubscriber;
import com.eltevio.dgc.entity.api.ResultApi;

/**
 * Handles the user name check: a free name lets registration go on, a taken one is reported.
 */
class CheckUserNameSubscriber extends ErrorHandlingSubscriber<ResultApi> {

    /**
     * Only a positive reply sets nameAvailable; a refusal or an error leaves it as it was and only
     * shows the message.
     */
    final RegisterAdminActivity activity;

    CheckUserNameSubscriber(RegisterAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(ResultApi result) {
        if (result.isRet()) {
            activity.nameAvailable = true;
        } else {
            activity.showMessage(result.getMsg());
        }
    }

    @Override
    protected void onError(ApiError error) {
        activity.showMessage(error.getErrorMessage());
    }

    @Override
    public void onCompleted() {
    }
}
