package com.google.android.gms.common;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.b;
import com.google.android.gms.common.internal.safeparcel.c;

/**
 * Parcelable creator for ConnectionResult. The field ids read here (1 to 4) must match the ids
 * written by a() below.
 */
public final class i implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel p) {
        int end = a.a(p);
        PendingIntent pi = null;
        String msg = null;
        int s = 0;
        int v = 0;
        // Fields that are never seen keep their defaults: 0 for the ints, null for the intent and
        // message.
        while (p.dataPosition() < end) {
            int header = p.readInt();
            // The field id is the low 16 bits of the header. Ids not listed fall to default, so
            // fields unknown to this reader do not stop parsing.
            switch (65535 & header) {
                case 1:
                    v = a.d(p, header);
                    break;
                case 2:
                    s = a.d(p, header);
                    break;
                case 3:
                    pi = (PendingIntent) a.a(p, header, PendingIntent.CREATOR);
                    break;
                case 4:
                    msg = a.g(p, header);
                    break;
                default:
                    a.b(p, header);
                    break;
            }
        }
        // Reading must stop exactly at end; any other position throws.
        if (p.dataPosition() == end)
            return new ConnectionResult(v, s, pi, msg);
        throw new b(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), p);
    }

    /**
     * Writes fields 1 to 4 in the order createFromParcel assigns them to v, s, pi and msg.
     */
    static void a(ConnectionResult result, Parcel p, int flags) {
        int start = c.a(p, 20293);
        c.a(p, 1, result.b);
        c.a(p, 2, result.c);
        c.a(p, 3, result.d, flags);
        c.a(p, 4, result.e);
        c.b(p, start);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ConnectionResult[i];
    }
}
