package com.eltevio.xiaonei.dynamic;

import cn.sharesdk.sina.weibo.SinaWeibo;

import com.eltevio.dgc.entity.ItemEntity;

import ibuger.widget.ActionPopupWindow;

/**
 * A share row entry: shares straight to its platform, in the order of initShareItems; the last
 * entry ("more") opens the share dialog instead.
 */
class ShareItemClickListener implements ActionPopupWindow.OnShareItemClickListener {
    /**
     * The order must match the share row built by initShareItems, because position i shares to
     * PLATFORMS[i].
     */
    static final String[] PLATFORMS = {"WechatMoments", "Wechat", "QZone", "QQ", SinaWeibo.NAME};

    final DynamicDetailInfoActivity activity;

    ShareItemClickListener(DynamicDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShareItemClick(int position, ItemEntity item) {
        // Any position past these five, e.g. 5, is the "more" entry.
        if (position < PLATFORMS.length) {
            activity.fetchShareInfo(PLATFORMS[position], false, true);
        } else {
            activity.fetchShareInfo(null, true, true);
        }
    }
}
