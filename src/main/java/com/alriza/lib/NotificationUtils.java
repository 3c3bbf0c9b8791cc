package com.alriza.lib;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Posts and cancels notifications. Each caller takes its own id once from nextId().
 */
public final class NotificationUtils {
    private static final AtomicInteger lastId = new AtomicInteger();

    private NotificationUtils() {
    }

    public static int nextId() {
        return lastId.incrementAndGet();
    }

    public static void show(final Context context, final int id, final NotificationCompat.Builder builder) {
        final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From API 26 a notification shows only in a channel; the builder posts to "default".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("default", context.getString(StringRes.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(id, builder.build());
    }

    public static void cancel(final Context context, final int id) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);
    }
}
