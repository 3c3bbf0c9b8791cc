package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the safe-parcel writer; the format is described in the reader a. */
public final class c {
    private c() {
    }

    /** Begins a header with a size placeholder; returns the position after it. */
    public static int a(Parcel p, int id) {
        p.writeInt(0xFFFF0000 | id);
        p.writeInt(0);
        return p.dataPosition();
    }

    /** Patches the size of the header begun at start. */
    public static void b(Parcel p, int start) {
        int end = p.dataPosition();
        p.setDataPosition(start - 4);
        p.writeInt(end - start);
        p.setDataPosition(end);
    }

    public static void a(Parcel p, int id, int value) {
        p.writeInt(4 << 16 | id);
        p.writeInt(value);
    }

    /** A null value is written as an empty field. */
    public static void a(Parcel p, int id, Parcelable value, int flags) {
        if (value == null) {
            p.writeInt(id);
            return;
        }
        int start = a(p, id);
        value.writeToParcel(p, flags);
        b(p, start);
    }

    public static void a(Parcel p, int id, String value) {
        if (value == null) {
            p.writeInt(id);
            return;
        }
        int start = a(p, id);
        p.writeString(value);
        b(p, start);
    }
}
