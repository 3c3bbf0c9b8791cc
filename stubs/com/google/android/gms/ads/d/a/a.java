package com.google.android.gms.ads.d.a;

import android.os.Bundle;

/** Stand-in for the AdMob network extras holder. */
public final class a {
    final Bundle extras;

    public a(Bundle extras) {
        this.extras = extras;
    }
}
