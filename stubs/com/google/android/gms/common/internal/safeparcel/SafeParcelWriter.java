package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the safe-parcel writer; the format is described in SafeParcelReader. */
public final class SafeParcelWriter {
    private SafeParcelWriter() {
    }

    /** Begins a header with a size placeholder; returns the position after it. */
    public static int beginVariableData(Parcel p, int id) {
        p.writeInt(0xFFFF0000 | id);
        p.writeInt(0);
        return p.dataPosition();
    }

    /** Patches the size of the header begun at start. */
    public static void finishVariableData(Parcel p, int start) {
        int end = p.dataPosition();
        p.setDataPosition(start - 4);
        p.writeInt(end - start);
        p.setDataPosition(end);
    }

    public static void writeInt(Parcel p, int id, int value) {
        p.writeInt(4 << 16 | id);
        p.writeInt(value);
    }

    /** A null value is written as an empty field. */
    public static void writeParcelable(Parcel p, int id, Parcelable value, int flags) {
        if (value == null) {
            p.writeInt(id);
            return;
        }
        int start = beginVariableData(p, id);
        value.writeToParcel(p, flags);
        finishVariableData(p, start);
    }

    public static void writeString(Parcel p, int id, String value) {
        if (value == null) {
            p.writeInt(id);
            return;
        }
        int start = beginVariableData(p, id);
        p.writeString(value);
        finishVariableData(p, start);
    }
}
