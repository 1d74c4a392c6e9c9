/*
 * Binds SectionHeader items to rows inflated from item_section_header and sets only the title
 * text. The ViewHolder looks up the title view once, so rebinding a recycled row only replaces the
 * text; rows get no click handling.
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
 * Shows a section header's title.
 */
public class SectionHeaderViewBinder extends ItemViewBinder<SectionHeader, SectionHeaderViewBinder.ViewHolder> {

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_section_header, parent, false));
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, SectionHeader item) {
        holder.title.setText(item.title);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_section_title);
        }
    }
}
