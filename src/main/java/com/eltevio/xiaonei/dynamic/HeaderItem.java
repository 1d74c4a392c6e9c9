package com.eltevio.xiaonei.dynamic;

/**
 * The list header above the replies: how many replies the dynamic has.
 */
class HeaderItem {
    /**
     * Kept mutable so deleting and paging can update the count shown.
     */
    int replyNum;

    HeaderItem(int replyNum) {
        this.replyNum = replyNum;
    }
}
