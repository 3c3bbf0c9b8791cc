package android.support.v4.app;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the support Fragment: a platform Fragment whose lifecycle calls the short names. */
public class p extends Fragment {
    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        a(state);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        return a(inflater, container, state);
    }

    @Override
    public void onStart() {
        super.onStart();
        c();
    }

    @Override
    public void onStop() {
        super.onStop();
        d();
    }

    @Override
    public void onPause() {
        super.onPause();
        p();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        q();
    }

    @Override
    public void onSaveInstanceState(Bundle out) {
        super.onSaveInstanceState(out);
        d(out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        a(requestCode, resultCode, data);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        a(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return a(item);
    }

    public void a(Bundle state) {
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle state) {
        return null;
    }

    public void c() {
    }

    public void d() {
    }

    public void p() {
    }

    public void q() {
    }

    public void d(Bundle out) {
    }

    public void a(int requestCode, int resultCode, Intent data) {
    }

    public void a(Menu menu, MenuInflater inflater) {
    }

    public boolean a(MenuItem item) {
        return false;
    }

    public void e(Bundle args) {
        setArguments(args);
    }

    public Bundle f() {
        return getArguments();
    }

    public Activity g() {
        return getActivity();
    }

    public Resources h() {
        return getResources();
    }

    public void k() {
        setHasOptionsMenu(true);
    }

    public CharSequence a(int res) {
        return getText(res);
    }

    public String a(int res, Object... args) {
        return getString(res, args);
    }

    public String b(int res) {
        return getString(res);
    }

    public void a(Intent intent) {
        startActivity(intent);
    }

    public void a(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }
}
