package android.support.v7.widget;

import android.content.Context;

/**
 * Stand-in for the support library's LinearLayoutManager. The stand-in RecyclerView shows every
 * item, so the last item is always completely visible.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int orientation;
    private final boolean reverseLayout;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }

    public int getOrientation() {
        return orientation;
    }

    public int findLastCompletelyVisibleItemPosition() {
        return getItemCount() - 1;
    }

    public int findLastVisibleItemPosition() {
        return getItemCount() - 1;
    }

    public int findFirstVisibleItemPosition() {
        return getItemCount() == 0 ? -1 : 0;
    }
}
