/*
 * Forwards every click to the held SearchSeries' onRomanceClick, passing the clicked view; it
 * keeps no other state.
 */
package com.sybevo.shows;

import android.view.View;

class RomanceClickListener implements View.OnClickListener {
    private final SearchSeries activity;

    RomanceClickListener(SearchSeries activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onRomanceClick(view);
    }
}
