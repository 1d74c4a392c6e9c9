package com.eltevio.dgc.entity.api;

/**
 * The community's VIP application: status 2 no permission, 3 approved, 4 refused, 5 frozen.
 */
public class VipApply extends ResultApi {
    private int status;
    /**
     * mem_price is held as the text sent, and nothing here parses it into a number.
     */
    private String mem_price;
    private int pr_status;
    private int vip_times;

    public int getStatus() {
        return status;
    }

    public String getMem_price() {
        return mem_price;
    }

    public int getPr_status() {
        return pr_status;
    }

    public int getVip_times() {
        return vip_times;
    }
}
