package com.eltevio.xiaonei.dynamic;

import com.eltevio.api.ApiError;
import com.eltevio.api.ErrorHandlingSubscriber;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.entity.api.ResultApi;

/**
 * Base of the screens' subscribers: a reply with ret set goes to onResult; a refusal or a failed
 * request goes to onFailed, which shows its message.
 */
abstract class ResultSubscriber<T extends ResultApi> extends ErrorHandlingSubscriber<T> {
    final BaseFragmentActivity screen;

    ResultSubscriber(BaseFragmentActivity screen) {
        this.screen = screen;
    }

    abstract void onResult(T result);

    /**
     * Subclasses may override this to react to a failure; by default it only shows the message as
     * a toast.
     */
    void onFailed(String message) {
        screen.showToast(message);
    }

    @Override
    public void onNext(T result) {
        // A reply whose ret is false is a refusal from the server, and its msg is shown the same
        // way as a failed request.
        if (result.isRet()) {
            onResult(result);
        } else {
            onFailed(result.getMsg());
        }
    }

    @Override
    protected void onError(ApiError error) {
        onFailed(error.getErrorMessage());
    }

    /**
     * Nothing is done here, because every outcome is already handled in onNext or onError.
     */
    @Override
    public void onCompleted() {
    }
}
