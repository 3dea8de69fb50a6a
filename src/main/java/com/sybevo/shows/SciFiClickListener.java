/*
 * Forwards every click to SearchSeries.onSciFiClick on the activity given at construction, passing
 * the clicked view.
 */
package com.sybevo.shows;

import android.view.View;

class SciFiClickListener implements View.OnClickListener {
    private final SearchSeries activity;

    SciFiClickListener(SearchSeries activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onSciFiClick(view);
    }
}
