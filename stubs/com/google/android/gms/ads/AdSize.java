package com.google.android.gms.ads;

/** Stand-in for the AdMob ad size. */
public final class AdSize {
    /** 320x50 dp. */
    public static final AdSize BANNER = new AdSize(320, 50);

    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
