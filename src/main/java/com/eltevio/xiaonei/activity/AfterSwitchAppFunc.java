package com.eltevio.xiaonei.activity;

import com.eltevio.dgc.entity.api.LoginAutoApi;
import com.eltevio.dgc.entity.api.SwitchAppApi;

import rx.Observable;
import rx.functions.Func1;

/**
 * After the switch: drops the old session, saves the admin's account for the new app kind and
 * logs in with the saved account.
 */
class AfterSwitchAppFunc implements Func1<SwitchAppApi, Observable<LoginAutoApi>> {

    final SingleCreateCommunityActivity activity;

    AfterSwitchAppFunc(SingleCreateCommunityActivity activity) {
        this.activity = activity;
    }

    @Override
    public Observable<LoginAutoApi> call(SwitchAppApi switchAppApi) {
        // The old session is cleared before the account is saved and logged in, so the login runs
        // only with the account saved for the new app kind.
        activity.clearUserSession();
        // activity.createApi must already hold the creation reply, which CheckAppNameResultFunc
        // stores.
        activity.saveUserInfo(activity.createApi.app_kind, activity.adminUid, activity.adminPassword);
        // Reads back the account saved just above.
        return activity.loginWithSavedAccount(activity.getSavedUserInfo());
    }
}
