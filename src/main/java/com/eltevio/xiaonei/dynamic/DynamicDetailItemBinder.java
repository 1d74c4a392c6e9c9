/*
 * Binds the first list row, the dynamic itself, into item_dynamic_detail. The avatar is loaded
 * from a URL built from tx_id; then the name, the formatted create time, the text and the praise
 * count are set.
 */
package com.eltevio.xiaonei.dynamic;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltevio.dgc.AppConstants;
import com.eltevio.dgc.entity.api.CommunityDynamicDetailApi;
import com.eltevio.dgc.main.channel.adapter.ItemViewBinder;
import com.eltevio.dgc.util.ImageLoader;

import ibuger.netcraftresidence.R;
import ibuger.util.TimeUtil;

/**
 * The dynamic itself: author, time, text and praise count.
 */
class DynamicDetailItemBinder extends ItemViewBinder<CommunityDynamicDetailApi, SimpleHolder> {

    @Override
    protected SimpleHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new SimpleHolder(inflater.inflate(R.layout.item_dynamic_detail, parent, false));
    }

    @Override
    protected void onBindViewHolder(SimpleHolder holder, CommunityDynamicDetailApi item) {
        ImageView avatar = holder.view(R.id.siv_user_icon);
        // The avatar URL uses the comm_cut_img_url resource with a 200 by 200 size.
        ImageLoader.loadImage(avatar.getContext(), AppConstants.getImageUrl(avatar.getContext(), R.string.comm_cut_img_url, item.tx_id, 200, 200, false), avatar);
        holder.<TextView>view(R.id.tv_user_name).setText(item.user_name);
        holder.<TextView>view(R.id.tv_time).setText(TimeUtil.formatTime(item.create_time_i));
        holder.<TextView>view(R.id.tv_content).setText(item.content);
        // A count of 3 shows as "赞 3".
        holder.<TextView>view(R.id.tv_praise_num).setText("赞 " + item.praise_num);
    }
}
