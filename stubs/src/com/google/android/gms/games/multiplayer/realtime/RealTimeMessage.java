// Stand-in for Play services' RealTimeMessage: a message from another player, sent as a Parcelable.
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Parcel;
import android.os.Parcelable;

public class RealTimeMessage implements Parcelable {
    public final byte[] messageData;

    public RealTimeMessage(byte[] messageData) {
        this.messageData = messageData;
    }

    public static final Creator<RealTimeMessage> CREATOR = new Creator<RealTimeMessage>() {
        public RealTimeMessage createFromParcel(Parcel in) {
            return new RealTimeMessage(in.createByteArray());
        }

        public RealTimeMessage[] newArray(int size) {
            return new RealTimeMessage[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Parcels only the bytes, while Play services' message also carries the sender's id and a
     * reliability flag.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeByteArray(messageData);
    }
}
