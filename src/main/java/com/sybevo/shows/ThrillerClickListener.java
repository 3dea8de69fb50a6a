/*
 * Forwards every click to the held SearchSeries' onThrillerClick, passing the clicked view; it
 * keeps no other state.
 */
package com.sybevo.shows;

import android.view.View;

class ThrillerClickListener implements View.OnClickListener {
    private final SearchSeries activity;

    ThrillerClickListener(SearchSeries activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onThrillerClick(view);
    }
}
