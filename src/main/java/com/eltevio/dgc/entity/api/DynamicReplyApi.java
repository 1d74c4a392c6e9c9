/*
 * Holds one comment on a post: its text, author, time, praise count, level data and a list of
 * DynamicSubReplyApi sub-replies. It travels between components as a Parcelable. Fields are
 * written in a sequence that differs from their declaration order, and the Parcel constructor
 * follows the written sequence.
 */
package com.eltevio.dgc.entity.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 动态评论api
 */
public class DynamicReplyApi implements Parcelable{
    public String reply_id;//评论id
    public String content;//评论内容
    public String uid;//用户id
    public String user_name;//用户名
    public String tx_id;//用户头像
    public String reply_time;//评论时间
    public long reply_time_i;//评论时间戳值
    public String praise_num;//点赞数
    public int pm;//pm=权限, 0=普通(管理)，1=圈主，2=版主，3=发布，
    public String sub_reply_num;//回复总数
    public boolean isPraise;
    public int credit;//信用状态;0->1->2->3->4->5 越来越差
    public int user_level;//0入门级；1进阶级；2专业级；3资深级；4卓越级；5天才级；6夜神级；7神级
    public int vip;//vip
    public List<DynamicSubReplyApi> sub_list;

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.reply_id);
        dest.writeString(this.content);
        dest.writeString(this.uid);
        dest.writeString(this.user_name);
        dest.writeString(this.tx_id);
        dest.writeString(this.reply_time);
        dest.writeString(this.praise_num);
        dest.writeString(this.sub_reply_num);
        dest.writeByte(this.isPraise ? (byte) 1 : (byte) 0);
        // reply_time_i is written after isPraise rather than where it is declared, so the read
        // side takes it at that same point.
        dest.writeLong(this.reply_time_i);
        dest.writeInt(this.pm);
        dest.writeInt(this.credit);
        dest.writeInt(this.user_level);
        dest.writeInt(this.vip);
        // The sub-reply list is written last and rebuilt with DynamicSubReplyApi.CREATOR.
        dest.writeTypedList(this.sub_list);
    }

    /**
     * Declaring the Parcel constructor removes the implicit default, so this empty one is declared
     * explicitly.
     */
    public DynamicReplyApi() {
    }

    protected DynamicReplyApi(Parcel in) {
        this.reply_id = in.readString();
        this.content = in.readString();
        this.uid = in.readString();
        this.user_name = in.readString();
        this.tx_id = in.readString();
        this.reply_time = in.readString();
        this.praise_num = in.readString();
        this.sub_reply_num = in.readString();
        this.isPraise = in.readByte() != 0;
        this.reply_time_i = in.readLong();
        this.pm = in.readInt();
        this.credit = in.readInt();
        this.user_level = in.readInt();
        this.vip = in.readInt();
        this.sub_list = in.createTypedArrayList(DynamicSubReplyApi.CREATOR);
    }

    /**
     * createFromParcel hands the Parcel to the protected constructor, and newArray returns an
     * empty array of the requested size.
     */
    public static final Parcelable.Creator<DynamicReplyApi> CREATOR = new Parcelable.Creator<DynamicReplyApi>() {
        @Override
        public DynamicReplyApi createFromParcel(Parcel source) {
            return new DynamicReplyApi(source);
        }

        @Override
        public DynamicReplyApi[] newArray(int size) {
            return new DynamicReplyApi[size];
        }
    };
}
