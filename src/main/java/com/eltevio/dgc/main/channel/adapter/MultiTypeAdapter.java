/*
 * Lets one RecyclerView show mixed item classes. register stores a class and its binder at the
 * same index in two parallel lists, and that index becomes the view type. getItemViewType finds an
 * item's exact class in that list. onCreateViewHolder and onBindViewHolder then call the binder at
 * that index. All classes must be registered before the list is displayed, and the items list is
 * read live, so changes to it need a notify call from the owner.
 */
package com.eltevio.dgc.main.channel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter that shows each item through the binder registered for its class.
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<?> items;
    /**
     * Kept index-aligned with binders; the position of a class in this list is its view type.
     */
    private final List<Class<?>> classes = new ArrayList<>();
    private final List<ItemViewBinder<?, ?>> binders = new ArrayList<>();

    public MultiTypeAdapter(List<?> items) {
        this.items = items;
    }

    /**
     * Registering the same class twice adds a second entry that indexOf never reaches, so the
     * first binder stays in effect.
     */
    public <T> void register(Class<? extends T> clazz, ItemViewBinder<T, ?> binder) {
        classes.add(clazz);
        binders.add(binder);
    }

    @Override
    public int getItemViewType(int position) {
        // Matching uses the exact runtime class. A subclass of a registered class is not found and
        // hits the exception below.
        Class<?> clazz = items.get(position).getClass();
        int type = classes.indexOf(clazz);
        if (type < 0) {
            throw new IllegalStateException("No binder registered for " + clazz.getName());
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is an index from getItemViewType, so it always names a registered binder.
        return binders.get(viewType).onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewBinder<Object, RecyclerView.ViewHolder> binder =
                (ItemViewBinder<Object, RecyclerView.ViewHolder>) binders.get(getItemViewType(position));
        binder.onBindViewHolder(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
