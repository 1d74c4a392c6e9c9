/*
 * Search result holding a total size and a list of AppDetailInfo entries, each a community profile
 * plus optional inviter data; only the entries are Parcelable.
 */
package com.eltevio.dgc.entity.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SearchAppApi extends ResultApi {
	public long size;
	public List<AppDetailInfo> list;

	public static class AppDetailInfo implements Parcelable {
		public String app_kind;
		public String app_name;
		public String app_desc;
		public String app_logo;
		public String kind_num;
		public String user_num;
		public int is_closed;
		public String first_img;
		public String inviter_uid;
		public String invite_pw;
		/**
		 * Defaults to true; only the single-argument constructor or a Parcel can set it otherwise.
		 */
		public boolean isInit = true;

		/**
		 * Leaves every other field null or 0.
		 */
		public AppDetailInfo(boolean isInit) {
			this.isInit = isInit;
		}

		/**
		 * Fills eight profile fields; inviter_uid and invite_pw stay null and isInit stays true.
		 */
		public AppDetailInfo(String app_kind, String app_name, String app_desc, String app_logo, String kind_num, String user_num, int is_closed, String first_img) {
			this.app_kind = app_kind;
			this.app_name = app_name;
			this.app_desc = app_desc;
			this.app_logo = app_logo;
			this.kind_num = kind_num;
			this.user_num = user_num;
			this.is_closed = is_closed;
			this.first_img = first_img;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Writes all eleven fields in declaration order, with isInit last as a 1 or 0 byte; the
		 * Parcel constructor reads them back in the same order.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.app_kind);
			dest.writeString(this.app_name);
			dest.writeString(this.app_desc);
			dest.writeString(this.app_logo);
			dest.writeString(this.kind_num);
			dest.writeString(this.user_num);
			dest.writeInt(this.is_closed);
			dest.writeString(this.first_img);
			dest.writeString(this.inviter_uid);
			dest.writeString(this.invite_pw);
			dest.writeByte(this.isInit ? (byte) 1 : (byte) 0);
		}

		protected AppDetailInfo(Parcel in) {
			this.app_kind = in.readString();
			this.app_name = in.readString();
			this.app_desc = in.readString();
			this.app_logo = in.readString();
			this.kind_num = in.readString();
			this.user_num = in.readString();
			this.is_closed = in.readInt();
			this.first_img = in.readString();
			this.inviter_uid = in.readString();
			this.invite_pw = in.readString();
			this.isInit = in.readByte() != 0;
		}

		public static final Creator<AppDetailInfo> CREATOR = new Creator<AppDetailInfo>() {
			@Override
			public AppDetailInfo createFromParcel(Parcel source) {
				return new AppDetailInfo(source);
			}

			@Override
			public AppDetailInfo[] newArray(int size) {
				return new AppDetailInfo[size];
			}
		};
	}

	@Override
	public String toString() {
		// The list part uses List.toString, which prints each AppDetailInfo through the toString
		// it inherits from Object.
		return "SearchAppApi{" +
				"size=" + size +
				", list=" + list +
				'}';
	}
}
