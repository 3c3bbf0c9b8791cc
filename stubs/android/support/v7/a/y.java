package android.support.v7.a;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v4.app.FragmentManagerCompat;
import android.support.v7.widget.Toolbar;

/** Stand-in for the appcompat activity base: fragment manager, action bar and toolbar access. */
public class y extends Activity {
    public FragmentManagerCompat b_() {
        return new FragmentManagerCompat(getFragmentManager());
    }

    /** The action bar, or null when the window has none. */
    public a d() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new a(bar);
    }

    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
