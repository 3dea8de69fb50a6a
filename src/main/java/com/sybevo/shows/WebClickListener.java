/*
 * Forwards every click to the held MainActivityNew's openSeries, passing the clicked view along.
 */
package com.sybevo.shows;

import android.view.View;

class WebClickListener implements View.OnClickListener {
    private final MainActivityNew activity;

    WebClickListener(MainActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openSeries(view);
    }
}
