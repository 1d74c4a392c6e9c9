package com.eltevio.menu;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltevio.dgc.main.channel.adapter.ItemViewBinder;

import ibuger.netcraftresidence.R;

/**
 * Shows a menu entry with its title and description.
 */
public class MenuItemViewBinder extends ItemViewBinder<MenuItem, MenuItemViewBinder.ViewHolder> {

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_manage_menu, parent, false));
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, MenuItem item) {
        holder.title.setText(item.title);
        holder.desc.setText(item.desc);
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
