package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

/** Stand-in for the safe-parcel read error. */
public class b extends RuntimeException {
    public b(String message, Parcel p) {
        super(message + " Parcel: pos=" + p.dataPosition() + " size=" + p.dataSize());
    }
}
