package android.support.v4.app;

import android.app.FragmentTransaction;

/** Stand-in for the support fragment transaction; wraps the platform FragmentTransaction. */
public final class FragmentTransactionCompat {
    private final FragmentTransaction transaction;

    FragmentTransactionCompat(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** Replace. */
    public FragmentTransactionCompat a(int id, p fragment) {
        transaction.replace(id, fragment);
        return this;
    }

    /** Remove. */
    public FragmentTransactionCompat a(p fragment) {
        transaction.remove(fragment);
        return this;
    }

    /** Commit. */
    public int a() {
        return transaction.commit();
    }
}
