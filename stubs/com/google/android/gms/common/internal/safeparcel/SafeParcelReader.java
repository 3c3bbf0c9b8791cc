package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the safe-parcel reader. A field header is (size << 16) | id, or (0xFFFF << 16) | id
 * followed by an int size; the object header has id 20293.
 */
public final class SafeParcelReader {
    /** A parcel that does not hold what its headers say. */
    public static class ParseException extends RuntimeException {
        public ParseException(String message, Parcel p) {
            super(message + " Parcel: pos=" + p.dataPosition() + " size=" + p.dataSize());
        }
    }

    private SafeParcelReader() {
    }

    private static int size(Parcel p, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : p.readInt();
    }

    /** Reads the object header and returns the end position. */
    public static int validateObjectHeader(Parcel p) {
        int header = p.readInt();
        int size = size(p, header);
        int start = p.dataPosition();
        if ((header & 0xFFFF) != 20293) throw new ParseException("Expected object header. Got 0x" + Integer.toHexString(header), p);
        int end = start + size;
        if (end < start || end > p.dataSize()) throw new ParseException("Size read is invalid start=" + start + " end=" + end, p);
        return end;
    }

    public static void skipUnknownField(Parcel p, int header) {
        int size = size(p, header);
        p.setDataPosition(p.dataPosition() + size);
    }

    public static int readInt(Parcel p, int header) {
        size(p, header);
        return p.readInt();
    }

    public static String createString(Parcel p, int header) {
        int size = size(p, header);
        if (size == 0) return null;
        int start = p.dataPosition();
        String value = p.readString();
        p.setDataPosition(start + size);
        return value;
    }

    public static <T extends Parcelable> T createParcelable(Parcel p, int header, Parcelable.Creator<T> creator) {
        int size = size(p, header);
        if (size == 0) return null;
        int start = p.dataPosition();
        T value = creator.createFromParcel(p);
        p.setDataPosition(start + size);
        return value;
    }
}
