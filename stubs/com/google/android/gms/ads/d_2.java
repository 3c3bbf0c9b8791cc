package com.google.android.gms.ads;

/** Stand-in for the AdMob ad request. */
public final class d_2 {
    /** Test device id of the emulator. */
    public static final String a = "EMULATOR";

    d_2() {
    }
}
