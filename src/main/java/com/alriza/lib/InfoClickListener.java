/*
 * Handles clicks on the info screen by matching the clicked view's id. The contact view sends a
 * feedback mail through InfoFragment.sendFeedbackEmail, the donate view starts DonateActivity, and
 * any other id does nothing. Both paths use the activity field of the InfoFragment it was built
 * with.
 */
package com.alriza.lib;

import android.content.Intent;
import android.view.View;

final class InfoClickListener implements View.OnClickListener
{
    final InfoFragment infoFragment;

    InfoClickListener(final InfoFragment infoFragment) { this.infoFragment = infoFragment; }

    /** Handles clicks on the contact and donate buttons */
    @Override
    public final void onClick(final View view)
    {
        if (view.getId() == ViewIds.contactUs)
            InfoFragment.sendFeedbackEmail(infoFragment.activity);
        else if (view.getId() == ViewIds.donateButton)
            infoFragment.startActivity(new Intent(infoFragment.activity, DonateActivity.class));
    }
}
