/*
 * Records at startup whether the app is built debuggable, and in that case turns on StrictMode
 * logging for thread and VM violations. Each detector is added only where the platform version
 * supports it. The flag is static, so isDebuggable returns false until onCreate has run.
 */
package com.alriza.lib;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.StrictMode;

public final class DebugApplication extends Application {
    private static boolean debuggable;

    public static boolean isDebuggable() {
        return debuggable;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // StrictMode is enabled only in debuggable builds.
        debuggable = (this.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        if (debuggable) {
            StrictMode.ThreadPolicy.Builder tpb = new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog();
            // penaltyFlashScreen is only available from Honeycomb on; older devices log violations
            // but do not flash the screen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                tpb.penaltyFlashScreen();
            }
            StrictMode.setThreadPolicy(tpb.build());

            StrictMode.VmPolicy.Builder vpb = new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects();
            // Each nested check adds the detectors of that API level, so a pre-Honeycomb device
            // keeps only the leaked SQLite object check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                vpb.detectLeakedClosableObjects();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    vpb.detectLeakedRegistrationObjects();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        vpb.detectFileUriExposure();
                    }
                }
            }
            StrictMode.setVmPolicy(vpb.penaltyLog().build());
        }
    }
}
