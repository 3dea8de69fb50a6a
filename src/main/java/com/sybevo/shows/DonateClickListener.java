/*
 * Forwards each click on its view to MainActivityNew.openDonate, passing the clicked view along.
 */
package com.sybevo.shows;

import android.view.View;

class DonateClickListener implements View.OnClickListener {
    private final MainActivityNew activity;

    DonateClickListener(MainActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openDonate(view);
    }
}
