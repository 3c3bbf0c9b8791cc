package com.alriza.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Shows the app name with its version, the help-us text, the contact and donate buttons, and the
 * library notices.
 */
public final class InfoFragment extends Fragment
{
    /**
     * Set in onCreate and read by InfoClickListener, so it is null until that method has run.
     */
    protected Activity activity;

    /**
     * Builds the help-us text, replacing its second link with a LinkSpan
     * and its third link with a DonateSpan.
     */
    public static Editable buildHelpUsText(final Context c)
    {
        // The cast needs Html.fromHtml to return a SpannableStringBuilder; any other Spanned
        // throws ClassCastException here.
        final SpannableStringBuilder helpUsText = (SpannableStringBuilder) Html.fromHtml(c.getString(
            StringRes.helpUs, c.getText(StringRes.app_name), c.getText(StringRes.fbPage), c.getPackageName()));
        // The helpUs string needs at least three links, because indices 1 and 2 are read below.
        final URLSpan[] urlSpans = helpUsText.getSpans(0, helpUsText.length(), URLSpan.class);
        // Start, end and flags are read before removeSpan, because a removed span reports -1 for
        // its start and end.
        helpUsText.setSpan(new LinkSpan(c, urlSpans), helpUsText.getSpanStart(urlSpans[1]),
            helpUsText.getSpanEnd(urlSpans[1]), helpUsText.getSpanFlags(urlSpans[1]));
        helpUsText.removeSpan(urlSpans[1]);
        helpUsText.setSpan(new DonateSpan(c), helpUsText.getSpanStart(urlSpans[2]),
                helpUsText.getSpanEnd(urlSpans[2]), helpUsText.getSpanFlags(urlSpans[2]));
        helpUsText.removeSpan(urlSpans[2]);
        return helpUsText;
    }

    /**
     * Launches a mail client with the feedback address and the app name as subject,
     * or shows a toast when no mail client is found.
     */
    static void sendFeedbackEmail(final Context c)
    {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "admin@mail.example", null));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] {"admin@mail.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "[" + c.getString(StringRes.app_name) + "]");

        try
        {
            c.startActivity(intent);
        }
        catch (final ActivityNotFoundException e)
        {
            try
            {
                // fall back to ACTION_SEND
                intent.setAction(Intent.ACTION_SEND);
                // setType clears the mailto data, which ACTION_SENDTO needs and ACTION_SEND doesn't.
                intent.setType("text/plain");
                c.startActivity(intent);
            }
            catch (final ActivityNotFoundException e1)
            {
                // Reached only when neither action finds an activity.
                Toast.makeText(c, StringRes.noMailApp, Toast.LENGTH_LONG).show();
            }
        }
    }

    /** Adds listeners to views, creates the layout and includes the version of this build */
    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                        final Bundle savedInstanceState)
    {
        final View rootView = inflater.inflate(LayoutIds.fragment_info, container, false);

        // If the package cannot be found, the app name view keeps the text it had from the layout.
        try
        {
            final TextView tv = rootView.findViewById(ViewIds.app_name);
            // The name and versionName are joined with one space, for example "Name 1.2".
            tv.setText(getString(StringRes.app_name) + " " + activity.getPackageManager()
                .getPackageInfo(activity.getPackageName(), 0).versionName);
        }
        catch (PackageManager.NameNotFoundException ignored) {}

        final TextView helpUsTxtView = rootView.findViewById(ViewIds.helpUs);
        helpUsTxtView.setText(buildHelpUsText(activity));
        helpUsTxtView.setMovementMethod(LinkMovementMethod.getInstance());

        // One listener serves both buttons and tells them apart by view id.
        final View.OnClickListener clickListener = new InfoClickListener(this);
        rootView.findViewById(ViewIds.contactUs).setOnClickListener(clickListener);
        rootView.findViewById(ViewIds.donateButton).setOnClickListener(clickListener);

        // Show the translator credit only when a translator is named
        if (getText(StringRes.translator).length() != 0)
            rootView.findViewById(ViewIds.translatorView).setVisibility(View.VISIBLE);

        final TextView libLegalNoticesTxtView = rootView.findViewById(ViewIds.legalNotices);
        // Same cast as in buildHelpUsText; the notices string needs at least one link, or index 0
        // below throws.
        final SpannableStringBuilder builder = (SpannableStringBuilder) Html.fromHtml(
                activity.getString(StringRes.libLegalNotices));
        final ClickableSpan clickableSpan = builder.getSpans(0, builder.length(), ClickableSpan.class)[0];
        // The first clickable span is swapped for a PlayServicesSpan over the same range and
        // flags, read before removal.
        builder.setSpan(new PlayServicesSpan(this), builder.getSpanStart(clickableSpan),
                builder.getSpanEnd(clickableSpan), builder.getSpanFlags(clickableSpan));
        builder.removeSpan(clickableSpan);
        libLegalNoticesTxtView.setText(builder);
        libLegalNoticesTxtView.setMovementMethod(LinkMovementMethod.getInstance());

        return rootView;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        // Read both by the view setup above and by the click listener.
        activity = getActivity();
    }
}
