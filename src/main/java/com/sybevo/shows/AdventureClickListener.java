/*
 * Routes every click on the view it is attached to into the SearchSeries screen's
 * onAdventureClick, passing that view.
 */
package com.sybevo.shows;

import android.view.View;

class AdventureClickListener implements View.OnClickListener {
    private final SearchSeries activity;

    AdventureClickListener(SearchSeries activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onAdventureClick(view);
    }
}
