package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

/** Stand-in for the support notification builder; wraps Notification.Builder (channel "default" on API 26+). */
public final class bi {
    private final Notification.Builder builder;

    public bi(Context context) {
        builder = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(context, "default")
                : new Notification.Builder(context);
        builder.setSmallIcon(context.getApplicationInfo().icon);
    }

    public bi a() {
        builder.setAutoCancel(true);
        return this;
    }

    public bi a(Bitmap icon) {
        builder.setLargeIcon(icon);
        return this;
    }

    public bi a(PendingIntent intent) {
        builder.setContentIntent(intent);
        return this;
    }

    public bi a(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    public bi b(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    public bi a(bh style) {
        builder.setStyle(style.style);
        return this;
    }

    /** Builds the notification. */
    public Notification b() {
        return builder.build();
    }
}
