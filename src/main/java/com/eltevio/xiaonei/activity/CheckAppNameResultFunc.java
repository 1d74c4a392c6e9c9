package com.eltevio.xiaonei.activity;

import com.eltevio.api.ApiError;
import com.eltevio.api.ServiceFactory;
import com.eltevio.dgc.entity.CreateCommunityInfoEntity;
import com.eltevio.dgc.entity.api.CreateCommunityApi;
import com.eltevio.dgc.entity.api.ResultApi;

import rx.Observable;
import rx.functions.Func1;

/**
 * After the English-name check: a taken name ends the chain with the server's message; a free one
 * creates the community and keeps the reply in the activity's createApi.
 */
class CheckAppNameResultFunc implements Func1<ResultApi, Observable<CreateCommunityApi>> {

    /**
     * The same address is passed with every create request.
     */
    static final String CREATE_URL = "http://api.community-service.example/ibuger_service/app_template/create_app.jsp";

    final SingleCreateCommunityActivity activity;
    final CreateCommunityInfoEntity community;

    CheckAppNameResultFunc(SingleCreateCommunityActivity activity, CreateCommunityInfoEntity community) {
        this.activity = activity;
        this.community = community;
    }

    @Override
    public Observable<CreateCommunityApi> call(ResultApi result) {
        if (!result.isRet()) {
            // An error ends the chain here: createCommunity is never called, and the subscriber's
            // onError gets the server's message.
            return Observable.error(refused(result));
        }
        // adminUid and adminSid are read from the activity at this moment, so they must already be
        // set.
        return ServiceFactory.getPrimaryService()
                .createCommunity(CREATE_URL, community.logo, community.ch_name, community.en_name, community.desc, activity.adminUid, activity.adminSid)
                .flatMap(new Func1<CreateCommunityApi, Observable<CreateCommunityApi>>() {
                    @Override
                    public Observable<CreateCommunityApi> call(CreateCommunityApi createApi) {
                        // A refusal to create also ends the chain with the server's message, and
                        // createApi is left unchanged.
                        if (!createApi.isRet()) {
                            return Observable.error(refused(createApi));
                        }
                        // Stored only on success; AfterSwitchAppFunc later reads its app_kind.
                        activity.createApi = createApi;
                        return Observable.just(createApi);
                    }
                });
    }

    /** A refusal by the server, carrying its message to the subscriber. */
    static ApiError refused(ResultApi result) {
        ApiError error = new ApiError(null, 0);
        // The reply's message is carried so the subscriber shows the server's own text.
        error.setMessage(result.getMsg());
        return error;
    }
}
