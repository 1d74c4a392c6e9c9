/*
 * Rebuilds the detail list from scratch on each load. It takes the praise state and icon from the
 * server, so a reload replaces any local praise toggle.
 */
package com.eltevio.xiaonei.dynamic;

import com.eltevio.dgc.entity.api.CommunityDynamicDetailApi;
import com.eltevio.dgc.entity.api.DynamicReplyApi;

import ibuger.netcraftresidence.R;

import java.util.Collections;
import java.util.List;

/**
 * Fills the list from the loaded dynamic: the dynamic, the header, its first page of replies and
 * the footer; later pages are loaded from pageOffset on.
 */
class DynamicDetailSubscriber extends ResultSubscriber<CommunityDynamicDetailApi> {
    final DynamicDetailInfoActivity activity;

    DynamicDetailSubscriber(DynamicDetailInfoActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    void onResult(CommunityDynamicDetailApi detail) {
        activity.refreshLayout.setRefreshing(false);
        activity.detail = detail;
        activity.praised = detail.isPraise;
        activity.praiseIcon.setImageResource(detail.isPraise ? R.drawable.had_praise : R.drawable.normal_praise);
        // A missing reply_list counts as no replies, so the list still gets its header and footer.
        List<DynamicReplyApi> replies = detail.reply_list != null ? detail.reply_list : Collections.<DynamicReplyApi>emptyList();
        // Cleared first so a refresh does not repeat rows. The order detail, header, replies,
        // footer is what ReplyListSubscriber relies on when it takes the footer off the end.
        activity.items.clear();
        activity.items.add(detail);
        activity.headerItem = new HeaderItem(detail.reply_num);
        activity.items.add(activity.headerItem);
        activity.items.addAll(replies);
        FooterItem footer = new FooterItem();
        // With 10 replies loaded and reply_num 25, hasMore is true; with 25 of 25 it is false.
        footer.hasMore = replies.size() < detail.reply_num;
        activity.items.add(footer);
        activity.pageOffset = replies.size();
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    void onFailed(String message) {
        activity.refreshLayout.setRefreshing(false);
        super.onFailed(message);
    }
}
