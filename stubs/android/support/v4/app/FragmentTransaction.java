/*
 * Wraps a platform transaction, whereas the support library's class is abstract.
 */
package android.support.v4.app;

/** Stand-in for the support fragment transaction; wraps the platform FragmentTransaction. */
public final class FragmentTransaction {
    private final android.app.FragmentTransaction transaction;

    FragmentTransaction(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public FragmentTransaction replace(int id, Fragment fragment) {
        transaction.replace(id, fragment);
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        transaction.remove(fragment);
        return this;
    }

    public int commit() {
        return transaction.commit();
    }
}
