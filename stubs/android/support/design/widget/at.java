package android.support.design.widget;

/** Stand-in for the design library's Snackbar callback; told once when the bar is dismissed. */
public abstract class at {
    /** Events: 1 action, 2 timeout, 3 dismiss call, 4 replaced by a newer snackbar. */
    public void a(Snackbar snackbar, int event) {
    }
}
