/*
 * Handles a tap on the code button. It builds the request from the trimmed phone field, the
 * country code and the app kind, hands that as JSON to SMSCodeJni to get the request key, and
 * sends the key to the SMS service. The button stays disabled from the tap until a refusal, an
 * error or the end of the 60-second countdown, so only one request runs at a time.
 */
package com.eltevio.xiaonei.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.eltevio.api.ApiError;
import com.eltevio.api.ErrorHandlingSubscriber;
import com.eltevio.api.SchedulerTransformers;
import com.eltevio.api.ServiceFactory;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.entity.SMSApi;
import com.eltevio.dgc.util.AppSessions.AppConfig;
import com.eltevio.jni.SMSCodeJni;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * "Get code": asks the SMS gateway to send a code to the entered phone, then counts down on the
 * button until another code may be asked for.
 */
class RegisterAuthCodeClickListener implements View.OnClickListener {

    final BaseFragmentActivity activity;
    final Button button;

    RegisterAuthCodeClickListener(BaseFragmentActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    /**
     * The activity must be a RegisterActivity2; any other activity makes this cast throw
     * ClassCastException.
     */
    EditText phoneInput() {
        return ((RegisterActivity2) activity).phoneInput;
    }

    String countryCode() {
        return ((RegisterActivity2) activity).countryCode;
    }

    @Override
    public void onClick(View v) {
        Map<String, String> data = new HashMap<>();
        // Trimmed, so spaces around the number never reach the server.
        data.put("phone", phoneInput().getText().toString().trim());
        data.put("nation_code", countryCode());
        data.put("app_kind", AppConfig.getInstance().getAppKind());
        String key = new SMSCodeJni().getRequestParams(activity, new Gson().toJson(data));
        // Disabled before the call, so repeated taps cannot send a second request while this one
        // is pending.
        button.setEnabled(false);
        ServiceFactory.getPrimaryService().sendSmsCode(key)
                .compose(SchedulerTransformers.<SMSApi>getIoMainTransformer())
                .compose(activity.<SMSApi>bindToLifecycle())
                .subscribe(new ErrorHandlingSubscriber<SMSApi>() {
                    @Override
                    public void onNext(SMSApi result) {
                        if (result.isRet()) {
                            // Only an accepted request starts the countdown, and the button stays
                            // disabled until it ends.
                            startCountDown();
                        } else {
                            button.setEnabled(true);
                            activity.showToast(result.getMsg());
                        }
                    }

                    @Override
                    protected void onError(ApiError error) {
                        button.setEnabled(true);
                        activity.showToast(error.getErrorMessage());
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    private void startCountDown() {
        // Kept so that onFinish can restore the label the countdown overwrote.
        final CharSequence text = button.getText();
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left, rounded down: 59400 ms shows as "59s".
                button.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                button.setText(text);
                button.setEnabled(true);
            }
        }.start();
    }
}
