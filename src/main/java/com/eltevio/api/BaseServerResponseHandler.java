package com.eltevio.api;

import android.widget.Toast;

import com.eltevio.dgc.MainApplication;

/**
 * Handles a {@link ServerResponse}: its data and info on success, a log-in request, or the info
 * text of a refusal.
 */
public abstract class BaseServerResponseHandler<T> extends ErrorHandlingSubscriber<ServerResponse<T>> {

    public abstract void onSuccess(T data, String info);

    public abstract void onRelogin();

    @Override
    public void onNext(ServerResponse<T> response) {
        // Only CODE_OK reaches onSuccess. CODE_RELOGIN shows no toast, and every other code toasts
        // the info text.
        if (response.code == ServerResponse.CODE_OK) {
            onSuccess(response.data, response.info);
        } else if (response.code == ServerResponse.CODE_RELOGIN) {
            onRelogin();
        } else {
            showMessage(response.info);
        }
    }

    @Override
    protected void onError(ApiError apiError) {
        showMessage(apiError.getErrorMessage());
    }

    @Override
    public void onCompleted() {
    }

    private void showMessage(String message) {
        Toast.makeText(MainApplication.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }
}
