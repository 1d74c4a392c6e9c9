package com.eltevio.dgc.activity;

/**
 * Ends a WeChat payment: its order's pay status is confirmed like the wallet's.
 */
class WeChatPayOrderSubscriber extends WalletPaySubscriber {

    /**
     * Adds nothing. Both success and relogin handling come from the wallet subscriber.
     */
    WeChatPayOrderSubscriber(VipPayPageActivity activity) {
        super(activity);
    }
}
