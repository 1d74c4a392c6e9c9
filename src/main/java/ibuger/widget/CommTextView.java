package ibuger.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text view for community content (dynamics, replies).
 */
public class CommTextView extends TextView {

    /**
     * This behaves as a plain TextView and only provides the two framework constructors.
     */
    public CommTextView(Context context) {
        super(context);
    }

    public CommTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
