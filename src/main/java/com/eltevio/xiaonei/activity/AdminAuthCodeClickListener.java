package com.eltevio.xiaonei.activity;

import android.widget.Button;
import android.widget.EditText;

/**
 * "Get code" on the admin registration screen: the same request, with that screen's phone.
 */
class AdminAuthCodeClickListener extends RegisterAuthCodeClickListener {

    /**
     * Built only with a RegisterAdminActivity, which the casts below expect.
     */
    AdminAuthCodeClickListener(RegisterAdminActivity activity, Button button) {
        super(activity, button);
    }

    @Override
    EditText phoneInput() {
        // Read at each call, so the screen's current field is used.
        return ((RegisterAdminActivity) activity).phoneInput;
    }

    @Override
    String countryCode() {
        return ((RegisterAdminActivity) activity).countryCode;
    }
}
