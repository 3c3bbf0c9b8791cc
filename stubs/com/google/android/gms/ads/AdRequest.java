package com.google.android.gms.ads;

import com.google.android.gms.ads.mediation.admob.AdMobExtras;

/** Stand-in for the AdMob ad request; the stand-in ad view uses no request data. */
public final class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "EMULATOR";

    AdRequest() {
    }

    public static final class Builder {
        public Builder addNetworkExtras(AdMobExtras extras) {
            return this;
        }

        public Builder addTestDevice(String testDevice) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
