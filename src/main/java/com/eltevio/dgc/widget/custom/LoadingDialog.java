/*
 * A titleless dialog the user cannot cancel, whose only content is a padded text view holding the
 * message. show(String), showLoading and closeDialog are convenience names over setMessage, show
 * and dismiss.
 */
package com.eltevio.dgc.widget.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

/**
 * A modal dialog with a message, shown while a request runs.
 */
public class LoadingDialog extends Dialog {
    private final TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
        // Must come before setContentView, because the platform refuses window features once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        messageView = new TextView(context);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        messageView.setPadding(padding, padding, padding, padding);
        setContentView(messageView);
        // Back presses and outside taps do not close it; only closeDialog or dismiss does.
        setCancelable(false);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void show(String message) {
        setMessage(message);
        show();
    }

    public void showLoading(String message) {
        show(message);
    }

    public void closeDialog() {
        dismiss();
    }
}
