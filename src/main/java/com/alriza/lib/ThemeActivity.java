/*
 * Lets the user choose a base theme, a primary color and an accent color from three spinners, each
 * preselected from the stored preferences. The cancel and save buttons come from
 * ThemedActivity.setDialogButtons and share one ThemeSaveListener built with the preferences. The
 * color spinners list style resource ids from resource arrays, drawn by ThemeSpinnerAdapter using
 * the given text and color attributes.
 */
package com.alriza.lib;

import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

public class ThemeActivity extends ThemedActivity {
    Spinner baseThemeSpinner;
    Spinner primaryColorSpinner;
    Spinner accentColorSpinner;
    String[] themeNames;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        SharedPreferences appPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // This call must come before setContentView. In dialog mode it installs the dialog frame
        // that setContentView then inserts this layout into.
        this.setDialogButtons(StringRes.dialogCancel, StringRes.dialogSave, new ThemeSaveListener(this, appPreferences));
        this.setContentView(LayoutIds.activity_theme);
        this.themeNames = this.getResources().getStringArray(ArrayResources.themeNames);
        this.baseThemeSpinner = this.findViewById(ViewIds.baseTheme);
        this.primaryColorSpinner = this.findViewById(ViewIds.primaryColor);
        this.accentColorSpinner = this.findViewById(ViewIds.accentColor);

        // Load base themes.
        String[] themes = this.getResources().getStringArray(ArrayResources.themes);
        ArrayAdapter<String> themeAdapter = new ArrayAdapter<>(this, LayoutIds.simple_spinner_item, themes);
        this.baseThemeSpinner.setAdapter(themeAdapter);
        // dark selects position 1 and any other value selects 0, so the themes array must list
        // light first and dark second.
        this.baseThemeSpinner.setSelection(appPreferences.getString("theme", "light").equals("dark") ? 1 : 0);

        // Load primary colors.
        TypedArray primary = this.getResources().obtainTypedArray(ArrayResources.primaryThemes);
        int[] primaries = new int[primary.length()];
        for (int i = 0; i < primary.length(); i++) {
            // An entry without a resource id is stored as 0.
            primaries[i] = primary.getResourceId(i, 0);
        }
        this.primaryColorSpinner.setAdapter(new ThemeSpinnerAdapter(this, primaries, new int[]{AttrResources.primaryTextColor, AttrResources.colorPrimary}));
        // The default index 5 matches the fallback in ThemedActivity.onApplyThemeResource, so the
        // preselection agrees with the colors already shown.
        this.primaryColorSpinner.setSelection(appPreferences.getInt("primaryStyle", 5));
        primary.recycle();

        // Load accent colors.
        TypedArray accent = this.getResources().obtainTypedArray(ArrayResources.accentThemes);
        int[] accents = new int[accent.length()];
        for (int i = 0; i < accent.length(); i++) {
            accents[i] = accent.getResourceId(i, 0);
        }
        this.accentColorSpinner.setAdapter(new ThemeSpinnerAdapter(this, accents, new int[]{AttrResources.accentTextColor, AttrResources.colorAccent}));
        // The default index 14 matches the accent fallback in ThemedActivity.onApplyThemeResource.
        this.accentColorSpinner.setSelection(appPreferences.getInt("accentStyle", 14));
        accent.recycle();
    }
}
