/*
 * Server result for VIP settings: a code string plus an InfoBean holding app_kind, vip_times, the
 * member cap and the money amount, reached through getInfo.
 */
package com.eltevio.dgc.entity.api;

public class VipConfigApi extends ResultApi {
    public String code;
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Static nested class, so it can be created without a VipConfigApi instance.
     */
    public static class InfoBean {
        private String app_kind;
        private int vip_times;
        private int vip_limit; // 会员数量上限
        private int money; //充值的钱的金额，单位：元

        public String getApp_kind() {
            return app_kind;
        }

        public void setApp_kind(String app_kind) {
            this.app_kind = app_kind;
        }

        public int getVip_times() {
            return vip_times;
        }

        public void setVip_times(int vip_times) {
            this.vip_times = vip_times;
        }

        public int getVip_limit() {
            return vip_limit;
        }

        public void setVip_limit(int vip_limit) {
            this.vip_limit = vip_limit;
        }

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }
    }
}
