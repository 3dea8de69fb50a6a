/*
 * Forwards every click to the held MainActivityNew's openSearch, passing the clicked view; it
 * keeps no other state.
 */
package com.sybevo.shows;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    private final MainActivityNew activity;

    SearchClickListener(MainActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openSearch(view);
    }
}
