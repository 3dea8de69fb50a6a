/*
 * Forwards each click on its view to MainActivityNew.openHolly, passing the clicked view along.
 */
package com.sybevo.shows;

import android.view.View;

class HollyClickListener implements View.OnClickListener {
    private final MainActivityNew activity;

    HollyClickListener(MainActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openHolly(view);
    }
}
