/*
 * Base activity that hosts the navigation view, either as a drawer or, on screens at least 600dp
 * wide, without one. It swaps support fragments, a native settings fragment or help pages into the
 * content frame as menu items are chosen. onCreate picks the layout, builds the help submenu and
 * the help-id table, selects the start item, and then either loads ads or asks for cookie consent.
 * currentMenuItem, previousMenuItem, contentFragment and preferencesFragment form the shared
 * navigation state, and onSaveInstanceState and onRestoreInstanceState carry it across recreation.
 * Back presses unwind that state step by step.
 */
package com.alriza.lib;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.mediation.admob.AdMobExtras;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * This activity displays a navigation drawer and a main content area. It also shows ads, a cookie
 * consent dialog, a "help us" dialog and, when required, a Google Play services prompt.
 */
public abstract class NavigationActivity extends ThemedActivity implements
        SharedPreferences.OnSharedPreferenceChangeListener,
        NavigationView.OnNavigationItemSelectedListener, MenuItemSelectionListener {

    /**
     * Id of the default fragment.
     */
    private final int defaultFragmentId;
    /**
     * AdMob Id.
     */
    private final String adUnitId;
    /**
     * Indicates whether to use toolbar instead of action bar.
     */
    private final boolean useToolbar;

    /**
     * <code>true</code> if the screen is at least 600dp wide, <code>false</code> otherwise.
     */
    private boolean isLargeScreen;

    /**
     * Ids of help items; index 0 holds 0, the following entries hold the ids from the help_items
     * array.
     */
    private int[] helpItemIds;

    /**
     * AdMob view.
     */
    private AdView adView;


    /**
     * Stores the title of the current {@link #contentFragment}.
     */
    CharSequence title;
    /**
     * Action bar.
     */
    ActionBar actionBar;
    /**
     * Menu item corresponding to currently visible fragment.
     */
    MenuItem currentMenuItem;
    /**
     * Currently active support fragment.
     */
    private android.support.v4.app.Fragment contentFragment;
    /**
     * Native settings fragment shown on API 11 and above, null otherwise.
     */
    private Object preferencesFragment;
    /**
     * Menu item shown before a help item was opened from the options menu. It is null otherwise.
     */
    private MenuItem previousMenuItem;

    /**
     * Cookie consent dialog.
     */
    private Dialog cookieDialog;
    /**
     * Drawer layout; not used on large screens.
     */
    private DrawerLayout drawerLayout;
    /**
     * Navigation view on the left.
     */
    private NavigationView navigationView;
    /**
     * Abstractions for the navigation menu.
     */
    public NavigationMenuHelper navigationHelper;
    /**
     * Drawer toggle.
     *
     * @see {@link #onCreateOptionsMenu(Menu)} , {@link #onOptionsItemSelected(MenuItem)}
     */
    private ActionBarDrawerToggle drawerToggle;

    /**
     * @param fragmentId     Default fragment id to be displayed.
     * @param adUnitId       AdMob id.
     * @param withToolbar    {@code true} to use Toolbar instead of ActionBar for drawer content.
     */
    public NavigationActivity(int fragmentId, String adUnitId, boolean withToolbar) {
        // The values are only stored here; onCreate uses them once the views exist.
        defaultFragmentId = fragmentId;
        this.adUnitId = adUnitId;
        useToolbar = withToolbar;
    }

    /**
     * Updates the title of the action bar with the content fragment's name on screens that are
     * not large.
     *
     * @param fragmentTitle Title to set.
     */
    private void updateTitle(CharSequence fragmentTitle) {
        // Large screens keep the app name set in onCreate as their title, so fragment titles are
        // neither stored nor shown there.
        if (isLargeScreen) return;
        title = fragmentTitle;
        actionBar.setTitle(title);
    }

    /**
     * Checks if Google Play Services is available and offers to resolve it otherwise.
     *
     * @param context app context.
     * @return <code>true</code> if Google Play Services is available or the request is disabled.
     */
    private static boolean checkPlayServices(final Context context) {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int result = availability.isGooglePlayServicesAvailable(context);
        // Any non-zero result means services are not usable. The prompt is offered only while the
        // showPlayRequest preference is true, and it defaults to true.
        if (result != 0 &&
                PreferenceManager.getDefaultSharedPreferences(context).getBoolean("showPlayRequest", true)) {
            if (availability.isUserResolvableError(result)) {
                try {
                    if (context instanceof Activity) {
                        AlertDialog dialog = (AlertDialog) availability.getErrorDialog((Activity) context, result);
                        // Replaces the dialog's negative button with a "never" button handled by
                        // PlayRequestDismissListener.
                        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getText(StringRes.dialogNever),
                                new PlayRequestDismissListener(context));
                        dialog.show();
                    }
                } catch (ClassCastException ignored) {
                    // the error dialog is not an AlertDialog
                }
            }
            // Returns false whenever services are unusable and the prompt is enabled, even when no
            // dialog appeared because the error is not resolvable or the context is not an
            // Activity; both callers ignore the result.
            return false;
        }
        // Reached when services are available or the prompt has been turned off.
        return true;
    }

    /**
     * Finds the position of the given id in {@link #helpItemIds}.
     *
     * @param helpItemId Id of menu item.
     * @return position of given item, -1 otherwise.
     */
    private int indexOfHelpId(int helpItemId) {
        // Linear scan that returns the first match. Slot 0 holds 0, so an id of 0 yields 0; with
        // helpItemIds {0, A, B}, id B yields 2.
        int result = -1;
        for (int i = 0; i < helpItemIds.length; i++) {
            if (helpItemId == helpItemIds[i]) {
                result = i;
                break;
            }
        }
        return result;
    }

    /**
     * Shows the "Help us" dialog.
     */
    private void showHelpDialog() {
        // Inflated without a parent because it becomes the dialog's whole content view.
        @SuppressLint("InflateParams")
        View view = getLayoutInflater().inflate(LayoutIds.dialog_choice, null);
        TextView textView = view.findViewById(ViewIds.text);
        textView.setText(getString(StringRes.helpUsMessage, getString(StringRes.app_name)));
        RadioGroup radioGroup = view.findViewById(ViewIds.actions);
        String[] helpUsItems = getResources().getStringArray(ArrayResources.helpUsItems);
        for (int i = 0; i < helpUsItems.length; i++) {
            RadioButton button = (RadioButton) getLayoutInflater().inflate(LayoutIds.dialog_choice_item,
                    radioGroup, false);
            button.setText(helpUsItems[i]);
            // Each radio button's id is its array index, so the checked id passed to the change
            // listener equals the position of the chosen entry, starting at 0.
            button.setId(i);
            radioGroup.addView(button);
        }
        radioGroup.setOnCheckedChangeListener(new HelpChoiceListener(this));
        // One HelpCounterListener instance serves both the never and the not-now buttons.
        HelpCounterListener helpCounterListener = new HelpCounterListener(this);
        new AlertDialog.Builder(this).setNegativeButton(StringRes.dialogNever, helpCounterListener)
                .setView(view).setTitle(StringRes.helpUsTitle)
                .setNeutralButton(StringRes.dialogNotNow, helpCounterListener).show();
    }

    /**
     * Sets up the ads.
     */
    final void setupAds() {
        // Called once cookies are agreed and again whenever showAds changes. The view is built
        // once and afterwards only shown or hidden.
        if (getAppPreferences().getBoolean("showAds", true)) {
            // Creating the view and sending the single ad request happen only the first time ads
            // are enabled; re-enabling later just makes the existing view visible again.
            if (adView == null) {
                Bundle extras = new Bundle();
                extras.putString("color_bg", "000000");
                extras.putString("color_bg_top", "000000");
                extras.putString("color_border", "000000");
                extras.putString("color_link", "0000FF");
                extras.putString("color_text", "FFFFFF");
                extras.putString("color_url", "0000FF");

                // The banner is appended to the ViewIds.layout container below the existing
                // content.
                adView = new AdView(this);
                adView.setAdUnitId(adUnitId);
                adView.setAdSize(AdSize.BANNER);
                ((ViewGroup) findViewById(ViewIds.layout)).addView(adView);

                // The colour bundle travels as AdMob network extras, and the addTestDevice entries
                // make the emulator and the listed device receive test ads.
                adView.loadAd(new AdRequest.Builder().addNetworkExtras(new AdMobExtras(extras))
                        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                        .addTestDevice("794B6C8B9A75E10F29A09BB6AC6295F2").build());
            }
            adView.setVisibility(View.VISIBLE);
        } else {
            // With ads turned off and no view created yet, nothing is built.
            if (adView != null) adView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the given fragment using a fragment transaction and sets it as the new content
     * fragment.
     *
     * @param fragment Content fragment.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public final void showFragment(android.support.v4.app.Fragment fragment) {
        // The native settings fragment belongs to the platform fragment manager, so a replace on
        // the support manager would leave it in the frame; it is removed explicitly first.
        if (preferencesFragment != null) {
            getFragmentManager().beginTransaction().remove((Fragment) preferencesFragment).commit();
            preferencesFragment = null;
        }
        // The commit runs asynchronously, but contentFragment is updated at once, so
        // getCurrentFragment returns the new fragment before its transaction has run.
        getSupportFragmentManager().beginTransaction().replace(ViewIds.content_frame, fragment).commit();
        contentFragment = fragment;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // before API 11 settings are opened in a separate activity
        if (item.getItemId() == ViewIds.settings && Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            startActivity(new Intent(this, SettingsActivity.class).putExtra("prefs",
                    PrefIds.preferences));
        } else {
            // drawerLayout exists only when the screen is not large.
            if (!isLargeScreen) drawerLayout.closeDrawer(navigationView);
            // Selecting the item that is already current only closes the drawer, so its fragment
            // is not recreated.
            if (currentMenuItem != item) {
                // A normal selection drops the return point of a help jump, so Back no longer
                // leads to the item shown before it.
                previousMenuItem = null;
                navigationHelper.setCheckedItem(item);
                // showMenuFragment runs after this, so for help items its combined "Help -
                // category" title replaces the plain item title.
                updateTitle(item.getTitle());
                showMenuFragment(item);
                currentMenuItem = item;
                // Turns the title on and any custom action-bar view off, leaving the other display
                // options untouched.
                actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_TITLE, ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_SHOW_CUSTOM);
            }
        }
        return true;
    }

    /**
     * Shows the content fragment corresponding to given menu item.
     *
     * @param item Clicked menu item.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void showMenuFragment(final MenuItem item) {
        int id = item.getItemId();

        if (id == ViewIds.settings) {
            int prefXml = PrefIds.preferences;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                startActivity(new Intent(this, SettingsActivity.class).putExtra("prefs", PrefIds.preferences));
            } else {
                // The support fragment is removed because the settings fragment is added through
                // the other fragment manager into the same frame. Setting contentFragment to null
                // is what getCurrentFragment and onRestoreInstanceState rely on.
                getSupportFragmentManager().beginTransaction().remove(contentFragment)
                        .commit();
                contentFragment = null;

                // Held as Object and cast at each use; while it is non-null, getCurrentFragment
                // returns null and showFragment removes it.
                preferencesFragment = new SettingsFragment();
                Bundle args = new Bundle();
                args.putInt("prefs", prefXml);
                ((Fragment) preferencesFragment).setArguments(args);

                getFragmentManager().beginTransaction()
                        .add(ViewIds.content_frame, (Fragment) preferencesFragment).commit();
            }
        } else if (id == ViewIds.help) {
            // Help submenu entries carry a 1-based category index in their "item" extra, set in
            // onCreate, while the top-level help item has no intent and maps to 0. For example,
            // the second category gives 2 and the title "Help - <category>".
            int helpIndex = item.getIntent() == null ? 0 : item.getIntent().getIntExtra("item", 0);
            updateTitle(getText(StringRes.action_help) + (helpIndex == 0 ? "" : " - " + item.getTitle()));

            // A visible HelpFragment only switches page, which avoids a new transaction. Otherwise
            // a new HelpFragment receives the index as an argument.
            if (contentFragment instanceof HelpFragment) ((HelpFragment) contentFragment).showPage(helpIndex);
            else {
                HelpFragment fragment = new HelpFragment();
                Bundle args = new Bundle();
                args.putInt("item", helpIndex);
                fragment.setArguments(args);
                showFragment(fragment);
            }
        } else if (id == ViewIds.info) {
            showFragment(new InfoFragment());
        }
    }

    /**
     * @return the content fragment, or null while the native settings fragment is shown.
     */
    public final android.support.v4.app.Fragment getCurrentFragment() {
        return preferencesFragment == null ? contentFragment : null;
    }

    @Override
    public void onBackPressed() {
        // Order of precedence: close an open drawer, then return from a help jump, then go to the
        // default item; the activity finishes as usual only on the default item.
        if (!isLargeScreen && drawerLayout.isDrawerOpen(navigationView)) {
            drawerLayout.closeDrawer(navigationView);
        } else if (previousMenuItem != null) {
            onNavigationItemSelected(previousMenuItem);
            // Cleared here as well because onNavigationItemSelected skips its own reset when the
            // item is already current.
            previousMenuItem = null;
        } else if (currentMenuItem.getItemId() != defaultFragmentId) {
            onNavigationItemSelected(navigationHelper.findMenuItemById(defaultFragmentId));
        } else super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // drawerToggle is created only when the screen is not large.
        if (!isLargeScreen) drawerToggle.onConfigurationChanged(newConfig);
    }

    @SuppressLint("InflateParams")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered here and unregistered in onDestroy.
        getAppPreferences().registerOnSharedPreferenceChangeListener(this);
        // From API 13 the width in dp is pixels divided by density, so 1200px at density 2.0 gives
        // 600dp and counts as large. Older versions use the xlarge screen-size bucket instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            final float minScreenWidth = 600.0f;
            isLargeScreen = metrics.widthPixels / metrics.density >= minScreenWidth;
        } else {
            isLargeScreen = (getResources().getConfiguration().screenLayout &
                    Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE;
        }

        // The toolbar layout is used only when it was requested and the screen is not large; large
        // screens always get the plain layout.
        if (useToolbar && !isLargeScreen) {
            setContentView(LayoutIds.activity_main_toolbar);
            setSupportActionBar((Toolbar) findViewById(ViewIds.toolbar));
        } else {
            setContentView(LayoutIds.activity_main);
        }

        actionBar = getSupportActionBar();
        assert actionBar != null;

        // Large screens look up no drawerLayout and show no up button; the title stays the app
        // name.
        if (isLargeScreen) {
            title = getText(StringRes.app_name);
            setTitle(title);
        } else {
            actionBar.setDisplayHomeAsUpEnabled(true);
            drawerLayout = findViewById(ViewIds.drawer_layout);
            drawerLayout.setDrawerShadow(DrawableIds.drawer_shadow);
        }

        navigationView = findViewById(ViewIds.left_drawer);
        navigationView.inflateMenu(MenuIds.drawer_lib);
        // The helper sets its own NavigationListener on the view in its constructor, and the next
        // call replaces it, so selections come straight to this activity.
        navigationHelper = new NavigationMenuHelper(this, this, navigationView);
        navigationView.setNavigationItemSelectedListener(this);

        TypedArray itemIds = getResources().obtainTypedArray(ArrayResources.help_items);
        // Slot 0 stays 0 so that positions line up with the 1-based "item" extras of the help
        // submenu. With three help_items the array has four entries, and the third item's id sits
        // at index 3.
        helpItemIds = new int[itemIds.length() + 1];
        helpItemIds[0] = 0;
        for (int i = 0; i < itemIds.length(); i++) {
            helpItemIds[i + 1] = itemIds.getResourceId(i, 0);
        }
        // The TypedArray has to be recycled once its ids are copied out.
        itemIds.recycle();

        // Rebuilds the help submenu with one entry per help_spinner category. Every entry shares
        // the help id, so they are told apart only by the "item" extra.
        String[] categories = getResources().getStringArray(ArrayResources.help_spinner);
        SubMenu helpMenu = navigationHelper.findMenuItemById(ViewIds.help).getSubMenu();
        helpMenu.clear();
        for (int i = 0; i < categories.length; i++) {
            helpMenu.add(0, ViewIds.help, 0, categories[i]).setIntent(
                    new Intent().putExtra("item", i + 1));
        }
        // The adapter collected its items before the submenu changed, so its list is rebuilt here;
        // this also recomputes the drawer width.
        navigationHelper.adapter.notifyDataSetChanged();
        Intent intent = getIntent();
        // A showFragment extra opens that item first, so currentMenuItem is already set and the
        // default selection below is skipped.
        if (intent.hasExtra("showFragment")) {
            onNavigationItemSelected(navigationHelper.findMenuItemById(intent.
                    getIntExtra("showFragment", defaultFragmentId)));
        }

        // The toggle is attached as the drawer listener further down, after the default selection.
        if (!isLargeScreen) {
            drawerToggle = new DrawerToggle(this, this, drawerLayout,
                    StringRes.drawer_open, StringRes.drawer_close);
        }
        // On recreation the state comes from onRestoreInstanceState instead, so neither the
        // default selection nor the help counter runs.
        if (savedInstanceState == null) {
            if (currentMenuItem == null) {
                // select the default drawer item
                onNavigationItemSelected(navigationHelper.findMenuItemById(defaultFragmentId));
                // The drawer starts open while the drawer preference is true, which is the
                // default; the title then shows the app name rather than the item's title.
                if (!isLargeScreen && getAppPreferences().getBoolean("drawer", true)) {
                    drawerLayout.openDrawer(navigationView);
                    actionBar.setTitle(StringRes.app_name);
                }
            }

            // helpCounter counts fresh starts. Values 0 to 4 are incremented, so a start with 4
            // stores 5 and the next start shows the dialog without changing the counter; -1 turns
            // both off.
            int helpDialogCount = getAppPreferences().getInt("helpCounter", 0);
            if (helpDialogCount >= 5) {
                showHelpDialog();
            } else if (helpDialogCount != -1) {
                // -1 means the dialog is disabled
                getAppPreferences().edit().putInt("helpCounter", helpDialogCount + 1).commit();
            }
        }
        if (!isLargeScreen) {
            drawerLayout.setDrawerListener(drawerToggle);
            // prevent navigation drawer gaining focus automatically
            drawerLayout.setFocusableInTouchMode(false);
        }

        // Without consent, the dialog is kept in cookieDialog so that onDestroy can dismiss it.
        if (getAppPreferences().getBoolean("cookiesAgreed", false)) {
            setupAds();
        } else {
            TextView view = (TextView) getLayoutInflater().inflate(LayoutIds.simple_text, null);
            view.setText(StringRes.cookieDialog);
            view.setMovementMethod(LinkMovementMethod.getInstance());
            cookieDialog = new AlertDialog.Builder(this)
                    .setView(view)
                    .setPositiveButton(StringRes.dialogOK, new CookieConsentListener(this))
                    .setOnCancelListener(new CancelListener(this)).show();
        }

        if (getResources().getBoolean(BoolResources.playServicesRequired)) {
            //noinspection ResultOfMethodCallIgnored
            checkPlayServices(this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // no help action on the settings, help and info screens
        menu.clear();
        // Relies on currentMenuItem having been set by onCreate or onRestoreInstanceState before
        // the menu is built.
        int currentItemId = currentMenuItem.getItemId();
        if (currentItemId == ViewIds.settings || currentItemId == ViewIds.help
                || currentItemId == ViewIds.info) return true;
        getMenuInflater().inflate(MenuIds.help, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // dismiss the dialog to prevent window leaks
        if (cookieDialog != null && cookieDialog.isShowing()) cookieDialog.dismiss();
        // Matches the registration in onCreate.
        getAppPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Afterwards getIntent returns the new intent instead of the launching one.
        setIntent(intent);
        if (intent.hasExtra("showFragment")) {
            onNavigationItemSelected(navigationHelper.findMenuItemById(intent.
                    getIntExtra("showFragment", 0)));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Help action: maps the current screen to a help category through helpItemIds, then opens
        // that category's page and remembers the current item for Back.
        if (item.getItemId() == ViewIds.action_help) {
            MenuItem helpItem = navigationHelper.findMenuItemById(ViewIds.help);
            // A screen listed directly in help_items uses its own index. Otherwise the nearest
            // group header above it in the adapter list is tried; an item under a header whose id
            // is helpItemIds[2] gets index 2.
            int currentIndex = indexOfHelpId(currentMenuItem.getItemId());
            if (currentIndex == -1) {
                // use the closest group header above the current item
                int position = navigationHelper.adapter.items.indexOf(currentMenuItem);
                MenuItem activeParentItem = null;
                // Walks backwards from the item's own position toward the top of the list.
                while (position >= 0) {
                    MenuItem candidate = (MenuItem) navigationHelper.adapter.items.get(position);
                    if (candidate.hasSubMenu()) {
                        activeParentItem = candidate;
                        break;
                    }
                    position--;
                }
                currentIndex = indexOfHelpId(activeParentItem.getItemId());
            }
            if (currentIndex == -1) throw new IndexOutOfBoundsException("Help item not found");
            Menu helpMenu = helpItem.getSubMenu();
            // Looks for the submenu entry whose "item" extra equals the index, then switches like
            // onNavigationItemSelected but records previousMenuItem first.
            for (int index = 0; index < helpMenu.size(); index++) {
                helpItem = helpMenu.getItem(index);
                if (helpItem.getIntent().getIntExtra("item", -1) == currentIndex) {
                    previousMenuItem = currentMenuItem;
                    if (!isLargeScreen) drawerLayout.closeDrawer(navigationView);
                    navigationHelper.setCheckedItem(helpItem);
                    showMenuFragment(helpItem);
                    currentMenuItem = helpItem;
                    actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_TITLE, ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_SHOW_CUSTOM);
                    return true; // so rest of the items don't get processed as well
                }
            }
            // No entry matched the index, so the click is reported as unhandled.
            return false;
        } else if (item.getItemId() == android.R.id.home && !isLargeScreen) {
            // On non-large screens the home button opens or closes the drawer through the toggle.
            if (drawerToggle.onOptionsItemSelected(item)) return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // syncState aligns the toggle icon with the restored drawer state, and the checked row is
        // set again because a restore may have changed currentMenuItem.
        if (!isLargeScreen && drawerToggle != null) drawerToggle.syncState();
        navigationHelper.setCheckedItem(currentMenuItem);
    }

    @Override
    protected void onRestart() {
        applyLanguage();
        super.onRestart();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // The keys must match those written in onSaveInstanceState.
        // Read before super, whose window restore builds the options menu from it.
        currentMenuItem = navigationHelper.findMenuItemById(savedInstanceState.getInt("fragment"));
        super.onRestoreInstanceState(savedInstanceState);
        // The fragment manager has already recreated the fragment, so the reference is looked up
        // rather than read from the bundle.
        contentFragment = getSupportFragmentManager().findFragmentById(ViewIds.content_frame);
        title = savedInstanceState.getCharSequence("fragmentTitle");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // The support fragments share this manager here, so only a non-support one counts.
            preferencesFragment = contentFragment == null ? getFragmentManager().findFragmentById(ViewIds.content_frame) : null;
        }

        // The help return point survives recreation, so Back after a rotation still returns to the
        // item shown before the help jump.
        if (savedInstanceState.containsKey("helpFragment")) {
            previousMenuItem = navigationHelper.findMenuItemById(
                    savedInstanceState.getInt("helpFragment", -1));
        }

        // drawerOpen is saved only on non-large screens, and getBoolean returns false when the key
        // is absent.
        if (savedInstanceState.getBoolean("drawerOpen") && !isLargeScreen) {
            actionBar.setTitle(StringRes.app_name);
            drawerLayout.openDrawer();
        } else actionBar.setTitle(title);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume too, so the prompt returns each time the activity comes to the
        // foreground while services stay unusable.
        if (getResources().getBoolean(BoolResources.playServicesRequired)) {
            checkPlayServices(this);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // currentMenuItem must be non-null here; these keys are the ones onRestoreInstanceState
        // reads.
        outState.putInt("fragment", currentMenuItem.getItemId());
        outState.putCharSequence("fragmentTitle", title);

        // The key is written only during a help jump, and its presence is what
        // onRestoreInstanceState checks.
        if (previousMenuItem != null) {
            outState.putInt("helpFragment", previousMenuItem.getItemId());
        }

        // Only a drawer layout has an open state to save.
        if (!isLargeScreen && drawerLayout != null) {
            outState.putBoolean("drawerOpen", drawerLayout.isDrawerOpen(navigationView));
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only showAds changes are acted on; setupAds then creates, shows or hides the banner.
        if ("showAds".equals(key)) setupAds();
    }
}
