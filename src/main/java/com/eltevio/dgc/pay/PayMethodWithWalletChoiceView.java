/*
 * Builds a vertical list of three tappable pay-way rows, keeps exactly one styled as selected and
 * reports its number through getCurPayMethod. The row at index i in NAMES is pay method i + 1.
 * select casts every child to TextView, so the rows must stay the only children.
 */
package com.eltevio.dgc.pay;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The pay way choice: wallet (1), WeChat (2) or pay on arrival (3); the wallet is chosen first.
 */
public class PayMethodWithWalletChoiceView extends LinearLayout {
    private static final String[] NAMES = {"钱包支付", "微信支付", "货到付款"};
    /**
     * Starts at 1, so the first row is selected until the user taps another.
     */
    private int curPayMethod = 1;

    public PayMethodWithWalletChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 14 dp in pixels; at density 2.0 this is 28.
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < NAMES.length; i++) {
            final int method = i + 1;
            TextView item = new TextView(context);
            item.setText(NAMES[i]);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(v -> select(method));
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        select(curPayMethod);
    }

    private void select(int method) {
        curPayMethod = method;
        for (int i = 0; i < getChildCount(); i++) {
            TextView item = (TextView) getChildAt(i);
            // Child position plus one is compared with method, so an out-of-range number leaves
            // every row unselected while curPayMethod still stores it.
            item.setSelected(i + 1 == method);
            item.setTextColor(i + 1 == method ? Color.parseColor("#1E9FFF") : Color.parseColor("#333333"));
        }
    }

    public int getCurPayMethod() {
        return curPayMethod;
    }
}
