/*
 * Binds one reply row: avatar, name, text, time and a sub-reply count. Taps and long presses on
 * the row go to the OnReplyActionListener, while a tap on the count starts
 * DynamicReplyDetailActivity with the reply and the dynamic id.
 */
package com.eltevio.xiaonei.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltevio.dgc.AppConstants;
import com.eltevio.dgc.entity.api.DynamicReplyApi;
import com.eltevio.dgc.main.channel.adapter.ItemViewBinder;
import com.eltevio.dgc.util.ImageLoader;

import ibuger.netcraftresidence.R;
import ibuger.util.TimeUtil;

/**
 * One reply: tapping selects it for a sub-reply, a long press asks to delete it, and its
 * sub-reply count opens the reply's own screen (request 95, which reloads the detail on return).
 */
class ReplyItemBinder extends ItemViewBinder<DynamicReplyApi, SimpleHolder> {

    /**
     * Callbacks the screen supplies for a selected or long-pressed reply.
     */
    interface OnReplyActionListener {
        void onReplySelected(DynamicReplyApi reply);

        void onReplyLongClicked(DynamicReplyApi reply);
    }

    private final int dynamicId;
    /**
     * Must be set through setOnReplyActionListener before rows can be tapped, because row clicks
     * call it without a null check.
     */
    private OnReplyActionListener listener;

    ReplyItemBinder(int dynamicId) {
        this.dynamicId = dynamicId;
    }

    void setOnReplyActionListener(OnReplyActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected SimpleHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new SimpleHolder(inflater.inflate(R.layout.item_dynamic_reply, parent, false));
    }

    @Override
    protected void onBindViewHolder(SimpleHolder holder, final DynamicReplyApi reply) {
        ImageView avatar = holder.view(R.id.siv_user_icon);
        ImageLoader.loadImage(avatar.getContext(), AppConstants.getImageUrl(avatar.getContext(), R.string.comm_cut_img_url, reply.tx_id, 200, 200, false), avatar);
        holder.<TextView>view(R.id.tv_user_name).setText(reply.user_name);
        holder.<TextView>view(R.id.tv_reply_content).setText(reply.content);
        holder.<TextView>view(R.id.tv_reply_time).setText(TimeUtil.formatTime(reply.reply_time_i));
        // Shown as "回复 N" from sub_reply_num, for example "回复 4".
        TextView count = holder.view(R.id.tv_reply_num);
        count.setText("回复 " + reply.sub_reply_num);
        count.setOnClickListener(v -> {
            // The view's context must be an Activity, since it is cast to one to start the screen
            // for a result.
            Intent intent = new Intent(v.getContext(), DynamicReplyDetailActivity.class);
            // The reply travels as an Intent extra, so its type must be one an Intent can carry.
            intent.putExtra("extra_data_primary_reply", reply);
            intent.putExtra("extra_data_dynamic_id", dynamicId);
            ((Activity) v.getContext()).startActivityForResult(intent, 95);
        });
        holder.itemView.setOnClickListener(v -> listener.onReplySelected(reply));
        holder.itemView.setOnLongClickListener(v -> {
            listener.onReplyLongClicked(reply);
            // Returning true consumes the long press, so a plain click does not follow it.
            return true;
        });
    }
}
