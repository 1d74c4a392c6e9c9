package com.eltevio.xiaonei.dynamic;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.eltevio.api.SchedulerTransformers;
import com.eltevio.api.ServiceFactory;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.entity.api.DynamicCheckApi;
import com.eltevio.dgc.util.AppSessions.AppConfig;

import ibuger.netcraftresidence.R;

/**
 * The community's dynamics page, as far as publishing goes: the publish action asks the server
 * whether the user may post (DynamicCheckSubscriber), which opens the publish screen, the verify
 * dialog or the upper-limit view.
 */
public class CommunityDynamicActivity extends BaseFragmentActivity {
    View topAuthenticationView;
    TextView topAuthenticationText;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_community_dynamic);
    }

    @Override
    protected void initViews() {
        topAuthenticationView = findViewById(R.id.ll_top_authentication);
        topAuthenticationText = (TextView) findViewById(R.id.tv_top_authentication);
        // Each tap asks the server again; its reply decides what opens.
        findViewById(R.id.tv_publish).setOnClickListener(v -> checkAddDynamic());
    }

    void checkAddDynamic() {
        // Bound to the lifecycle so the reply is not handled after the screen goes away.
        ServiceFactory.getPrimaryService().checkAddDynamic(AppConfig.getInstance().getUid())
                .compose(SchedulerTransformers.getIoMainDelayErrorTransformer()).compose(bindToLifecycle())
                .subscribe(new DynamicCheckSubscriber(this));
    }

    /** The user has to verify first: the server's message in a dialog. */
    void showVerifyDialog(String message, String code, int type) {
        // code and type are not used; only the message is shown, and the button just closes the
        // dialog.
        new AlertDialog.Builder(this)
                .setTitle("需要认证")
                .setMessage(message)
                .setPositiveButton("知道了", null)
                .create()
                .show();
    }

    /** The user has reached the limit: the view on top tells why. */
    void showTopAuthenticationViews(DynamicCheckApi result) {
        // The text is set before the view is made visible, so the limit view never appears with
        // old text.
        topAuthenticationText.setText(result.getMsg());
        topAuthenticationView.setVisibility(View.VISIBLE);
    }
}
