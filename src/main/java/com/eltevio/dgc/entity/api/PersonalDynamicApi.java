package com.eltevio.dgc.entity.api;

import java.util.List;
import java.util.Map;

/**
 * 个人动态列表api
 */
public class PersonalDynamicApi extends ResultApi {
    /**
     * The total count reported by the server, separate from list.size().
     */
    public int size;
    public List<DynamicInfo> list;

    public static class DynamicInfo{
        public String content_text;//	内容
        public int pm;//pm=权限, 0=普通(管理)，1=圈主，2=版主，3=发布，-2=被禁言
        /**
         * A string here, while the detail API uses an int type.
         */
        public String type;//动态类型；0=文本；1=缩略图；2=直播；
        public String app_kind;//	app社区种类
        public String uid;//	用户id
        /**
         * An int here, while other APIs carry dynamic_id as a String.
         */
        public int dynamic_id;//	动态id
        public String tx_id;//	头像id
        public int user_level;//0入门级；1进阶级；2专业级；3资深级；4卓越级；5天才级；6夜神级；7神级；
        public int reply_num;//	评论数
        public int sub_reply_num;//评论的评论数
        public String praise_num;//	点赞数
        public String read_num;//	阅读数
        public int vip;//vip
        public String user_name;//	用户名
        public String auth_name;//认证信息
        public String auth_status;//认证状态; 0=未认证； 1=已认证；
        public boolean is_follow;// 是否已关注
        public String user_group;
        public String credit_status;//信用状态;0->1->2->3->4->5 越来越差
        public long create_time_i;//创建时间戳值
        public String create_time;//创建时间 日期加时间
        public List<String> img_list;//图片列表
        public Map<String,String> img_wh;// 图片高度
    }
}
