/*
 * Forwards each click on its view to SearchSeries.onNetflixClick, passing the clicked view along.
 */
package com.sybevo.shows;

import android.view.View;

class NetflixClickListener implements View.OnClickListener {
    private final SearchSeries activity;

    NetflixClickListener(SearchSeries activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onNetflixClick(view);
    }
}
