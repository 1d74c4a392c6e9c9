/*
 * Binds one sub-reply row: it inflates item_sub_reply, fills the user name and content by view id
 * through SimpleHolder, and forwards a long press on the whole row to the listener set on the
 * binder.
 */
package com.eltevio.xiaonei.dynamic;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltevio.dgc.entity.api.DynamicSubReplyApi;
import com.eltevio.dgc.main.channel.adapter.ItemViewBinder;

import ibuger.netcraftresidence.R;

/**
 * One sub-reply; a long press asks to delete it.
 */
class SubReplyItemBinder extends ItemViewBinder<DynamicSubReplyApi, SimpleHolder> {

    interface OnSubReplyActionListener {
        void onSubReplyLongClicked(DynamicSubReplyApi subReply);
    }

    private OnSubReplyActionListener listener;

    /**
     * The listener is read when the press happens, so it must be set before any row is
     * long-pressed.
     */
    void setOnSubReplyActionListener(OnSubReplyActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected SimpleHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new SimpleHolder(inflater.inflate(R.layout.item_sub_reply, parent, false));
    }

    @Override
    protected void onBindViewHolder(SimpleHolder holder, final DynamicSubReplyApi subReply) {
        holder.<TextView>view(R.id.tv_user_name).setText(subReply.user_name);
        holder.<TextView>view(R.id.tv_reply_content).setText(subReply.content);
        // Returning true consumes the long press, so no ordinary click follows it.
        holder.itemView.setOnLongClickListener(v -> {
            listener.onSubReplyLongClicked(subReply);
            return true;
        });
    }
}
