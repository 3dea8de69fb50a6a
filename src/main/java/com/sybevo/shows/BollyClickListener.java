/*
 * Forwards each click on its view to MainActivityNew.openBollywood, passing the clicked view
 * along.
 */
package com.sybevo.shows;

import android.view.View;

class BollyClickListener implements View.OnClickListener {
    private final MainActivityNew activity;

    BollyClickListener(MainActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openBollywood(view);
    }
}
