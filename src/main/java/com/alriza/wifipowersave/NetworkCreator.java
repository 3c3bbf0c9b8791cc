/*
 * Rebuilds a Network from a parcel holding a string and then two bytes, each byte read as true
 * only when it equals 1.
 */
package com.alriza.wifipowersave;

import android.os.Parcel;
import android.os.Parcelable;

final class NetworkCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new Network(parcel.readString(), parcel.readByte() == 1, parcel.readByte() == 1);
    }

    @Override
    public Object[] newArray(int size) {
        return new Network[size];
    }
}
