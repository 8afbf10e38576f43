// Stand-in for Play services' VideoCapabilities: which capture modes the device supports, sent as a Parcelable.
package com.google.android.gms.games.video;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoCapabilities implements Parcelable {
    public final boolean[] supportedModes;

    public VideoCapabilities(boolean[] supportedModes) {
        this.supportedModes = supportedModes;
    }

    public static final Creator<VideoCapabilities> CREATOR = new Creator<VideoCapabilities>() {
        public VideoCapabilities createFromParcel(Parcel in) {
            return new VideoCapabilities(in.createBooleanArray());
        }

        public VideoCapabilities[] newArray(int size) {
            return new VideoCapabilities[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Parcels only the capture modes, while Play services' class also carries camera, microphone,
     * storage and quality support.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeBooleanArray(supportedModes);
    }
}
