/*
 * Holds a community's page data from the server: profile strings, counts, flags and the list of
 * CommunityAdministratorInfo administrators. It can be passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor handle the same fields in the same
 * sequence, ending with the administrator list, so a new field has to go at the same place in
 * both. Only fields declared here are written, so inherited ResultApi fields are not carried
 * through a Parcel.
 */
package com.eltevio.dgc.entity.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.eltevio.dgc.entity.CommunityAdministratorInfo;

import java.util.List;

/**
 * 社区发布页,包括该社区的信息和社区管理员列表
 */
public class CommunityPageApi extends ResultApi implements Parcelable {
	private String app_id;// 社区id
	private String app_name;// 社区名字
	private String app_logo;// 社区logo
	private String first_img;// 首页广告图
	private String app_desc;//社区描述
	private String update_info;//推广语
	private String app_ver;//app版本号
	private String app_status;//1=认证;0=草稿;
	private String shequn_id;//微信社群id
	private String shequn_url;//微信社群二维码地址
	private int user_cnt;//用户数
	private int kind_cnt;//标签数
	/**
	 * Written last as a typed list and rebuilt with CommunityAdministratorInfo.CREATOR; a null
	 * list reads back as null.
	 */
	private List<CommunityAdministratorInfo> m_list;
	private boolean app_store;//是一否可以上传
	private String app_store_url;//app上传地址
	private String qrcode_url;//社区二维码
	private int is_closed;//首页设置; 0=开启，1=关闭
	private boolean release;//是否能发布工情等信息
	private int user_role;//是否为成员；0=普通用户； 1=社区用户；
	public int getUser_role() {
		return user_role;
	}

	public void setUser_role(int user_role) {
		this.user_role = user_role;
	}

	/**
	 * isRelease and getRelease both return release, so either name reads the same value.
	 */
	public boolean isRelease() {
		return release;
	}

	public boolean getRelease() {
		return release;
	}

	public void setRelease(boolean release) {
		this.release = release;
	}

	public int getIs_closed() {
		return is_closed;
	}

	public void setIs_closed(int is_closed) {
		this.is_closed = is_closed;
	}


	public String getQrcode_url() {
		return qrcode_url;
	}

	public void setQrcode_url(String qrcode_url) {
		this.qrcode_url = qrcode_url;
	}
	public boolean isApp_store() {
		return app_store;
	}

	public void setApp_store(boolean app_store) {
		this.app_store = app_store;
	}

	public String getApp_store_url() {
		return app_store_url;
	}

	public void setApp_store_url(String app_store_url) {
		this.app_store_url = app_store_url;
	}


	public String getApp_id() {
		return app_id;
	}

	public void setApp_id(String app_id) {
		this.app_id = app_id;
	}

	public String getApp_name() {
		return app_name;
	}

	public void setApp_name(String app_name) {
		this.app_name = app_name;
	}

	public String getApp_logo() {
		return app_logo;
	}

	public void setApp_logo(String app_logo) {
		this.app_logo = app_logo;
	}

	public String getFirst_img() {
		return first_img;
	}

	public void setFirst_img(String first_img) {
		this.first_img = first_img;
	}

	public String getApp_desc() {
		return app_desc;
	}

	public void setApp_desc(String app_desc) {
		this.app_desc = app_desc;
	}

	public String getUpdate_info() {
		return update_info;
	}

	public void setUpdate_info(String update_info) {
		this.update_info = update_info;
	}

	public String getApp_status() {
		return app_status;
	}

	public void setApp_status(String app_status) {
		this.app_status = app_status;
	}

	public String getShequn_id() {
		return shequn_id;
	}

	public void setShequn_id(String shequn_id) {
		this.shequn_id = shequn_id;
	}

	public String getShequn_url() {
		return shequn_url;
	}

	public void setShequn_url(String shequn_url) {
		this.shequn_url = shequn_url;
	}

	public String getApp_ver() {
		return app_ver;
	}

	public void setApp_ver(String app_ver) {
		this.app_ver = app_ver;
	}

	public int getUser_cnt() {
		return user_cnt;
	}

	public void setUser_cnt(int user_cnt) {
		this.user_cnt = user_cnt;
	}

	public int getKind_cnt() {
		return kind_cnt;
	}

	public void setKind_cnt(int kind_cnt) {
		this.kind_cnt = kind_cnt;
	}

	public List<CommunityAdministratorInfo> getM_list() {
		return m_list;
	}

	public void setM_list(List<CommunityAdministratorInfo> m_list) {
		this.m_list = m_list;
	}

	/**
	 * Returns 0 because no file descriptors are written into the Parcel.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.app_id);
		dest.writeString(this.app_name);
		dest.writeString(this.app_logo);
		dest.writeString(this.first_img);
		dest.writeString(this.app_desc);
		dest.writeString(this.update_info);
		dest.writeString(this.app_ver);
		dest.writeString(this.app_status);
		dest.writeString(this.shequn_id);
		dest.writeString(this.shequn_url);
		dest.writeInt(this.user_cnt);
		dest.writeInt(this.kind_cnt);
		// Each boolean goes in as one byte, 1 for true and 0 for false, and the constructor reads
		// any nonzero byte as true.
		dest.writeByte(this.app_store ? (byte) 1 : (byte) 0);
		dest.writeString(this.app_store_url);
		dest.writeString(this.qrcode_url);
		// is_closed and user_role are written as full ints, while app_store and release take one
		// byte each.
		dest.writeInt(this.is_closed);
		dest.writeByte(this.release ? (byte) 1 : (byte) 0);
		dest.writeInt(this.user_role);
		dest.writeTypedList(this.m_list);
	}

	/**
	 * Empty constructor for building an instance and filling it through the setters.
	 */
	public CommunityPageApi() {
	}

	/**
	 * Reads values in exactly the order writeToParcel writes them. Reading out of order would, for
	 * example, put app_name into app_id and shift every later value.
	 */
	protected CommunityPageApi(Parcel in) {
		this.app_id = in.readString();
		this.app_name = in.readString();
		this.app_logo = in.readString();
		this.first_img = in.readString();
		this.app_desc = in.readString();
		this.update_info = in.readString();
		this.app_ver = in.readString();
		this.app_status = in.readString();
		this.shequn_id = in.readString();
		this.shequn_url = in.readString();
		this.user_cnt = in.readInt();
		this.kind_cnt = in.readInt();
		this.app_store = in.readByte() != 0;
		this.app_store_url = in.readString();
		this.qrcode_url = in.readString();
		this.is_closed = in.readInt();
		this.release = in.readByte() != 0;
		this.user_role = in.readInt();
		this.m_list = in.createTypedArrayList(CommunityAdministratorInfo.CREATOR);
	}

	/**
	 * Required by Parcelable: createFromParcel passes the Parcel to the protected constructor, and
	 * newArray makes an empty array of the given size.
	 */
	public static final Parcelable.Creator<CommunityPageApi> CREATOR = new Parcelable.Creator<CommunityPageApi>() {
		@Override
		public CommunityPageApi createFromParcel(Parcel source) {
			return new CommunityPageApi(source);
		}

		@Override
		public CommunityPageApi[] newArray(int size) {
			return new CommunityPageApi[size];
		}
	};
}
