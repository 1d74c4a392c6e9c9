package com.eltevio.dgc.activity;

import rx.functions.Action1;

/**
 * Passes Alipay's raw result to the pay page.
 */
class AlipayResultAction implements Action1<String> {
    private final VipPayPageActivity activity;

    AlipayResultAction(VipPayPageActivity activity) {
        this.activity = activity;
    }

    /**
     * The result string is passed on unchanged. Reading it is left to the pay page.
     */
    @Override
    public void call(String result) {
        activity.handlePayResult(result);
    }
}
