/*
 * Binds MenuItem entries to rows inflated from item_manage_menu, for a list built on
 * ItemViewBinder. Each bind sets the title and description and installs a fresh click listener
 * that captures the bound item, so a recycled row reports the entry it shows now. The ViewHolder
 * looks up the two text views once, at creation.
 */
package com.eltevio.menu;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltevio.dgc.main.channel.adapter.ItemViewBinder;

import ibuger.netcraftresidence.R;

/**
 * Shows a menu entry with its title and description, and tells the listener of a tap on it.
 */
public class MenuItemViewBinder extends ItemViewBinder<MenuItem, MenuItemViewBinder.ViewHolder> {

    /** Told of a tap on a menu entry. */
    public interface OnMenuItemClickListener {
        void onMenuItemClick(MenuItem item);
    }

    /**
     * Called on every tap without a null check, so it must not be null.
     */
    private final OnMenuItemClickListener listener;

    public MenuItemViewBinder(OnMenuItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new ViewHolder(inflater.inflate(R.layout.item_manage_menu, parent, false));
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, MenuItem item) {
        holder.title.setText(item.title);
        holder.desc.setText(item.desc);
        // Replaced on each bind; a listener from an earlier bind would report the wrong item.
        holder.itemView.setOnClickListener(v -> listener.onMenuItemClick(item));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView desc;

        ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_menu_title);
            desc = (TextView) itemView.findViewById(R.id.tv_menu_desc);
        }
    }
}
