package com.eltevio.xiaonei.dynamic;

/**
 * The praise icon outside the reply card; it praises the same reply.
 */
class OutPraiseClickListener extends ReplyPraiseClickListener {
    /**
     * Same behaviour as ReplyPraiseClickListener; only the type differs.
     */
    OutPraiseClickListener(DynamicReplyDetailActivity activity) {
        super(activity);
    }
}
