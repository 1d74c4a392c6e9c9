/*
 * Binds the footer row into the shared item_dynamic_text layout.
 */
package com.eltevio.xiaonei.dynamic;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltevio.dgc.main.channel.adapter.ItemViewBinder;

import ibuger.netcraftresidence.R;

class FooterItemBinder extends ItemViewBinder<FooterItem, SimpleHolder> {

    @Override
    protected SimpleHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new SimpleHolder(inflater.inflate(R.layout.item_dynamic_text, parent, false));
    }

    @Override
    protected void onBindViewHolder(SimpleHolder holder, FooterItem item) {
        // When hasMore is true it shows "上拉加载更多" (pull up to load more); when false it shows
        // "没有更多了" (no more).
        holder.<TextView>view(R.id.tv_text).setText(item.hasMore ? "上拉加载更多" : "没有更多了");
    }
}
