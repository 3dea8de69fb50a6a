/*
 * Forwards every click to the held MainActivityNew's refreshContent, passing the clicked view; it
 * keeps no other state.
 */
package com.sybevo.shows;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    private final MainActivityNew activity;

    RetryClickListener(MainActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.refreshContent(view);
    }
}
