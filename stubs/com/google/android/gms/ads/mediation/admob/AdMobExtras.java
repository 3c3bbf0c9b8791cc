package com.google.android.gms.ads.mediation.admob;

import android.os.Bundle;

/** Stand-in for the AdMob network extras holder. */
public final class AdMobExtras {
    final Bundle extras;

    public AdMobExtras(Bundle extras) {
        this.extras = extras;
    }
}
