/*
 * A shared stateless click listener whose onClick does nothing, exposed through the single
 * INSTANCE.
 */
package com.alriza.lib;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {

    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    private EmptyClickListener() {
    }

    @Override
    public void onClick(View v) {
    }

}
