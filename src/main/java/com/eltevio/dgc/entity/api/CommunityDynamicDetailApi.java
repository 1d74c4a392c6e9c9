package com.eltevio.dgc.entity.api;

import java.util.List;
import java.util.Map;

/**
 * 社区动态详情api
 */
public class CommunityDynamicDetailApi extends ResultApi {
    /**
     * Fields are filled by name from the server response, so renaming them breaks parsing.
     */
    public String app_kind;// app社区种类
    public String dynamic_id;// 动态id
    public String uid;//用户id
    public String user_name;//用户名
    public String tx_id;//	头像id
    public int reply_num;//	评论总数
    public int sub_reply_num;// 回复总数
    public long create_time_i;//创建时间戳值
    public String create_time;//创建时间 日期加时间
    public int type;//0=文字；1=图片；2=视频；3=音频；
    public String praise_num;//点赞数
    public String read_num;//阅读数
    public int vip;//vip
    /**
     * Image width and height keyed by string, read next to img_list.
     */
    public Map<String,String> img_wh;
    public String del;//是否被删 0=否，1=被删
    public String credit;//信用值
    public String credit_status;//信用状态;0->1->2->3->4->5 越来越差
    public int user_level;//0入门级；1进阶级；2专业级；3资深级；4卓越级；5天才级；6夜神级；7神级；
    public int pm;//pm=权限, 0=普通(管理)，1=圈主，2=版主，3=发布，-2=被禁言
    public String content;//内容
    public List<String> img_list;//图片地址
    /**
     * The same images as img_list, but as one comma-joined id string.
     */
    public String img_ids;// 以","号分隔;最多9张
    public String update_time_i;
    public boolean isPraise;
    public List<DynamicReplyApi> reply_list;
}
