/*
 * Forwards every click to the held SearchSeries' onCrimeClick, passing the clicked view; it keeps
 * no other state.
 */
package com.sybevo.shows;

import android.view.View;

class SearchSeriesClickListener implements View.OnClickListener {
    private final SearchSeries activity;

    SearchSeriesClickListener(SearchSeries activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onCrimeClick(view);
    }
}
