package android.support.design.widget;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the design Snackbar: a bar at the bottom of the content frame with an optional
 * UNDO button. It is dismissed after 2750 ms, by dismiss(), by the action or when a newer
 * snackbar is shown; the callback hears the first of these only.
 */
public final class Snackbar {
    /** Told once when the bar is dismissed, with the event that dismissed it. */
    public abstract static class Callback {
        public static final int DISMISS_EVENT_ACTION = 1;
        public static final int DISMISS_EVENT_TIMEOUT = 2;
        public static final int DISMISS_EVENT_MANUAL = 3;
        public static final int DISMISS_EVENT_CONSECUTIVE = 4;

        public void onDismissed(Snackbar snackbar, int event) {
        }
    }

    private static Snackbar shown;

    private final ViewGroup parent;
    private final LinearLayout bar;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = () -> dismiss(Callback.DISMISS_EVENT_TIMEOUT);
    private Callback callback;
    private boolean dismissed;

    private Snackbar(ViewGroup parent, CharSequence text) {
        this.parent = parent;
        bar = new LinearLayout(parent.getContext());
        bar.setBackgroundColor(0xFF323232);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView message = new TextView(parent.getContext());
        message.setTextColor(Color.WHITE);
        message.setText(text);
        bar.addView(message, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    /** Makes a snackbar for the content frame holding the view. */
    public static Snackbar make(View view, CharSequence text) {
        ViewGroup parent = null;
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v instanceof FrameLayout) {
                parent = (ViewGroup) v;
                if (v.getId() == android.R.id.content) break;
            }
        }
        return new Snackbar(parent, text);
    }

    public Snackbar setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    /** Adds the UNDO action. */
    public Snackbar setAction(View.OnClickListener listener) {
        Button action = new Button(bar.getContext());
        action.setText("UNDO");
        action.setOnClickListener(v -> {
            listener.onClick(v);
            dismiss(Callback.DISMISS_EVENT_ACTION);
        });
        bar.addView(action);
        return this;
    }

    public void show() {
        if (shown != null) shown.dismiss(Callback.DISMISS_EVENT_CONSECUTIVE);
        shown = this;
        parent.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        handler.postDelayed(timeout, 2750);
    }

    public void dismiss() {
        dismiss(Callback.DISMISS_EVENT_MANUAL);
    }

    private void dismiss(int event) {
        if (dismissed) return;
        dismissed = true;
        handler.removeCallbacks(timeout);
        parent.removeView(bar);
        if (shown == this) shown = null;
        if (callback != null) callback.onDismissed(this, event);
    }
}
