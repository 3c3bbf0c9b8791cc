package android.support.v4.app;

import android.app.Notification;

/** Stand-in for the support big-text notification style; wraps Notification.BigTextStyle. */
public final class bh {
    final Notification.BigTextStyle style = new Notification.BigTextStyle();

    public bh a(CharSequence text) {
        style.bigText(text);
        return this;
    }
}
