/*
 * Forwards each click on the view it is set on to SearchSeries.onActionClick, passing that view
 * along.
 */
package com.sybevo.shows;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    private final SearchSeries activity;

    ActionClickListener(SearchSeries activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onActionClick(view);
    }
}
