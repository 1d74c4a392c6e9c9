/*
 * A reply whose nested member entry, a user name and an avatar id, is also reused by MemberSearch.
 */
package com.eltevio.dgc.entity.api;

public class MemberTab extends ResultApi {

    /**
     * One community member.
     */
    public static class UserListBean {
        public String user_name;
        /**
         * A string here; MemberListAdapter puts it into the avatar image URL.
         */
        public String tx_id;

        public String getUser_name() {
            return user_name;
        }

        public String getTx_id() {
            return tx_id;
        }
    }
}
