/*
 * Order returned by the server, with trade type, title, order number, amounts and owner uid,
 * passed between components as a Parcelable.
 */
package com.eltevio.dgc.entity.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 统一订单信息
 */

public class UnifiedOrderApi extends ResultApi implements Parcelable {
	public int trade_type;//充值类型
	public String order_name;//	自定义订单标题
	public String order_sn;//	订单单号
	/**
	 * Amounts are doubles here, while the request side in UnifiedOrderInfoApi carries pay_money as
	 * a String.
	 */
	public double pay_money;//金额
	public String app_kind;//	应用kind
    public String uid;//用户uid
    public double account_money;//账户余额

	@Override
	public String toString() {
		return "UnifiedOrderApi{" +
				"trade_type=" + trade_type +
				", order_name='" + order_name + '\'' +
				", order_sn='" + order_sn + '\'' +
				", pay_money=" + pay_money +
				", app_kind='" + app_kind + '\'' +
				", uid='" + uid + '\'' +
                ", account_money='" + account_money + '\'' +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.trade_type);
		dest.writeString(this.order_name);
		dest.writeString(this.order_sn);
		dest.writeDouble(this.pay_money);
		dest.writeString(this.app_kind);
		dest.writeString(this.uid);
		dest.writeDouble(this.account_money);
		// The parcel also carries the ResultApi fields ret, msg, not_have and auth_action, so
		// these inherited values survive the trip; the constructor reads them in the same trailing
		// order.
		dest.writeByte(this.ret ? (byte) 1 : (byte) 0);
		dest.writeString(this.msg);
		dest.writeByte(this.not_have ? (byte) 1 : (byte) 0);
		dest.writeString(this.auth_action);
	}

	/**
	 * Kept explicit because declaring the Parcel constructor removes the implicit default.
	 */
	public UnifiedOrderApi() {
	}

	protected UnifiedOrderApi(Parcel in) {
		this.trade_type = in.readInt();
		this.order_name = in.readString();
		this.order_sn = in.readString();
		this.pay_money = in.readDouble();
		this.app_kind = in.readString();
		this.uid = in.readString();
		this.account_money = in.readDouble();
		this.ret = in.readByte() != 0;
		this.msg = in.readString();
		this.not_have = in.readByte() != 0;
		this.auth_action = in.readString();
	}

	/**
	 * createFromParcel delegates to the protected constructor, and newArray allocates an empty
	 * array.
	 */
	public static final Parcelable.Creator<UnifiedOrderApi> CREATOR = new Parcelable.Creator<UnifiedOrderApi>() {
		@Override
		public UnifiedOrderApi createFromParcel(Parcel source) {
			return new UnifiedOrderApi(source);
		}

		@Override
		public UnifiedOrderApi[] newArray(int size) {
			return new UnifiedOrderApi[size];
		}
	};
}
