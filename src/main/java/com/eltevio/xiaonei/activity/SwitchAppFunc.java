/*
 * Second step of the community creation chain. Given the created community, it asks the server to
 * switch to its app kind, sending the device's ANDROID_ID, the current uid and the activity's
 * adminUid.
 */
package com.eltevio.xiaonei.activity;

import android.provider.Settings;

import com.eltevio.api.ServiceFactory;
import com.eltevio.dgc.entity.api.CreateCommunityApi;
import com.eltevio.dgc.entity.api.SwitchAppApi;
import com.eltevio.dgc.util.AppSessions.AppConfig;

import rx.Observable;
import rx.functions.Func1;

/**
 * Switches to the app kind just created, moving the current user to the admin; a refused switch
 * ends the chain with its message.
 */
class SwitchAppFunc implements Func1<CreateCommunityApi, Observable<SwitchAppApi>> {

    final SingleCreateCommunityActivity activity;

    SwitchAppFunc(SingleCreateCommunityActivity activity) {
        this.activity = activity;
    }

    @Override
    public Observable<SwitchAppApi> call(CreateCommunityApi createApi) {
        // ANDROID_ID is what gets passed as the imei argument.
        String imei = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        return ServiceFactory.getPrimaryService()
                .switchApp(createApi.app_kind, imei, AppConfig.getInstance().getUid(), activity.adminUid)
                .flatMap(new Func1<SwitchAppApi, Observable<SwitchAppApi>>() {
                    @Override
                    public Observable<SwitchAppApi> call(SwitchAppApi switchAppApi) {
                        // flatMap turns a refused switch into an error, so later steps are skipped
                        // and the subscriber's onError gets the refusal instead of onNext.
                        return switchAppApi.isRet() ? Observable.just(switchAppApi)
                                : Observable.<SwitchAppApi>error(CheckAppNameResultFunc.refused(switchAppApi));
                    }
                });
    }
}
