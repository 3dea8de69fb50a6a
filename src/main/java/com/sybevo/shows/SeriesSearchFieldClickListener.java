/*
 * Forwards every click to the held SearchSeries' onHintClick, passing the clicked view; it keeps
 * no other state.
 */
package com.sybevo.shows;

import android.view.View;

class SeriesSearchFieldClickListener implements View.OnClickListener {
    private final SearchSeries activity;

    SeriesSearchFieldClickListener(SearchSeries activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onHintClick(view);
    }
}
