/*
 * Holds one reply to a comment as four strings (sub_id, content, uid, user_name) and lets it
 * travel inside an Android Parcel. writeToParcel writes the fields in that order, and the Parcel
 * constructor, reached through CREATOR, must read them back in the same order.
 */
package com.eltevio.dgc.entity.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 动态评论的回复
 */
public class DynamicSubReplyApi implements Parcelable {
    public String sub_id;//回复id
    public String content;//回复内容
    public String uid;//用户id
    public String user_name;//用户名

    public DynamicSubReplyApi() {
    }

    /**
     * The read order here must match writeToParcel exactly; since all four fields are strings, a
     * mismatch would not fail but would put values in the wrong fields.
     */
    protected DynamicSubReplyApi(Parcel in) {
        this.sub_id = in.readString();
        this.content = in.readString();
        this.uid = in.readString();
        this.user_name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sub_id);
        dest.writeString(this.content);
        dest.writeString(this.uid);
        dest.writeString(this.user_name);
    }

    public static final Parcelable.Creator<DynamicSubReplyApi> CREATOR = new Parcelable.Creator<DynamicSubReplyApi>() {
        @Override
        public DynamicSubReplyApi createFromParcel(Parcel source) {
            return new DynamicSubReplyApi(source);
        }

        @Override
        public DynamicSubReplyApi[] newArray(int size) {
            return new DynamicSubReplyApi[size];
        }
    };
}
