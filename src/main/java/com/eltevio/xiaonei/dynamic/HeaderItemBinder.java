/*
 * Binds the header row into item_dynamic_text, the same layout the footer uses, showing the reply
 * count.
 */
package com.eltevio.xiaonei.dynamic;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltevio.dgc.main.channel.adapter.ItemViewBinder;

import ibuger.netcraftresidence.R;

class HeaderItemBinder extends ItemViewBinder<HeaderItem, SimpleHolder> {

    @Override
    protected SimpleHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new SimpleHolder(inflater.inflate(R.layout.item_dynamic_text, parent, false));
    }

    @Override
    protected void onBindViewHolder(SimpleHolder holder, HeaderItem item) {
        // A replyNum of 12 shows as "全部评论 12". The count is read at bind time, so a change to
        // replyNum appears after the adapter is notified.
        holder.<TextView>view(R.id.tv_text).setText("全部评论 " + item.replyNum);
    }
}
