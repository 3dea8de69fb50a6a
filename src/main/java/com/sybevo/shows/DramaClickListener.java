/*
 * Forwards each click on its view to SearchSeries.onDramaClick, passing the clicked view along.
 */
package com.sybevo.shows;

import android.view.View;

class DramaClickListener implements View.OnClickListener {
    private final SearchSeries activity;

    DramaClickListener(SearchSeries activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onDramaClick(view);
    }
}
