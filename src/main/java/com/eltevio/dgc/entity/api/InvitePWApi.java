package com.eltevio.dgc.entity.api;

import java.util.List;

/**
 * Invite details returned for a community invitation.
 */
public class InvitePWApi extends ResultApi{
    public String app_name; // 社区名称
    public String app_kind; // 社区种类
    public String qrcode_url; // 二维码url
    public String en_name; //英文名
    public String app_desc; // 社区描述（推广语）
    public String app_logo; // 社区logo
    public String first_img; // 二维码背景
    public String invite_pw; // 邀请密码
    public String uid; //邀请人id
    /**
     * Counts arrive as strings, not numbers.
     */
    public String user_num; //邀请码成员数
    public String kind_num; // 社区标签数
    public int is_closed; // 首页设置; 0=开启，1=关闭
    public List<String> texts; // 话术列表
}
