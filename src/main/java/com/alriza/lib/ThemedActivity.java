/*
 * Base activity that applies the stored language, a light or dark base style and the chosen
 * primary and accent color styles, and can run as a floating dialog. onCreate reads preferences,
 * sets the locale, decides dialog mode from the declared theme and screen size, and picks a dark
 * theme variant, all before calling super. onApplyThemeResource runs whenever a theme resource is
 * applied and layers the attribute and color styles on top. After super, onCreate registers
 * ThemeChangeListener and builds the primaryTextColor filter used to tint menu icons and action
 * bar buttons. setDialogButtons can switch every setContentView overload to insert into a dialog
 * frame.
 */
package com.alriza.lib;

import android.app.backup.BackupManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

public abstract class ThemedActivity extends AppCompatActivity {
    /**
     * The device locale is saved the first time a specific language is applied, so that choosing
     * auto later can restore it. The field is static, so all instances share it.
     */
    private static Locale defaultLocale;
    boolean darkTheme;
    /**
     * Set in onCreate: true when the window floats as a dialog.
     */
    private boolean isDialog;
    /**
     * Set by setDialogButtons in dialog mode; from then on every setContentView overload inserts
     * into the dialog container.
     */
    private boolean dialogMode;
    private View positiveButton;
    private View negativeButton;
    /**
     * Built at the end of onCreate and null before then.
     */
    private ColorFilter colorFilter;
    /**
     * Set lazily by getAppPreferences. applyLanguage and onApplyThemeResource read the field
     * directly, so that call must have happened first.
     */
    private SharedPreferences appPreferences;
    BackupManager backupManager;
    String language;

    private final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener = new ThemeChangeListener(this);

    // Restarts the activity.
    void restart() {
        // Finishing and then starting the same intent creates a fresh instance, whose onCreate
        // rereads theme and language.
        this.finish();
        this.startActivity(this.getIntent());
    }

    /**
     * In dialog mode the whole content becomes the dialog layout with plain text buttons, so this
     * must precede setContentView. Otherwise the labels go into a custom action bar view, each
     * with a start drawable tinted by colorFilter. That path needs an action bar and needs
     * onCreate to have run first. Both paths give the two buttons the same listener.
     */
    protected final void setDialogButtons(int positive, int negative, View.OnClickListener listener) {
        if (this.isDialog) {
            this.dialogMode = true;
            super.setContentView(LayoutIds.dialog);
            this.positiveButton = this.findViewById(ViewIds.button1);
            this.negativeButton = this.findViewById(ViewIds.button2);
            ((TextView) this.positiveButton).setText(positive);
            ((TextView) this.negativeButton).setText(negative);
        } else {
            ActionBar actionBar = this.getSupportActionBar();
            assert actionBar != null;
            actionBar.setCustomView(LayoutIds.actionbar_buttons);
            actionBar.setDisplayShowCustomEnabled(true);
            View view = actionBar.getCustomView();
            this.positiveButton = view.findViewById(ViewIds.button1);
            this.negativeButton = view.findViewById(ViewIds.button2);
            TextView b1 = this.positiveButton.findViewById(ViewIds.text1);
            TextView b2 = this.negativeButton.findViewById(ViewIds.text2);
            b1.setText(positive);
            b2.setText(negative);
            Drawable d1 = this.getResources().getDrawable(0);
            Drawable d2 = this.getResources().getDrawable(0);
            // mutate gives this drawable its own state, so the color filter does not tint other
            // users of the same resource.
            d1.mutate();
            d1.setColorFilter(this.colorFilter);
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(b1, d1, null, null, null);
            d2.mutate();
            d2.setColorFilter(this.colorFilter);
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(b2, d2, null, null, null);
        }
        this.positiveButton.setOnClickListener(listener);
        this.negativeButton.setOnClickListener(listener);
    }

    /**
     * Returns true when no activity handles the intent and false when it started, so true means
     * failure.
     */
    public final boolean tryStartActivity(final Intent intent) {
        boolean result = true;
        try {
            this.startActivity(intent);
            result = false;
        } catch (ActivityNotFoundException ignored) {
        }
        return result;
    }

    public final boolean tryStartActivityForResult(final Intent intent) {
        boolean result = true;
        try {
            // Results return to onActivityResult with request code 0x157.
            this.startActivityForResult(intent, 0x157);
            result = false;
        } catch (ActivityNotFoundException ignored) {
        }
        return result;
    }

    public final SharedPreferences getAppPreferences() {
        if (this.appPreferences == null) {
            this.appPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        }
        return this.appPreferences;
    }

    /**
     * Reads lang. A specific code becomes the new default locale after the device locale has been
     * saved once. auto restores the saved locale, or does nothing if none was saved. For example,
     * a device in en_US switched to fr saves en_US and applies fr; switching back to auto applies
     * en_US again.
     */
    final void applyLanguage() {
        Locale locale;
        this.language = this.appPreferences.getString("lang", "auto");
        if (!"auto".equals(this.language)) {
            if (defaultLocale == null) {
                defaultLocale = Locale.getDefault();
            }
            locale = new Locale(this.language);
        } else if (defaultLocale != null) {
            locale = defaultLocale;
        } else {
            return;
        }

        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        this.getApplicationContext().getResources().updateConfiguration(config, null);
    }

    @Override
    protected void onApplyThemeResource(Resources.Theme theme, int resid, boolean first) {
        super.onApplyThemeResource(theme, resid, first);

        // Loads appPreferences, because the lines below read the field directly.
        this.getAppPreferences();
        // darkTheme holds the value from onCreate; before onCreate sets it, it is false, which
        // selects the light attributes.
        theme.applyStyle(this.darkTheme ? StyleResources.DarkAttributes : StyleResources.LightAttributes, true);

        // Load primary color theme.
        TypedArray primary = this.getResources().obtainTypedArray(ArrayResources.primaryThemes);
        // The stored index selects a style from primaryThemes, with 5 as the default index. An
        // entry that has no resource id falls back to PrimaryBlue.
        theme.applyStyle(primary.getResourceId(this.appPreferences.getInt("primaryStyle", 5), StyleResources.PrimaryBlue), true);
        primary.recycle();

        // Load accent color theme.
        TypedArray accent = this.getResources().obtainTypedArray(ArrayResources.accentThemes);
        // The stored index selects a style from accentThemes, with 14 as the default index. An
        // entry that has no resource id falls back to AccentOrange.
        theme.applyStyle(accent.getResourceId(this.appPreferences.getInt("accentStyle", 14), StyleResources.AccentOrange), true);
        accent.recycle();
    }

    @Override
    public void onCreate(Bundle icicle) {
        this.getAppPreferences();
        // Theme, language and dialog mode are settled before super.onCreate, because setTheme only
        // takes effect before the views are created.
        this.darkTheme = "dark".equals(this.appPreferences.getString("theme", "light"));
        this.backupManager = new BackupManager(this);

        ActivityInfo activityInfo = null;
        try {
            activityInfo = this.getPackageManager().getActivityInfo(this.getComponentName(), 0);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        assert activityInfo != null;
        this.applyLanguage();
        // DialogWhenLarge floats only on xlarge screens.
        this.isDialog = activityInfo.theme == StyleResources.Dialog || (this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE && activityInfo.theme == StyleResources.DialogWhenLarge;

        // NoActionBar maps to NoActionBarDark, a dialog to DialogDark and anything else to
        // DarkTheme. Light mode keeps the theme declared in the manifest.
        if (this.darkTheme) {
            this.setTheme(activityInfo.theme == StyleResources.NoActionBar ? StyleResources.NoActionBarDark : this.isDialog ? StyleResources.DialogDark : StyleResources.DarkTheme);
        }

        super.onCreate(icicle);

        if (this.isDialog) {
            WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
            // The dialog window sizes to its content.
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            this.getWindow().setAttributes(layoutParams);
        }

        // Paired with the unregister in onDestroy.
        this.appPreferences.registerOnSharedPreferenceChangeListener(this.preferenceListener);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            if (this.isDialog) {
                // On every version, onTouchEvent's ACTION_OUTSIDE branch also closes the dialog.
                super.setFinishOnTouchOutside(true);
            }
        }

        TypedValue typedValue = new TypedValue();
        // The color is resolved from the theme as it stands after super.onCreate. SRC_ATOP
        // replaces an icon's color while keeping its alpha.
        this.getTheme().resolveAttribute(AttrResources.primaryTextColor, typedValue, true);
        this.colorFilter = new PorterDuffColorFilter(typedValue.data, PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void onDestroy() {
        this.appPreferences.unregisterOnSharedPreferenceChangeListener(this.preferenceListener);
        super.onDestroy();
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Each icon is mutated before tinting so that other uses of the same drawable keep their
        // color. The method returns true, so the menu is shown.
        for (int i = 0; i < menu.size(); i++) {
            Drawable d = menu.getItem(i).getIcon();
            if (d != null) {
                d.mutate();
                d.setColorFilter(this.colorFilter);
            }
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;
        // A touch outside a dialog-style window finishes the activity; all other touches go to the
        // default handling.
        if (this.isDialog && event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            this.finish();
            result = true;
        } else {
            result = super.onTouchEvent(event);
        }
        return result;
    }

    @Override
    public void setContentView(int layoutResID) {
        // In dialog mode the layout becomes the container's first child with weight 1, so it takes
        // whatever space the other children leave.
        if (this.dialogMode) {
            ViewGroup viewGroup = this.findViewById(ViewIds.dialog);
            viewGroup.addView(this.getLayoutInflater().inflate(layoutResID, viewGroup, false), 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        } else {
            super.setContentView(layoutResID);
        }
    }

    @Override
    public void setContentView(View v) {
        if (this.dialogMode) {
            ViewGroup viewGroup = this.findViewById(ViewIds.dialog);
            viewGroup.addView(v, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        } else {
            super.setContentView(v);
        }
    }

    @Override
    public void setContentView(View v, ViewGroup.LayoutParams params) {
        // In dialog mode the caller's params are replaced by the weighted LinearLayout params.
        if (this.dialogMode) {
            ViewGroup viewGroup = this.findViewById(ViewIds.dialog);
            viewGroup.addView(v, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        } else {
            super.setContentView(v, params);
        }
    }
}
