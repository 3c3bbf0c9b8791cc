package com.alriza.lib;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Shows one page of the help texts and keeps its index under the "item" key, so the same page
 * comes back when the fragment is rebuilt.
 */
public final class HelpFragment extends Fragment
{

    private Context context;
    private int page;
    private View rootView;
    /**
     * showPage indexes this array and reads context for page 0, so both must be set before the
     * first showPage call.
     */
    private String[] helpText;

    /**
     * Sets the text and layout for the help pages.
     * @param container Used as the parent to construct the View
     * @param inflater Allows for constructing a View from the XML template
     * @param savedInstanceState Restores the last visible page when recreated
     * @return A View for the fragment which is added to the container
     */
    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                        final Bundle savedInstanceState)
    {
        // Kept in a field because showPage finds its views through rootView, so showPage must not
        // run before this line.
        rootView = inflater.inflate(LayoutIds.fragment_help, container, false);

        // Check for saved state, else use the page passed in the arguments
        if (savedInstanceState == null)
            showPage(getArguments().getInt("item"));
        else
            showPage(savedInstanceState.getInt("item"));

        return rootView;
    }

    /**
     * Loads the help texts and context that showPage depends on.
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        helpText = getResources().getStringArray(ArrayResources.help_texts);
        context = getActivity();
    }

    /** Sets up the TextView and handles the insertion of special text */
    // The first page also gets the help-us text appended
    public final void showPage(final int p)
    {
        // Stored so that onSaveInstanceState can save the page currently shown.
        page = p;
        final TextView tv = rootView.findViewById(ViewIds.helpText);
        boolean largeScreen;
        // From API 13 the width in dp decides: 1200 px at density 2.0 is 600 dp, which counts as a
        // large screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2)
        {
            final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            // Integer pixels divided by a float density gives float division, so fractional dp
            // values are not truncated.
            largeScreen = displayMetrics.widthPixels / displayMetrics.density >= 600;
        }
        else
            largeScreen = (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_XLARGE;

        // the navigation hint is only shown on smaller screens
        tv.setText(largeScreen ? "" : Html.fromHtml(getString(StringRes.helpNav) + "<br /><br />"));
        // p must be a valid index into helpText, or this throws ArrayIndexOutOfBoundsException.
        tv.append(Html.fromHtml(helpText[p]));
        if (p == 0)
            // prefix the help-us text with blank lines
            tv.append(InfoFragment.buildHelpUsText(context).insert(0, "\n\n"));
        // Without LinkMovementMethod the links in the page text do not respond to taps.
        tv.setMovementMethod(LinkMovementMethod.getInstance());

        // scroll back to the top of the page
        rootView.findViewById(ViewIds.scrollView).scrollTo(0, 0);
    }

    @Override
    public final void onSaveInstanceState(final Bundle savedInstanceState)
    {
        super.onSaveInstanceState(savedInstanceState);
        // The key must match the one read when the view is created, or a rebuilt fragment falls
        // back to its argument page.
        savedInstanceState.putInt("item", page);
    }

}
