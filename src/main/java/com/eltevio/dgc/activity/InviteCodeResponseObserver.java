package com.eltevio.dgc.activity;

import com.eltevio.api.ApiError;
import com.eltevio.api.ErrorHandlingSubscriber;
import com.eltevio.api.ServerResponse;

/**
 * Shows the community's invite code when it arrives, or the reply's message when the server
 * refuses or the request fails; the loading dialog closes either way.
 */
class InviteCodeResponseObserver extends ErrorHandlingSubscriber<ServerResponse<String>> {
    private final CommunityInviteCodeActivity activity;

    InviteCodeResponseObserver(CommunityInviteCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(ServerResponse<String> response) {
        // Closed before branching, so every outcome, relogin included, leaves no dialog open.
        activity.loadingDialog.closeDialog();
        if (response.code == ServerResponse.CODE_OK) {
            // On success, data is the invite code string itself.
            activity.inviteCodeText.setText(response.data);
        } else if (response.code == ServerResponse.CODE_RELOGIN) {
            // A relogin code drops the session rather than showing the server's message.
            activity.reLogin();
        } else {
            activity.showErrorMessage(response.info);
        }
    }

    @Override
    protected void onError(ApiError apiError) {
        // A failed request also closes the dialog before its message is shown.
        activity.loadingDialog.closeDialog();
        activity.showErrorMessage(apiError.getErrorMessage());
    }

    @Override
    public void onCompleted() {
    }
}
