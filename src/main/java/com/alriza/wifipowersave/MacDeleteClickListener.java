/*
 * Removes an address from the list at once and shows a snackbar. The removal only reaches the
 * database when that snackbar is dismissed without its action.
 */
package com.alriza.wifipowersave;

import android.support.design.widget.Snackbar;
import android.view.View;

import com.alriza.lib.EmptyClickListener;

final class MacDeleteClickListener implements View.OnClickListener {
    final MacAddressAdapter adapter;
    final String macAddress;

    MacDeleteClickListener(MacAddressAdapter adapter, String macAddress) {
        this.adapter = adapter;
        this.macAddress = macAddress;
    }

    @Override
    public void onClick(View view) {
        adapter.remove(macAddress);
        // Kept on the activity. Tapping the action dismisses the snackbar with
        // DISMISS_EVENT_ACTION, which MacDeleteUndoCallback treats as undo.
        adapter.activity.snackbar = Snackbar.make(adapter.activity.findViewById(R.id.layout), adapter.activity.getString(R.string.macDeleted, macAddress))
                .setCallback(new MacDeleteUndoCallback(this))
                .setAction(EmptyClickListener.INSTANCE);
        adapter.activity.snackbar.show();
    }
}
