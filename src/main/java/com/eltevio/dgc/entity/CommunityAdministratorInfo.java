/*
 * Holds an administrator's uid and name as two strings and lets the object travel between
 * components inside an Android Parcel. writeToParcel writes uid then name, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.eltevio.dgc.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A community administrator, listed in CommunityPageApi's m_list.
 */
public class CommunityAdministratorInfo implements Parcelable {
    public String uid;
    public String name;

    public CommunityAdministratorInfo() {
    }

    /**
     * The reads must follow the write order in writeToParcel; swapping the two lines would
     * silently swap uid and name.
     */
    protected CommunityAdministratorInfo(Parcel in) {
        this.uid = in.readString();
        this.name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeString(this.name);
    }

    public static final Parcelable.Creator<CommunityAdministratorInfo> CREATOR = new Parcelable.Creator<CommunityAdministratorInfo>() {
        @Override
        public CommunityAdministratorInfo createFromParcel(Parcel source) {
            return new CommunityAdministratorInfo(source);
        }

        @Override
        public CommunityAdministratorInfo[] newArray(int size) {
            return new CommunityAdministratorInfo[size];
        }
    };
}
