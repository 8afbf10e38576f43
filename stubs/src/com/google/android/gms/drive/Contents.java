// Stand-in for Play services' Contents: a file's contents, sent as a Parcelable.
package com.google.android.gms.drive;

import android.os.Parcel;
import android.os.Parcelable;

public class Contents implements Parcelable {
    /**
     * Holds the bytes themselves, while Play services' Contents passes a file descriptor.
     */
    public final byte[] data;

    public Contents(byte[] data) {
        this.data = data;
    }

    public static final Creator<Contents> CREATOR = new Creator<Contents>() {
        public Contents createFromParcel(Parcel in) {
            return new Contents(in.createByteArray());
        }

        public Contents[] newArray(int size) {
            return new Contents[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeByteArray(data);
    }
}
