/*
 * Rebuilds a ConnectionResult from a Parcel and writes one back in a field-tagged layout. Each
 * field starts with a header that names it, so createFromParcel accepts the fields in any order,
 * keeps the last value read for each id and skips ids it does not know. writeToParcel wraps the
 * fields in a variable-data block, and the reader gets that block's end from validateObjectHeader.
 */
package com.google.android.gms.common;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable creator for ConnectionResult. The field ids read here (1 to 4) must match the ids
 * written by writeToParcel below.
 */
public final class ConnectionResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel p) {
        // end is the position just past this object's data, and the loop reads headers until it
        // reaches it.
        int end = SafeParcelReader.validateObjectHeader(p);
        PendingIntent resolution = null;
        String message = null;
        // A field missing from the parcel keeps its default here: 0 for the ints, null for
        // resolution and message.
        int statusCode = 0;
        int version = 0;
        while (p.dataPosition() < end) {
            int header = p.readInt();
            // The low 16 bits of the header hold the field id, and the cases match the ids that
            // writeToParcel passes.
            switch (65535 & header) {
                case 1:
                    version = SafeParcelReader.readInt(p, header);
                    break;
                case 2:
                    statusCode = SafeParcelReader.readInt(p, header);
                    break;
                case 3:
                    resolution = SafeParcelReader.createParcelable(p, header, PendingIntent.CREATOR);
                    break;
                case 4:
                    message = SafeParcelReader.createString(p, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(p, header);
                    break;
            }
        }
        // Stopping exactly on end means no field ran past the object's declared size; otherwise
        // parsing fails with ParseException.
        if (p.dataPosition() == end)
            return new ConnectionResult(version, statusCode, resolution, message);
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, p);
    }

    /**
     * Writes fields 1 to 4 in the order createFromParcel assigns them to version, statusCode,
     * resolution and message.
     */
    static void writeToParcel(ConnectionResult result, Parcel p, int flags) {
        int start = SafeParcelWriter.beginVariableData(p, 20293);
        SafeParcelWriter.writeInt(p, 1, result.version);
        SafeParcelWriter.writeInt(p, 2, result.statusCode);
        SafeParcelWriter.writeParcelable(p, 3, result.resolution, flags);
        SafeParcelWriter.writeString(p, 4, result.message);
        SafeParcelWriter.finishVariableData(p, start);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConnectionResult[size];
    }
}
