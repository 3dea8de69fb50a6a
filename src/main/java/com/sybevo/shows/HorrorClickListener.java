/*
 * Forwards each click on its view to SearchSeries.onHorrorClick, passing the clicked view along.
 */
package com.sybevo.shows;

import android.view.View;

class HorrorClickListener implements View.OnClickListener {
    private final SearchSeries activity;

    HorrorClickListener(SearchSeries activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onHorrorClick(view);
    }
}
