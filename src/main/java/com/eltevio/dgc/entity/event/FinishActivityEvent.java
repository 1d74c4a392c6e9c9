package com.eltevio.dgc.entity.event;

/**
 * Asks the named page to finish; FINISH_VIP_PAYPAGE is posted when the VIP order has been paid.
 */
public class FinishActivityEvent {
    /**
     * This is the only page number defined here for curNeedFinishPage.
     */
    public static final int FINISH_VIP_PAYPAGE = 1;

    public final int curNeedFinishPage;

    public FinishActivityEvent(int curNeedFinishPage) {
        this.curNeedFinishPage = curNeedFinishPage;
    }
}
