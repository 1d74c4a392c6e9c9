package com.eltevio.dgc.widget;

/**
 * Receives the phone number typed into an {@link AuthPhoneDialog}.
 */
public interface PhoneInputListener {
    /**
     * The phone is trimmed and may be empty. The dialog is passed so the listener can dismiss it.
     */
    void updatePhone(AuthPhoneDialog authPhoneDialog, String phone);
}
