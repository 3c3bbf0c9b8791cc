/*
 * Holds version, status, resolution and message with no accessors, unlike the Play services class.
 */
package com.google.android.gms.common;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the Play services connection result; parcelled by ConnectionResultCreator. */
public final class ConnectionResult implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ConnectionResultCreator();

    final int version;
    final int statusCode;
    final PendingIntent resolution;
    final String message;

    public ConnectionResult(int version, int statusCode, PendingIntent resolution, String message) {
        this.version = version;
        this.statusCode = statusCode;
        this.resolution = resolution;
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ConnectionResultCreator.writeToParcel(this, parcel, flags);
    }
}
