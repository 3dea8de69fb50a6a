/*
 * Forwards each click on its view to SearchSeries.onFamilyClick, passing the clicked view along.
 */
package com.sybevo.shows;

import android.view.View;

class FamilyClickListener implements View.OnClickListener {
    private final SearchSeries activity;

    FamilyClickListener(SearchSeries activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onFamilyClick(view);
    }
}
