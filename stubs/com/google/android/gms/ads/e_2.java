package com.google.android.gms.ads;

/** Stand-in for the AdMob ad request builder; the stand-in ad view uses no request data. */
public final class e_2 {
    /** Network extras. */
    public e_2 a(com.google.android.gms.ads.d.a.a extras) {
        return this;
    }

    /** Test device. */
    public e_2 a(String testDevice) {
        return this;
    }

    public d_2 a() {
        return new d_2();
    }
}
