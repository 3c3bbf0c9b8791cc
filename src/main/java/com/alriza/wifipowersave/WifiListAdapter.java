/*
 * List adapter that renders each network item as its SSID, a signal-strength icon and a status
 * line. Icons for five signal levels are loaded once into two arrays, one open and one secured.
 * getView picks an icon by the computed level and by whether the capabilities string names a
 * security scheme.
 */
package com.alriza.wifipowersave;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alriza.lib.ItemListAdapter;

import java.util.List;

/**
 * Maintains list of wifi networks.
 */
final class WifiListAdapter extends ItemListAdapter {
    final WiFiFragment fragment;

    private final Drawable[] icons;
    private final Drawable[] lockedIcons;

    WifiListAdapter(WiFiFragment fragment, List wifiList) {
        super(fragment.getActivity(), wifiList);
        this.fragment = fragment;

        // Initialize icons
        final Resources resources = fragment.getResources();
        // Both arrays are indexed 0 to 4 by signal level, matching the 5 buckets requested in
        // getView.
        lockedIcons = new Drawable[]{
                resources.getDrawable(R.drawable.ic_signal_wifi_0_bar_lock_black_48dp),
                resources.getDrawable(R.drawable.ic_signal_wifi_1_bar_lock_black_48dp),
                resources.getDrawable(R.drawable.ic_signal_wifi_2_bar_lock_black_48dp),
                resources.getDrawable(R.drawable.ic_signal_wifi_3_bar_lock_black_48dp),
                resources.getDrawable(R.drawable.ic_signal_wifi_4_bar_lock_black_48dp)};
        icons = new Drawable[]{resources.getDrawable(R.drawable.ic_signal_wifi_0_bar_black_48dp),
                resources.getDrawable(R.drawable.ic_signal_wifi_1_bar_black_48dp),
                resources.getDrawable(R.drawable.ic_signal_wifi_2_bar_black_48dp),
                resources.getDrawable(R.drawable.ic_signal_wifi_3_bar_black_48dp),
                resources.getDrawable(R.drawable.ic_signal_wifi_4_bar_black_48dp)};
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused; only a null convertView is inflated, and it is not attached to
        // the parent.
        if (convertView == null) {
            convertView = fragment.activity.getLayoutInflater().inflate(R.layout.wifi_list_item, parent, false);
        }

        WifiListItem item = (WifiListItem) this.getItem(position);

        ((TextView) convertView.findViewById(R.id.name)).setText(item.scanResult.SSID);

        // calculateSignalLevel maps the RSSI into 0 to 4 for 5 levels, so the result always
        // indexes inside the icon arrays.
        int level = WifiManager.calculateSignalLevel(item.scanResult.level, 5);
        String capabilities = item.scanResult.capabilities;
        // Any of these substrings marks the network as secured. For example,
        // "[WPA2-PSK-CCMP][ESS]" gets the lock icon, while "[ESS]" does not.
        boolean locked = capabilities.contains("WPA") || capabilities.contains("WEP") || capabilities.contains("PSK") || capabilities.contains("EAP");

        ((ImageView) convertView.findViewById(R.id.level)).setImageDrawable(locked ? lockedIcons[level] : icons[level]);
        TextView text = convertView.findViewById(R.id.text);

        // The status line shows the connected text, the BSSID, both joined by a comma, or nothing.
        if (item.showBssid) {
            text.setText(item.connected ? fragment.getText(R.string.wifiConnected) + ", " + item.scanResult.BSSID : item.scanResult.BSSID);
        } else {
            text.setText(item.connected ? fragment.getText(R.string.wifiConnected) : "");
        }

        return convertView;
    }
}
