/*
 * Forwards each click on its view to SearchSeries.onMysteryClick, passing the clicked view along.
 */
package com.sybevo.shows;

import android.view.View;

class MysteryClickListener implements View.OnClickListener {
    private final SearchSeries activity;

    MysteryClickListener(SearchSeries activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onMysteryClick(view);
    }
}
