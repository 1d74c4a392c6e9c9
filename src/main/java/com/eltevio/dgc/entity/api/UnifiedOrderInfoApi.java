/*
 * Request parameters for placing an order, covering several trade types through three constructors
 * that fill different sets of fields. Fields a constructor does not take stay null or 0. It is
 * Parcelable, writing all fourteen fields in declaration order and reading them back in the same
 * order.
 */
package com.eltevio.dgc.entity.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 统一下单信息参数
 */

public class UnifiedOrderInfoApi implements Parcelable {
	public int trade_type;// 充值类型
	public String post_id;// 消费目的
	public String pay_money;// 支付金额
	public String cash_limit;// 提现限额
	public int vip_num;// VIP会员时长
	public String payment_person;// 付款人
	public String transaction_person;// 交易对象
	public String order_num;// 订单编号
	/**
	 * None of the constructors sets pwd; it is assigned directly on the field.
	 */
	public String pwd;// 支付密码
	public String red_msg;//红包消息
	public String to_uid;// 目标UID
	public String phone;//联系方式
	public String name;//收件人
	public String address;//收件地址

	/**
	 * Fills trade type, purpose, amount, cash limit, VIP length, both parties and order number;
	 * red_msg, to_uid and the contact fields stay null.
	 */
	public UnifiedOrderInfoApi(int trade_type, String post_id, String pay_money, String cash_limit, int vip_num, String payment_person, String transaction_person, String order_num) {
		this.trade_type = trade_type;
		this.post_id = post_id;
		this.pay_money = pay_money;
		this.cash_limit = cash_limit;
		this.vip_num = vip_num;
		this.payment_person = payment_person;
		this.transaction_person = transaction_person;
		this.order_num = order_num;
	}

	/**
	 * Same core fields plus phone, name and address; cash_limit stays null and vip_num stays 0.
	 */
	public UnifiedOrderInfoApi(int trade_type, String post_id, String pay_money, String payment_person, String transaction_person, String order_num, String phone, String name, String address) {
		this.trade_type = trade_type;
		this.post_id = post_id;
		this.pay_money = pay_money;
		this.payment_person = payment_person;
		this.transaction_person = transaction_person;
		this.order_num = order_num;
		this.phone = phone;
		this.name = name;
		this.address = address;
	}

	/**
	 * Takes to_uid and red_msg with the amount and both parties, leaving post_id and order_num
	 * null. Its first two String parameters are the target uid and then the message, which differs
	 * from the field order.
	 */
	public UnifiedOrderInfoApi(int trade_type, String to_uid, String red_msg, String pay_money, String payment_person, String transaction_person) {
		this.trade_type = trade_type;
		this.to_uid = to_uid;
		this.red_msg = red_msg;
		this.pay_money = pay_money;
		this.payment_person = payment_person;
		this.transaction_person = transaction_person;
	}

	/**
	 * Empty constructor for filling fields one by one.
	 */
	public UnifiedOrderInfoApi() {

	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.trade_type);
		dest.writeString(this.post_id);
		dest.writeString(this.pay_money);
		dest.writeString(this.cash_limit);
		dest.writeInt(this.vip_num);
		dest.writeString(this.payment_person);
		dest.writeString(this.transaction_person);
		dest.writeString(this.order_num);
		dest.writeString(this.pwd);
		dest.writeString(this.red_msg);
		dest.writeString(this.to_uid);
		dest.writeString(this.phone);
		dest.writeString(this.name);
		dest.writeString(this.address);
	}

	protected UnifiedOrderInfoApi(Parcel in) {
		this.trade_type = in.readInt();
		this.post_id = in.readString();
		this.pay_money = in.readString();
		this.cash_limit = in.readString();
		this.vip_num = in.readInt();
		this.payment_person = in.readString();
		this.transaction_person = in.readString();
		this.order_num = in.readString();
		this.pwd = in.readString();
		this.red_msg = in.readString();
		this.to_uid = in.readString();
		this.phone = in.readString();
		this.name = in.readString();
		this.address = in.readString();
	}

	/**
	 * createFromParcel delegates to the protected constructor, and newArray allocates an empty
	 * array.
	 */
	public static final Parcelable.Creator<UnifiedOrderInfoApi> CREATOR = new Parcelable.Creator<UnifiedOrderInfoApi>() {
		@Override
		public UnifiedOrderInfoApi createFromParcel(Parcel source) {
			return new UnifiedOrderInfoApi(source);
		}

		@Override
		public UnifiedOrderInfoApi[] newArray(int size) {
			return new UnifiedOrderInfoApi[size];
		}
	};
}
