package com.eltevio.dgc.entity;

import com.eltevio.dgc.entity.api.ResultApi;

import java.util.List;

/**
 * 邀请记录: the users the current user invited.
 */
public class InviteRecord extends ResultApi {
    public List<ListBean> list;

    /**
     * One invited user. create_time is kept as the text sent, not parsed.
     */
    public static class ListBean {
        public String user_name;
        public String create_time;
    }
}
