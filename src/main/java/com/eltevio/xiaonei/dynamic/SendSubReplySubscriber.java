/*
 * Behaves exactly as ReplyCommentSubscriber, bound to a DynamicReplyDetailActivity.
 */
package com.eltevio.xiaonei.dynamic;

class SendSubReplySubscriber extends ReplyCommentSubscriber {
    SendSubReplySubscriber(DynamicReplyDetailActivity activity) {
        super(activity);
    }
}
