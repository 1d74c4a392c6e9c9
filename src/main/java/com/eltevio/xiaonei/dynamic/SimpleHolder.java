package com.eltevio.xiaonei.dynamic;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A view holder that looks its views up by id when binding.
 */
class SimpleHolder extends RecyclerView.ViewHolder {

    SimpleHolder(View itemView) {
        super(itemView);
    }

    /**
     * The type is inferred at the call site, so asking for the wrong view type fails there with
     * ClassCastException.
     */
    @SuppressWarnings("unchecked")
    <V extends View> V view(int id) {
        return (V) itemView.findViewById(id);
    }
}
