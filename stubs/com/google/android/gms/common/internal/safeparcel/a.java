package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the safe-parcel reader. A field header is (size << 16) | id, or (0xFFFF << 16) | id
 * followed by an int size; the object header has id 20293.
 */
public final class a {
    private a() {
    }

    private static int size(Parcel p, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : p.readInt();
    }

    /** Reads the object header and returns the end position. */
    public static int a(Parcel p) {
        int header = p.readInt();
        int size = size(p, header);
        int start = p.dataPosition();
        if ((header & 0xFFFF) != 20293) throw new b("Expected object header. Got 0x" + Integer.toHexString(header), p);
        int end = start + size;
        if (end < start || end > p.dataSize()) throw new b("Size read is invalid start=" + start + " end=" + end, p);
        return end;
    }

    /** Skips a field. */
    public static void b(Parcel p, int header) {
        int size = size(p, header);
        p.setDataPosition(p.dataPosition() + size);
    }

    /** Reads an int field. */
    public static int d(Parcel p, int header) {
        size(p, header);
        return p.readInt();
    }

    /** Reads a String field. */
    public static String g(Parcel p, int header) {
        int size = size(p, header);
        if (size == 0) return null;
        int start = p.dataPosition();
        String value = p.readString();
        p.setDataPosition(start + size);
        return value;
    }

    /** Reads a Parcelable field. */
    public static <T extends Parcelable> T a(Parcel p, int header, Parcelable.Creator<T> creator) {
        int size = size(p, header);
        if (size == 0) return null;
        int start = p.dataPosition();
        T value = creator.createFromParcel(p);
        p.setDataPosition(start + size);
        return value;
    }
}
