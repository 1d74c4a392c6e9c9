/*
 * Loads the invite texts for the stored community and user once on create, then inflates one row
 * per text into a vertical list, and each row's copy button writes its text to the clipboard.
 * Requests run through the IO-to-main transformer and end when the activity is destroyed. A
 * refused reply, missing texts or a failed request shows a toast with the message.
 */
package com.eltevio.dgc.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltevio.api.ApiError;
import com.eltevio.api.ErrorHandlingSubscriber;
import com.eltevio.api.SchedulerTransformers;
import com.eltevio.api.ServiceFactory;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.entity.api.InvitePWApi;
import com.eltevio.dgc.util.AppSessions.AppConfig;

import ibuger.netcraftresidence.R;

/**
 * 邀请口令: the community's invite texts, each with a button that copies it.
 */
public class CommandActivity extends BaseFragmentActivity {
    /**
     * The container rows are appended to; it is set in initView, which runs before loadData.
     */
    private LinearLayout commandList;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_command);
    }

    @Override
    protected void initView() {
        commandList = (LinearLayout) findViewById(R.id.ll_commands);
        findViewById(R.id.iv_back).setOnClickListener(new CommunityInviteBackListener(this));
    }

    @Override
    protected void loadData() {
        // The request is bound to the lifecycle, so a reply arriving after onDestroy is dropped
        // instead of touching views.
        ServiceFactory.getPrimaryService().getInviteText(AppConfig.getInstance().getCommunityId(),
                AppConfig.getInstance().getUserId())
                .compose(SchedulerTransformers.<InvitePWApi>getIoMainTransformer())
                .compose(this.<InvitePWApi>bindToLifecycle())
                .subscribe(new ErrorHandlingSubscriber<InvitePWApi>() {
                    @Override
                    public void onNext(InvitePWApi invite) {
                        // A successful reply with null texts is treated as an error and shows its
                        // message; an empty list adds no rows and shows nothing.
                        if (!invite.isRet() || invite.texts == null) {
                            showErrorMessage(invite.getMsg());
                            return;
                        }
                        for (String text : invite.texts) {
                            addCommand(text);
                        }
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

    private void addCommand(final String text) {
        // attachToRoot is false so the row gets the list's layout params but is attached only by
        // the addView below.
        View item = getLayoutInflater().inflate(R.layout.item_command, commandList, false);
        ((TextView) item.findViewById(R.id.tv_command)).setText(text);
        // text is final, so each listener captures its own row's string.
        item.findViewById(R.id.btn_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(text);
                showToast("复制成功，可以发给朋友们了。");
            }
        });
        commandList.addView(item);
    }
}
