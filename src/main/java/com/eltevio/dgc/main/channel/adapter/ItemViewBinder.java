package com.eltevio.dgc.main.channel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Makes and fills the view of one item type in a multi-type list.
 */
public abstract class ItemViewBinder<T, VH extends RecyclerView.ViewHolder> {

    /**
     * Called once for each new view holder, with an inflater from the list's context.
     */
    protected abstract VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent);

    /**
     * Called on every bind. Holders are reused, so set every view each time.
     */
    protected abstract void onBindViewHolder(VH holder, T item);
}
