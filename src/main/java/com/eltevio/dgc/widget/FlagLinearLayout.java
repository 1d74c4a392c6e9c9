package com.eltevio.dgc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import ibuger.netcraftresidence.R;

/**
 * A row of small flags shown beside a user's name.
 */
public class FlagLinearLayout extends LinearLayout {

    public FlagLinearLayout(Context context) {
        super(context);
    }

    public FlagLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the manager flag, in place of any flags shown before. */
    public void showFlags() {
        // Clearing first means repeated calls still leave exactly one flag.
        removeAllViews();
        TextView flag = new TextView(getContext());
        flag.setText(R.string.xn_flag_manager);
        // Given in sp, so the size follows the user's font scale.
        flag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        flag.setTextColor(getResources().getColor(R.color.white));
        flag.setBackgroundResource(R.drawable.bg_flag_manager);
        addView(flag);
    }
}
