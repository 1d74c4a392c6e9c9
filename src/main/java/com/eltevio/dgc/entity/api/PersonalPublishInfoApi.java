/*
 * Server result with a total publish count and a per-status breakdown, each PublishInfo holding a
 * description, status code and count as strings.
 */
package com.eltevio.dgc.entity.api;

import java.util.List;

public class PersonalPublishInfoApi extends ResultApi {
    public String all_count; // 总的发布数目
    public List<PublishInfo> count_list;

    public static class PublishInfo{
        public String desc; //描述
        public String k_status; //状态码
        public String count; // 数目

        public PublishInfo(String desc, String k_status, String count) {
            this.desc = desc;
            this.k_status = k_status;
            this.count = count;
        }
    }
}
