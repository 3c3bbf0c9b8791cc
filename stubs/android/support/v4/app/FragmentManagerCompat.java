package android.support.v4.app;

import android.app.Fragment;
import android.app.FragmentManager;

/** Stand-in for the support fragment manager; wraps the platform FragmentManager. */
public final class FragmentManagerCompat {
    private final FragmentManager manager;

    public FragmentManagerCompat(FragmentManager manager) {
        this.manager = manager;
    }

    /** Begins a transaction. */
    public FragmentTransactionCompat a() {
        return new FragmentTransactionCompat(manager.beginTransaction());
    }

    /** The fragment in the container if it is a support fragment, else null. */
    public p a(int id) {
        Fragment fragment = manager.findFragmentById(id);
        return fragment instanceof p ? (p) fragment : null;
    }
}
