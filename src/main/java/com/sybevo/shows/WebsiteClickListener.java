/*
 * Forwards every click to the held MainActivityNew's openDownloadLink, passing the clicked view;
 * it keeps no other state.
 */
package com.sybevo.shows;

import android.view.View;

class WebsiteClickListener implements View.OnClickListener {
    private final MainActivityNew activity;

    WebsiteClickListener(MainActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openDownloadLink(view);
    }
}
