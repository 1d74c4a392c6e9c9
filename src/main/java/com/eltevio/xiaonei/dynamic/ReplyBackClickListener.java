/*
 * Closes the reply detail screen when its back view is tapped.
 */
package com.eltevio.xiaonei.dynamic;

class ReplyBackClickListener extends BackClickListener {
    ReplyBackClickListener(DynamicReplyDetailActivity activity) {
        super(activity);
    }
}
