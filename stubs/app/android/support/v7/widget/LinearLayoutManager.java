package android.support.v7.widget;

import android.content.Context;

/**
 * Stand-in for the support library's LinearLayoutManager. The stand-in RecyclerView shows every
 * item, so the last item is always completely visible.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }

    /**
     * Always the last position; the library checks visibility.
     */
    public int findLastCompletelyVisibleItemPosition() {
        return getItemCount() - 1;
    }
}
