package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

/** Stand-in for the support NotificationCompat builder and big-text style; wraps the platform's. */
public final class NotificationCompat {
    private NotificationCompat() {
    }

    /** Wraps Notification.Builder (channel "default" on API 26+) with the app icon as small icon. */
    public static final class Builder {
        private final Notification.Builder builder;

        public Builder(Context context) {
            // On API 26+ this uses the "default" channel; the library's one-argument Builder sets
            // no channel.
            builder = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(context, "default")
                    : new Notification.Builder(context);
            // The app icon is set as the small icon here; the library's Builder sets no small icon
            // itself.
            builder.setSmallIcon(context.getApplicationInfo().icon);
        }

        public Builder setAutoCancel(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        public Builder setLargeIcon(Bitmap icon) {
            builder.setLargeIcon(icon);
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        public Builder setStyle(BigTextStyle style) {
            builder.setStyle(style.style);
            return this;
        }

        public Notification build() {
            return builder.build();
        }
    }

    public static final class BigTextStyle {
        final Notification.BigTextStyle style = new Notification.BigTextStyle();

        public BigTextStyle bigText(CharSequence text) {
            style.bigText(text);
            return this;
        }
    }
}
