/*
 * Server result giving a download url plus the target community's profile and an optional invite
 * code and inviter uid.
 */
package com.eltevio.dgc.entity.api;

/**
 * 安装软件获取下载连接
 */

public class SoulDownloadApi extends ResultApi {
	public String ret_kind;
	public String url;
	public String app_kind;
	public String app_name;
	public String app_desc;
	public String app_logo;
	public String kind_num;
	public String user_num;
	public int is_closed;
	public String first_img;

    public String invite_pw; // 邀请码
    public String inviter_uid;  // 邀请人UID

	/**
	 * Lists the fields from ret_kind through first_img; invite_pw and inviter_uid are left out of
	 * the text.
	 */
	@Override
	public String toString() {
		return "SoulDownloadApi{" +
				"ret_kind='" + ret_kind + '\'' +
				", url='" + url + '\'' +
				", app_kind='" + app_kind + '\'' +
				", app_name='" + app_name + '\'' +
				", app_desc='" + app_desc + '\'' +
				", app_logo='" + app_logo + '\'' +
				", kind_num='" + kind_num + '\'' +
				", user_num='" + user_num + '\'' +
				", is_closed=" + is_closed +
				", first_img='" + first_img + '\'' +
				'}';
	}
}
