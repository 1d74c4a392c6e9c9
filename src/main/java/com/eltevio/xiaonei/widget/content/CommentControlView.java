package com.eltevio.xiaonei.widget.content;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import ibuger.netcraftresidence.R;

/**
 * The comment box: a text field with a send button. Sending hands the text and the hint it was
 * opened with to the listener; blank text is not sent.
 */
public class CommentControlView extends LinearLayout {

    public interface OnCommentListener {
        void onComment(String text, String replyHint, long accountId);
    }

    private OnCommentListener listener;
    private EditText editText;
    /**
     * This holds the hint passed to show, and stays null until show is first called.
     */
    private String hint;

    public CommentControlView(Context context) {
        this(context, null);
    }

    public CommentControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_comment_control, this);
        editText = (EditText) findViewById(R.id.et_comment);
        findViewById(R.id.btn_send).setOnClickListener(v -> send());
    }

    public void setOnCommentListener(OnCommentListener listener) {
        this.listener = listener;
    }

    /** Opens the box with the hint, e.g. the name of the user being answered. */
    public void show(String hint) {
        // The hint is kept so that send can report which hint the box was opened with.
        this.hint = hint;
        editText.setHint(hint);
        setVisibility(VISIBLE);
        editText.requestFocus();
    }

    private void send() {
        String text = editText.getText().toString();
        // Text that is only whitespace is dropped, and so is any text while no listener is set; in
        // both cases the text stays in the field.
        if (text.trim().isEmpty() || listener == null) {
            return;
        }
        // The text is passed on untrimmed, and accountId is always 0.
        listener.onComment(text, hint, 0);
        // The text is kept while the box stays open (a refused comment can be edited).
        if (getVisibility() != VISIBLE) {
            editText.setText("");
        }
    }
}
