package com.alriza.lib;

import android.app.Application;
import android.os.Build;
import android.os.StrictMode;

public final class DebugApplication extends Application {
    /**
     * Stays false until onCreate has run.
     */
    private static boolean debuggable;

    public static boolean isDebuggable() {
        return debuggable;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Bit 2 is ApplicationInfo.FLAG_DEBUGGABLE, so StrictMode is enabled only in debuggable
        // builds.
        debuggable = (this.getApplicationInfo().flags & 2) != 0;
        if (debuggable) {
            StrictMode.ThreadPolicy.Builder tpb = new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog();
            // penaltyFlashScreen exists only from API 11.
            if (Build.VERSION.SDK_INT >= 11) {
                tpb.penaltyFlashScreen();
            }
            StrictMode.setThreadPolicy(tpb.build());

            StrictMode.VmPolicy.Builder vpb = new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects();
            // Each detector needs its own minimum API, so the checks are nested at 11, 16 and 18.
            if (Build.VERSION.SDK_INT >= 11) {
                vpb.detectLeakedClosableObjects();
                if (Build.VERSION.SDK_INT >= 16) {
                    vpb.detectLeakedRegistrationObjects();
                    if (Build.VERSION.SDK_INT >= 18) {
                        vpb.detectFileUriExposure();
                    }
                }
            }
            StrictMode.setVmPolicy(vpb.penaltyLog().build());
        }
    }
}
