/*
 * Forwards each click on its view to SearchSeries.onComedyClick, passing the clicked view along.
 */
package com.sybevo.shows;

import android.view.View;

class ComedyClickListener implements View.OnClickListener {
    private final SearchSeries activity;

    ComedyClickListener(SearchSeries activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onComedyClick(view);
    }
}
