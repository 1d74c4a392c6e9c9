/*
 * A reply holding a list of MemberTab.UserListBean entries, plus ResultApi's fields.
 */
package com.eltevio.dgc.entity.api;

import java.util.List;

public class MemberSearch extends ResultApi {
    public List<MemberTab.UserListBean> list;

    public List<MemberTab.UserListBean> getList() {
        return list;
    }
}
