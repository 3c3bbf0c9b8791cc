package android.support.v7.a;

import android.app.ActionBar;
import android.view.View;

/** Stand-in for the appcompat action bar; hands each call to the platform ActionBar. */
public final class a {
    private final ActionBar bar;

    a(ActionBar bar) {
        this.bar = bar;
    }

    public void a(CharSequence title) {
        bar.setTitle(title);
    }

    public void b(int title) {
        bar.setTitle(title);
    }

    public void a(boolean homeAsUp) {
        bar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    public void a(int options, int mask) {
        bar.setDisplayOptions(options, mask);
    }

    public void a(int layout) {
        bar.setCustomView(layout);
    }

    public View c() {
        return bar.getCustomView();
    }

    public void a() {
        bar.setDisplayShowCustomEnabled(true);
    }

    public void b() {
        bar.setHomeButtonEnabled(true);
    }
}
