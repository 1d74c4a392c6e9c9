/*
 * Requests the invite card for the stored community and user once on create and fills four views
 * with the reply's app name, description, invite password and QR image. The request runs through
 * the IO-to-main transformer and is cut off at onDestroy. A refused reply or a failed request only
 * shows a toast and leaves the views as laid out.
 */
package com.eltevio.dgc.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.eltevio.api.ApiError;
import com.eltevio.api.ErrorHandlingSubscriber;
import com.eltevio.api.SchedulerTransformers;
import com.eltevio.api.ServiceFactory;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.entity.api.InvitePWApi;
import com.eltevio.dgc.util.AppSessions.AppConfig;
import com.eltevio.dgc.util.ImageLoader;

import ibuger.netcraftresidence.R;

/**
 * 邀请卡: the community's name, description, invite code and QR image.
 */
public class InviteCardActivity extends BaseFragmentActivity {
    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_invite_card);
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_back).setOnClickListener(new CommunityInviteBackListener(this));
    }

    @Override
    protected void loadData() {
        // Calls getInvitePassword, not getInviteText; both return InvitePWApi, but here the card
        // fields are read instead of texts.
        ServiceFactory.getPrimaryService().getInvitePassword(AppConfig.getInstance().getCommunityId(),
                AppConfig.getInstance().getUserId())
                .compose(SchedulerTransformers.<InvitePWApi>getIoMainTransformer())
                .compose(this.<InvitePWApi>bindToLifecycle())
                .subscribe(new ErrorHandlingSubscriber<InvitePWApi>() {
                    @Override
                    public void onNext(InvitePWApi card) {
                        // isRet false means the server refused: its msg is shown and no field is
                        // touched.
                        if (!card.isRet()) {
                            showErrorMessage(card.getMsg());
                            return;
                        }
                        ((TextView) findViewById(R.id.tv_app_name)).setText(card.app_name);
                        ((TextView) findViewById(R.id.tv_app_desc)).setText(card.app_desc);
                        ((TextView) findViewById(R.id.tv_invite_pw)).setText(card.invite_pw);
                        // The outer activity is passed explicitly, since this inside the
                        // subscriber refers to the subscriber itself.
                        ImageLoader.displayImage(InviteCardActivity.this, card.qrcode_url,
                                (ImageView) findViewById(R.id.iv_qr_code));
                    }

                    @Override
                    protected void onError(ApiError apiError) {
                        showErrorMessage(apiError.getErrorMessage());
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }
}
