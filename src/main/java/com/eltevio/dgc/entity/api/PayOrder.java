package com.eltevio.dgc.entity.api;

/**
 * A pay order: its id and pay status (1 paid), the payment SDK's order info, or the arrival code.
 */
public class PayOrder {
    /**
     * This is not a ResultApi, so it carries no ret or msg.
     */
    public String order_id;
    public int pay_status;
    public String pay_info;
    public String code;
}
