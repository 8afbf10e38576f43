// Stand-in for Play services' Status: a call's status code, sent as a Parcelable.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public class Status implements Parcelable {
    public final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public static final Creator<Status> CREATOR = new Creator<Status>() {
        public Status createFromParcel(Parcel in) {
            return new Status(in.readInt());
        }

        public Status[] newArray(int size) {
            return new Status[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Only the code is parcelled, while Play services' Status also carries a message and a pending
     * intent.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(statusCode);
    }
}
