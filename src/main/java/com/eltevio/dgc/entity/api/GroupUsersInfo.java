package com.eltevio.dgc.entity.api;

/**
 * One member of a group: pm 0 or -2 marks a manager, -1 an ordinary member; jia_time_i is a time
 * in seconds that the list shows relative to now.
 */
public class GroupUsersInfo {
    public String user_name;
    public int pm;
    /**
     * tx_id is an int here, while MemberTab.UserListBean holds it as a String.
     */
    public int tx_id;
    public int jia_time_i;

    public String getUser_name() {
        return user_name;
    }

    public int getPm() {
        return pm;
    }

    public int getTx_id() {
        return tx_id;
    }

    public int getJia_time_i() {
        return jia_time_i;
    }
}
