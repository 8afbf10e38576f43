// Stand-in for Play services' DataHolder: a status code ("f") and rows of values, sent as a Parcelable.
package com.google.android.gms.common.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DataHolder implements Parcelable {
    public final int f;
    public final List<Bundle> rows;

    public DataHolder(int status, List<Bundle> rows) {
        this.f = status;
        this.rows = rows;
    }

    public static final Creator<DataHolder> CREATOR = new Creator<DataHolder>() {
        public DataHolder createFromParcel(Parcel in) {
            int status = in.readInt();
            return new DataHolder(status, in.createTypedArrayList(Bundle.CREATOR));
        }

        public DataHolder[] newArray(int size) {
            return new DataHolder[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Rows go as a Bundle list, with null sent as empty, while Play services parcels column names
     * and cursor windows.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(f);
        out.writeTypedList(rows == null ? new ArrayList<Bundle>() : rows);
    }
}
