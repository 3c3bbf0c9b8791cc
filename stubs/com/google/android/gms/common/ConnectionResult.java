package com.google.android.gms.common;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the Play services connection result; parcelled by i. */
public final class ConnectionResult implements Parcelable {
    public static final Parcelable.Creator CREATOR = new i();

    final int b;
    final int c;
    final PendingIntent d;
    final String e;

    public ConnectionResult(int version, int statusCode, PendingIntent resolution, String message) {
        b = version;
        c = statusCode;
        d = resolution;
        e = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        i.a(this, parcel, flags);
    }
}
