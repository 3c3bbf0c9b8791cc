package com.google.android.gms.ads;

/** Stand-in for the AdMob ad size. */
public final class f_2 {
    /** Banner, 320x50 dp. */
    public static final f_2 g = new f_2(320, 50);

    final int width;
    final int height;

    private f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
