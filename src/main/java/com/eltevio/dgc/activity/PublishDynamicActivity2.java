/*
 * Single-screen composer: the publish button sends the edit text's content for the stored uid as a
 * text-only dynamic with an empty image list. The server's message is toasted on every reply. Only
 * a successful reply sets RESULT_OK and closes the screen, so a refused post leaves the text in
 * place for another try. Back closes without a result.
 */
package com.eltevio.dgc.activity;

import android.app.Activity;
import android.widget.EditText;

import com.eltevio.api.ApiError;
import com.eltevio.api.ErrorHandlingSubscriber;
import com.eltevio.api.SchedulerTransformers;
import com.eltevio.api.ServiceFactory;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.entity.api.PublishDynamicApi;
import com.eltevio.dgc.util.AppSessions.AppConfig;

import ibuger.netcraftresidence.R;

import java.util.ArrayList;

/**
 * Writes a text dynamic and posts it; the screen closes with RESULT_OK once it is published.
 */
public class PublishDynamicActivity2 extends BaseFragmentActivity {
    /**
     * Bound in initViews, which onCreate runs before any click can reach publish.
     */
    EditText contentEdit;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_publish_dynamic);
    }

    @Override
    protected void initViews() {
        contentEdit = (EditText) findViewById(R.id.et_content);
        findViewById(R.id.fl_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_publish).setOnClickListener(v -> publish());
    }

    /**
     * Uses getIoMainDelayErrorTransformer and getUid, unlike the other screens' IO-to-main
     * transformer and getUserId; the request is still dropped at onDestroy.
     */
    void publish() {
        // Type 0 is a text dynamic, without images.
        ServiceFactory.getPrimaryAltService().addDynamic(AppConfig.getInstance().getUid(), contentEdit.getText().toString(), new ArrayList<String>(), "0")
                .compose(SchedulerTransformers.getIoMainDelayErrorTransformer()).compose(bindToLifecycle())
                .subscribe(new ErrorHandlingSubscriber<PublishDynamicApi>() {
                    @Override
                    public void onNext(PublishDynamicApi result) {
                        showToast(result.getMsg());
                        if (result.isRet()) {
                            // Set before finish so the caller's onActivityResult receives
                            // RESULT_OK.
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    protected void onError(ApiError error) {
                        showToast(error.getErrorMessage());
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }
}
