/*
 * Tests for ThemeActivity, the chooser with a base-theme spinner, primary and accent colour
 * spinners, a Cancel button and a Save button. Cancel finishes without writing anything, while
 * Save stores "theme", "primaryStyle" and "accentStyle" and recreates the running MainActivity.
 * The attr helper reads resolved theme attributes so colours can be compared as ARGB ints and
 * flags as nonzero values. The default primary and accent seen in the chooser's selections match
 * the colours resolved on a fresh MainActivity.
 */
package com.alriza.wifipowersave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.alriza.lib.ThemeActivity;
import com.alriza.lib.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ThemeTest {
    /**
     * resolveAttribute with resolveRefs true follows references, so data holds the final colour or
     * flag; a fresh TypedValue keeps 0 when nothing resolves.
     */
    private static int attr(final Activity activity, final int attr) {
        final TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }

    private static Spinner spinner(final Activity activity, final int id) {
        return (Spinner) activity.findViewById(id);
    }

    /** Picks base theme, primary and accent in the chooser and presses the button. */
    private static ThemeActivity choose(final int base, final int primary, final int accent, final int button) {
        // A new chooser each call, so its spinners start from what is saved.
        final ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        spinner(activity, ViewIds.baseTheme).setSelection(base);
        spinner(activity, ViewIds.primaryColor).setSelection(primary);
        spinner(activity, ViewIds.accentColor).setSelection(accent);
        activity.findViewById(button).performClick();
        // Idling lets the finish and any recreation posted by the button run.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void assertRow(final Spinner spinner, final int position, final String name, final int background, final int text) {
        // Each drop-down row is a TextView painted with a ColorDrawable, so the name, the swatch
        // colour and the text colour can all be read off it.
        final TextView row = (TextView) spinner.getAdapter().getDropDownView(position, null, spinner);
        assertEquals(name, row.getText().toString());
        assertEquals(background, ((ColorDrawable) row.getBackground()).getColor());
        assertEquals(text, row.getCurrentTextColor());
    }

    @Test
    public void themeChooserSavesBaseThemeAndColoursAndCancelLeavesThem() {
        final ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        assertEquals("Cancel", ((TextView) activity.findViewById(ViewIds.button1)).getText().toString());
        assertEquals("Save", ((TextView) activity.findViewById(ViewIds.button2)).getText().toString());
        final Spinner base = spinner(activity, ViewIds.baseTheme);
        final Spinner primary = spinner(activity, ViewIds.primaryColor);
        final Spinner accent = spinner(activity, ViewIds.accentColor);
        // Two base themes, 21 primary colours and 18 accents.
        assertEquals(2, base.getCount());
        assertEquals(21, primary.getCount());
        assertEquals(18, accent.getCount());
        // With nothing saved the selections are the defaults: primary 5 resolves to 0xFF2196F3 and
        // accent 14 to 0xFFFFAB40, as the next test checks on MainActivity.
        assertEquals(0, base.getSelectedItemPosition());
        assertEquals(5, primary.getSelectedItemPosition());
        assertEquals(14, accent.getSelectedItemPosition());
        // Text colour contrasts with the swatch: white on the red row, black on the orange one.
        assertRow(primary, 0, "Red", 0xFFF44336, 0xFFFFFFFF);
        assertRow(accent, 14, "Orange", 0xFFFFAB40, 0xFF000000);

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // button1 is Cancel: the chooser finishes and none of the three keys exists.
        assertTrue(choose(1, 2, 3, ViewIds.button1).isFinishing());
        assertFalse(prefs.contains("theme") || prefs.contains("primaryStyle") || prefs.contains("accentStyle"));
        // Save stores base index 1 as the string "dark" and the two colour positions as plain
        // ints.
        assertTrue(choose(1, 2, 3, ViewIds.button2).isFinishing());
        assertEquals("dark", prefs.getString("theme", null));
        assertEquals(2, prefs.getInt("primaryStyle", -1));
        assertEquals(3, prefs.getInt("accentStyle", -1));
    }

    @Test
    public void darkThemeAndColourStylesApplyToEveryScreenAndDialogsFloat() {
        TestDevice.bindServices();
        final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity light = controller.get();
        // With no saved preferences MainActivity uses the light theme and the default colours.
        assertTrue(attr(light, android.R.attr.isLightTheme) != 0);
        assertEquals(0xFF2196F3, attr(light, android.R.attr.colorPrimary));
        assertEquals(0xFFFFAB40, attr(light, android.R.attr.colorAccent));
        final ThemeActivity dialog = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        // The chooser is themed as a floating dialog whose window wraps its content.
        assertTrue(attr(dialog, android.R.attr.windowIsFloating) != 0);
        assertTrue(attr(dialog, android.R.attr.isLightTheme) != 0);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, dialog.getWindow().getAttributes().width);

        // saving recreates the running screen in the dark theme with the chosen colours
        choose(1, 2, 3, ViewIds.button2);
        // The old instance is destroyed and the controller then hands back the recreated one.
        assertTrue(light.isDestroyed());
        final MainActivity dark = controller.get();
        assertTrue(dark.getCurrentFragment() instanceof WiFiFragment);
        // Primary position 2 resolves to 0xFF9C27B0 and accent position 3 to 0xFF7C4DFF on all
        // three screens.
        final Activity[] screens = {dark, Robolectric.buildActivity(SetupActivity.class).setup().get(),
                Robolectric.buildActivity(ThemeActivity.class).setup().get()};
        for (Activity screen : screens) {
            assertEquals(0, attr(screen, android.R.attr.isLightTheme));
            assertEquals(0xFF9C27B0, attr(screen, android.R.attr.colorPrimary));
            assertEquals(0xFF7C4DFF, attr(screen, android.R.attr.colorAccent));
            // Only the chooser floats.
            assertEquals(screen instanceof ThemeActivity, attr(screen, android.R.attr.windowIsFloating) != 0);
        }
    }
}
