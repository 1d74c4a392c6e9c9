package com.eltevio.xiaonei.dynamic;

import ibuger.widget.ActionPopupWindow;

/**
 * The more menu: the first entry deletes the dynamic (after confirming), the second reloads it.
 */
class MoreMenuClickListener implements ActionPopupWindow.OnMenuItemClickListener {
    final DynamicDetailInfoActivity activity;
    final String[] names;

    MoreMenuClickListener(DynamicDetailInfoActivity activity, String[] names) {
        this.activity = activity;
        this.names = names;
    }

    @Override
    public void onMenuItemClick(String name) {
        // Matched by label, so names needs at least two entries in menu order; any other label
        // does nothing.
        if (names[0].equals(name)) {
            activity.confirmDelete();
        } else if (names[1].equals(name)) {
            activity.onRefresh();
        }
    }
}
