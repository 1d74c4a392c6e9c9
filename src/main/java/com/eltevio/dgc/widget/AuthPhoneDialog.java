/*
 * A dialog fragment that inflates a caller-chosen layout and, when its confirm view is tapped,
 * passes itself and the trimmed phone input to the listener. Both setters return the dialog for
 * chaining and must run before the view is created. The layout must contain an EditText et_phone
 * and a view tv_confirm.
 */
package com.eltevio.dgc.widget;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import ibuger.netcraftresidence.R;

/**
 * Asks for the phone number that authenticates a VIP application; the listener sends it.
 */
public class AuthPhoneDialog extends DialogFragment {
    private int layoutId;
    private PhoneInputListener phoneInputListener;

    public AuthPhoneDialog setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public AuthPhoneDialog setPhoneInputListener(PhoneInputListener phoneInputListener) {
        this.phoneInputListener = phoneInputListener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // layoutId has to be set beforehand, since 0 is not a valid layout resource.
        View view = inflater.inflate(layoutId, container, false);
        final EditText phoneInput = (EditText) view.findViewById(R.id.et_phone);
        view.findViewById(R.id.tv_confirm).setOnClickListener(v ->
                phoneInputListener.updatePhone(this, phoneInput.getText().toString().trim()));
        return view;
    }
}
